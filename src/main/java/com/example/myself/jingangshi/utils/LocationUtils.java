package com.example.myself.jingangshi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locating through Baidu's LocationClient: one client at a time, with a time limit for the
 * first fix.
 */
public class LocationUtils {
    private static Context sContext;
    private static LocationClient sClient;
    private static BDLocationListener sBdListener;
    private static Runnable sTimeout;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);

        void onGetLocationTimeOut();

        void onGetLocationStart();
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Starts locating (stopping an earlier run). Fixes go to listener until stopLoacation();
     * when no fix came within timeOut milliseconds, onGetLocationTimeOut is called.
     *
     * @param needAddress fill the address fields (city, district, ...) of the fixes
     * @param openGps     use GPS as well as the network
     */
    public static synchronized void getLocation(final LocationListener listener, int timeOut,
                                                boolean needAddress, boolean openGps) {
        stopLoacation();
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setAddrType(needAddress ? "all" : "noaddr");
        option.setOpenGps(openGps);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                listener.onGetLocationTimeOut();
            }
        };
        sTimeout = timeout;
        sClient = new LocationClient(sContext, option);
        sBdListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                HANDLER.removeCallbacks(timeout);
                listener.onReceiveLocation(location);
            }
        };
        sClient.registerLocationListener(sBdListener);
        listener.onGetLocationStart();
        HANDLER.postDelayed(timeout, timeOut);
        sClient.start();
    }

    public static synchronized void stopLoacation() {
        if (sTimeout != null) {
            HANDLER.removeCallbacks(sTimeout);
            sTimeout = null;
        }
        if (sClient != null) {
            sClient.unRegisterLocationListener(sBdListener);
            sClient.stop();
            sClient = null;
            sBdListener = null;
        }
    }
}
