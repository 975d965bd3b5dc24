/*
 * Callback pair through which login and code requests report their outcome.
 */
package com.calletor.driver.loginactivity.model;

/**
 * 自定义回调接口
 * <p>
 * 成功时返回登录信息，失败时提示原因
 */
public interface LoginListener {

    void onLoginSuccess(LoginBean loginBean);

    void onLoginFailure(String msg);
}
