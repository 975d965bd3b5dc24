/*
 * Shows a fixed contact page: a toolbar whose back icon closes the activity, and five text views
 * filled with hard-coded contact lines.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calletor.driver.R;

public class ContextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_context);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        // The navigation icon only finishes this activity; nothing is returned to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        TextView tv_content_1 = (TextView)findViewById(R.id.tv_content_1);
        TextView tv_content_2 = (TextView)findViewById(R.id.tv_content_2);
        TextView tv_content_3 = (TextView)findViewById(R.id.tv_content_3);
        TextView tv_content_4 = (TextView)findViewById(R.id.tv_content_4);
        TextView tv_content_5 = (TextView)findViewById(R.id.tv_content_5);

        // Text is set in code, overwriting whatever the layout defines for these views.
        tv_content_1.setText("公司名称：示例科技有限公司");
        tv_content_2.setText("客服热线：400-000-1234（客服）, 代驾无");
        tv_content_3.setText("邮箱、商务合作邮箱：contact@company.example");
        tv_content_4.setText("网址：www.company.example");
        tv_content_5.setText("公司地址：示例市示例区示例路1号");

    }
}
