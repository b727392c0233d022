package com.example.myself.jingangshi.model;

/**
 * 总价段 (table spf_sys_city_totalprice).
 * CommonDropDownAdapter reads the fields "rname", "rfrom" and "rto" by reflection.
 */
public class ZongjiaBean {

    private int id;
    private int cityId;
    private String rname;
    private int rfrom;
    private int rto;
    private int sortNo;

    public ZongjiaBean(int id, int cityId, String rname, int rfrom, int rto, int sortNo) {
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
