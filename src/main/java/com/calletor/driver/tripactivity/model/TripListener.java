/*
 * Callback pair returning a parsed TripBean or an error message.
 */
package com.calletor.driver.tripactivity.model;

public interface TripListener {
    void onTripSuccess(TripBean tripBean);
    void onTripFailure(String msg);
}
