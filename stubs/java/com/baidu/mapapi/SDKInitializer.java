/* Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi), not served by any reachable
 * registry: like the real SDK, a MapView may only be created after initialize(Context) ran. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Read by MapView, which refuses to start before initialize(Context). */
    public static boolean isInitialized() {
        return initialized;
    }
}
