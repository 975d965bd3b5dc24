/*
 * Bridges LoginView and LoginModelImpl. View requests go to the model with the presenter itself as
 * the listener, and model results go back to the view. Success from either request reaches
 * setloginBean, and failure reaches loginError.
 */
package com.calletor.driver.loginactivity.presenter;

import com.calletor.driver.loginactivity.model.LoginBean;
import com.calletor.driver.loginactivity.model.LoginListener;
import com.calletor.driver.loginactivity.model.LoginModelImpl;
import com.calletor.driver.loginactivity.view.LoginView;

public class LoginPresenterImpl implements LoginPresenter,LoginListener {
    private LoginView loginView;
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private LoginModelImpl loginModelImp;
    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        loginModelImp = new LoginModelImpl();
    }
    @Override
    public void Login(String phone, String password) {
        loginModelImp.Login(phone, password, this);
    }
    @Override
    public void LoginValidation(String phone) {
        loginModelImp.LoginValidation(phone, this);
    }
    /**
     * 登录成功后调用
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        loginView.setloginBean(loginBean);
    }
    /**
     * 失败的时候调用从服务器获取的错误信息
     */
    @Override
    public void onLoginFailure(String msg) {
        loginView.loginError(msg);
    }
}
