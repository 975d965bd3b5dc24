/*
 * Reads an index from the launching intent and uses it to pick matching entries from two
 * string-array resources: one for the toolbar title and one for the body text. The toolbar's back
 * icon closes the screen.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calletor.driver.R;

/**
 * Shows agreement 0, 1 or 2, chosen by the int extra "state": its title and text.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agreement);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before setTitle below, so the title is shown in it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same index selects from both arrays, so the titles and contents arrays must stay in
        // the same order. A missing extra gives 0, and an index past an array's end throws
        // ArrayIndexOutOfBoundsException.
        int state = getIntent().getIntExtra("state", 0);
        setTitle(getResources().getStringArray(R.array.agreement_titles)[state]);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(getResources().getStringArray(R.array.agreement_contents)[state]);
    }
}
