/* Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location), not served by any
 * reachable registry. The device position comes from the system properties baidu.location.lat and
 * baidu.location.lng (and optional baidu.location.city); when they are absent every fix is a
 * failure (BDLocation.TypeCriteriaException, latitude Double.MIN_VALUE). Fixes reach the
 * registered listeners posted on the main looper: one after start(), then every scan span when it
 * is at least 1000 ms, and one per requestLocation(), until stop(). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable repeatingFix = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    private final Runnable singleFix = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    public LocationClient(Context context) {
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(repeatingFix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(repeatingFix);
        handler.removeCallbacks(singleFix);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix; returns 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(singleFix);
        return 0;
    }

    private void deliver() {
        BDLocation location = readFix();
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) {
            l.onReceiveLocation(location);
        }
    }

    private BDLocation readFix() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat != null && lng != null) {
            location.setLocType(option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            location.setCity(System.getProperty("baidu.location.city"));
        }
        return location;
    }
}
