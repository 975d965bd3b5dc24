/*
 * Model contract whose two requests report their results through the supplied LoginListener.
 */
package com.calletor.driver.loginactivity.model;

public interface LoginModel {

    void LoginValidation(String telephone, LoginListener listener);//获取验证码接口
    void Login(String telephone, String password, LoginListener listener);//登录接口

}
