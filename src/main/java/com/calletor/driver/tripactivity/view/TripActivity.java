/*
 * Lists trips page by page, with pull-to-refresh and load-more. bindLayout reads the id,
 * setListener needs the views found in initView, and doBusiness needs the presenter from
 * setListener. Replies land in setTripData, which replaces the rows on refresh and appends them on
 * load-more, or in setTripError, which undoes a failed page step.
 */
package com.calletor.driver.tripactivity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseActivity;
import com.calletor.driver.Utils.ToastUtil;
import com.calletor.driver.activity.TripContentActivity;
import com.calletor.driver.adapter.TripAdapter;
import com.calletor.driver.tripactivity.model.TripBean;
import com.calletor.driver.tripactivity.presenter.TripPresenterImpl;
import com.calletor.driver.widget.MyListView;
import com.calletor.driver.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TripActivity extends BaseActivity implements TripView{

    private TripPresenterImpl tripPresenter;
    private TripAdapter tripAdapter;
    private List<TripBean.Lists> listses = new ArrayList<>();
    /**
     * Sent as pageNum; starts at 1 and is reset to 1 on each refresh.
     */
    private int limit = 1;
    /**
     * Sent as pageCnt, so each page asks for 20 trips.
     */
    private int skip = 20;
    private int id;
    private MySwipeRefreshLayout swipe_trip;
    private MyListView lv_trip;
    private Myapplication myapplication;

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        myapplication = (Myapplication)getApplication();
        // The id sent with every trip request is read once, from the application's login data.
        id = myapplication.getLoginBean().getObject().getId();
        return R.layout.activity_trip;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipe_trip = (MySwipeRefreshLayout) findViewById(R.id.swipe_trip);
        swipe_trip.setColorSchemeResources(R.color.color_bule2,R.color.color_bule,R.color.color_bule2,R.color.color_bule3);
        lv_trip = (MyListView) findViewById(R.id.lv_trip);
    }


    @Override
    public void setListener() {
        tripPresenter = new TripPresenterImpl(this);
        tripAdapter = new TripAdapter(this,listses);
        lv_trip.setAdapter(tripAdapter);
        swipe_trip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                limit = 1;
                // Refresh restarts at page 1; setTripData then clears the list because no
                // load-more is in progress.
                tripPresenter.LoadTripList(id,limit,skip);
            }
        });
        swipe_trip.setOnLoadListener(new MySwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Each load-more request asks for the page after the last one loaded.
                limit ++ ;
                tripPresenter.LoadTripList(id,limit,skip);
            }
        });
        lv_trip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(listses.get(i).getState() == 2){
                    Intent intent = new Intent(TripActivity.this, TripContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listBean", listses.get(i));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(listses.get(i).getState()==1){//待处理行程
                    // Returns the row's id to the calling activity under the extra key "String"
                    // with RESULT_OK and closes; rows in any other state do nothing on tap.
                    Intent intent = new Intent();
                    intent.putExtra("String",listses.get(i).getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {
      // Relies on setListener having created tripPresenter; the first request is page 1 with 20
      // per page.
      tripPresenter.LoadTripList(id,limit,skip);
    }

    @Override
    public void setTripData(TripBean tripBean) {
        if (tripBean.getObject().getIsLastPage()) {
            swipe_trip.setLast(true);
        }else{
            swipe_trip.setLast(false);
        }
        // Only a load-more keeps existing rows: after page 1 shows 20 trips, a page-2 reply with
        // 20 more gives 40 rows, while a refresh reply replaces them.
        if (!swipe_trip.isloading()) {
            listses.clear();
        }
        listses.addAll(tripBean.getObject().getList());
        tripAdapter.notifyDataSetChanged();
        // Both indicators are stopped whichever gesture started the request.
        swipe_trip.setRefreshing(false);
        swipe_trip.loadfinish();
    }

    @Override
    public void setTripError(String msg) {
        // A failed load-more is asked for again on the next scroll to the end.
        if (swipe_trip.isloading()) {
            // For example, a failed load-more for page 3 sets limit back to 2; a failed refresh
            // leaves limit at 1.
            limit--;
        }
        swipe_trip.setRefreshing(false);
        swipe_trip.loadfinish();
        ToastUtil.show(msg);
    }

}
