/*
 * Declares the map screen's order operations: checking for a new order, starting one, reporting
 * location, ending it, and fetching car type and history.
 */
package com.calletor.driver.amapactiity.model;

public interface  AMapModel {
    /**
     * Each method returns nothing. Results arrive later through the AMapListener passed as the
     * last argument.
     */
    void IsNewOrder(String id,AMapListener listener);
    void StartOrder(double currentLatitude, double currentLongitude,int cityid, String source, int driverid, String carplate,AMapListener listener);
    void NowLocation(double currentLatitude, double currentLongitude,int orderid,AMapListener listener);
    void OrderLocation(double currentLatitude, double currentLongitude,String id,int state,AMapListener listener);
    void EndOrder(double currentLatitude, double currentLongitude, double totalPrice,float totalMileage, final String id,String finishCoordinate,AMapListener listener);
    void CarType(String id,AMapListener listener);
    void History(String id,AMapListener listener);
}
