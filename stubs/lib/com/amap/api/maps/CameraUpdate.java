// Stand-in for the AMap SDK's CameraUpdate: a camera move to a target and zoom, made by
// CameraUpdateFactory and applied by AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
