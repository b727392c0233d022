/*
 * Resolves the device's city through LocationUtils and, when it matches a supported city in
 * AppCache, fills the shared AppCache.selfGPSBean and broadcasts an update. One lazily built
 * instance keeps a one-shot flag, so the DinweiData set through setmDinweiData before gspSelf sees
 * only the first usable fix. All listener work runs locked on the supported-city map.
 */
package com.example.myself.jingangshi.utils;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.model.SelfGPSBean;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GPSUtils {

    /**
     * Cleared after the first fix is delivered and never set back, so later fixes never reach
     * mdingwiData.
     */
    private boolean isfirst = true;

    /**
     * The holder class is loaded, and the instance built, on the first getInstance call; class
     * initialization runs once.
     */
    private static class GPSUtilsHolder {
        private static GPSUtils instance = new GPSUtils();
    }

    private GPSUtils(){}

    public static GPSUtils getInstance() {
        return GPSUtils.GPSUtilsHolder.instance;
    }

    public DinweiData mdingwiData;
    public void gspSelf(final SelfGPSBean gpsBean, int interval, Context context){
        LocationUtils.init(context);
        LocationUtils.getLocation(new LocationUtils.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                synchronized (AppCache.APP_SUPPORT_CITY) {
                    String locationCity = location != null ? location.getCity() : null;

                    // A latitude of Double.MIN_VALUE counts as no fix, so it neither reaches the
                    // callback nor uses up the one-shot flag.
                    if(location != null && mdingwiData != null && isfirst && location.getLatitude() != Double.MIN_VALUE) {
                        isfirst = false;
                        mdingwiData.getdingweidata(location);
                    }

                    // A null city matches only an entry whose value is also null, since
                    // StringUtils.equals treats two nulls as equal.
                    for (Map.Entry<Integer, String> entity : AppCache.APP_SUPPORT_CITY.entrySet()) {
                        if (StringUtils.equals(locationCity, entity.getValue())) {
                            AppCache.selfGPSBean.setCanUse(true);
                            AppCache.selfGPSBean.setCityName(locationCity);
                            AppCache.selfGPSBean.setCityId(entity.getKey());
                            AppCache.selfGPSBean.setSelfLat(location.getLatitude());
                            AppCache.selfGPSBean.setSelfLng(location.getLongitude());
                            // The located city is known: the pages listening for it refresh.
                            context.sendBroadcast(new Intent("alltalk_update_dingwei"));
                            // Returning here skips the stop call below, so location updates keep
                            // running after a match; an unmatched or null location stops them.
                            return;
                        }
                    }
                }
                LocationUtils.stopLoacation();
            }

            @Override
            public void onGetLocationTimeOut() {
                LocationUtils.stopLoacation();
            }

            @Override
            public void onGetLocationStart() {

            }
        }, interval, true, false);
    }

    public void setmDinweiData(DinweiData mData){
        this.mdingwiData = mData;
    }

    public interface DinweiData{
        void getdingweidata(BDLocation locations);
    }
}
