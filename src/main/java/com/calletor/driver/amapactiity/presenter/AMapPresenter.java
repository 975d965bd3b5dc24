/*
 * Lists the map-screen actions a view can request. Each one mirrors the AMapModel method of the
 * same name with the listener argument dropped, because the implementation supplies itself as the
 * listener.
 */
package com.calletor.driver.amapactiity.presenter;

public interface AMapPresenter {
    void IsNewOrder(final String id);
    void StartOrder(double currentLatitude, double currentLongitude,int cityid, String source, int driverid, String carplate);
    void NowLocation(double currentLatitude, double currentLongitude,int orderid);
    void OrderLocation(double currentLatitude, double currentLongitude, String id,int state);
    void EndOrder(double currentLatitude, double currentLongitude, double totalPrice,float totalMileage, final String id,String finishCoordinate);
    void CarType(String id);
    void History(String id);
}
