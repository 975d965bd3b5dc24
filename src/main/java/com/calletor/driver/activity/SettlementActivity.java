/*
 * Shows the amounts passed in the launching intent and checks payment with the server on demand.
 * The fare and mileage arrive as float extras and are rounded for display. The two QR images come
 * from URL extras. The two trade numbers are kept in fields so that the second request, started
 * from the first one's callback, can use them. One press runs a chain of at most two GET requests
 * through check.
 */
package com.calletor.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.Basebean;
import com.calletor.driver.Utils.BaseUrl;
import com.calletor.driver.Utils.LoadImageUtils;
import com.calletor.driver.Utils.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.math.BigDecimal;

/**
 * Settlement of an ended trip: the fare, the mileage in km and the Alipay and WeChat QR codes.
 * Its check button asks whether the passenger paid, Alipay first, then WeChat.
 */
public class SettlementActivity extends AppCompatActivity {

    /**
     * Trade number sent with the first, Alipay, request; set once in onCreate.
     */
    private String alipayCode;
    /**
     * Trade number used only by the second, WeChat, request.
     */
    private String wxpayCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settlement);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Missing extras give 0. The fare is rounded half up and the mileage half even, both to
        // two decimals; for example, 0.125 shows as 0.13元 for a fare but 0.12公里 for a mileage.
        float price = getIntent().getFloatExtra("price", 0f);
        float mileage = getIntent().getFloatExtra("mileage", 0f);
        alipayCode = getIntent().getStringExtra("alipayCode");
        wxpayCode = getIntent().getStringExtra("wxpayCode");

        ((TextView) findViewById(R.id.tv_money)).setText(new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "元");
        ((TextView) findViewById(R.id.tv_mileage)).setText(new BigDecimal(mileage).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue() + "公里");
        // The image URLs come under "alipay" and "wxpay", separate from the trade numbers under
        // "alipayCode" and "wxpayCode".
        LoadImageUtils.load((ImageView) findViewById(R.id.img_alipay), getIntent().getStringExtra("alipay"), LoadImageUtils.Type.PHOTO);
        LoadImageUtils.load((ImageView) findViewById(R.id.img_wxpay), getIntent().getStringExtra("wxpay"), LoadImageUtils.Type.PHOTO);

        // Each press starts a new chain. Pressing again before a reply arrives runs a second chain
        // alongside the first.
        findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false marks this as the first of the two requests, so a non-success
                // reply moves on to WeChat.
                check(BaseUrl.alipay, alipayCode, false);
            }
        });
    }

    /**
     * A paid trade ends the settlement; otherwise the WeChat trade is asked next, and its answer
     * is shown.
     */
    private void check(String url, String tradeNo, final boolean last) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("tradeNo", tradeNo);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only resultCode is read from the reply. A body that is not JSON makes Gson throw
                // inside this callback.
                String code = new Gson().fromJson(result, Basebean.class).getResultCode();
                // Success on either request closes the screen. When Alipay already reports
                // success, WeChat is never asked.
                if (BaseData.CodeSuccess.equals(code)) {
                    ToastUtil.show("支付成功");
                    finish();
                } else if (!last) {
                    check(BaseUrl.wxpay, wxpayCode, true);
                } else if (BaseData.Wait.equals(code)) {
                    ToastUtil.show("乘客尚未支付，请稍候");
                } else {
                    ToastUtil.show(BaseData.Error);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error on either request ends the chain; if the Alipay request fails,
                // WeChat is not asked.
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
