/* Stand-in for the Baidu Map SDK's Text overlay (com.baidu.mapapi.map), not served by any reachable
 * registry: the overlay made from TextOptions. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    private final String text;
    private final int fontSize;
    private final int fontColor;
    private final int bgColor;
    private final LatLng position;

    Text(TextOptions options) {
        text = options.text;
        fontSize = options.fontSize;
        fontColor = options.fontColor;
        bgColor = options.bgColor;
        position = options.position;
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public LatLng getPosition() {
        return position;
    }
}
