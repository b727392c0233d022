/*
 * Holds a double zbjj and an int distance together with one nested ClBean and a list of strings,
 * each exposed through a plain getter and setter. ClBean is a second flat holder of counts,
 * doubles and a pid string; neither class computes anything.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;
import java.util.List;

public class ZbjjBean implements Serializable{


    private double zbjj;
    private int distance;
    /**
     * Null until setCl is called, so getCl can return null; the nested bean is held by reference.
     */
    private ClBean cl;

    public double getZbjj() {
        return zbjj;
    }

    public void setZbjj(double zbjj) {
        this.zbjj = zbjj;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ClBean getCl() {
        return cl;
    }

    public void setCl(ClBean cl) {
        this.cl = cl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean;
     * returns null when the list was never set.
     */
    public List<String> getTgms() {
        return tgms;
    }

    public void setTgms(List<String> tgms) {
        this.tgms = tgms;
    }

    private List<String> tgms;

    /**
     * Static, so a ClBean needs no enclosing ZbjjBean and can be created and serialized on its
     * own.
     */
    public static class ClBean implements Serializable {
        public double getAvgQHts() {
            return avgQHts;
        }

        public void setAvgQHts(double avgQHts) {
            this.avgQHts = avgQHts;
        }

        private double avgQHmj;
        private double avgQHts;
        private int clts;
        private double clmj;
        private String pid;
        private double gyclmj;

        public double getAvgQHmj() {
            return avgQHmj;
        }

        public void setAvgQHmj(int avgQHmj) {
            this.avgQHmj = avgQHmj;
        }


        public double getGyclmj() {
            return gyclmj;
        }

        public void setGyclmj(double gyclmj) {
            this.gyclmj = gyclmj;
        }

        public int getClts() {
            return clts;
        }

        public void setClts(int clts) {
            this.clts = clts;
        }

        public double getClmj() {
            return clmj;
        }

        public void setClmj(double clmj) {
            this.clmj = clmj;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
