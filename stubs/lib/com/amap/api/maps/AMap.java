// Stand-in for the AMap SDK's AMap: the map of a MapView, keeping its markers and polylines in
// memory and calling OnMapLoadedListener once the view is laid out.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMapLoadedListener loadedListener;
    private boolean laidOut;
    private boolean loadedCalled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Called at once when the view is already laid out, else after its first layout. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (laidOut) {
            callLoaded();
        }
    }

    void onViewLaidOut() {
        if (!laidOut) {
            laidOut = true;
            view.post(new Runnable() {
                @Override
                public void run() {
                    callLoaded();
                }
            });
        }
    }

    private void callLoaded() {
        if (loadedListener != null && !loadedCalled) {
            loadedCalled = true;
            loadedListener.onMapLoaded();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The stand-in draws no map, so there is no camera to move. */
    public void animateCamera(CameraUpdate update) {
    }

    /** A copy of the markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The map's own list of polylines; Polyline.remove takes a line out of it. */
    public List<Polyline> getPolylines() {
        return polylines;
    }
}
