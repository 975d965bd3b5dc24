/*
 * A menu screen whose three rows each open another screen. The activity itself listens to all
 * three rows, and onClick tells them apart by view id. Nothing is returned to the caller, and this
 * screen stays on the back stack under the page it opens.
 */
package com.calletor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.calletor.driver.R;
import com.calletor.driver.sysmassage.view.SysMassageActivity;

/**
 * Settings: system messages, the agreements and the contact page.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // All three rows share this listener. A new row in the layout needs both a registration
        // here and a case in onClick.
        findViewById(R.id.ll_message).setOnClickListener(this);
        findViewById(R.id.ll_law).setOnClickListener(this);
        findViewById(R.id.ll_contact).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id with no matching case is ignored, so a row registered without a case does
        // nothing when tapped.
        switch (view.getId()) {
            case R.id.ll_message:
                startActivity(new Intent(this, SysMassageActivity.class));
                break;
            case R.id.ll_law:
                startActivity(new Intent(this, LawActivity.class));
                break;
            case R.id.ll_contact:
                startActivity(new Intent(this, ContextActivity.class));
                break;
        }
    }
}
