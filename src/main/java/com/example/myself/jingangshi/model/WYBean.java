/*
 * Holds seven values, all passed to the constructor and afterwards read or replaced one at a time
 * through plain getters and setters, with no checks or derived values.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

public class WYBean implements Serializable{
    private int Id;
    private int cityId;
    private String clusterKind;
    private String originalKind;
    private String quickStat;
    private int sortNo;
    private String macType;

    /**
     * The field is spelled Id with a capital letter, so the lowercase parameter id does not shadow
     * it and the assignment needs no this prefix; the other six fields share names with their
     * parameters and do need it.
     */
    public WYBean(int id, int cityId, String clusterKind, String originalKind, String quickStat, int sortNo, String macType) {
        Id = id;
        this.cityId = cityId;
        this.clusterKind = clusterKind;
        this.originalKind = originalKind;
        this.quickStat = quickStat;
        this.sortNo = sortNo;
        this.macType = macType;
    }

    public int getId() {
        return Id;
    }

    /**
     * Here the parameter is named Id, the same as the field, so this.Id is required to reach the
     * field.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getClusterKind() {
        return clusterKind;
    }

    public void setClusterKind(String clusterKind) {
        this.clusterKind = clusterKind;
    }

    public String getOriginalKind() {
        return originalKind;
    }

    public void setOriginalKind(String originalKind) {
        this.originalKind = originalKind;
    }

    public String getQuickStat() {
        return quickStat;
    }

    public void setQuickStat(String quickStat) {
        this.quickStat = quickStat;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }
}
