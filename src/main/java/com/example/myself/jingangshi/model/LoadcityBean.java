/*
 * Wraps a single city name string, given at construction and replaceable through its setter.
 */
package com.example.myself.jingangshi.model;

public class LoadcityBean {
    private String loadcity;  //下载过地块的城市名称
public LoadcityBean(String loadcity){
    this.loadcity=loadcity;
}

    public String getLoadcity() {
        return loadcity;
    }

    public void setLoadcity(String loadcity) {
        this.loadcity = loadcity;
    }
}
