/*
 * Holds one record of eleven values, all set together through the only constructor and then read
 * or replaced one field at a time through plain accessors. The qx getter is the one accessor that
 * changes what it returns: it trims a trailing 区 or 县 from longer values, while the stored field
 * keeps the text as it was given.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class TudiNameModel implements Serializable {
    private String tdbh;
    private String zt;
    private double gpgj;
    private double cjgj;
    private double jrzjm;
    private long cjsj;

    public int getTudi_id() {
        return tudi_id;
    }

    public void setTudi_id(int tudi_id) {
        this.tudi_id = tudi_id;
    }

    public long getCjsj() {
        return cjsj;
    }

    public void setCjsj(long cjsj) {
        this.cjsj = cjsj;
    }

    /**
     * Declared among the accessors rather than with the other fields; Java allows fields anywhere
     * in the class body, so the position has no effect on them.
     */
    private int tudi_id;

    public double getCjgj() {
        return cjgj;
    }

    public void setCjgj(double cjgj) {
        this.cjgj = cjgj;
    }

    public double getJrzjm() {
        return jrzjm;
    }

    public void setJrzjm(double jrzjm) {
        this.jrzjm = jrzjm;
    }

    public String getTdbh() {
        return tdbh;
    }

    public void setTdbh(String tdbh) {
        this.tdbh = tdbh;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public double getGpgj() {
        return gpgj;
    }

    public void setGpgj(double gpgj) {
        this.gpgj = gpgj;
    }

    public String getYdxz() {
        return ydxz;
    }

    public void setYdxz(String ydxz) {
        this.ydxz = ydxz;
    }

    private String ydxz;

    public String getQx() {
        // StringUtils.length counts null as 0, so a null qx skips the trim and is returned as
        // null. Values of one or two characters are also returned whole, so a two-character value
        // ending in 区 keeps it. A three-character value ending in 区 or 县 comes back as its first
        // two characters, and only that one final character is removed.
        if (StringUtils.length(qx) > 2) {
            return qx.replaceAll("[区县]$", "");
        }
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    private String qx;

    public double getLmdj() {
        return lmdj;
    }

    public void setLmdj(double lmdj) {
        this.lmdj = lmdj;
    }

    private double lmdj;
    public String getComNames() {
        return comNames;
    }

    public void setComNames(String comNames) {
        this.comNames = comNames;
    }

    private String comNames;


    /**
     * Every field is assigned here, including tudi_id and the ones declared between accessors;
     * there is no no-argument constructor.
     */
    public TudiNameModel(String tdbh, String zt, double gpgj, double cjgj, double jrzjm, long cjsj, int tudi_id, String qx, String ydxz,double lmdj,String comNames) {
        this.tdbh = tdbh;
        this.zt = zt;
        this.gpgj = gpgj;
        this.cjgj = cjgj;
        this.jrzjm = jrzjm;
        this.cjsj = cjsj;
        this.tudi_id = tudi_id;
        this.qx = qx;
        this.ydxz = ydxz;
        this.lmdj = lmdj;
        this.comNames = comNames;
    }
}
