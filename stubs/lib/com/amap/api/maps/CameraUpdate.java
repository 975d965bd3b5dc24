// Stand-in for the AMap SDK's CameraUpdate: a camera move, made by CameraUpdateFactory and passed to
// AMap.animateCamera (the stand-in map has no camera).
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
