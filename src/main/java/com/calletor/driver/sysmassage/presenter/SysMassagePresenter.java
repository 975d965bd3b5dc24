/*
 * Presenter contract: request system messages by limit, skip and context.
 */
package com.calletor.driver.sysmassage.presenter;

import android.content.Context;

/**
 * 系统信息model view 之间联系器base
 */
public interface SysMassagePresenter {


    void LoadHomeList(int limit, int skip, Context context);




}
