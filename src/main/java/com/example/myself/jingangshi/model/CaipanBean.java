/*
 * Holds one page of 采盘 records as a total count plus a list of RowsBean rows, each row a flat set
 * of text and numeric fields reached through plain getters and setters. Both the outer class and
 * RowsBean implement Serializable, so a filled instance, together with its rows, can go through
 * Java serialization as a whole. No field is checked or defaulted: unset strings stay null and
 * unset numbers read as 0.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

/**
 *用于采盘的bean接收
 */
public class CaipanBean implements Serializable{

    /**
     * 总数
     */
    private int total;
    /**
     * 数据
     */
    private List<RowsBean> rows;

    /**
     * total is stored apart from rows, so it need not equal rows.size(); nothing here keeps the
     * two in step.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list reference given to setRows, or null if setRows was never called, so
     * iterating callers must allow for null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A row serializes only because every field is a primitive or a String, and the outer list
     * serializes only if its concrete List type does. No serialVersionUID is declared, so the JVM
     * derives one from the class shape; adding, removing or retyping a field makes rows serialized
     * earlier unreadable.
     */
    public static class RowsBean implements Serializable {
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
