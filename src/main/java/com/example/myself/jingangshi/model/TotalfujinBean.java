/*
 * Holds an int total plus a list of RowsBean records, each a flat set of String, int, long and
 * double values with an optional list of PmzbjBean lat/lng points. The outer class and both nested
 * classes implement Serializable. Accessors only read or overwrite fields; nothing is computed,
 * validated or copied, so a list returned by a getter is the same object that was set. Three
 * numeric properties, gpjg, jzmd and xzgd, each have both a double setter and an int setter that
 * widens its argument before storing.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class TotalfujinBean  implements Serializable {

    /**
     * total is independent of rows; no code ties it to rows.size(), and it defaults to 0.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list itself, and it is null until setRows is called, so callers iterating it
     * must handle null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record; because numeric fields are primitives, an absent value reads as 0 or 0.0 and is
     * indistinguishable from a real zero, while absent Strings and pmzbj read as null.
     */
    public static class RowsBean implements Serializable {

        private double jrzjm;
        /**
         * cjsj, jzrq, qsrq, ggsj, gpsj and createTime are kept as long, so 64-bit values fit; no
         * unit or time zone is applied in this class.
         */
        private long cjsj;
        private String sfxfxs;
        private double yjl;
        private double cjjg;
        private long jzrq;
        private int gybl;
        private String ydxz;
        private double jplc;
        private int cityId;
        private double lmdj;
        private long qsrq;
        private double gpjg;
        private double zzrjlsx;
        /**
         * rjl is a String while rjlsx and rjlxx are doubles, so rjl holds text as given and is
         * never parsed or compared with those two here.
         */
        private String rjl;
        private double sybl;
        private double xzgd;
        private double syrjlsx;
        private String realComIds;
        private String zpdw;
        private double bzj;
        private String dkwz;
        private double crmj;
        private double lhl;
        private double zgxj;
        private double jzmd;
        private String sfgd;
        private String synx;
        private String spfm;
        private String splj;
        private double jjfd;
        private double xzgdxx;
        private String sdzp;
        private String tdbh;
        private double bgrjlsx;
        private String qx;
        private String bz;
        private int bgbl;
        private double rjlxx;
        private int qtbl;
        private int zzbl;
        private String dksz;
        private String zt;
        private String bk;
        private String cyjpqy;
        private double rjlsx;
        private double zxlat;
        private long ggsj;
        private double zxlng;
        private String ysydxz;
        private String ggbm;
        private String userId;
        /**
         * Capitalized field name; the accessors getId/setId form the bean property id, while a
         * mapper working from fields sees Id.
         */
        private int Id;
        private List<PmzbjBean> pmzbj;
        private long gpsj;

        /**
         * Overload taking double. A call with a double argument such as 5.5 resolves here, and
         * setGpjg(int) further down stores the same field after widening.
         */
        public void setGpjg(double gpjg) {
            this.gpjg = gpjg;
        }

        public void setJzmd(double jzmd) {
            this.jzmd = jzmd;
        }

        public void setXzgd(double xzgd) {
            this.xzgd = xzgd;
        }

        public int getId() {
            return Id;
        }

        /**
         * Assigns without this because the parameter id differs in case from the field Id, so
         * there is no shadowing.
         */
        public void setId(int id) {
            Id = id;
        }

        public long getGpsj() {
            return gpsj;
        }

        public void setGpsj(long gpsj) {
            this.gpsj = gpsj;
        }

        public String getGgbm() {
            return ggbm;
        }

        public void setGgbm(String ggbm) {
            this.ggbm = ggbm;
        }

        public long getGgsj() {
            return ggsj;
        }

        public void setGgsj(long ggsj) {
            this.ggsj = ggsj;
        }

        public String getTdbh() {
            return tdbh;
        }

        public void setTdbh(String tdbh) {
            this.tdbh = tdbh;
        }

        public String getDkwz() {
            return dkwz;
        }

        public void setDkwz(String dkwz) {
            this.dkwz = dkwz;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getBk() {
            return bk;
        }

        public void setBk(String bk) {
            this.bk = bk;
        }

        public double getCrmj() {
            return crmj;
        }

        public void setCrmj(double crmj) {
            this.crmj = crmj;
        }

        public String getRjl() {
            return rjl;
        }

        public void setRjl(String rjl) {
            this.rjl = rjl;
        }

        public double getRjlsx() {
            return rjlsx;
        }

        public void setRjlsx(double rjlsx) {
            this.rjlsx = rjlsx;
        }

        public double getRjlxx() {
            return rjlxx;
        }

        public void setRjlxx(double rjlxx) {
            this.rjlxx = rjlxx;
        }

        public double getJrzjm() {
            return jrzjm;
        }

        public void setJrzjm(double jrzjm) {
            this.jrzjm = jrzjm;
        }

        public String getYdxz() {
            return ydxz;
        }

        public void setYdxz(String ydxz) {
            this.ydxz = ydxz;
        }

        public double getGpjg() {
            return gpjg;
        }

        /**
         * int overload; the argument widens to double, so setGpjg(300) stores 300.0, and a
         * fractional price can only come through the double overload.
         */
        public void setGpjg(int gpjg) {
            this.gpjg = gpjg;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getSynx() {
            return synx;
        }

        public void setSynx(String synx) {
            this.synx = synx;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared below its accessors; placement has no effect, and it defaults to 0.
         */
        private long createTime;

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getDksz() {
            return dksz;
        }

        public void setDksz(String dksz) {
            this.dksz = dksz;
        }

        public double getJzmd() {
            return jzmd;
        }

        /**
         * int overload for jzmd; widened before storing, so setJzmd(2) leaves the same value as
         * setJzmd(2.0).
         */
        public void setJzmd(int jzmd) {
            this.jzmd = jzmd;
        }

        public double getLhl() {
            return lhl;
        }

        public void setLhl(double lhl) {
            this.lhl = lhl;
        }

        public double getSybl() {
            return sybl;
        }

        public void setSybl(double sybl) {
            this.sybl = sybl;
        }

        public double getXzgd() {
            return xzgd;
        }

        /**
         * int overload for xzgd; setXzgd(3) stores 3.0, exactly as setXzgd(3.0) would.
         */
        public void setXzgd(int xzgd) {
            this.xzgd = xzgd;
        }

        public long getQsrq() {
            return qsrq;
        }

        public void setQsrq(long qsrq) {
            this.qsrq = qsrq;
        }

        public long getJzrq() {
            return jzrq;
        }

        public void setJzrq(long jzrq) {
            this.jzrq = jzrq;
        }

        public double getBzj() {
            return bzj;
        }

        public void setBzj(double bzj) {
            this.bzj = bzj;
        }

        public double getJjfd() {
            return jjfd;
        }

        public void setJjfd(double jjfd) {
            this.jjfd = jjfd;
        }

        public String getSfgd() {
            return sfgd;
        }

        public void setSfgd(String sfgd) {
            this.sfgd = sfgd;
        }

        public String getYsydxz() {
            return ysydxz;
        }

        public void setYsydxz(String ysydxz) {
            this.ysydxz = ysydxz;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSfxfxs() {
            return sfxfxs;
        }

        public void setSfxfxs(String sfxfxs) {
            this.sfxfxs = sfxfxs;
        }

        /**
         * zzbl, bgbl, qtbl and gybl are ints, so they hold only whole numbers; nothing checks a
         * range or that they add up to any total.
         */
        public int getZzbl() {
            return zzbl;
        }

        public void setZzbl(int zzbl) {
            this.zzbl = zzbl;
        }

        public int getBgbl() {
            return bgbl;
        }

        public void setBgbl(int bgbl) {
            this.bgbl = bgbl;
        }

        public int getQtbl() {
            return qtbl;
        }

        public void setQtbl(int qtbl) {
            this.qtbl = qtbl;
        }

        public int getGybl() {
            return gybl;
        }

        public void setGybl(int gybl) {
            this.gybl = gybl;
        }

        public double getZzrjlsx() {
            return zzrjlsx;
        }

        public void setZzrjlsx(double zzrjlsx) {
            this.zzrjlsx = zzrjlsx;
        }

        public double getBgrjlsx() {
            return bgrjlsx;
        }

        public void setBgrjlsx(double bgrjlsx) {
            this.bgrjlsx = bgrjlsx;
        }

        public double getSyrjlsx() {
            return syrjlsx;
        }

        public void setSyrjlsx(double syrjlsx) {
            this.syrjlsx = syrjlsx;
        }

        /**
         * zxlat and zxlng are separate doubles set one at a time; nothing pairs or range-checks
         * them, so setting only one leaves the other at 0.0.
         */
        public double getZxlat() {
            return zxlat;
        }

        public void setZxlat(double zxlat) {
            this.zxlat = zxlat;
        }

        public double getZxlng() {
            return zxlng;
        }

        public void setZxlng(double zxlng) {
            this.zxlng = zxlng;
        }

        public double getZgxj() {
            return zgxj;
        }

        public void setZgxj(double zgxj) {
            this.zgxj = zgxj;
        }

        public double getXzgdxx() {
            return xzgdxx;
        }

        public void setXzgdxx(double xzgdxx) {
            this.xzgdxx = xzgdxx;
        }

        public long getCjsj() {
            return cjsj;
        }

        public void setCjsj(long cjsj) {
            this.cjsj = cjsj;
        }

        public double getJplc() {
            return jplc;
        }

        public void setJplc(double jplc) {
            this.jplc = jplc;
        }

        public double getCjjg() {
            return cjjg;
        }

        public void setCjjg(double cjjg) {
            this.cjjg = cjjg;
        }

        public double getLmdj() {
            return lmdj;
        }

        public void setLmdj(double lmdj) {
            this.lmdj = lmdj;
        }

        public double getYjl() {
            return yjl;
        }

        public void setYjl(double yjl) {
            this.yjl = yjl;
        }

        public String getZpdw() {
            return zpdw;
        }

        public void setZpdw(String zpdw) {
            this.zpdw = zpdw;
        }

        public String getSjzpdw() {
            return sjzpdw;
        }

        public void setSjzpdw(String sjzpdw) {
            this.sjzpdw = sjzpdw;
        }

        /**
         * Declared below its accessors and separate from zpdw; neither setter touches the other
         * field, so the two can differ freely.
         */
        private String sjzpdw;

        /**
         * 地图坐标汇集
         * @return
         */
        public List<PmzbjBean> getPmzbj() {
            return pmzbj;
        }

        /**
         * Stores the caller's list; points keep that list's order, and later changes to it are
         * visible through getPmzbj.
         */
        public void setPmzbj(List<PmzbjBean> pmzbj) {
            this.pmzbj = pmzbj;
        }

        /**
         * A single String rather than a list; any separators inside it are left as given and never
         * split here.
         */
        public String getRealComIds() {
            return realComIds;
        }

        public void setRealComIds(String realComIds) {
            this.realComIds = realComIds;
        }

        public String getSdzp() {
            return sdzp;
        }

        public void setSdzp(String sdzp) {
            this.sdzp = sdzp;
        }

        public String getSplj() {
            return splj;
        }

        public void setSplj(String splj) {
            this.splj = splj;
        }

        public String getSpfm() {
            return spfm;
        }

        public void setSpfm(String spfm) {
            this.spfm = spfm;
        }

        public String getCyjpqy() {
            return cyjpqy;
        }

        public void setCyjpqy(String cyjpqy) {
            this.cyjpqy = cyjpqy;
        }

        /**
         * A single point; lat and lng are independent doubles with no range check, and an unset
         * coordinate reads as 0.0.
         */
        public static class PmzbjBean implements Serializable {

            private double lat;
            private double lng;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

        }
    }
}
