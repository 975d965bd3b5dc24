/*
 * Model contract for loading system messages by limit and skip, replying through a
 * SysMassageListener.
 */
package com.calletor.driver.sysmassage.model;

import android.content.Context;

/**
 * 业务相关接口抽象logic
 */
public interface SysMassageModel  {
    void LoadHomeList(int limit, int skip, Context context, SysMassageListener loadHomeListListener);

}
