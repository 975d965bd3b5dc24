/*
 * View contract that the presenter drives: it receives the message list or an error, and it
 * supplies limit, skip and a context.
 */
package com.calletor.driver.sysmassage.view;

import android.content.Context;

import com.calletor.driver.sysmassage.model.SysMassageBean;

import java.util.List;

/**
 * 系统信息Activity view
 */
public interface SysMassageView {
    void setListData(List<SysMassageBean.Object> sysMassageBeen);
    void setListError(String msg);
    int getlimt();

    int getskip();

    Context getcontext();
}
