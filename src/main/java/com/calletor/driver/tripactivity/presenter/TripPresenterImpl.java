/*
 * Passes trip requests from a TripView to a TripModelImpl it owns, and routes the model's TripBean
 * or error message back to that view. It holds no paging state of its own.
 */
package com.calletor.driver.tripactivity.presenter;

import com.calletor.driver.tripactivity.model.TripBean;
import com.calletor.driver.tripactivity.model.TripListener;
import com.calletor.driver.tripactivity.model.TripModelImpl;
import com.calletor.driver.tripactivity.view.TripView;

public class TripPresenterImpl implements TripPresenter,TripListener {


    private TripModelImpl tripModel;
    private TripView tripView;

    public TripPresenterImpl(TripView tripView) {
        this.tripView = tripView;
        tripModel = new TripModelImpl();
    }

    @Override
    public void LoadTripList(int id,int limit, int skip) {
        // Registers itself as listener, so the reply comes back through onTripSuccess or
        // onTripFailure.
        tripModel.LoadTripList(id,limit,skip,this);
    }

    @Override
    public void onTripSuccess(TripBean tripBean) {
        tripView.setTripData(tripBean);
    }

    @Override
    public void onTripFailure(String msg) {
        tripView.setTripError(msg);
    }
}
