/*
 * Holds one page of listing results: an integer total and a list of rows, each row a flat
 * serializable record of a project's location, contacts, coordinates, supply and deal figures.
 * Beyond plain accessors, only two getters transform data: getQx trims a trailing district suffix,
 * and getPriceText turns two pipe-separated price fields into one display label by a fixed
 * priority. TotalBean carries a count alone.
 */
package com.example.myself.jingangshi.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ToatalwuBean implements Serializable {

    /**
     * Set independently of rows, and nothing here ties it to rows.size().
     */
    private int total;
    /**
     * Null until setRows is called; getRows hands back this same list object, so changes a caller
     * makes to it are seen through this bean.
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
     * One listing row, with every field null or zero until set. Only getQx and getPriceText return
     * anything other than the stored value.
     */
    public static class RowsBean implements Serializable {

        private int cityId;  // 城市编号
        private String pid;  // 项目ID
        private String tgm;
        private String xmm;
        private String qx; // 楼盘区县
        private String bk;// 楼盘位置板块
        private String wbk;// 楼盘位置外板块
        private String wy; // 物业
        private String wz; // 楼盘位置
        private String jt; // 交通
        private String kfs; //开发商
        private String dls;//代理商
        private String wygs;// 物业公司/服务中心
        private String xscdz;// 销售地址
        private String xscdh; //销售电话
        private double lat;//纬度
        private double lng; //经度
        private long zzkp;
        private long zwkp;
        /**
         * Read by getPriceText as the primary pipe-separated price pair; when it is null or empty
         * the label stays 暂无, whatever wygyjg holds.
         */
        private String wyjg;
        /**
         * Fallback pipe-separated price pair for getPriceText; a blank value is read there as 0|0.
         */
        private String wygyjg;
        private double gymj;
        private int gyts; // 供应套数
        private double cjjj;//成交均价
        private double cjzj; //成交总价
        private double sbjj;
        private double sbzj;
        private int cjts; //成交套数
        private double cjmj; //成交面积
        private int ydts;
        private double ydmj;
        private String xwy;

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


        public String getQx() {
            // Strips a single trailing 区 or 县 only when the value is longer than two characters,
            // so 浦东新区 becomes 浦东新 while the two-character 城区 is kept whole. StringUtils.length
            // gives 0 for null, so null is returned unchanged.
            if (StringUtils.length(qx)>2)
                return qx.replaceAll("[区县]$", "");
            else return qx;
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

        public String getWygs() {
            return wygs;
        }

        public void setWygs(String wygs) {
            this.wygs = wygs;
        }

        public String getXscdz() {
            return xscdz;
        }

        public void setXscdz(String xscdz) {
            this.xscdz = xscdz;
        }

        public String getXscdh() {
            return xscdh;
        }

        public void setXscdh(String xscdh) {
            this.xscdh = xscdh;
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

        public int getCjts() {
            return cjts;
        }

        public void setCjts(int cjts) {
            this.cjts = cjts;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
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

        public String getXwy() {
            return xwy;
        }

        public void setXwy(String xwy) {
            this.xwy = xwy;
        }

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

        public String getPriceText() {
            // The pattern groups thousands and shows no decimals, rounding with DecimalFormat's
            // default half-even mode, so 12345.6 prints as 12,346.
            DecimalFormat df = new DecimalFormat("#,##0");
            String priceText = "暂无";
            String priceHouse = this.getWyjg();
            // Without a primary price string the method returns 暂无 at once and never reads wygyjg.
            if (priceHouse != null && !TextUtils.isEmpty(priceHouse)) {
                // 价格格式 "当前|历史"
                String[] Wy = priceHouse.split("\\|", -1);
                double priceCj = NumberUtils.toDouble(Wy[0], 0);
                // A value with no pipe splits to a single element; passing null here avoids an
                // index error and yields 0.
                double priceSb = NumberUtils.toDouble(Wy.length > 1 ? Wy[1] : null, 0);
                String priceCw = this.getWygyjg();
                // Blank covers null, empty and whitespace-only; substituting 0|0 makes both backup
                // prices 0, so they can never be chosen below.
                if (StringUtils.isBlank(priceCw)) priceCw = "0|0";
                String[] Wy1 = priceCw.split("\\|", -1);
                double priceCj1 = NumberUtils.toDouble(Wy1[0], 0);
                double priceSb1 = NumberUtils.toDouble(Wy1.length > 1 ? Wy1[1] : null, 0);
                // Only positive values qualify, tried in this order: current primary price, then
                // current backup prefixed 备, then historical primary prefixed 历史, then historical
                // backup prefixed 历史备. Example: wyjg 0|9800 with a blank wygyjg gives priceCj 0,
                // priceCj1 0 and priceSb 9800, so the result is 历史9,800元/m². If all four are zero
                // or negative the label stays 暂无.
                if (priceCj > 0)
                    priceText = df.format(priceCj) + "元/m²";
                else if (priceCj1 > 0)
                    priceText = "备" + df.format(priceCj1) + "元/m²";
                else if (priceSb > 0)
                    priceText = "历史" + df.format(priceSb) + "元/m²";
                else if (priceSb1 > 0)
                    priceText = "历史备" + df.format(priceSb1) + "元/m²";
            } ;
            return priceText;
        }
    }

    /**
     * Bare count holder; unlike the other classes in this file it does not implement Serializable.
     */
    public static class TotalBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
