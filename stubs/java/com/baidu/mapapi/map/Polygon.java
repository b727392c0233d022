/* Stand-in for the Baidu Map SDK's Polygon (com.baidu.mapapi.map), not served by any reachable
 * registry: the overlay made from PolygonOptions. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    private final List<LatLng> points;
    private final int fillColor;
    private final Stroke stroke;

    Polygon(PolygonOptions options) {
        points = options.points;
        fillColor = options.fillColor;
        stroke = options.stroke;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Stroke getStroke() {
        return stroke;
    }
}
