// Stand-in for the AMap SDK's AMapLocationClientOption: how AMapLocationClient asks for fixes (the
// update interval, or a single fix).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private boolean onceLocation;
    private long interval = 2000;

    /** Fixes always come from the GPS provider; the mode changes nothing. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** There is no WiFi positioning here; this changes nothing. */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    /** Fixes are passed on whatever their source, so this changes nothing. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }
}
