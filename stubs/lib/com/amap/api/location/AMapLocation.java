// Stand-in for the AMap SDK's AMapLocation: an android Location with an error code and the address
// fields that AMapLocationClient fills in from android.location.Geocoder.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    /** The fix came from the GPS provider. */
    static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_GPS;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String aoiName;

    public AMapLocation(Location location) {
        super(location);
    }

    /** Marks this as a failed location: no fix, a non-zero code and its reason. */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
        locationType = 0;
    }

    void setAddress(Address found) {
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
        country = found.getCountryName();
        province = found.getAdminArea();
        city = found.getLocality();
        district = found.getSubLocality();
        street = found.getThoroughfare();
        streetNum = found.getSubThoroughfare();
        aoiName = found.getPremises();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    /** Geocoder has no city code, so this stays null. */
    public String getCityCode() {
        return null;
    }

    /** Geocoder has no area code, so this stays null. */
    public String getAdCode() {
        return null;
    }

    public String getAoiName() {
        return aoiName;
    }
}
