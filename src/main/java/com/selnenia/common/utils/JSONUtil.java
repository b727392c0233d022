package com.selnenia.common.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson, so what toJSON writes can be read back with Gson.
 */
public class JSONUtil {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A null json (nothing stored) gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }
}
