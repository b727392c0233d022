package com.example.myself.jingangshi.utils;

import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.model.TabBeanNew;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {
    /** Province of each slot of AppCache.getcanLoginResultCityName(): 320000, 330000, 340000. */
    private static final String[] PROVINCES = {"江苏省", "浙江省", "安徽省"};

    /**
     * Flattens the cities of each province into one list, in province order. Each item carries
     * its province (the sticky header) and the city name without a trailing "市", so it matches
     * the names in AppCache.APP_SUPPORT_CITY with or without "市".
     */
    public static List<TabBeanNew> getCityList(List<QXBean>[] byProvince) {
        List<TabBeanNew> list = new ArrayList<>();
        for (int i = 0; i < byProvince.length && i < PROVINCES.length; i++) {
            for (QXBean city : byProvince[i]) {
                String name = city.getName();
                if (name.endsWith("市")) {
                    name = name.substring(0, name.length() - 1);
                }
                list.add(new TabBeanNew(name, PROVINCES[i]));
            }
        }
        return list;
    }
}
