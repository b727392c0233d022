/*
 * Holds one micro-area row. Its fields are set only by the constructor, and only name and zbj have
 * getters, so code outside this class can read the other five fields only by reflection.
 */
package com.example.myself.jingangshi.model;

/**
 * 微板块 (table spf_sys_city_wbk). CommonDropDownAdapter reads the field "name" by reflection.
 */
public class WBKBean {

    private int id;
    private int cityId;
    /**
     * Renaming this field breaks the reflective lookup by the field name "name".
     */
    private String name;
    private String zbj;
    private String detail;
    private int sortNo;
    private String groupName;

    public WBKBean(int id, int cityId, String name, String zbj, String detail, int sortNo, String groupName) {
        this.id = id;
        this.cityId = cityId;
        this.name = name;
        this.zbj = zbj;
        this.detail = detail;
        this.sortNo = sortNo;
        this.groupName = groupName;
    }

    public String getName() {
        return name;
    }

    public String getZbj() {
        return zbj;
    }
}
