/*
 * Contract the map screen implements to receive results. AMapActivity passes itself to
 * AMapPresenterImpl, and its implementations update the map, the start/end button and the waiting
 * or driving state.
 */
package com.calletor.driver.amapactiity.view;

import com.calletor.driver.amapactiity.model.CarBean;
import com.calletor.driver.amapactiity.model.EndOrderBean;
import com.calletor.driver.amapactiity.model.HistoryBean;
import com.calletor.driver.amapactiity.model.NewBean;
import com.calletor.driver.amapactiity.model.NewOrderBean;

public interface AMapView {

    void setNewOrderBean(NewOrderBean newOrderBean);

    void StartOrderError(String msg);

    void StartOrderSuccess(NewOrderBean newOrderBean);

    void GPSError(String msg);

    void setEndOrderBean(EndOrderBean endOrderBean);

    void setCarBean(CarBean carBean);

    void EndOrderError(String msg);

    void setHistoryBean(HistoryBean historyBean);


    /**
     * Signals that a request has completed; true re-enables the start/end button.
     */
    void onFinished(boolean b);

    void setNewOrder(NewBean newBean);

}
