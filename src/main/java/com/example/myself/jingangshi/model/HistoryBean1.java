/*
 * Holds one history message record with its land id, publish time, text, type, city id and tdbh
 * code, each reached through plain accessors with no checks.
 */
package com.example.myself.jingangshi.model;

public class HistoryBean1 {

    /**
     * landId : WSFY1718000026
     * publishTime : 2018-01-16
     * msgId : 26
     * msg : 徐州市主城区近2日投拍203亩-AAAAA
     * msgType : 1
     * cityId : 320300
     * tdbh : NJGH1712P002-P005,NJGH1712-P027
     */

    private String landId;
    /**
     * publishTime is kept as text, not a date object, so it sorts only by string order. msgId is a
     * String even though the sample value 26 is numeric.
     */
    private String publishTime;
    private String msgId;
    private String msg;
    private int msgType;
    private int cityId;
    /**
     * One tdbh value can carry several codes separated by commas, as the sample shows; it is not
     * split here.
     */
    private String tdbh;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getTdbh() {
        return tdbh;
    }

    public void setTdbh(String tdbh) {
        this.tdbh = tdbh;
    }
}
