/*
 * View contract receiving a trip page or an error message from the presenter.
 */
package com.calletor.driver.tripactivity.view;

import com.calletor.driver.tripactivity.model.TripBean;

public interface TripView {
    void setTripData(TripBean tripBean);

    void setTripError(String msg);
}
