/*
 * Connects the map view to the order model. Requests from the view go to an AMapModelImpl created
 * in the constructor, with the presenter itself passed as the AMapListener, and each callback is
 * forwarded to the matching AMapView method. The presenter keeps no state beyond these two
 * references and does no work of its own, so the view sees results in the same order the model
 * fires its callbacks.
 */
package com.calletor.driver.amapactiity.presenter;

import com.calletor.driver.amapactiity.model.AMapListener;
import com.calletor.driver.amapactiity.model.AMapModelImpl;
import com.calletor.driver.amapactiity.model.CarBean;
import com.calletor.driver.amapactiity.model.EndOrderBean;
import com.calletor.driver.amapactiity.model.HistoryBean;
import com.calletor.driver.amapactiity.model.NewBean;
import com.calletor.driver.amapactiity.model.NewOrderBean;
import com.calletor.driver.amapactiity.view.AMapView;

/**
 * Implementing both interfaces lets every request pass this as the listener, so the results of all
 * calls come back through this one object.
 */
public class AMapPresenterImpl implements  AMapPresenter ,AMapListener{
    private AMapView aMapView;
    private AMapModelImpl aMapModelImpl;
    public AMapPresenterImpl(AMapView aMapView) {
        this.aMapView=aMapView;
        // The model is created here and kept in a private field, so requests reach it only through
        // this presenter.
        aMapModelImpl=new AMapModelImpl();
    }
    @Override
    public void StartOrder(double currentLatitude, double currentLongitude,int cityid, String source, int driverid, String carplate) {
        aMapModelImpl.StartOrder(currentLatitude,currentLongitude,cityid,source,driverid,carplate,this);
    }

    @Override
    public void NowLocation(double currentLatitude, double currentLongitude,int orderid) {
        aMapModelImpl.NowLocation(currentLatitude,currentLongitude,orderid,this);
    }

    @Override
    public void OrderLocation(double currentLatitude, double currentLongitude,String id,int state) {
        aMapModelImpl.OrderLocation(currentLatitude,currentLongitude,id,state,this);
    }

    @Override
    public void EndOrder(double currentLatitude, double currentLongitude, double totalPrice,float totalMileage, final String id,String finishCoordinate) {
        aMapModelImpl.EndOrder(currentLatitude,currentLongitude,totalPrice,totalMileage,id,finishCoordinate,this);
    }

    @Override
    public void CarType(String id) {
        aMapModelImpl.CarType(id,this);
    }

    @Override
    public void History(String id) {
        aMapModelImpl.History(id,this);
    }

    @Override
    public void IsNewOrder(String id) {
        aMapModelImpl.IsNewOrder(id,this);
    }

    @Override
    public void onNewOrderSuccess(NewOrderBean newOrderBean) {
        aMapView.setNewOrderBean(newOrderBean);
    }

    @Override
    public void onNewOrderFailure(String msg) {
        // A failed new-order request is reported through StartOrderError, so the view handles it
        // on the same path as a start failure.
        aMapView.StartOrderError(msg);
    }

    @Override
    public void onEndOrderSuccess(EndOrderBean endOrderBean) {
        aMapView.setEndOrderBean(endOrderBean);
    }

    @Override
    public void onEndOrderFailure(String msg) {
        aMapView.EndOrderError(msg);
    }

    @Override
    public void onStartOrderSuccess(NewOrderBean newOrderBean) {
        // A successful start goes to StartOrderSuccess, separate from setNewOrderBean, even though
        // both carry a NewOrderBean.
        aMapView.StartOrderSuccess(newOrderBean);
    }

    @Override
    public void onCarSuccess(CarBean carBean) {
        aMapView.setCarBean(carBean);
    }

    @Override
    public void onHistorySuccess(HistoryBean historyBean) {
        aMapView.setHistoryBean(historyBean);
    }

    @Override
    public void onFinished(boolean state) {
        aMapView.onFinished(state);
    }

    @Override
    public void setNewBean(NewBean newBean) {
        // The NewBean result reaches the view under the name setNewOrder.
        aMapView.setNewOrder(newBean);
    }
}
