/* Stand-in for RecyclerView-StickyDecoration's GroupListener (com.gavin.com.library.listener), not
 * served by any reachable registry: names the group of an adapter position (null: no group). */
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
