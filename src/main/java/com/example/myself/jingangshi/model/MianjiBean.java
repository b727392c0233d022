package com.example.myself.jingangshi.model;

/**
 * 面积段 (table spf_sys_city_area).
 * CommonDropDownAdapter reads the fields "rname", "rfrom" and "rto" by reflection.
 */
public class MianjiBean {

    private int id;
    private int cityId;
    private String rname;
    private int rfrom;
    private int rto;
    private int sortNo;

    public MianjiBean(int id, int cityId, String rname, int rfrom, int rto, int sortNo) {
        this.id = id;
        this.cityId = cityId;
        this.rname = rname;
        this.rfrom = rfrom;
        this.rto = rto;
        this.sortNo = sortNo;
    }

    public String getRname() {
        return rname;
    }
}
