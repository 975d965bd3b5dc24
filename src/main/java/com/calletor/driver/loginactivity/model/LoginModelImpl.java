/*
 * Two login calls share one GET helper. load parses the reply into LoginBean and reports success
 * or failure to the listener. Both calls put the telephone in the URL path; only Login adds a
 * password parameter.
 */
package com.calletor.driver.loginactivity.model;

import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.BaseUrl;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginModelImpl implements LoginModel {
    @Override
    public void LoginValidation(String telephone, LoginListener listener) {
        // The server makes a code, keeps it as the driver's remark and returns the driver.
        load(new RequestParams(BaseUrl.pass + telephone), listener);
    }

    @Override
    public void Login(String telephone, String password, LoginListener listener) {
        // The telephone is appended to the URL path exactly as given, with no checks here.
        RequestParams params = new RequestParams(BaseUrl.login + telephone);
        params.addBodyParameter("password", password);
        load(params, listener);
    }

    private void load(RequestParams params, final LoginListener listener) {
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both requests return the same reply shape, so one parser serves both.
                LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                if (BaseData.CodeSuccess.equals(loginBean.getResultCode())) {
                    listener.onLoginSuccess(loginBean);
                } else {
                    // Any non-success code gives LoginError, whichever of the two requests made
                    // it.
                    listener.onLoginFailure(BaseData.LoginError);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection errors give NetError.
                listener.onLoginFailure(BaseData.NetError);
            }

            // Cancellation and finish are ignored, so a cancelled request reaches the listener
            // through neither success nor failure.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
