// Stand-in for the AMap SDK's Polyline: a line drawn on an AMap, with the points and colour of the
// options it was made from.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final AMap map;
    private final List<LatLng> points;
    private final int color;

    /** Made by AMap.addPolyline; the points are copied, so later changes to the options don't show. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
    }

    /** Takes the line off its map. */
    public void remove() {
        map.getPolylines().remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }
}
