/*
 * Holds one administrative area record: name, id, parent id, a type flag and a coordinate string,
 * in a Serializable form. An instance can be built empty and filled through setters, or built in
 * one call through the five-argument constructor.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

/**
 * 区县bean
 */

public class QXBean implements Serializable {
    /**
     * name : 常州市
     * Id : 320200
     * Pid : 320000
     * issxq : 1
     * zbj : ["631834.170131,3510582.143241","759898.398626,3309096.263822","688639.504615,3299520.013807","599494.663603,3232530.995545"]
     */

    private String name;
    private int Id;  //行政编号
    private int Pid; //父节点
    private int issxq; //是否是省城区 1：市 2：省 3：房地产属地
    /**
     * The whole coordinate set is kept as one String, like the sample's array text, and is not
     * parsed here.
     */
    private String zbj; //座坐标集

    public QXBean() {
    }

    /**
     * Arguments come in the order id, name, pid, issxq, zbj, which differs from the field order,
     * so callers must pass id first.
     */
    public QXBean(int id, String name, int pid, int issxq, String zbj) {
        this.name = name;
        Id = id;
        Pid = pid;
        this.issxq = issxq;
        this.zbj = zbj;
    }

    @Override
    public String toString() {
        return "QXBean{" +
                "name='" + name + '\'' +
                ", Id=" + Id +
                ", Pid=" + Pid +
                ", issxq=" + issxq +
                ", zbj='" + zbj + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public int getIssxq() {
        return issxq;
    }

    public void setIssxq(int issxq) {
        this.issxq = issxq;
    }

    public String getZbj() {
        return zbj;
    }

    public void setZbj(String zbj) {
        this.zbj = zbj;
    }
}
