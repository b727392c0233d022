/*
 * The list answer is parsed by Gson into a rows list of RowsBean. Gson fills each row's fields by
 * name, and a row has only getters. A missing key leaves the field at null, 0 or 0.0, so callers
 * cannot tell a missing value from a zero.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

/**
 * 土地列表 (landQuery/listQuery.do): rows of land parcels.
 */
public class TudiBean {

    private List<RowsBean> rows;

    /**
     * Returns null when the answer has no rows key, so a caller must check for null before it
     * iterates.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * This row type is Serializable and every field is a String or a primitive, so a row can go
     * into an Intent extra or a Bundle; TudiBean itself is not Serializable.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String tdbh;
        private String zt;
        private String qx;
        private String ydxz;
        private String dkwz;
        private String ggbm;
        private String sjzpdw;
        private String comNames;
        /**
         * rjl is a String here, while the numeric values below are doubles.
         */
        private String rjl;
        private double crmj;
        private double gpjg;
        private double cjjg;
        private double jrzjm;
        private double yjl;
        /**
         * lmdj is a double here, but TudiDetailsBean holds lmdj as a String, so the two cannot be
         * copied across directly.
         */
        private double lmdj;
        private double zxlat;
        private double zxlng;
        /**
         * The four long fields must arrive in the JSON as whole numbers for the parse to succeed.
         */
        private long ggsj;
        private long cjsj;
        private long jzrq;
        private long qsrq;

        public int getId() {
            return id;
        }

        public String getTdbh() {
            return tdbh;
        }

        public String getZt() {
            return zt;
        }

        public String getQx() {
            return qx;
        }

        public String getYdxz() {
            return ydxz;
        }

        public String getDkwz() {
            return dkwz;
        }

        public String getGgbm() {
            return ggbm;
        }

        public String getSjzpdw() {
            return sjzpdw;
        }

        public String getComNames() {
            return comNames;
        }

        public String getRjl() {
            return rjl;
        }

        public double getCrmj() {
            return crmj;
        }

        public double getGpjg() {
            return gpjg;
        }

        public double getCjjg() {
            return cjjg;
        }

        public double getJrzjm() {
            return jrzjm;
        }

        public double getYjl() {
            return yjl;
        }

        public double getLmdj() {
            return lmdj;
        }

        public double getZxlat() {
            return zxlat;
        }

        public double getZxlng() {
            return zxlng;
        }

        public long getGgsj() {
            return ggsj;
        }

        public long getCjsj() {
            return cjsj;
        }

        public long getJzrq() {
            return jzrq;
        }

        public long getQsrq() {
            return qsrq;
        }
    }
}
