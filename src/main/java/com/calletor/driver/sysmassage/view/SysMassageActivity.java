/*
 * Shows system messages in a list. initView fills the list with four placeholder rows and binds
 * the adapter, and doBusiness builds a presenter and asks it for data. With the current model,
 * every request comes back as a failure, which setListError writes to the log.
 */
package com.calletor.driver.sysmassage.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseActivity;
import com.calletor.driver.adapter.SysMassageAdapter;
import com.calletor.driver.sysmassage.model.SysMassageBean;
import com.calletor.driver.sysmassage.presenter.SysMassagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SysMassageActivity extends BaseActivity implements SysMassageView {

    private ListView list_chat;
    private SysMassageAdapter sysMassageAdapter;
    /**
     * Backing list that initView fills and passes to the adapter.
     */
    ArrayList<SysMassageBean.Object> sysMassageBeens = new ArrayList<>();
    Toolbar toolbar;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        toolbar= (Toolbar) $(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list_chat = (ListView) $(R.id.list_chat);
        SysMassageBean sysMassageBean = new SysMassageBean();
        // Object is an inner class, so it is created through an instance of SysMassageBean.
        SysMassageBean.Object object = sysMassageBean.new Object();
        object.setTitle("标题");
        object.setContent("内容");
        object.setIsRead("");
        // The same instance is added four times, so all four rows share one object, and a change
        // to it shows in every row.
        sysMassageBeens.add(object);
        sysMassageBeens.add(object);
        sysMassageBeens.add(object);
        sysMassageBeens.add(object);
        sysMassageAdapter = new SysMassageAdapter(this,sysMassageBeens);
        list_chat.setAdapter(sysMassageAdapter);
        sysMassageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        SysMassagePresenterImpl sysMassagePresenter = new SysMassagePresenterImpl(this);
        // Passes limit 1 and skip 2; the reply comes back synchronously through setListError.
        sysMassagePresenter.LoadHomeList(1,2,this);
    }

    @Override
    public void setListData(List<SysMassageBean.Object> sysMassageBeen) {
    }


    @Override
    public void setListError(String msg) {
        LogUtil.i(msg);
    }
    @Override
    public int getlimt() {
        return 0;
    }
    @Override
    public int getskip() {
        return 0;
    }

    @Override
    public Context getcontext() {
        return this;
    }

}
