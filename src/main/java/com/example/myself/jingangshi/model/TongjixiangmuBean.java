/*
 * Holds a project-level statistics result: the same period, city, input and title strings as
 * TongjiBean, minus type, plus two ranking lists. Its ZeRankBean and MjRankBean declare an
 * identical set of eighteen fields, adding district, plate and range text plus a separate proId to
 * the twelve fields of TongjiBean's rank rows. Every member is a plain accessor, so values come
 * back exactly as stored. The nested classes share names with TongjiBean's but are distinct types,
 * so a list of one cannot be assigned where the other is expected.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class TongjixiangmuBean implements Serializable {

    /**
     * Raw text like the other period strings; nothing parses it or checks its order against
     * endDate.
     */
    private String beginDate;
    private String cityName;
    private String monthExpr;
    private String endDate;
    private String input2;
    private String input1;
    private String title;
    /**
     * Null until setZeRank; getZeRank returns this same list object, so changes a caller makes to
     * it show up in this bean.
     */
    private List<ZeRankBean> zeRank;
    /**
     * Handled the same way as zeRank; no length or order relation between the two lists is
     * enforced here.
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
     * Does not implement Serializable, unlike the enclosing class and TongjiBean's rank rows.
     */
    public static class ZeRankBean {

        private double cjtjj;
        /**
         * Returned unchanged by getQx, with none of the trailing-suffix stripping that
         * RowsBean.getQx applies.
         */
        private String qx;
        /**
         * Held as a String separate from pid; nothing here links the two or checks one against the
         * other.
         */
        private String proId;
        private String bk;
        private double cjze;
        private double cjtjmj;
        private double cjjj;
        private double cjmj;
        /**
         * Typed as double, as in TongjiBean's rank rows, so fractional values pass through
         * unchanged.
         */
        private double cjts;
        /**
         * Stored as free text and never split into numeric bounds.
         */
        private String cjmjqj;
        private String pid;
        private double zxmj;
        private String y1;
        private double zdmj;
        private String s_hx;
        private String wbk;
        private String cjzm;
        private String s_wy;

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

        public String getCjzm() {
            return cjzm;
        }

        public void setCjzm(String cjzm) {
            this.cjzm = cjzm;
        }

        public String getCjmjqj() {
            return cjmjqj;
        }

        public void setCjmjqj(String cjmjqj) {
            this.cjmjqj = cjmjqj;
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
     * Same eighteen fields and types as ZeRankBean, declared in a different order. The two classes
     * share no supertype, so a field added to one has to be added to the other by hand for them to
     * stay parallel.
     */
    public static class MjRankBean {

        private double cjtjj;
        /**
         * Raw district text, returned unchanged by getQx just as in ZeRankBean.
         */
        private String qx;
        private String proId;
        private double cjtjmj;
        private String bk;
        private double cjjj;
        private double cjmj;
        private double cjts;
        private String cjmjqj;
        private String pid;
        private double zxmj;
        private String y1;
        private double zdmj;
        private String s_hx;
        private String wbk;
        private String cjzm;
        private String s_wy;
        /**
         * Declared last here but holds the same double as cjze in ZeRankBean, so the two classes
         * still carry matching values.
         */
        private double cjze;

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

        public String getCjmjqj() {
            return cjmjqj;
        }

        public void setCjmjqj(String cjmjqj) {
            this.cjmjqj = cjmjqj;
        }

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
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

        public String getBk() {
            return bk;
        }

        public void setBk(String bk) {
            this.bk = bk;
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

        public String getCjzm() {
            return cjzm;
        }

        public void setCjzm(String cjzm) {
            this.cjzm = cjzm;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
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

        public String getWbk() {
            return wbk;
        }

        public void setWbk(String wbk) {
            this.wbk = wbk;
        }
    }
}
