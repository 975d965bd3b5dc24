/*
 * Fills a read-only detail screen from one trip record passed in the intent. When the fare row is
 * tapped, it forwards the trip's mileage and fare to the fare breakdown screen. The record is read
 * once in onCreate and captured by the click listener.
 */
package com.calletor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calletor.driver.R;
import com.calletor.driver.tripactivity.model.TripBean;

/**
 * Details of a finished trip, from the Serializable extra "listBean". The fare row opens
 * PriceContentActivity, which takes the mileage in metres.
 */
public class TripContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller must put a TripBean.Lists under "listBean". Without it, listBean is null and
        // the next line throws NullPointerException.
        final TripBean.Lists listBean = (TripBean.Lists) getIntent().getSerializableExtra("listBean");
        ((TextView) findViewById(R.id.tv_source)).setText(listBean.getSource());
        ((TextView) findViewById(R.id.tv_destination)).setText(listBean.getDestination());
        ((TextView) findViewById(R.id.tv_begintime)).setText(listBean.getBegintime());
        ((TextView) findViewById(R.id.tv_endtime)).setText(listBean.getEndtime());
        ((TextView) findViewById(R.id.tv_price)).setText(listBean.getTotalprice() + "元");
        findViewById(R.id.ll_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TripContentActivity.this, PriceContentActivity.class);
                // Scaled by 1000 into metres for the next screen; for example, a stored 3.5 is
                // sent as 3500. The extra keeps the numeric type that getMileage returns.
                intent.putExtra("mileage", listBean.getMileage() * 1000);
                // The fare is passed unchanged, under the same type its getter returns.
                intent.putExtra("price", listBean.getTotalprice());
                startActivity(intent);
            }
        });
    }
}
