package com.example.myself.jingangshi;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.example.myself.jingangshi.ditu.BaiduJSdetails;
import com.example.myself.jingangshi.me.RiliWebActivity;
import com.example.myself.jingangshi.model.Constants;
import com.example.myself.jingangshi.model.User;
import com.example.myself.jingangshi.model.UserInfo;
import com.example.myself.jingangshi.tongji.ZiliaokuFragment;
import com.lzy.okgo.OkGo;
import com.selnenia.common.RxAndroid;

/**
 * The application: sets up the libraries nothing else sets up, and keeps the session in the same
 * SharedPreferences that AppCache reads.
 */
public class ProjectApp extends Application {
    private static ProjectApp sInstance;
    private boolean refreshShopCart;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        RxAndroid.getInstance().init(this);
        OkGo.getInstance().init(this);
        SDKInitializer.initialize(this);
        // The server's address can be set for a run with -Djingangshi.base_url=http://host:port/
        Constants.BASE_URL = System.getProperty("jingangshi.base_url", Constants.BASE_URL);
        // The Baidu web services likewise: jingangshi.baidu_api_url (Place search), jingangshi.baidu_map_url (suggestion, detail)
        BaiduJSdetails.API_URL = System.getProperty("jingangshi.baidu_api_url", BaiduJSdetails.API_URL);
        BaiduJSdetails.MAP_URL = System.getProperty("jingangshi.baidu_map_url", BaiduJSdetails.MAP_URL);
        // And the report downloads and the land calendar: jingangshi.download_url, jingangshi.calendar_url
        ZiliaokuFragment.DOWNLOAD_URL = System.getProperty("jingangshi.download_url", ZiliaokuFragment.DOWNLOAD_URL);
        RiliWebActivity.CALENDAR_URL = System.getProperty("jingangshi.calendar_url", RiliWebActivity.CALENDAR_URL);
    }

    public static ProjectApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public User getUser_2() {
        return AppCache.getUser();
    }

    public boolean isLogin() {
        return AppCache.getLogin();
    }

    public void setLogin(boolean login) {
        AppCache.setLogin(login);
    }

    public boolean isYKLogin() {
        return AppCache.getYKLogin();
    }

    public void setUserInfo(UserInfo userInfo) {
        AppCache.setUserInfo(userInfo);
    }

    public void clear() {
        AppCache.clearUser();
    }

    public void setTabPosition(int tabPosition) {
        AppCache.setTabPosition(tabPosition);
    }

    public void setRefreshShopCart(boolean refreshShopCart) {
        this.refreshShopCart = refreshShopCart;
    }
}
