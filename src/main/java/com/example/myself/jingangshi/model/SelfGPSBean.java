/*
 * Stores the city id and name plus the latitude and longitude from the last city switch. canUse is
 * a flag that a caller sets to mark the data as usable.
 */
package com.example.myself.jingangshi.model;

//用来展示城市定位数据的信息
public class SelfGPSBean {

    private int cityId;
    private String cityName;
    private double selfLat;   //上一次切换城市的纬度
    private double selfLng;    //上一次切换城市的经度

    private long lastGPSTime; //上一次记录的GPS位置的时间
    /**
     * Defaults to false, so a fresh instance reads as not usable; cityId stays 0 and cityName null
     * until they are set.
     */
    private boolean canUse = false;

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getSelfLat() {
        return selfLat;
    }

    public void setSelfLat(double selfLat) {
        this.selfLat = selfLat;
    }

    public double getSelfLng() {
        return selfLng;
    }

    public void setSelfLng(double selfLng) {
        this.selfLng = selfLng;
    }
}
