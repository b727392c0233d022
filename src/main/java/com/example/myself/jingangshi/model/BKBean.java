/*
 * One 板块 row. Values are set only through the constructor, and only name and zbj have getters.
 */
package com.example.myself.jingangshi.model;

/**
 * 板块 (table spf_bk). CommonDropDownAdapter reads the field "name" by reflection.
 */
public class BKBean {

    private int id;
    private String name;
    private int sortNo;
    private int cityId;
    private String detail;
    private String zbj;

    public BKBean(int id, String name, int sortNo, int cityId, String detail, String zbj) {
        this.id = id;
        this.name = name;
        this.sortNo = sortNo;
        this.cityId = cityId;
        this.detail = detail;
        this.zbj = zbj;
    }

    public String getName() {
        return name;
    }

    /**
     * zbj is kept as a string; BKjrBean's types describe its array-of-rings layout.
     */
    public String getZbj() {
        return zbj;
    }
}
