/*
 * Callback pair the system-message model uses to return a list or an error.
 */
package com.calletor.driver.sysmassage.model;

import java.util.List;

/**
 * 系统信息model接口实现（主动回调）接口
 */
public interface SysMassageListener {
    void onSysMassageSuccess(List<SysMassageBean.Object> listData);
    void onSysMassageFailure(String msg);
}
