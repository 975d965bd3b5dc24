/*
 * Gives subclasses a fixed startup sequence and a single click handler. Because the class
 * implements OnClickListener, a subclass can pass itself to setOnClickListener and receive every
 * click through widgetClick.
 */
package com.calletor.driver.Utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base screen: onCreate calls initParms, sets the content from bindView or else bindLayout, then
 * initView, setListener and doBusiness, in that order. Clicks go to widgetClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract void widgetClick(View v);

    public abstract void initParms(Bundle parms);

    public abstract View bindView();

    public abstract int bindLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void setListener();

    public abstract void doBusiness(Context mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the screen was started with no extras, so initParms must
        // accept a null Bundle.
        initParms(getIntent().getExtras());
        View view = bindView();
        if (view == null) {
            // The layout is inflated only when bindView returns null, so a subclass that supplies
            // its own View never needs a valid bindLayout id.
            view = getLayoutInflater().inflate(bindLayout(), null);
        }
        setContentView(view);
        initView(view, savedInstanceState);
        setListener();
        doBusiness(this);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int resId) {
        // T is whatever type the caller assigns to. A wrong type throws ClassCastException where
        // the result is used, and an unknown id gives null.
        return (T) findViewById(resId);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
