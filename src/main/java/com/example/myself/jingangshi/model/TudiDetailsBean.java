/*
 * One land record from the detail answer, filled by Gson by field name; it has getters only and no
 * setters. Strings, primitives and boxed Doubles sit side by side. A missing key gives null, 0 or
 * 0.0, except for the two boxed Doubles, which stay null. The record also carries two lists,
 * otherLands and pmzbj, which are null when their keys are absent.
 */
package com.example.myself.jingangshi.model;

import java.util.List;

/**
 * 土地详情 (detail/appLandDetail.do): one land parcel.
 */
public class TudiDetailsBean {

    private String dkwz;
    private String cityName;
    private String qx;
    private String zt;
    private String ggbm;
    private String tdbh;
    private String dksz;
    private String bk;
    private String wbk;
    private String ydxz;
    /**
     * rjl is a String, as it is in TudiBean.RowsBean.
     */
    private String rjl;
    private String synx;
    private String ysydxz;
    private String tsyt;
    private String zxdh;
    private String zbsc;
    private String bz;
    private String zpdw;
    private String sjzpdw;
    private String cyjpqy;
    private String pname;
    private String tzfx;
    private String sfxfxs;
    /**
     * lmdj and gplmdj are Strings here, although TudiBean.RowsBean holds lmdj as a double.
     */
    private String lmdj;
    private String gplmdj;
    private double crmj;
    private double jrzjm;
    private double zgxj;
    private double zdj;
    private double rcfmj;
    private double bzfmj;
    private double jpbzfmj;
    private double zcmj;
    private double lhl;
    private double jzmd;
    private double xzgd;
    private double yjl;
    private int jplc;
    /**
     * jplc is an int, so a value with a fraction fails the Gson parse instead of being rounded.
     */
    private double cjjg;
    private double gpjg;
    private int bzj;
    private double jjfd;
    /**
     * gpmmdj and cmmmdj are boxed, so they stay null when missing or null in the JSON; unboxing
     * their getters' results without a check throws a NullPointerException.
     */
    private Double gpmmdj;
    private Double cmmmdj;
    /**
     * zzbl, bgbl, gybl and qtbl are ints but sybl is a double, so only sybl accepts a value with a
     * fraction.
     */
    private int zzbl;
    private double sybl;
    private int bgbl;
    private int gybl;
    private int qtbl;
    private double zxlat;
    private double zxlng;
    /**
     * The four long fields need whole-number JSON values.
     */
    private long ggsj;
    private long qsrq;
    private long jzrq;
    private long cjsj;
    /**
     * Both lists are null, not empty, when the answer leaves them out.
     */
    private List<OtherLandsBean> otherLands;
    private List<PmzbjBean> pmzbj;

    public String getDkwz() {
        return dkwz;
    }

    public String getCityName() {
        return cityName;
    }

    public String getQx() {
        return qx;
    }

    public String getZt() {
        return zt;
    }

    public String getGgbm() {
        return ggbm;
    }

    public String getTdbh() {
        return tdbh;
    }

    public String getDksz() {
        return dksz;
    }

    public String getBk() {
        return bk;
    }

    public String getWbk() {
        return wbk;
    }

    public String getYdxz() {
        return ydxz;
    }

    public String getRjl() {
        return rjl;
    }

    public String getSynx() {
        return synx;
    }

    public String getYsydxz() {
        return ysydxz;
    }

    public String getTsyt() {
        return tsyt;
    }

    public String getZxdh() {
        return zxdh;
    }

    public String getZbsc() {
        return zbsc;
    }

    public String getBz() {
        return bz;
    }

    public String getZpdw() {
        return zpdw;
    }

    public String getSjzpdw() {
        return sjzpdw;
    }

    public String getCyjpqy() {
        return cyjpqy;
    }

    public String getPname() {
        return pname;
    }

    public String getTzfx() {
        return tzfx;
    }

    public String getSfxfxs() {
        return sfxfxs;
    }

    public String getLmdj() {
        return lmdj;
    }

    public String getGplmdj() {
        return gplmdj;
    }

    public double getCrmj() {
        return crmj;
    }

    public double getJrzjm() {
        return jrzjm;
    }

    public double getZgxj() {
        return zgxj;
    }

    public double getZdj() {
        return zdj;
    }

    public double getRcfmj() {
        return rcfmj;
    }

    public double getBzfmj() {
        return bzfmj;
    }

    public double getJpbzfmj() {
        return jpbzfmj;
    }

    public double getZcmj() {
        return zcmj;
    }

    public double getLhl() {
        return lhl;
    }

    public double getJzmd() {
        return jzmd;
    }

    public double getXzgd() {
        return xzgd;
    }

    public double getYjl() {
        return yjl;
    }

    public int getJplc() {
        return jplc;
    }

    public double getCjjg() {
        return cjjg;
    }

    public double getGpjg() {
        return gpjg;
    }

    public int getBzj() {
        return bzj;
    }

    public double getJjfd() {
        return jjfd;
    }

    /**
     * Returns a Double that may be null; see the field comment.
     */
    public Double getGpmmdj() {
        return gpmmdj;
    }

    /**
     * Returns a Double that may be null, just like getGpmmdj().
     */
    public Double getCmmmdj() {
        return cmmmdj;
    }

    public int getZzbl() {
        return zzbl;
    }

    public double getSybl() {
        return sybl;
    }

    public int getBgbl() {
        return bgbl;
    }

    public int getGybl() {
        return gybl;
    }

    public int getQtbl() {
        return qtbl;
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

    public long getQsrq() {
        return qsrq;
    }

    public long getJzrq() {
        return jzrq;
    }

    public long getCjsj() {
        return cjsj;
    }

    /**
     * Returns null, not an empty list, when the JSON has no otherLands key.
     */
    public List<OtherLandsBean> getOtherLands() {
        return otherLands;
    }

    /**
     * Returns null when the JSON has no pmzbj key; otherwise it is the list of lat/lng points in
     * the order Gson read them.
     */
    public List<PmzbjBean> getPmzbj() {
        return pmzbj;
    }

    /**
     * Carries only id, tdbh and zt, the same names as the first three fields of TudiBean.RowsBean.
     */
    public static class OtherLandsBean {

        private int id;
        private String tdbh;
        private String zt;

        public int getId() {
            return id;
        }

        public String getTdbh() {
            return tdbh;
        }

        public String getZt() {
            return zt;
        }
    }

    /**
     * One point holding a lat and a lng double; a missing key leaves that value at 0.0.
     */
    public static class PmzbjBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
