/*
 * Describes one 房屋 type entry for a city: a grouped kind, the original kinds it covers, a sort
 * position and a broader type. It is Serializable and has no no-argument constructor, so each
 * instance is created through the seven-argument constructor, as in the sample record above.
 */
package com.example.myself.jingangshi.model;

import java.io.Serializable;

public class CityfangwuTypeBean implements Serializable {
    /**
     * 12,"{""Id"":12,"
     * "cityId":321200,
     * "clusterKind":"兼容普通住宅",
     * "originalKind":"普通住宅,兼容普通住宅,单身公寓",
     * "quickStat":1,
     * "sortNo":2,
     * "macType":"住宅"}"
     */
    private int Id;
    private int cityId;
    private String clusterKind;
    /**
     * In the sample, originalKind is one unsplit comma-separated String whose entries include the
     * clusterKind value.
     */
    private String originalKind;
    private int quickStat;
    private int sortNo;
    private String macType;

    /**
     * The parameter is id while the field is Id; Java names are case-sensitive, so the unqualified
     * assignment reaches the field.
     */
    public CityfangwuTypeBean(int id, int cityId, String clusterKind, String originalKind, int quickStat, int sortNo, String macType) {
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

    public void setId(int id) {
        Id = id;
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

    public int getQuickStat() {
        return quickStat;
    }

    public void setQuickStat(int quickStat) {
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
