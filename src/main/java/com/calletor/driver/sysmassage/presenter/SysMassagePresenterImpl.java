/*
 * Links a SysMassageView to a SysMassageModelImpl that it creates itself. Requests go to the model
 * with this presenter as listener, and the model's success or failure callbacks are forwarded
 * straight to the view.
 */
package com.calletor.driver.sysmassage.presenter;

import android.content.Context;

import com.calletor.driver.sysmassage.model.SysMassageBean;
import com.calletor.driver.sysmassage.model.SysMassageListener;
import com.calletor.driver.sysmassage.model.SysMassageModelImpl;
import com.calletor.driver.sysmassage.view.SysMassageView;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class SysMassagePresenterImpl implements SysMassagePresenter, SysMassageListener {

    private SysMassageModelImpl mSysMassageModelImpl;
    private SysMassageView mSysMassageView;

    public SysMassagePresenterImpl(SysMassageView sysMassageView) {
        this.mSysMassageView = sysMassageView;
        mSysMassageModelImpl = new SysMassageModelImpl();
    }


    @Override
    public void LoadHomeList(int limit, int skip, Context context) {
        LogUtil.i(limit+"-"+skip+"-");
        // The view's value is read only for logging; the method's own arguments, not this value,
        // go to the model.
        int getlimt = mSysMassageView.getlimt();
        LogUtil.i(getlimt+"-"+skip+"-");
        // The model answers before this call returns, so the view's setListError runs inside this
        // call.
        mSysMassageModelImpl.LoadHomeList(limit, skip,context,this);
    }

    @Override
    public void onSysMassageSuccess(List<SysMassageBean.Object> sysMassageBeen) {
            mSysMassageView.setListData(sysMassageBeen);
    }
    @Override
    public void onSysMassageFailure(String msg) {
          mSysMassageView.setListError(msg);
    }
}
