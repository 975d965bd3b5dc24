package com.calletor.driver.Utils;

import android.widget.Toast;

import org.xutils.x;

/**
 * A short toast on the application context, so it can be shown from any screen.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
