package com.selnenia.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selnenia.common.RxAndroid;

/**
 * Key/value store on the default SharedPreferences of the context given to RxAndroid.init.
 */
public class SPUtil {
    private static SPUtil instance;

    private SPUtil() {
    }

    /**
     * Looked up on each call, so it follows the context RxAndroid holds now.
     */
    private SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(RxAndroid.getInstance().getContext());
    }

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public String getString(String key) {
        return sp().getString(key, null);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Returns false when nothing is stored under key.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
