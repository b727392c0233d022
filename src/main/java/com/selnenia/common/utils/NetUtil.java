/*
 * Reports whether the device has a connected network, using the global context that RxAndroid
 * holds.
 */
package com.selnenia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selnenia.common.RxAndroid;

public class NetUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetConnect() {
        ConnectivityManager cm = (ConnectivityManager) RxAndroid.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
