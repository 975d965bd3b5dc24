/*
 * Callbacks the presenter uses to hand a login result or error text to the screen.
 */
package com.calletor.driver.loginactivity.view;

import com.calletor.driver.loginactivity.model.LoginBean;

/**
 * description：登录的回调
 */

public interface LoginView {
    public void setloginBean(LoginBean loginBean);

    public void loginError(String msg);
}
