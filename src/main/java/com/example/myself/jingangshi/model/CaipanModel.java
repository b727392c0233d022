/*
 * Mirrors the 采盘 payload shape: a total and a list of rows whose fields have the same names as the
 * keys in the sample record in the Javadoc. Unlike CaipanBean, neither this class nor its RowsBean
 * implements Serializable. The two nested RowsBean types are distinct classes, so a row of one
 * cannot be put into the other's list without copying it field by field.
 */
package com.example.myself.jingangshi.model;

import java.util.List;

public class CaipanModel {

    /**
     * total : 8854
     * rows : [{"mid":1,"tgm":"TCSL1741000000","cpsj":1525190400000,"cplx":"普通商品房","xcrs":"内部认购","jb":"分散价","hm":"2016年度","tcts":227,"cjts":71,"cjjj":12453,"qx":"滨湖区","bk":"所属板块","wbk":"未备案板块","wz":"坐落位置","qy":"新区"}]
     */

    private int total;
    /**
     * mid : 1
     * tgm : TCSL1741000000
     * cpsj : 1525190400000
     * cplx : 普通商品房
     * xcrs : 内部认购
     * jb : 分散价
     * hm : 2016年度
     * tcts : 227
     * cjts : 71
     * cjjj : 12453.0
     * qx : 滨湖区
     * bk : 所属板块
     * wbk : 未备案板块
     * wz : 坐落位置
     * qy : 新区
     */

    private List<RowsBean> rows;

    /**
     * total is independent of rows: the sample pairs a total of 8854 with a single row, so it is
     * not the list length.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Field names must stay equal to the sample's keys, such as tgm, cpsj and cjjj, for any
     * name-based mapping to fill them; a renamed field would silently keep its default of null or
     * 0. cjjj is a double, so the sample's whole number 12453 is held as 12453.0.
     */
    public static class RowsBean {
        private double cjjj;  //成交均价
        private String cplx;
        private long cpsj;
        private int cjts;   //成交套数
        private String jb;
        private String bk;
        private String hm;
        private String qx;
        private String qy;
        private String tgm;   //项目id
        private String xcrs;
        private int tcts;
        private String wz;
        private int mid;
        private String wbk;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getTgm() {
            return tgm;
        }

        public void setTgm(String tgm) {
            this.tgm = tgm;
        }

        /**
         * cpsj must be a long because the sample value has thirteen digits, far beyond the int
         * maximum of 2147483647.
         */
        public long getCpsj() {
            return cpsj;
        }

        public void setCpsj(long cpsj) {
            this.cpsj = cpsj;
        }

        public String getCplx() {
            return cplx;
        }

        public void setCplx(String cplx) {
            this.cplx = cplx;
        }

        public String getXcrs() {
            return xcrs;
        }

        public void setXcrs(String xcrs) {
            this.xcrs = xcrs;
        }


        public String getJb() {
            return jb;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public String getHm() {
            return hm;
        }

        public void setHm(String hm) {
            this.hm = hm;
        }

        public int getTcts() {
            return tcts;
        }

        public void setTcts(int tcts) {
            this.tcts = tcts;
        }

        public int getCjts() {
            return cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getBk() {
            return bk;
        }

        public void setBk(String bk) {
            this.bk = bk;
        }

        public String getWz() {
            return wz;
        }

        public void setWz(String wz) {
            this.wz = wz;
        }

        public String getWbk() {
            return wbk;
        }

        public void setWbk(String wbk) {
            this.wbk = wbk;
        }

        public String getQy() {
            return qy;
        }

        public void setQy(String qy) {
            this.qy = qy;
        }
    }
}
