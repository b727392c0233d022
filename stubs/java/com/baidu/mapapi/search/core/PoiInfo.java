/* Stand-in for the Baidu Map SDK's PoiInfo (com.baidu.mapapi.search.core), not served by any
 * reachable registry: a search result place; the app only reads its location. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public LatLng location;
}
