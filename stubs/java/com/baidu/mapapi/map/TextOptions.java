/* Stand-in for the Baidu Map SDK's TextOptions (com.baidu.mapapi.map), not served by any reachable
 * registry. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Chained setters record the text, colours, size and position, and createOverlay hands these
 * options to a new Text.
 */
public final class TextOptions extends OverlayOptions {
    String text;
    int fontSize;
    int fontColor;
    int bgColor;
    LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Text(this);
    }
}
