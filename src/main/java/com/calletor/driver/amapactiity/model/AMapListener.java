/*
 * Callback contract through which an AMapModel reports the results of its order, car-type and
 * history requests. AMapPresenterImpl implements it and forwards each call to its view.
 */
package com.calletor.driver.amapactiity.model;

public interface AMapListener {

    void setNewBean(NewBean newBean);

    void onNewOrderSuccess(NewOrderBean newOrderBean);

    void onNewOrderFailure(String msg);

    void onStartOrderSuccess(NewOrderBean newOrderBean);

    void onEndOrderSuccess(EndOrderBean endOrderBean);

    void onEndOrderFailure(String msg);

    void onCarSuccess(CarBean carBean);

    void onHistorySuccess(HistoryBean historyBean);

    void onFinished(boolean state);
}
