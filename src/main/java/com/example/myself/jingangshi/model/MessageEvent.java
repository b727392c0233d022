/*
 * Carries a message between classes, tagged with num so that a receiver can tell which sender or
 * purpose it came from. Each constructor fills only its own subset: a city change, a location with
 * a project or land row, a land detail, or text with an optional year. All other fields stay null
 * or 0, so a receiver must read only the fields that match num.
 */
package com.example.myself.jingangshi.model;

public class MessageEvent {
    private int num;   //区分多个类中发送过来的消息
    /**
     * changeCityId is an Integer, so it stays null unless a city-change constructor or the setter
     * sets it; unboxing it to int while it is null throws NullPointerException.
     */
    private Integer changeCityId;  //改变的城市id
    private double log, lat; //经度和纬度
    private String message;  //消息的具体内容
    private String year;   //土地的年份
    private XiangmuBean.RowsBean rows;  //项目首页
    private TudiBean.RowsBean rowsBean;    //土地首页的返回数据
    private TudiDetailsBean tudiDetailsBean;  //土地详情数据

    public TudiDetailsBean getTudiDetailsBean() {
        return tudiDetailsBean;
    }

    public void setTudiDetailsBean(TudiDetailsBean tudiDetailsBean) {
        this.tudiDetailsBean = tudiDetailsBean;
    }


    public Integer getChangeCityId() {
        return changeCityId;
    }

    public void setChangeCityId(Integer changeCityId) {
        this.changeCityId = changeCityId;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    //首页数据选择的项目
    public XiangmuBean.RowsBean getRows() {
        return rows;
    }

    public TudiBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRows(XiangmuBean.RowsBean rows) {
        this.rows = rows;
    }

    public void setRowsBean(TudiBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    /**
     * The overloads taking (int, double, double, X) differ only in the type of the last argument,
     * so a bare null there is ambiguous and fails to compile; cast it, for example
     * (TudiBean.RowsBean) null.
     */
    public MessageEvent(int num, double log, double lat, XiangmuBean.RowsBean rows) {
        this.num = num;
        this.log = log;
        this.lat = lat;
        this.rows = rows;

    }

    public MessageEvent(int num, double log, double lat, TudiBean.RowsBean rowsBean) {
        this.num = num;
        this.log = log;
        this.lat = lat;
        this.rowsBean = rowsBean;

    }
    //tostring 方法


    @Override
    public String toString() {
        // Prints only num, changeCityId, log and lat; message, year and the row and detail objects
        // are left out.
        return "MessageEvent{" +
                "num=" + num +
                ", changeCityId=" + changeCityId +
                ", log=" + log +
                ", lat=" + lat +
                '}';
    }

    //传切换城市
    public MessageEvent(int num, Integer changeCityId, double log, double lat) {
        this.num = num;
        this.changeCityId = changeCityId;
        this.log = log;
        this.lat = lat;
    }

    //传TudiDetailsBean
    public MessageEvent(int num, double log, double lat, TudiDetailsBean tudiDetailsBean) {
        this.num = num;
        this.log = log;
        this.lat = lat;
        this.tudiDetailsBean = tudiDetailsBean;
    }

    //传切换城市的num and  城市id
    public MessageEvent(int num, Integer changeCityId) {
        // Passing a bare null as the second argument is ambiguous with the (int, String)
        // constructor; cast it to Integer or String.
        this.num = num;
        this.changeCityId = changeCityId;
    }


    public MessageEvent(int num, String message) {
        this.num = num;
        this.message = message;
    }

    //土地年份
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    //显示图备注的土地年份
    public MessageEvent(int num, String message, String year) {
        this.num = num;
        this.message = message;
        this.year = year;

    }


}
