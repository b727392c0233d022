package com.example.myself.jingangshi.model;

import java.io.Serializable;

/**
 * Search result on the map search screen: a point and its label ("项目:…"/"土地:…").
 */
public class Search_allBean implements Serializable {

    private double lat;
    private double lng;
    private String name;

    public Search_allBean(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
