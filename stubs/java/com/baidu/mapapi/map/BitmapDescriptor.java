/* Stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map), not served by any
 * reachable registry: a marker icon, kept as the drawable resource id or the view it was made from. */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** 0 for an icon made from a view. */
    public int getResourceId() {
        return resourceId;
    }

    /** null for an icon made from a resource. */
    public View getView() {
        return view;
    }
}
