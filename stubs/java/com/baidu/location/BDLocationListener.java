/* Stand-in for the Baidu Location SDK's BDLocationListener (com.baidu.location), not served by any
 * reachable registry. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
