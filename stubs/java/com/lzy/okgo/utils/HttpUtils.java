/* Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils), not served by any reachable registry: hands work
 * to the main thread. */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    /** Posts the runnable to the main looper; it runs later, never inline. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
