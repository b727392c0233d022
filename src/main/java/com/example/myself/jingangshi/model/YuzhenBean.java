/*
 * Wraps a list of rows with a separately set integer total; nothing ties total to the list size.
 * Each row is a plain holder of text, integer, double and long values with a getter and setter for
 * its fields, no constructor of its own and no derived values. Every row field therefore starts as
 * null, 0 or 0.0 until its setter is called.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class YuzhenBean implements Serializable{

    private int total;
    /**
     * Null until setRows is called, so getRows can return null.
     */
    private List<RowsBean> rows;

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
     * Static nested class with only the implicit no-argument constructor, so rows are created
     * empty and filled field by field.
     */
    public static class RowsBean implements Serializable {
        private String wbk;
        /**
         * jzmj is kept as text while the other fields whose names end in mj are doubles; no
         * parsing happens in this class.
         */
        private String jzmj;
        private String bk;
        /**
         * mjxsl2, tsxsl2, mjxsl and tsxsl are four separate strings with their own accessors;
         * nothing here copies or compares one with another.
         */
        private String mjxsl2;
        private String pid;
        private int cjts;
        private int gyts;
        private int ydts;
        private String tsxsl2;
        private double gymj;
        private double cjtjj;
        private double tsgqb;
        private double cjtjmj;
        private double gytjj;
        private double gytjmj;
        /**
         * zwcjsj and zzcjsj, like zzgysj and zwgysj declared further down, are longs that read
         * back as 0 when never set, with no conversion or formatting on the way out.
         */
        private long zwcjsj;
        private long zzcjsj;
        private String y2;
        private String mjxsl;
        private String tsxsl;
        /**
         * s_hx and s_wy keep their underscores in the accessor names, giving getS_hx, setS_hx,
         * getS_wy and setS_wy.
         */
        private String s_hx;
        private String y1;
        private String s_wy;
        private double zdmj;
        private double ydmj;
        private double zxmj;
        /**
         * gymjqj and gyzm are stored as text and returned exactly as set.
         */
        private String gymjqj;
        private String gyzm;
        private String qx;
        /**
         * proId and pid are two independent string fields; setting one leaves the other unchanged.
         */
        private String proId;

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getWbk() {
            return wbk;
        }

        public void setWbk(String wbk) {
            this.wbk = wbk;
        }

        public int getGyts() {
            return gyts;
        }

        public void setGyts(int gyts) {
            this.gyts = gyts;
        }

        public double getGymj() {
            return gymj;
        }

        public void setGymj(double gymj) {
            this.gymj = gymj;
        }



        /**
         * zzgysj is declared further down, together with xxjj, xxze and zwgysj; Java resolves
         * fields anywhere in the class body, so their position does not affect these accessors.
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

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        private double xxjj;
        private double xxze;
        private long zzgysj;
        private long zwgysj;

        public double getXxjj() {
            return xxjj;
        }

        public void setXxjj(double xxjj) {
            this.xxjj = xxjj;
        }

        public double getXxze() {
            return xxze;
        }

        public void setXxze(double xxze) {
            this.xxze = xxze;
        }

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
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

        public String getS_hx() {
            return s_hx;
        }

        public void setS_hx(String s_hx) {
            this.s_hx = s_hx;
        }



        public String getS_wy() {
            return s_wy;
        }

        public void setS_wy(String s_wy) {
            this.s_wy = s_wy;
        }

        public String getY1() {
            return y1;
        }

        public void setY1(String y1) {
            this.y1 = y1;
        }
        public String getY2() {
            return y2;
        }

        public void setY2(String y2) {
            this.y2 = y2;
        }


        /**
         * Declared here, apart from the other fields; each of these four doubles starts at 0.0.
         */
        private double cjmj;
        private double cjze;
        private double cjjj;
        private double mjgqb;

        public String getBk() {
            return bk;
        }

        public void setBk(String bk) {
            this.bk = bk;
        }


        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(int cjjj) {
            this.cjjj = cjjj;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(int cjmj) {
            this.cjmj = cjmj;
        }

        public double getCjze() {
            return cjze;
        }

        public void setCjze(int cjze) {
            this.cjze = cjze;
        }


        public double getCjts() {
            return cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public double getMjgqb() {
            return mjgqb;
        }

        public void setMjgqb(double mjgqb) {
            this.mjgqb = mjgqb;
        }

        public double getTsgqb() {
            return tsgqb;
        }

        public void setTsgqb(int tsgqb) {
            this.tsgqb = tsgqb;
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


        public int getYdts() {
            return ydts;
        }

        public void setYdts(int ydts) {
            this.ydts = ydts;
        }

        public double getYdmj() {
            return ydmj;
        }

        public void setYdmj(double ydmj) {
            this.ydmj = ydmj;
        }


        public String getTsxsl2() {
            return tsxsl2;
        }

        public void setTsxsl2(String tsxsl2) {
            this.tsxsl2 = tsxsl2;
        }

        public String getMjxsl2() {
            return mjxsl2;
        }

        public void setMjxsl2(String mjxsl2) {
            this.mjxsl2 = mjxsl2;
        }

        public String getTsxsl() {
            return tsxsl;
        }

        public void setTsxsl(String tsxsl) {
            this.tsxsl = tsxsl;
        }

        public String getMjxsl() {
            return mjxsl;
        }

        public void setMjxsl(String mjxsl) {
            this.mjxsl = mjxsl;
        }





        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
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

        public double getCjtjj() {
            return cjtjj;
        }

        public void setCjtjj(double cjtjj) {
            this.cjtjj = cjtjj;
        }

        public double getCjtjmj() {
            return cjtjmj;
        }

        public void setCjtjmj(double cjtjmj) {
            this.cjtjmj = cjtjmj;
        }
    }
}
