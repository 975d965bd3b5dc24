/*
 * Asks the server once for the logged-in driver's account total and writes it into one text view.
 * The request runs asynchronously through xUtils. The balance text keeps its layout default until
 * a successful reply arrives; a failure leaves it unchanged and shows a toast instead.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.BaseUrl;
import com.calletor.driver.Utils.ToastUtil;
import com.calletor.driver.bean.StringBean;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The driver's balance, in 元, as the server sums it.
 */
public class WalletActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Declared final so the reply callback can write into it.
        final TextView tv_balance = (TextView) findViewById(R.id.tv_balance);
        // Needs a completed login: a missing login reply or object makes this throw
        // NullPointerException.
        int id = ((Myapplication) getApplication()).getLoginBean().getObject().getId();
        // The id is appended straight to the URL path; for example, id 7 gives findAccountbydriver
        // followed by "7".
        x.http().get(new RequestParams(BaseUrl.findAccountbydriver + id), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only resultCode and object are used from the parsed reply.
                StringBean stringBean = new Gson().fromJson(result, StringBean.class);
                if (BaseData.CodeSuccess.equals(stringBean.getResultCode())) {
                    // The object value is shown exactly as the server sent it, followed by 元.
                    tv_balance.setText(stringBean.getObject() + "元");
                } else {
                    // Every non-success code gets the same generic message; the code itself is not
                    // shown.
                    ToastUtil.show(BaseData.Error);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection failures show the network message instead of the generic error.
                ToastUtil.show(BaseData.NetError);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
