/*
 * Returns text typed by the user to the screen that started it for a result. The back icon closes
 * without a result, so the caller gets RESULT_CANCELED and no data.
 */
package com.calletor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.calletor.driver.R;
import com.calletor.driver.Utils.ToastUtil;

/**
 * One text field. Saving returns RESULT_OK with the text under the extra "String"; an empty
 * field is refused.
 */
public class EditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Declared final so the click listener below can read the field when the button is
        // pressed.
        final EditText et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before both the check and the return, so "  abc " comes back
                // as "abc" and a field holding only spaces counts as empty.
                String text = et_content.getText().toString().trim();
                if (text.equals("")) {
                    // Empty input keeps the screen open with a prompt, and nothing is returned
                    // yet.
                    ToastUtil.show("请输入内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("String", text);
                // The caller reads the text with getStringExtra("String"), so the key must match
                // on both sides.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
