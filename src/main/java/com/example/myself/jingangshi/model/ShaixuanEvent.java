/*
 * Bundles the filter choices from a range-bar style screen into one Serializable object for the
 * land page. All values are Strings except the int shanxuan action code. The only constructor
 * takes every field at once, so a sender must supply all thirteen values, and the setters can
 * change them afterwards.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

/**
 * 传送到地块页面的筛选条件--两个页面都是RangeBar的样式
 */
public class ShaixuanEvent implements Serializable {
    /**
     * 地块筛选的土地级别
     */
    private String ch_diqu;
    /**
     * 选中的集团名称
     */
    private String ch_jituan;
    /**
     * 选中的权益ID
     */
    private String ch_quanyi;
    /**
     * 起始时间id和结束时间id
     */
    private String ch_ks_time;
    private String ch_js_time;
    /**
     * 物业类型
     */
    private String ch_wy_type;
    /**
     * 供应类型
     */
    private String ch_gy;
    /**
     * 成交类型
     */
    private String ch_cj;
    /**
     * 房地产选择的拿地周期
     */
    private String zhouqi;
    /**
     * 房地产的拿地面积
     */
    private String ch_mj;
    /**
     * 0--不赋值，直接点击确定按钮
     * 1--当时时房地产点击重置按钮
     * 2--联动赋值然后点击确定按钮
     */
    private int shanxuan;
    /**
     * 土地的pipei   标记是否筛选面积
     */
    private String pipei;

    /**
     * 房地产的类型  ---  (起拿/成交)
     */
    private String dyType;

    public String getCh_mj() {
        return ch_mj;
    }

    public void setCh_mj(String ch_mj) {
        this.ch_mj = ch_mj;
    }

    public String getPipei() {
        return pipei;
    }

    public void setPipei(String pipei) {
        this.pipei = pipei;
    }

    public String getDyType() {
        return dyType;
    }

    public void setDyType(String dyType) {
        this.dyType = dyType;
    }

    /**
     * Covers the first eight filters and shanxuan but omits ch_mj, zhouqi, pipei and dyType, so
     * logged output never shows those four.
     */
    @Override
    public String toString() {
        return "ShaixuanEvent{" +
                "ch_diqu='" + ch_diqu + '\'' +
                ", ch_jituan='" + ch_jituan + '\'' +
                ", ch_quanyi='" + ch_quanyi + '\'' +
                ", ch_ks_time='" + ch_ks_time + '\'' +
                ", ch_js_time='" + ch_js_time + '\'' +
                ", ch_wy_type='" + ch_wy_type + '\'' +
                ", ch_gy='" + ch_gy + '\'' +
                ", ch_cj='" + ch_cj + '\'' +
                ", shanxuan=" + shanxuan +
                '}';
    }


    /**
     * Parameter order differs from field order: ch_mj, zhouqi, dyType and pipei come after ch_cj,
     * and shanxuan is last. Twelve of the parameters are Strings, so swapping two of them still
     * compiles and silently stores a value in the wrong field; call sites must follow this exact
     * order.
     */
    public ShaixuanEvent(String ch_diqu, String ch_jituan,
                         String ch_quanyi, String ch_ks_time,
                         String ch_js_time, String ch_wy_type,
                         String ch_gy, String ch_cj, String ch_mj,
                         String zhouqi, String dyType, String pipei, int shanxuan) {
        this.ch_diqu = ch_diqu;
        this.ch_jituan = ch_jituan;
        this.ch_quanyi = ch_quanyi;
        this.ch_ks_time = ch_ks_time;
        this.ch_js_time = ch_js_time;
        this.ch_wy_type = ch_wy_type;
        this.ch_gy = ch_gy;
        this.ch_cj = ch_cj;
        this.ch_mj = ch_mj;
        this.zhouqi = zhouqi;
        this.shanxuan = shanxuan;
        this.dyType = dyType;
        this.pipei = pipei;
    }

    public String getZhouqi() {
        return zhouqi;
    }

    public void setZhouqi(String zhouqi) {
        this.zhouqi = zhouqi;
    }

    public String getCh_diqu() {
        return ch_diqu;
    }

    public void setCh_diqu(String ch_diqu) {
        this.ch_diqu = ch_diqu;
    }

    public String getCh_jituan() {
        return ch_jituan;
    }

    public void setCh_jituan(String ch_jituan) {
        this.ch_jituan = ch_jituan;
    }

    public String getCh_quanyi() {
        return ch_quanyi;
    }

    public void setCh_quanyi(String ch_quanyi) {
        this.ch_quanyi = ch_quanyi;
    }

    public String getCh_ks_time() {
        return ch_ks_time;
    }

    public void setCh_ks_time(String ch_ks_time) {
        this.ch_ks_time = ch_ks_time;
    }

    public String getCh_js_time() {
        return ch_js_time;
    }

    public void setCh_js_time(String ch_js_time) {
        this.ch_js_time = ch_js_time;
    }

    public String getCh_wy_type() {
        return ch_wy_type;
    }

    public void setCh_wy_type(String ch_wy_type) {
        this.ch_wy_type = ch_wy_type;
    }

    public String getCh_gy() {
        return ch_gy;
    }

    public void setCh_gy(String ch_gy) {
        this.ch_gy = ch_gy;
    }

    public String getCh_cj() {
        return ch_cj;
    }

    public void setCh_cj(String ch_cj) {
        this.ch_cj = ch_cj;
    }

    /**
     * shanxuan is a plain int, and nothing here limits it to 0, 1 or 2; any value is stored as
     * given.
     */
    public int getShanxuan() {
        return shanxuan;
    }

    public void setShanxuan(int shanxuan) {
        this.shanxuan = shanxuan;
    }
}
