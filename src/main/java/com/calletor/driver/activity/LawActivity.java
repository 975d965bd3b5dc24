/*
 * Lists three legal-document rows, and each row opens AgreementActivity with an int extra "state"
 * of 0, 1 or 2 that tells it which row was chosen. The toolbar's back icon finishes the activity.
 */
package com.calletor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.calletor.driver.R;

public class LawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_law);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayout ll_one = (LinearLayout) findViewById(R.id.ll_one);
        LinearLayout ll_two = (LinearLayout) findViewById(R.id.ll_two);
        LinearLayout ll_three = (LinearLayout) findViewById(R.id.ll_three);

        // The three listeners differ only in the state value; adding a row needs a new layout id,
        // another listener and a value AgreementActivity can read.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LawActivity.this,AgreementActivity.class);
                // 0 for ll_one, 1 for ll_two, 2 for ll_three, following the order of the layout
                // ids.
                intent.putExtra("state",0);
                startActivity(intent);
            }
        });

        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LawActivity.this,AgreementActivity.class);
                intent.putExtra("state",1);
                startActivity(intent);
            }
        });

        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LawActivity.this,AgreementActivity.class);
                intent.putExtra("state",2);
                startActivity(intent);
            }
        });
    }
}
