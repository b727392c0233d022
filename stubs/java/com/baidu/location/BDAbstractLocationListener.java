/* Stand-in for the Baidu Location SDK's BDAbstractLocationListener (com.baidu.location), not served
 * by any reachable registry. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
