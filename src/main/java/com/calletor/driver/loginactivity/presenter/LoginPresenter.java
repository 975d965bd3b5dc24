/*
 * Presenter contract the view calls to request a code or to log in.
 */
package com.calletor.driver.loginactivity.presenter;

public interface LoginPresenter {

    void LoginValidation(final String phone);
    void Login(String phone,String password);

}
