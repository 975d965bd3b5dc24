/*
 * Drives the sign-in screen end to end against the test server. It covers the launcher form,
 * password sign-in and how that sign-in is stored, the refusals for a wrong password and for a
 * stopped server, phone-number validation before a code is sent, and sign-in with an SMS code that
 * the server records in the driver's remark.
 */
package com.calletor.driver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import com.calletor.driver.amapactiity.view.AMapActivity;
import com.calletor.driver.loginactivity.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * The launcher intent resolves to LoginActivity, and x.app() must be the same application
     * instance the tests use.
     */
    @Test
    public void launcherShowsTheSignInForm() {
        assertSame(app, x.app());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertText("欢迎使用示例平台司机端", login, R.id.login_text);
        assertText("获取验证码", login, R.id.validation);
        assertText("登录", login, R.id.login);
        assertTrue(login.findViewById(R.id.telephone) instanceof EditText);
        assertTrue(login.findViewById(R.id.password) instanceof EditText);
    }

    @Test
    public void passwordSignInOpensTheMapAndIsRestoredInANewProcess() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText telephone = login.findViewById(R.id.telephone);
        type(telephone, TEL);
        // Eleven typed digits come back grouped 3-4-4, so the field formats the number as it is
        // typed.
        assertEquals("138 0000 0000", telephone.getText().toString());
        type((EditText) login.findViewById(R.id.password), PASSWORD);
        click(login, R.id.login);
        assertEquals(AMapActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A successful sign-in leaves a true state flag and the serialized user under the "User"
        // preferences.
        SharedPreferences user = app.getSharedPreferences("User", 0);
        assertTrue(user.getBoolean("state", false));
        assertTrue(user.getString("user", "").contains("张伟"));

        // Clearing the bean and rerunning onCreate imitates a fresh process: the login must be
        // rebuilt from the saved preferences alone.
        app.setLoginBean(null);
        app.onCreate();
        assertEquals(TEL, app.getLoginBean().getObject().getTelephone());
        assertEquals("张伟", app.getLoginBean().getObject().getRealname());
    }

    /**
     * The same failed tap is retried after the server stops, so the two toasts separate a refused
     * login from a connection failure.
     */
    @Test
    public void wrongPasswordAndLostServerAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.telephone), TEL);
        type((EditText) login.findViewById(R.id.password), "654321");
        click(login, R.id.login);
        waitForToast("请核对手机号，密码，及验证码");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        server.stop();
        click(login, R.id.login);
        waitForToast("与服务器连接异常");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void malformedNumberGetsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText telephone = login.findViewById(R.id.telephone);
        type(telephone, "12345");
        click(login, R.id.validation);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.validation).isEnabled());
        // A number of the right length that starts with 2 is also refused; the empty remark shows
        // the server was never asked for a code.
        telephone.setText("");
        type(telephone, "23800000000");
        click(login, R.id.validation);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.driver().remark);
    }

    /**
     * Requesting a code disables the button and starts a countdown; the wait ends once the
     * six-digit code is in the remark and the label reads 重新获取(58).
     */
    @Test
    public void smsCodeSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.telephone), TEL);
        Button validation = login.findViewById(R.id.validation);
        click(login, R.id.validation);
        assertFalse(validation.isEnabled());
        waitFor(() -> server.driver().remark.length() == 6 && app.getLoginBean() != null
                && "重新获取(58)".equals(validation.getText().toString()));
        // Receiving the code alone must not open the map.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The code the server stored is typed into the password field, so the code works as the
        // password.
        type((EditText) login.findViewById(R.id.password), server.driver().remark);
        click(login, R.id.login);
        assertEquals(AMapActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
