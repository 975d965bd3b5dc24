/*
 * Builds the QR image address from the logged-in driver's id and loads it into the screen.
 * Confirming sends RESULT_OK back to the caller. The back icon finishes without setting a result,
 * so the caller sees RESULT_CANCELED.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseUrl;
import com.calletor.driver.Utils.LoadImageUtils;

/**
 * Shows the driver's QR code, which a passenger scans to order. Its button returns RESULT_OK, so
 * the map starts waiting for that order.
 */
public class CodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Needs a completed login: the application must already hold a login reply with an object,
        // or this line throws NullPointerException.
        int id = ((Myapplication) getApplication()).getLoginBean().getObject().getId();
        // The id goes into a query string; for example, id 42 gives BaseUrl.qcode followed by
        // "?driverid=42".
        LoadImageUtils.load((ImageView) findViewById(R.id.img_code), BaseUrl.qcode + "?driverid=" + id, LoadImageUtils.Type.PHOTO);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No data is attached; the result code alone is the signal.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
