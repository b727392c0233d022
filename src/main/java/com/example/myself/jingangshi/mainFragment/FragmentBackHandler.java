/*
 * Lets an implementer respond to a back press and return a boolean result.
 */
package com.example.myself.jingangshi.mainFragment;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
