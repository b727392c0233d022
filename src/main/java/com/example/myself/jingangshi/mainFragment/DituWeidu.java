package com.example.myself.jingangshi.mainFragment;

import com.baidu.mapapi.model.LatLng;

/**
 * EventBus event: the map centre the user moved to, posted by DitumapFragment for ListFragment.
 */
public class DituWeidu {

    private LatLng latLng;

    public DituWeidu(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
