// Stand-in for the AMap SDK's Marker: a point on the map with an icon and a position.
package com.amap.api.maps.model;

public final class Marker {

    private final BitmapDescriptor icon;
    private LatLng position;

    /** Made by AMap.addMarker; null options give a marker without an icon. */
    public Marker(MarkerOptions options) {
        icon = options == null ? null : options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The stand-in draws no map, so the marker's rotation shows nowhere. */
    public void setRotateAngle(float rotateAngle) {
    }

}
