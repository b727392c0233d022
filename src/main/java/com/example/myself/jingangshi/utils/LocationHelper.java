/*
 * Runs a one-shot Baidu location request and hands the address parts and coordinates to one
 * registered LocationCallBack. The lazily created instance owns a single LocationClient set up for
 * full addresses, bd09ll coordinates and GPS; set the callback, then call start. Each fix stops
 * the client, so every further fix needs another start, while stop releases the client for good.
 */
package com.example.myself.jingangshi.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.myself.jingangshi.ProjectApp;

/**
 * 定位
 *
 */

public class LocationHelper {
    private LocationClient locationClient;
    private static LocationHelper helper;
    private LocationCallBack callBack;

    private BDLocationListener locationListener = new MyBDLocationListener();

    //私有化单例模式
    private LocationHelper() {
        // The listener is registered once here; stop unregisters it and drops the client.
        locationClient = new LocationClient(ProjectApp.getInstance(), getLocOption());
        locationClient.registerLocationListener(locationListener);
    }

    public static LocationHelper getInstance() {
        if (helper == null) {
            helper = new LocationHelper();
        }
        return helper;
    }

    public void start() {
        if(locationClient!=null) {
            locationClient.start();
        }
    }

    public void stop() {
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
                // With the client cleared, start does nothing on this instance, and getInstance
                // keeps returning it.
                locationClient = null;
            }
    }

    private LocationClientOption getLocOption() {
        LocationClientOption option = new LocationClientOption();
        // Asking for all address details fills getAddrStr, getCity and the other fields the
        // listener passes on.
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setLocationNotify(true);

        return option;
    }

    public LocationCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    public interface LocationCallBack {
        /**
         *
         * @param addrStr 详细地址
         * @param street  门牌号
         * @param lat     纬度
         * @param lng     经度
         * @param district 区/县
         * @param street1  街道
         * @param city     市
         * @param province 省
         */
        void callBack(String addrStr, String street, double lat, double lng,
                      String district, String street1, String city, String province);
    }

    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // With no callback set the fix is dropped, yet the client is still stopped below, so a
            // fix arriving before setCallBack is lost.
            if (callBack != null && bdLocation != null) {
                callBack.callBack(bdLocation.getAddrStr(), bdLocation.getStreetNumber(),
                        bdLocation.getLatitude(), bdLocation.getLongitude(),
                        bdLocation.getDistrict(), bdLocation.getStreet(),
                        bdLocation.getCity(), bdLocation.getProvince());
            }
            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }
}
