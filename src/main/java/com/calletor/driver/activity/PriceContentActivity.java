/*
 * Shows a trip's distance and fare, passed in as the float extras "mileage" and "price", each
 * defaulting to 0 when absent. A distance under 1000 is shown in meters rounded to a whole number,
 * otherwise in kilometers to two decimals. The fare is rounded half-up to two decimals and shown
 * as the amount, as the title and as a negated payment line.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calletor.driver.R;

import java.math.BigDecimal;

public class PriceContentActivity extends AppCompatActivity {

    private float mileage ;
    private float price ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_content);

        mileage = getIntent().getFloatExtra("mileage",0f);
        price = getIntent().getFloatExtra("price",0f);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView title = (TextView)findViewById(R.id.tv_title);

        TextView tv_pay = (TextView)findViewById(R.id.tv_pay);
        TextView tv_mileage = (TextView)findViewById(R.id.tv_mileage);
        TextView tv_money = (TextView)findViewById(R.id.tv_money);

        if(mileage<1000)
        {
            // E.g. mileage 856.4 gives 856.0 meters: floatValue() keeps a trailing .0 in the text.
            tv_mileage.setText("里程（"+new BigDecimal(mileage).setScale(0,BigDecimal.ROUND_HALF_EVEN).floatValue()+"米）");
        }
        else
        {
            // E.g. 2500 gives 2.50 km, printed as 2.5 because floatValue() drops trailing zeros.
            tv_mileage.setText("里程（"+new BigDecimal(mileage/1000).setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue()+"公里）");
        }
        tv_money.setText(new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue()+"元");
        title.setText(""+new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
        // Unary minus applies to the float, so price 18.5 shows -18.5.
        tv_pay.setText(""+-new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
    }
}
