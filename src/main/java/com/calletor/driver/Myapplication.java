/*
 * Holds the signed-in driver's session for the whole process. On start it sets up the xUtils
 * framework and crash reporting. It then restores the login flag and the first-run flag from the
 * private "User" preferences, plus the user JSON when logged in. Activities read and replace these
 * values through the getters and setters. The setters change memory only, so callers persist to
 * preferences themselves, as DataActivity does.
 */
package com.calletor.driver;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.calletor.driver.loginactivity.model.LoginBean;
import com.google.gson.Gson;
import com.pgyersdk.crash.PgyCrashManager;

import org.xutils.x;

public class Myapplication extends Application {

    LoginBean loginBean ;
    private boolean state = false ;
    private boolean first = true ;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        // 是否输出debug日志, 开启debug会影响性能.
        x.Ext.setDebug(false);

        PgyCrashManager.register(this);

        SharedPreferences mySharedPreferences =  getSharedPreferences("User",
                Activity.MODE_PRIVATE);
        state = mySharedPreferences.getBoolean("state",false);
        first = mySharedPreferences.getBoolean("first",true);
        // The stored user JSON is parsed only when the login flag is set, so loginBean stays null
        // on a signed-out start.
        if(state)
        {
            String user = mySharedPreferences.getString("user","");
            Gson gson = new Gson();
            loginBean = gson.fromJson(user,LoginBean.class);
        }
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {

        this.loginBean = loginBean;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
