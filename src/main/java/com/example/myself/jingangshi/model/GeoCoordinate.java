/*
 * A mutable latitude/longitude pair. The no-argument constructor leaves both values at 0.0, and
 * the setters accept any double without a range check.
 */
package com.example.myself.jingangshi.model;

/**
 * A latitude/longitude pair in degrees.
 */
public class GeoCoordinate {

    private double latitude;
    private double longitude;

    public GeoCoordinate() {
    }

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
