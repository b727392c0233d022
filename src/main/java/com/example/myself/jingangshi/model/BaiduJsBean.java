/*
 * Place suggestion whose three strings are set only in the constructor and are never changed
 * afterwards.
 */
package com.example.myself.jingangshi.model;

/**
 * Baidu map place suggestion: name, address and place uid.
 */
public class BaiduJsBean {

    private String place;
    private String detail_place;
    private String placeid;

    public BaiduJsBean(String place, String detail_place, String placeid) {
        this.place = place;
        this.detail_place = detail_place;
        this.placeid = placeid;
    }

    public String getPlace() {
        return place;
    }

    public String getDetail_place() {
        return detail_place;
    }

    public String getPlaceid() {
        return placeid;
    }
}
