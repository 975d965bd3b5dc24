// Stand-in for the AMap SDK's MarkerOptions: what a new Marker looks like.
package com.amap.api.maps.model;

public final class MarkerOptions {

    BitmapDescriptor icon;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
