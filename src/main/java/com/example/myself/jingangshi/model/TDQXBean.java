/*
 * Serializable record of one district entry: a name, two integer identifiers and an integer flag.
 * It is filled either through its setters or all at once by the four-argument constructor.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

/**
 * 区县
 */

public class TDQXBean implements Serializable {

    private String name;
    private int Id;
    private int Pid;
    private int issxq;

    public TDQXBean() {
    }

    /**
     * Arguments come in the order Id, name, Pid, issxq, which differs from the field order, so
     * callers passing them by position must put the integer Id first.
     */
    public TDQXBean(int Id, String name, int Pid, int issxq) {
        this.name = name;
        this.Id = Id;
        this.Pid = Pid;
        this.issxq = issxq;
    }

    @Override
    public String toString() {
        // The text is labelled QXBean and lists name (in single quotes), Id, Pid and issxq; a null
        // name prints as null.
        return "QXBean{" +
            "name='" + name + '\'' +
            ", Id=" + Id +
            ", Pid=" + Pid +
            ", issxq=" + issxq +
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

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }

    public int getIssxq() {
        return issxq;
    }

    public void setIssxq(int issxq) {
        this.issxq = issxq;
    }

}
