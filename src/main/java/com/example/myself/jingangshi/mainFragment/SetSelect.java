/*
 * Carries a mode number, a coordinate pair and a project row. TwomodelFragment subscribes to this
 * type on EventBus and switches to its map page when one arrives, without reading any of the
 * fields.
 */
package com.example.myself.jingangshi.mainFragment;

import com.example.myself.jingangshi.model.XiangmuBean;

public class SetSelect {
    private int moshi;
    private double log;//经纬度
    private double lat; //经纬度
    /**
     * Package-visible and starts false; only setSelect changes it.
     */
    boolean select=false;
    private XiangmuBean.RowsBean rows; //项目信息

    public int getMoshi() {
        return moshi;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public XiangmuBean.RowsBean getRows() {
        return rows;
    }

    public void setRows(XiangmuBean.RowsBean rows) {
        this.rows = rows;
    }

    public void setMoshi(int moshi) {
        this.moshi = moshi;
    }

    /**
     * Leaves log and lat at 0.0 and rows null.
     */
    public SetSelect(int moshi) {
        this.moshi = moshi;
    }
    public SetSelect(int moshi,double log,double lat,XiangmuBean.RowsBean rowsBean) {
        this.moshi = moshi;
        this.log=log;
        this.lat=lat;
        this.rows=rowsBean;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
