/*
 * Opens external map apps from an Activity. Each method checks through isInstallByRead that the
 * target package is installed, toasting when it is not, then starts an activity with a URI intent
 * built from its arguments. The context for the check comes from RxAndroid, which must be
 * initialised first.
 */
package com.selnenia.common.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import com.selnenia.common.RxAndroid;
import com.selnenia.common.utils.UIUtil;

import java.io.File;
import java.net.URISyntaxException;

public class RxMapManager {
    private String TAG = RxMapManager.class.getSimpleName();

    private RxMapManager() {
    }

    /**
     * Returns the instance created when the nested Holder class is first loaded.
     */
    public static RxMapManager getInstance() {
        return RxMapManager.Holder.instance;
    }

    /**
     * 使用高德地图
     */
    public void invokingGD(Activity mActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse
                ("androidamap://navi?sourceApplication=太宜食聊&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        // Replaces the data URI given to the constructor, so the started activity receives this
        // query; setPackage limits resolution to that one app.
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=我的英语&keywords=夫子庙"));
        // 判断是否安装高德
        if (isInstallByRead("com.autonavi.minimap")) {
            mActivity.startActivity(intent);
        } else {
            Toast.makeText(RxAndroid.getInstance().getContext(),
                    "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用百度地图标注位置
     *
     * @param mActivity
     */
    public void invokingBD(Activity mActivity, String src, Location location) {
        if (!isInstallByRead("com.baidu.BaiduMap")) {
            UIUtil.toast("没有安装百度地图客户端");
            return;
        }
        Intent intent = null;
        try {
            // Parses an intent: URI whose fragment names the scheme and package. For example,
            // latitude 32.0 and longitude 118.8 give location=32.0,118.8. location must be
            // non-null, and a malformed string ends in a toast and return.
            intent = Intent.getIntent("intent://map/marker?location=" +
                    location.getLatitude() + "," +
                    location.getLongitude()
                    + "&title=我的位置&content=我的位置&src=" + src + "#Intent;scheme=bdapp;package=com.baidu" +
                    ".BaiduMap;end");
        } catch (URISyntaxException e) {
            UIUtil.toast("百度地图启动失败");
            e.printStackTrace();
            return;
        }
        mActivity.startActivity(intent);
    }

    /**
     * 使用百度地图标注位置
     *
     * @param mActivity
     * @param lat
     * @param lnt
     * @param src
     * @param title
     * @param content
     */
    public void invokingBD(Activity mActivity, String src, Object lat, Object
            lnt, String title, String
                                   content) {
        if (!isInstallByRead("com.baidu.BaiduMap")) {
            UIUtil.toast("没有安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // lat and lnt are appended with String.valueOf, so any object works; with no package set,
        // the system resolves this intent by its URI scheme.
        intent.setData(Uri.parse("baidumap://map/marker?" +
                "location=" + lat + "," + lnt + "&title=" +
                title + "&content=" + content + "&src=" +
                src + "#Intent;scheme=baidumap;package=com.baidu" +
                ".BaiduMap;end"));
        mActivity.startActivity(intent);
    }

    /**
     * 判断应用是否已经安装
     *
     * @param packageName
     */
    private boolean isInstallByRead(String packageName) {
        // Asked of the package manager: another app's data directory is not visible to this one.
        try {
            // Throws NameNotFoundException when the package is absent, which maps to false; flag 0
            // asks for no extra package details.
            RxAndroid.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static class Holder {
        private Activity mActivity;
        private static RxMapManager instance = new RxMapManager();
    }
}
