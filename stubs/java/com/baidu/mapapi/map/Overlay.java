/* Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map), not served by any reachable
 * registry: something added to a BaiduMap through addOverlay. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /** Takes this overlay off the map it was added to. */
    public void remove() {
        map.overlays.remove(this);
    }
}
