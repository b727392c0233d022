/* Stand-in for the Baidu Map SDK's LatLng (com.baidu.mapapi.model), not served by any reachable
 * registry: a point in degrees, latitude first. */
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
