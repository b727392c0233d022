/* Stand-in for RecyclerView-StickyDecoration's OnGroupClickListener (com.gavin.com.library.listener),
 * not served by any reachable registry: told about taps on a group header. */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    /** position: first adapter position of the group; id: id of the view tapped in the header. */
    void onClick(int position, int id);
}
