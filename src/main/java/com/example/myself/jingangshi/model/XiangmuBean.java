/*
 * Wraps a list of rows with a separate integer total; the two are set independently, so nothing
 * here keeps total equal to the list size. Each row is a flat holder of strings, numbers and
 * coordinates read and written through accessors. getPriceText is the one method that computes a
 * value: it splits the two bar-separated strings wyjg and wygyjg and picks the first positive
 * figure in a fixed order, formatting it for display.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class XiangmuBean implements Serializable{
    /**
     * Not derived from rows; it stays 0 unless setTotal is called.
     */
    private int total;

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
     * Null until setRows is called, so getRows can return null.
     */
    private List<RowsBean> rows;

    /**
     * Static, so a row needs no enclosing XiangmuBean and can be built and serialized on its own.
     */
    public static class RowsBean implements Serializable{
        /**
         * isCompetitor/setCompetitor and isIsCompetitor/setIsCompetitor below read and write the
         * same field, so a value set through either pair is seen through both.
         */
        public boolean isCompetitor() {
            return isCompetitor;
        }

        public void setCompetitor(boolean competitor) {
            isCompetitor = competitor;
        }

        /**
         * Defaults to false when neither setter is called.
         */
        private boolean isCompetitor;

        private String wbk;
        private String jt;
        private String kfs;
        private String dls;
        private String bk;
        private String wy;
        private long zzkp;
        private double cjzj;
        private double ydmj;
        private int gyts;
        private long zwkp;
        private double sbjj;
        private double sbzj;
        private double gymj;
        private String qx;
        private double lat;
        private String wz;
        private double cjjj;
        private double lng;
        private String pid;
        private int cityId;
        private String tgm;
        private String xmm;
        private String qy;
        private double cjmj;
        private double jrzjm;
        private double jrzjm2;
        private int cjts;
        private int ydts;
        private String xwy;
        private String tdbh;
        private double lmdj;
        private String xscdh;

        public double getYdmj() {
            return ydmj;
        }

        public void setYdmj(double ydmj) {
            this.ydmj = ydmj;
        }

        public int getYdts() {
            return ydts;
        }

        public void setYdts(int ydts) {
            this.ydts = ydts;
        }

        public double getLmdj() {
            return lmdj;
        }

        public void setLmdj(double lmdj) {
            this.lmdj = lmdj;
        }



        public String getXscdh() {
            return xscdh;
        }

        public void setXscdh(String xscdh) {
            this.xscdh = xscdh;
        }

        public String getTdbh() {
            return tdbh;
        }

        public void setTdbh(String tdbh) {
            this.tdbh = tdbh;
        }

        public double getJrzjm2() {
            return jrzjm2;
        }

        public void setJrzjm2(double jrzjm2) {
            this.jrzjm2 = jrzjm2;
        }

        public String getXwy() {
            return xwy;
        }

        public void setXwy(String xwy) {
            this.xwy = xwy;
        }

        public int getCjts() {
            return cjts;
        }

        public void setCjts(int ydts) {
            this.cjts = ydts;
        }


        public double getJrzjm() {
            return jrzjm;
        }

        public void setJrzjm(double jrzjm) {
            this.jrzjm = jrzjm;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
        }
        public String getQy() {
            return qy;
        }

        public void setQy(String qy) {
            this.qy = qy;
        }

        public boolean isIsCompetitor() {
            return isCompetitor;
        }

        public void setIsCompetitor(boolean isCompetitor) {
            this.isCompetitor = isCompetitor;
        }

        public String getXscdz() {
            return xscdz;
        }

        public void setXscdz(String xscdz) {
            this.xscdz = xscdz;
        }

        private String xscdz;

        public String getWyjg() {
            return wyjg;
        }

        public void setWyjg(String wyjg) {
            this.wyjg = wyjg;
        }

        public String getWygyjg() {
            return wygyjg;
        }

        public void setWygyjg(String wygyjg) {
            this.wygyjg = wygyjg;
        }

        /**
         * getPriceText reads the part before the bar in each of these as one figure and the part
         * after it as the figure shown with the 历史 prefix; wygyjg's figures are also shown after a
         * 备 prefix.
         */
        private String wyjg;
        private String wygyjg;

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
        public String getTgm() {
            return tgm;
        }

        public void setTgm(String tgm) {
            this.tgm = tgm;
        }

        public String getXmm() {
            return xmm;
        }

        public void setXmm(String xmm) {
            this.xmm = xmm;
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

        public String getWy() {
            return wy;
        }

        public void setWy(String wy) {
            this.wy = wy;
        }

        public String getWz() {
            return wz;
        }

        public void setWz(String wz) {
            this.wz = wz;
        }


        public String getJt() {
            return jt;
        }

        public void setJt(String jt) {
            this.jt = jt;
        }

        public String getKfs() {
            return kfs;
        }

        public void setKfs(String kfs) {
            this.kfs = kfs;
        }

        public String getDls() {
            return dls;
        }

        public void setDls(String dls) {
            this.dls = dls;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
        public long getZzkp() {
            return zzkp;
        }

        public void setZzkp(long zzkp) {
            this.zzkp = zzkp;
        }

        public long getZwkp() {
            return zwkp;
        }

        public void setZwkp(long zwkp) {
            this.zwkp = zwkp;
        }

        public double getGymj() {
            return gymj;
        }

        public void setGymj(double gymj) {
            this.gymj = gymj;
        }

        public int getGyts() {
            return gyts;
        }

        public void setGyts(int gyts) {
            this.gyts = gyts;
        }

        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }
        public double getCjzj() {
            return cjzj;
        }

        public void setCjzj(double cjzj) {
            this.cjzj = cjzj;
        }
        public double getSbjj() {
            return sbjj;
        }

        public void setSbjj(double sbjj) {
            this.sbjj = sbjj;
        }

        public double getSbzj() {
            return sbzj;
        }

        public void setSbzj(double sbzj) {
            this.sbzj = sbzj;
        }

        public String getPriceText() {
            // Concatenating with "" turns a null wyjg into the text null, which has no bar and so
            // gives one part and the 暂无 result instead of a NullPointerException. String.split
            // also drops trailing empty parts, so a value such as 5000| splits into one part and
            // likewise falls through.
            String[] split = ("" + getWyjg()).split("\\|");
            // Rounds to a whole number with grouping, e.g. 12345.6 becomes 12,346; the grouping
            // symbol comes from the default locale.
            DecimalFormat df = new DecimalFormat("#,##0");
            // The whole lookup needs at least two parts in wyjg; with fewer, even a positive
            // wygyjg figure is never shown.
            if (split.length > 1) {
                double jg = NumberUtils.toDouble(split[0], 0);
                double lsJg = NumberUtils.toDouble(split[1], 0);


                String wygyjg = getWygyjg();
                // A blank or null wygyjg is replaced by 0|0, so both of its figures count as
                // missing. A value with no bar gives only split2[0], and the length check on the
                // next line keeps the second figure at 0 instead of indexing past the array.
                String[] split2 = (StringUtils.isBlank(wygyjg) ? "0|0" : wygyjg).split("\\|");
                double beiJg = NumberUtils.toDouble(split2[0], 0);
                double lsBeiJg = split2.length > 1 ? NumberUtils.toDouble(split2[1], 0) : 0;
                // Order of preference: the first wyjg figure, then the first wygyjg figure with 备,
                // then the second wyjg figure with 历史, then the second wygyjg figure with 历史备;
                // only values above 0 count. For wyjg 0|15000 and wygyjg 8000|0 the first check
                // fails, beiJg is 8000, and the result is 备8,000元/m².
                if (jg > 0) {
                    return df.format(jg) + "元/m²";
                } else if (beiJg > 0) {
                    return "备" + df.format(beiJg) + "元/m²";
                } else if (lsJg > 0) {
                    return "历史" + df.format(lsJg) + "元/m²";
                } else if (lsBeiJg > 0) {
                    return "历史备" + df.format(lsBeiJg) + "元/m²";
                }
            }
            // Reached when wyjg has fewer than two parts or when all four figures are 0 or below.
            return "暂无";
        }
    }
}
