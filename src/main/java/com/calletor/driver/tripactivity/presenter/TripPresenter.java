/*
 * Presenter contract: request a trip page by id, limit and skip.
 */
package com.calletor.driver.tripactivity.presenter;

public interface TripPresenter {
    void LoadTripList(int id,int limit, int skip);

}
