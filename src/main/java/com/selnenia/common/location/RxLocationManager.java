/*
 * Finds the device location and passes each fix to an OnLocationListener. beginLocation stores the
 * listener and Activity, then checks or requests both location permissions; once granted,
 * getLocation fetches the system LocationManager and getGPSLocation reports the last GPS fix,
 * falls back to the network provider, and registers for GPS updates. Every report goes through
 * onSuccess with addresses from getAddress. The single instance shares the listener, manager,
 * active GPS listener and Activity reference across calls, and permission results arrive only if
 * the caller passes them on to onRequestPermissionsResult.
 */
package com.selnenia.common.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.selnenia.common.RxAndroid;
import com.selnenia.common.utils.NetUtil;
import com.selnenia.common.utils.UIUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class RxLocationManager implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Sent with requestPermissions and checked again in onRequestPermissionsResult, so results
     * from other permission requests are ignored.
     */
    private static final int mPermissionRequestCode = 1;
    /**
     * 获取网络权限
     */
    private static final String NETWORK_LOCATION = Manifest.permission
            .ACCESS_COARSE_LOCATION;
    /**
     * 获取GPS权限
     */
    private static final String GPS_LOCATION = Manifest.permission
            .ACCESS_FINE_LOCATION;

    /**
     * 当有位置时，最小5秒更新一次
     */
    private static final long REFRESH_TIME = 5000;
    /**
     * 最小更新距离（米）
     */
    private static final float METER_POSITION = 0;


    private static final String NETWORK_LOCATION_SUCCESS_MESSAGE = "网络定位成功";
    private static final String GPS_LOCATION_SUCCESS_MESSAGE = "GPS定位成功";
    private static final String NETWORK_LOCATION_ERROR_MESSAGE = "网络定位失败，请检查网络！";
    /**
     * Shown both when there is no last GPS fix and when the user declines to open GPS settings,
     * just before the network fallback is tried.
     */
    private static final String GPS_LOCATION_ERROR_MESSAGE = "GPS定位失败，正在启用网络定位...";

    private String TAG = RxLocationManager.class.getSimpleName();
    /**
     * 定位方式
     */
    private LocationManager mLocationManager;
    /**
     * True only after both the coarse and the fine permission are found granted, either directly
     * or in the request result.
     */
    private boolean isPermission = false;
    /**
     * This per-instance holder keeps a weak reference to the Activity from the latest
     * beginLocation call for dialogs, the geocoder and permission checks, so the singleton does not
     * keep that Activity alive.
     */
    private Holder mHolder = new Holder();
    /**
     * Replaced on every beginLocation; the GPS listener reads this field at callback time, so
     * updates from an earlier registration also go to the newest listener.
     */
    private OnLocationListener mLocationListener;
    /**
     * Kept so getLocation can unregister the previous GPS listener before a new one is added;
     * without it, repeated beginLocation calls would stack listeners.
     */
    private LocationListener mGpsListener;

    private RxLocationManager() {
    }

    /**
     * Returns the instance made when the static Holder class is first initialised, so no locking
     * is needed here.
     */
    public static RxLocationManager getInstance() {
        return RxLocationManager.Holder.instance;
    }

    /**
     * 开始定位
     *
     * @param mActivity
     * @param mLocationListener
     */
    public void beginLocation(Activity mActivity, OnLocationListener
            mLocationListener) {
        // Stored before initPermission because, with permissions already granted, the first fix
        // can be delivered synchronously inside that call.
        this.mLocationListener = mLocationListener;
        initPermission(mActivity);
    }

    private void initPermission(Activity mActivity) {
        // Saved first because getLocation, the GPS dialog and the geocoder all read the Activity
        // from here.
        mHolder.mActivity = new WeakReference<>(mActivity);
        // Below API 23 location permissions are granted at install time, so the code goes straight
        // to locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermissionForNetwork = ActivityCompat
                    .checkSelfPermission(mActivity,
                            NETWORK_LOCATION);
            int checkSelfPermissionForGps = ActivityCompat
                    .checkSelfPermission(mActivity,
                            GPS_LOCATION);
            // Both permissions must be granted to proceed; if either is missing, both are
            // requested together.
            if (checkSelfPermissionForNetwork == PackageManager
                    .PERMISSION_GRANTED &&
                    checkSelfPermissionForGps == PackageManager
                            .PERMISSION_GRANTED) {
                isPermission = true;
                getLocation();
            } else {
                // 自行申请权限 权限申请必须配合清单文件
                ActivityCompat.requestPermissions(mActivity, new String
                        []{
                        NETWORK_LOCATION, GPS_LOCATION
                }, mPermissionRequestCode);
            }
        } else {
            isPermission = true;
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        // Both results must be granted: for example grantResults {GRANTED, DENIED} sets
        // isPermission to false and no location is requested or reported.
        if (mPermissionRequestCode == requestCode) {
            // 请求被取消时结果数组为空
            isPermission = grantResults.length >= 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (isPermission) getLocation();
        }
    }

    private void getLocation() {
        // Removes the previous GPS registration so only one GPS listener is ever active on this
        // instance.
        if (mLocationManager != null && mGpsListener != null) {
            mLocationManager.removeUpdates(mGpsListener);
        }
        // The Activity must still be alive here, since getLocationManager calls getSystemService
        // on it.
        mLocationManager = getLocationManager(mHolder.mActivity.get());
        getGPSLocation();
    }

    private void getGPSLocation() {
        // Stops only when neither fine nor coarse permission is granted; either one alone lets
        // locating continue.
        if (ActivityCompat.checkSelfPermission(mHolder.mActivity.get(),
                Manifest.permission
                        .ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(mHolder
                                .mActivity.get(),
                        Manifest.permission
                                .ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            UIUtil.toast("权限不足");
            return;
        }
        // Only shows a dialog when GPS is off; it does not wait for the user, so the rest of this
        // method runs straight away.
        isGPSOpen();
        // 返回注册的传感器提供的最新位置，如果provider是禁用则返回null，这是SDK自带的
        Location mCurrentLocation = mLocationManager.getLastKnownLocation
                (LocationManager.GPS_PROVIDER);
        // With no last GPS fix, network fallback runs here only if the GPS provider is enabled;
        // with GPS off it runs from the dialog's cancel button instead. In both branches the
        // method goes on to register for GPS updates at least 5 seconds and 0 metres apart.
        if (mCurrentLocation == null) {
            UIUtil.toast(GPS_LOCATION_ERROR_MESSAGE);
            // 判断gps是否是开启的
            boolean isGpsProvider = mLocationManager.isProviderEnabled
                    (LocationManager.GPS_PROVIDER);
            if (isGpsProvider) getNetworkLocation();
        } else {
            // 若是没问题，取出。使用回调显示
            UIUtil.toast(GPS_LOCATION_SUCCESS_MESSAGE);
            if (mLocationListener != null) {
                mLocationListener.onSuccess(mCurrentLocation,
                        getAddress
                                (mCurrentLocation));
            }
        }
        // 注意参数String provider:名字ie:LocationManager.NETWORK_PROVIDER,每隔多久每隔多少米,监听器
        mLocationManager.requestLocationUpdates(LocationManager
                .GPS_PROVIDER, REFRESH_TIME, METER_POSITION, mGpsListener = new
                LocationListener() {

                    /**
                     * 位置发生变化
                     *
                     * @param location
                     */
                    @Override
                    public void onLocationChanged(Location location) {
                        // Each new GPS fix is forwarded with its geocoded addresses for as long as
                        // this listener stays registered.
                        if (mLocationListener != null) {
                            mLocationListener.onSuccess(location,
                                    getAddress
                                            (location));
                        }
                    }

                    /**
                     * 当前状态变化
                     *
                     * @param provider
                     * @param status
                     * @param extras
                     */
                    @Override
                    public void onStatusChanged(String provider, int status,
                                                Bundle extras) {
                    }

                    /**
                     * provider可用时
                     *
                     * @param provider
                     */
                    @Override
                    public void onProviderEnabled(String provider) {
                        // Uses the RxAndroid context rather than the Activity, so RxAndroid.init
                        // must have been called for this check.
                        UIUtil.toast("GPS定位已开启");
                        // 如果provider可用，返回最近的位置
                        if (ActivityCompat.checkSelfPermission(RxAndroid
                                        .getInstance().getContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                &&
                                ActivityCompat.checkSelfPermission
                                        (RxAndroid.getInstance().getContext(),
                                                Manifest.permission
                                                        .ACCESS_COARSE_LOCATION
                                        ) != PackageManager.PERMISSION_GRANTED) {
                            UIUtil.toast("权限不足");
                            return;
                        }
                        Location currentLocation = mLocationManager
                                .getLastKnownLocation(LocationManager
                                        .GPS_PROVIDER);//根据provider参数获取对应的最后一次已知位置
                        // The last fix may still be null right after GPS is turned on; then
                        // nothing is reported here and later fixes arrive through
                        // onLocationChanged.
                        if (mLocationListener != null && currentLocation !=
                                null) {
                            mLocationListener.onSuccess(currentLocation,
                                    getAddress
                                            (currentLocation));
                        }
                    }

                    /**
                     * provider不可用时
                     *
                     * @param provider
                     */
                    @Override
                    public void onProviderDisabled(String provider) {
                        // When GPS is switched off while listening, the network provider is tried
                        // instead.
                        UIUtil.toast("GPS定位已关闭");
                        //重点，当provider不可用时，定位为网络定位
                        getNetworkLocation();
                    }
                });
    }

    /**
     * 判断当前的GPS是否开启
     */
    private void isGPSOpen() {
        // 用来判断Gps是否打开  没打开便提示打开gps设置界面
        if (!mLocationManager.isProviderEnabled(LocationManager
                .GPS_PROVIDER)) {
            // The settings button opens the system location settings; this class reads no result
            // from it, and a fix after the user enables GPS comes through the registered
            // listener's onProviderEnabled.
            new AlertDialog.Builder(mHolder.mActivity.get()).setTitle("开启GPS定位")
                    .setMessage("为了获取定位信息，需要先开启GPS定位服务").setPositiveButton
                    ("设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // 跳转GPS设置界面
                                    Intent intent = new Intent(Settings
                                            .ACTION_LOCATION_SOURCE_SETTINGS);
                                    mHolder.mActivity.get().startActivityForResult
                                            (intent, 0);
                                }
                            })
                    .setNegativeButton("取消", new DialogInterface
                            .OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining GPS leads straight to the network fallback.
                            dialog.dismiss();
                            UIUtil.toast(GPS_LOCATION_ERROR_MESSAGE);
                            // 定位网络定位
                            getNetworkLocation();
                        }
                    }).create().show();
        }
    }

    /**
     * 网络定位方式
     */
    private void getNetworkLocation() {
        // Taken from RxAndroid, so that class must have been initialised with a context before any
        // network fallback.
        Context context = RxAndroid.getInstance().getContext();
        ActivityCompat.checkSelfPermission(context,
                Manifest.permission
                        .ACCESS_COARSE_LOCATION);
        Location location = null;
        //网络定位可用则进行网络定位
        if (mLocationManager.isProviderEnabled(LocationManager
                .NETWORK_PROVIDER)) {
            // A network fix is read only when the network provider is enabled and a connection
            // exists; otherwise location stays null and the failure toast is shown.
            if (NetUtil.isNetConnect()) {
                location = mLocationManager.getLastKnownLocation
                        (LocationManager.NETWORK_PROVIDER);
            }
        }
        if (location == null) {
            UIUtil.toast(NETWORK_LOCATION_ERROR_MESSAGE);
        } else {
            UIUtil.toast(NETWORK_LOCATION_SUCCESS_MESSAGE);
            // After the listener is called, the same location is geocoded again on a background
            // thread that only logs the result, and only when a listener is set.
            if (mLocationListener != null) {
                mLocationListener.onSuccess(location,
                        getAddress
                                (location));
                // 在后台获取地址信息
                getLocalLocation(location);
            }
        }
    }

    /**
     * The context must be non-null; the cast relies on LOCATION_SERVICE returning a
     * LocationManager.
     */
    private LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 根据定位获得地址信息
     *
     * @param location
     */
    private List<Address> getAddress(Location location) {
        // Stays null when location is null or the geocoder throws, so listeners can receive a null
        // address list; with maxResults 1 a result holds at most one address.
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(mHolder.mActivity.get(), Locale
                        .getDefault());
                result = gc.getFromLocation(location.getLatitude(),
                        location
                                .getLongitude(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 在后台线程获取地址信息并输出日志
     *
     * @param location
     */
    private void getLocalLocation(final Location location) {
        // Starts a new thread per call that is never joined; its only output is log lines.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("Run", "A new Thread");
                List<Address> list = getAddress(location);
                if (list != null) {
                    Log.e("run: ", list.toString());
                }
            }
        }).start();
    }

    private static class Holder {
        /**
         * Weak so this long-lived instance does not hold the Activity; get() returns null once the
         * Activity is collected.
         */
        private WeakReference<Activity> mActivity;
        private static RxLocationManager instance = new RxLocationManager();
    }
}
