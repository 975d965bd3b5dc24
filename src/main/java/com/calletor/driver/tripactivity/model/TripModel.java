/*
 * Model contract: load trips for an id and page values, replying through TripListener.
 */
package com.calletor.driver.tripactivity.model;

public interface TripModel {
    void LoadTripList(int id,int limit, int skip, TripListener tripListener);

}
