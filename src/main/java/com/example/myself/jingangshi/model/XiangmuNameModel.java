/*
 * Holds three values, a name string, a long and a double, all set by the constructor and then read
 * or replaced through plain accessors.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

public class XiangmuNameModel implements Serializable{

    private String tgmname;


    private long zwkp;
    private double sbjj;

    /**
     * The only constructor, so each instance starts with all three values supplied.
     */
    public XiangmuNameModel(String tgmname, long zwkp, double sbjj) {
        this.tgmname = tgmname;
        this.zwkp = zwkp;
        this.sbjj = sbjj;
    }


    public String getTgmname() {
        return tgmname;
    }

    public void setTgmname(String tgmname) {
        this.tgmname = tgmname;
    }

    public long getZwkp() {
        return zwkp;
    }

    public void setZwkp(long zwkp) {
        this.zwkp = zwkp;
    }

    public double getSbjj() {
        return sbjj;
    }

    public void setSbjj(double sbjj) {
        this.sbjj = sbjj;
    }
}
