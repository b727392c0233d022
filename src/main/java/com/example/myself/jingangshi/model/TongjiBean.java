/*
 * Holds one statistics result: text fields for a period, city, title and type, plus two ranking
 * lists of ZeRankBean and MjRankBean elements. The two element classes declare the same twelve
 * fields with the same types and differ only in which list holds them. Every member is a plain
 * accessor with no validation or derivation, so dates stay as text and either list stays null
 * until it is set.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class TongjiBean implements Serializable {

    /**
     * Kept as raw text; nothing here parses it or checks it against endDate, so the order of the
     * two dates depends entirely on whatever sets them.
     */
    private String beginDate; // 统计时间段起时间
    private String cityName; // 城市名
    /**
     * Stored as given, with no link in this class to beginDate or endDate.
     */
    private String monthExpr;
    private String endDate;    // 统计时间段止时间
    private String input2;
    private String input1;
    private String title;
    /**
     * Present here but absent from TongjixiangmuBean, whose other top-level fields match this
     * class one for one.
     */
    private String type;
    /**
     * Null until setZeRank; getZeRank returns this same list object, so edits a caller makes to it
     * change this bean.
     */
    private List<ZeRankBean> zeRank;
    /**
     * Handled the same way as zeRank; this class enforces no relation between the two lists in
     * length or order.
     */
    private List<MjRankBean> mjRank;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMonthExpr() {
        return monthExpr;
    }

    public void setMonthExpr(String monthExpr) {
        this.monthExpr = monthExpr;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInput2() {
        return input2;
    }

    public void setInput2(String input2) {
        this.input2 = input2;
    }

    public String getInput1() {
        return input1;
    }

    public void setInput1(String input1) {
        this.input1 = input1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ZeRankBean> getZeRank() {
        return zeRank;
    }

    public void setZeRank(List<ZeRankBean> zeRank) {
        this.zeRank = zeRank;
    }

    public List<MjRankBean> getMjRank() {
        return mjRank;
    }

    public void setMjRank(List<MjRankBean> mjRank) {
        this.mjRank = mjRank;
    }

    /**
     * Serializable like its enclosing class, and every field is a String or a double, so a list of
     * these can go through Java serialization with the outer bean.
     */
    public static class ZeRankBean implements Serializable {

        private double cjtjj;
        private double cjze;
        private double cjtjmj;
        private double cjjj;
        private double cjmj;
        /**
         * Typed as double, unlike the int cjts of ToatalwuBean.RowsBean, so a fractional value is
         * accepted and code that displays it as a whole number has to round or cast it itself.
         */
        private double cjts;
        /**
         * Held as a String, like RowsBean.pid; no numeric conversion happens here.
         */
        private String pid;
        private double zxmj;
        private String y1;
        private double zdmj;
        private String s_wy;
        private String s_hx;

        public String getY1() {
            return y1;
        }

        public void setY1(String y1) {
            this.y1 = y1;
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

        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public double getCjze() {
            return cjze;
        }

        public void setCjze(double cjze) {
            this.cjze = cjze;
        }

        public double getCjts() {
            return cjts;
        }

        public void setCjts(double cjts) {
            this.cjts = cjts;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

    /**
     * Declares exactly the same fields as ZeRankBean, but the two classes are not related by
     * inheritance, so a change to one has to be copied to the other by hand to keep them alike.
     */
    public static class MjRankBean implements Serializable {

        private double cjtjj;
        private double cjze;
        private double cjtjmj;
        private double cjjj;
        private double cjmj;
        /**
         * Same double typing for cjts as in ZeRankBean.
         */
        private double cjts;
        private String pid;
        private double zxmj;
        private String y1;
        private double zdmj;
        private String s_wy;
        private String s_hx;

        public double getCjtjmj() {
            return cjtjmj;
        }

        public void setCjtjmj(double cjtjmj) {
            this.cjtjmj = cjtjmj;
        }

        public double getZxmj() {
            return zxmj;
        }

        public void setZxmj(double zxmj) {
            this.zxmj = zxmj;
        }

        public double getCjts() {
            return cjts;
        }

        public void setCjts(double cjts) {
            this.cjts = cjts;
        }

        public double getCjtjj() {
            return cjtjj;
        }

        public void setCjtjj(double cjtjj) {
            this.cjtjj = cjtjj;
        }

        public String getS_hx() {
            return s_hx;
        }

        public void setS_hx(String s_hx) {
            this.s_hx = s_hx;
        }

        public double getCjjj() {
            return cjjj;
        }

        public void setCjjj(double cjjj) {
            this.cjjj = cjjj;
        }

        public double getCjmj() {
            return cjmj;
        }

        public void setCjmj(double cjmj) {
            this.cjmj = cjmj;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getY1() {
            return y1;
        }

        public void setY1(String y1) {
            this.y1 = y1;
        }

        public String getS_wy() {
            return s_wy;
        }

        public void setS_wy(String s_wy) {
            this.s_wy = s_wy;
        }

        public double getCjze() {
            return cjze;
        }

        public void setCjze(double cjze) {
            this.cjze = cjze;
        }

        public double getZdmj() {
            return zdmj;
        }

        public void setZdmj(double zdmj) {
            this.zdmj = zdmj;
        }
    }
}
