/*
 * Holds a statistics result as plain mutable fields: an int total, a list named xKeys whose
 * element type is unchecked, and a list of RowsBean rows, each row a flat set of int, long, double
 * and String values. Nothing is computed here. Every getter returns the stored field and every
 * setter overwrites it, so the values are exactly what a caller or a deserializer put in. No field
 * is validated, so counts, sums and list contents are whatever was supplied.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class TongjizongolanBean implements Serializable{

    /**
     * total is set on its own; no code keeps it equal to rows.size(), and it stays 0 until
     * setTotal is called.
     */
    private int total;
    /**
     * Declared as List<?>, so any element type is accepted; readers get Object elements and must
     * cast, and a wrong cast fails only when that element is read, with ClassCastException.
     */
    private List<?> xKeys;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Under java.beans naming, the pair getXKeys/setXKeys describes a property called XKeys,
     * because two leading capitals are kept as they are, while the field is xKeys; a mapper
     * working from accessors and one working from fields therefore see different names.
     */
    public List<?> getXKeys() {
        return xKeys;
    }

    public void setXKeys(List<?> xKeys) {
        this.xKeys = xKeys;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this bean; null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's reference, so later changes to that list show up here too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of values; all numeric fields are primitives, so an absent value reads as 0 or 0.0
     * and cannot be told apart from a real zero, while absent String fields read as null.
     */
    public static class RowsBean {

        private String pid;
        private int cjmj;
        private int cjts;
        private int cjjj;
        private int cjze;
        private int xxjj;
        private String y1;
        private int gymj;
        /**
         * zwgysj and zzgysj, like zzcjsj and zwcjsj below, are long, so 64-bit values fit without
         * overflow; no unit or conversion is applied in this class.
         */
        private long zwgysj;
        private long zzgysj;
        private String s_wy;
        private String s_hx;
        /**
         * zxmj, zdmj, gytjmj, gytjj and the cjtj pair are doubles and keep fractions, whereas int
         * fields such as cjmj and gymj hold only whole numbers, so a caller holding a decimal must
         * round or truncate before setting one.
         */
        private double zxmj;
        private double zdmj;
        private double gytjmj;
        private double gytjj;
        /**
         * The fields ending in hb are Strings rather than numbers, so they carry text exactly as
         * given, including any formatting, and are never parsed here.
         */
        private String gymjhb;
        private String gytshb;
        private String xxjjhb;
        private String xxzehb;
        private long zzcjsj;
        private long zwcjsj;
        private double cjtjmj;
        private double cjtjj;
        private String cjmjhb;
        private String cjtshb;
        private String cjjjhb;
        private String cjzehb;
        private int ydmj;
        private int ydts;
        private int gyts;
        private int tsgqb;
        private int xxze;

        public int getGyts() {
            return gyts;
        }

        public void setGyts(int gyts) {
            this.gyts = gyts;
        }

        public int getTsgqb() {
            return tsgqb;
        }

        public void setTsgqb(int tsgqb) {
            this.tsgqb = tsgqb;
        }

        public int getXxze() {
            return xxze;
        }

        public void setXxze(int xxze) {
            this.xxze = xxze;
        }

        public String getY1() {
            return y1;
        }

        public void setY1(String y1) {
            this.y1 = y1;
        }

        public int getXxjj() {
            return xxjj;
        }

        public void setXxjj(int xxjj) {
            this.xxjj = xxjj;
        }

        public int getCjts() {
            return cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public int getCjjj() {
            return cjjj;
        }

        public void setCjjj(int cjjj) {
            this.cjjj = cjjj;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getCjmj() {
            return cjmj;
        }

        public void setCjmj(int cjmj) {
            this.cjmj = cjmj;
        }

        public int getMjgqb() {
            return mjgqb;
        }

        public void setMjgqb(int mjgqb) {
            this.mjgqb = mjgqb;
        }

        /**
         * Declared after its accessors; field order has no effect on access, and like the other
         * ints it reads 0 until set.
         */
        private  int mjgqb;

        public int getCjze() {
            return cjze;
        }

        public void setCjze(int cjze) {
            this.cjze = cjze;
        }

        public int getGymj() {
            return gymj;
        }

        public void setGymj(int gymj) {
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

        public String getGymjhb() {
            return gymjhb;
        }

        public void setGymjhb(String gymjhb) {
            this.gymjhb = gymjhb;
        }

        public String getGytshb() {
            return gytshb;
        }

        public void setGytshb(String gytshb) {
            this.gytshb = gytshb;
        }

        public String getXxjjhb() {
            return xxjjhb;
        }

        public void setXxjjhb(String xxjjhb) {
            this.xxjjhb = xxjjhb;
        }

        public String getXxzehb() {
            return xxzehb;
        }

        public void setXxzehb(String xxzehb) {
            this.xxzehb = xxzehb;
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

        public String getCjmjhb() {
            return cjmjhb;
        }

        public void setCjmjhb(String cjmjhb) {
            this.cjmjhb = cjmjhb;
        }

        public String getCjtshb() {
            return cjtshb;
        }

        public void setCjtshb(String cjtshb) {
            this.cjtshb = cjtshb;
        }

        public String getCjjjhb() {
            return cjjjhb;
        }

        public void setCjjjhb(String cjjjhb) {
            this.cjjjhb = cjjjhb;
        }

        public String getCjzehb() {
            return cjzehb;
        }

        public void setCjzehb(String cjzehb) {
            this.cjzehb = cjzehb;
        }

        public int getYdmj() {
            return ydmj;
        }

        public void setYdmj(int ydmj) {
            this.ydmj = ydmj;
        }

        public int getYdts() {
            return ydts;
        }

        public void setYdts(int ydts) {
            this.ydts = ydts;
        }


    }
}
