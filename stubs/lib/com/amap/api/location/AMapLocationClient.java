// Stand-in for the AMap SDK's AMapLocationClient: hands on to android.location.LocationManager (GPS
// provider) and turns each fix into an AMapLocation with its address from android.location.Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Registers the fixes listener for GPS updates on the main looper whenever the client starts or
 * gets new options, first removing any old registration. Each fix is reverse-geocoded before the
 * listener gets it, and a permission or provider failure arrives later, posted as an error
 * location.
 */
public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(withAddress(new AMapLocation(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this.context);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Takes effect at once when the client is started. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            request();
        }
    }

    public void startLocation() {
        started = true;
        request();
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** (Re-)registers with the GPS provider; a once option is ended after its first fix. */
    private void request() {
        locationManager.removeUpdates(fixes);
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(ERROR_NO_PERMISSION, "location permission not granted");
            return;
        }
        try {
            // Unlike the AMap SDK, which also locates from network, WiFi and cell data, this asks
            // GPS alone, so no fix comes without a GPS signal.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    fixes, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail(ERROR_NO_PERMISSION, "location permission not granted: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            fail(ERROR_NO_PROVIDER, "no GPS provider: " + e.getMessage());
        }
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation withAddress(AMapLocation location) {
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                location.setAddress(found.get(0));
            }
        } catch (IOException | IllegalArgumentException e) {
            // No address: its fields stay null.
        }
        return location;
    }

    private void fail(int code, String info) {
        AMapLocation failed = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
        failed.setError(code, info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(failed);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
