package com.example.myself.jingangshi.model;

import java.util.ArrayList;

/**
 * 板块坐标集 (zbj): a JSON array of rings, each ring an array of {lat,lng} points.
 */
public class BKjrBean {

    public static class ZBnewBean extends ArrayList<ZBnewBean.ZbjBean> {

    public static class ZbjBean {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
