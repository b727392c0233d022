package com.example.myself.jingangshi.model;

/**
 * 均价段 (table spf_sys_city_avgprice).
 * CommonDropDownAdapter reads the fields "rname", "rfrom" and "rto" by reflection.
 */
public class JunjiaBean {

    private int id;
    private int cityId;
    private String rname;
    private int rfrom;
    private int rto;
    private int sortNo;

    public JunjiaBean(int id, int cityId, String rname, int rfrom, int rto, int sortNo) {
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
