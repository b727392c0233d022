/*
 * Holds a result made of a total count, a list of keys whose element type is left open, and a list
 * of row records, each a flat set of number, text and long fields with plain accessors. Both
 * classes implement Serializable, so the whole tree can be written with Java serialization. No
 * value is computed or checked, and each getter hands back the stored value or reference as it was
 * set.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class ZongheSearchBean implements Serializable{

    /**
     * Defaults to 0 until setTotal is called; nothing ties it to the size of rows, so it can
     * differ from rows.size().
     */
    private int total;
    /**
     * The wildcard type lets any list be stored, so callers must cast each element they read; for
     * serialization to succeed, the list and its elements must be serializable at runtime.
     */
    private List<?> xKeys;
    /**
     * Stays null until setRows is called, so callers must check for null before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Bean introspection reads this accessor as a property named XKeys, while the field is named
     * xKeys; tools that map by accessor and tools that map by field see different names.
     */
    public List<?> getXKeys() {
        return xKeys;
    }

    public void setXKeys(List<?> xKeys) {
        this.xKeys = xKeys;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Must stay Serializable: serializing the outer object writes each element of rows, and a
     * non-serializable element type would make that throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
         * removing or retyping any of these fields changes it, and data serialized earlier then
         * fails to load.
         */
        private long zwcjsj;
        private double cjze;
        private double cjmj;
        /**
         * The eleven String fields read as null when never set, unlike the numeric ones.
         */
        private String s_hx;
        private String gyzm;
        private double cjts;
        private String s_wy;
        private double xxjj;
        private String bk;
        private double xxze;
        private double mjgqb;
        private double gymj;
        private double cjjj;
        private long zzgysj;
        private double zxmj;
        private String y2;
        private String pid;
        private String y1;
        private String wbk;
        private String proId;
        private long zwgysj;
        private long zzcjsj;
        private double cjtjj;
        private double cjtjmj;
        private double ydts;
        private double ydmj;
        private double zdmj;
        private String qx;
        private double gytjj;
        private double gytjmj;
        private String gymjqj;
        private double tsgqb;
        private double gyts;

        /**
         * Each accessor pair below reads or writes one field with no conversion or range check.
         */
        public double getGyts() {
            return gyts;
        }

        public void setGyts(double gyts) {
            this.gyts = gyts;
        }

        public double getTsgqb() {
            return tsgqb;
        }

        public void setTsgqb(double tsgqb) {
            this.tsgqb = tsgqb;
        }

        public double getCjts() {
            return cjts;
        }

        public void setCjts(double cjts) {
            this.cjts = cjts;
        }

        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
        }

        public double getMjgqb() {
            return mjgqb;
        }

        public void setMjgqb(double mjgqb) {
            this.mjgqb = mjgqb;
        }

        public double getXxze() {
            return xxze;
        }

        public void setXxze(double xxze) {
            this.xxze = xxze;
        }

        public String getY1() {
            return y1;
        }

        public void setY1(String y1) {
            this.y1 = y1;
        }

        public double getXxjj() {
            return xxjj;
        }

        public void setXxjj(int xxjj) {
            this.xxjj = xxjj;
        }

        public String getY2() {
            return y2;
        }

        public void setY2(String y2) {
            this.y2 = y2;
        }

        public double getCjze() {
            return cjze;
        }

        public void setCjze(double cjze) {
            this.cjze = cjze;
        }

        public double getGymj() {
            return gymj;
        }

        public void setGymj(double gymj) {
            this.gymj = gymj;
        }

        public String getS_wy() {
            return s_wy;
        }

        public void setS_wy(String s_wy) {
            this.s_wy = s_wy;
        }

        public String getS_hx() {
            return s_hx;
        }

        public void setS_hx(String s_hx) {
            this.s_hx = s_hx;
        }

        public double getZxmj() {
            return zxmj;
        }

        public void setZxmj(double zxmj) {
            this.zxmj = zxmj;
        }

        public double getZdmj() {
            return zdmj;
        }

        public void setZdmj(double zdmj) {
            this.zdmj = zdmj;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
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

        public String getWbk() {
            return wbk;
        }

        public void setWbk(String wbk) {
            this.wbk = wbk;
        }

        /**
         * The long getters and setters keep full 64-bit values, so no precision is lost between
         * set and get.
         */
        public long getZzgysj() {
            return zzgysj;
        }

        public void setZzgysj(long zzgysj) {
            this.zzgysj = zzgysj;
        }

        public long getZwgysj() {
            return zwgysj;
        }

        public void setZwgysj(long zwgysj) {
            this.zwgysj = zwgysj;
        }

        public long getZzcjsj() {
            return zzcjsj;
        }

        public void setZzcjsj(long zzcjsj) {
            this.zzcjsj = zzcjsj;
        }

        public long getZwcjsj() {
            return zwcjsj;
        }

        public void setZwcjsj(long zwcjsj) {
            this.zwcjsj = zwcjsj;
        }

        public String getGyzm() {
            return gyzm;
        }

        public void setGyzm(String gyzm) {
            this.gyzm = gyzm;
        }

        public String getGymjqj() {
            return gymjqj;
        }

        public void setGymjqj(String gymjqj) {
            this.gymjqj = gymjqj;
        }

        public double getGytjj() {
            return gytjj;
        }

        public void setGytjj(double gytjj) {
            this.gytjj = gytjj;
        }

        public double getGytjmj() {
            return gytjmj;
        }

        public void setGytjmj(double gytjmj) {
            this.gytjmj = gytjmj;
        }

        public double getCjtjmj() {
            return cjtjmj;
        }

        public void setCjtjmj(double cjtjmj) {
            this.cjtjmj = cjtjmj;
        }

        public double getCjtjj() {
            return cjtjj;
        }

        public void setCjtjj(double cjtjj) {
            this.cjtjj = cjtjj;
        }

        public double getYdmj() {
            return ydmj;
        }

        public void setYdmj(double ydmj) {
            this.ydmj = ydmj;
        }

        public double getYdts() {
            return ydts;
        }

        /**
         * Double fields accept any double, including negative, NaN or infinite values.
         */
        public void setYdts(double ydts) {
            this.ydts = ydts;
        }
    }
}
