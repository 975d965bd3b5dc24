/*
 * Model implementation that, whatever its arguments, reports failure with the message "error" at
 * once, on the caller's thread.
 */
package com.calletor.driver.sysmassage.model;

import android.content.Context;

public class SysMassageModelImpl implements SysMassageModel {
    @Override
    public void LoadHomeList(int limit, int skip, Context context, SysMassageListener loadHomeListListener) {
        loadHomeListListener.onSysMassageFailure("error");
    }
}
