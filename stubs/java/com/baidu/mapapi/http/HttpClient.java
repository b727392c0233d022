/* Stand-in for the Baidu Map SDK's HttpClient (com.baidu.mapapi.http), not served by any reachable
 * registry. The auth token the real SDK gets from Baidu's key check is read from the system
 * property baidu.auth.token (null when absent). */
package com.baidu.mapapi.http;

import android.net.Uri;
import android.os.Build;

public class HttpClient {
    public static String getAuthToken() {
        return System.getProperty("baidu.auth.token");
    }

    /** Query parameters describing the device, each starting with '&'. */
    public static String getPhoneInfo() {
        return "&os=android&osv=" + Build.VERSION.SDK_INT + "&mb=" + Uri.encode(Build.MODEL);
    }

    public enum HttpStateError {
        NETWORK_ERROR,
        SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }
}
