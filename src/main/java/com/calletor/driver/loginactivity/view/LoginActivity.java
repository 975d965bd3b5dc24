/*
 * Runs the driver login screen. It formats the phone number as the user types, enables the buttons
 * once an 11-digit number and a password are present, and runs a countdown after a code request.
 * Clicks go through LoginPresenterImpl, whose results come back as setloginBean or loginError. An
 * accepted bean is saved to the User preferences before the screen switches to AMapActivity. The
 * state flag and the timer field are shared by the click handler, the watchers and the countdown
 * task.
 */
package com.calletor.driver.loginactivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.Regular;
import com.calletor.driver.Utils.ToastUtil;
import com.calletor.driver.amapactiity.view.AMapActivity;
import com.calletor.driver.loginactivity.model.LoginBean;
import com.calletor.driver.loginactivity.presenter.LoginPresenterImpl;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView {
    private EditText password;
    private EditText telephoneText;
    private Button loginBtn;
    private Button validation;
    /**
     * Non-null only while a countdown runs; the phone watcher enables the code button only when it
     * is null.
     */
    Timer timer;
    private String telephoneNO = "";
    private String passwordNO = "";
    private long exitTime = 0;
    private Myapplication myapplication;
    LoginPresenterImpl loginPresenter;
    /**
     * Set when a code is requested, so the next login click first tries the stored bean before
     * sending a Login request.
     */
    private boolean state = false;
    private TextView login_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        myapplication = (Myapplication) getApplication();
        telephoneText = findViewById(R.id.telephone);
        password = findViewById(R.id.password);
        loginBtn = findViewById(R.id.login);
        validation = findViewById(R.id.validation);
        login_text = findViewById(R.id.login_text);
        login_text.setText("欢迎使用示例平台司机端");
        loginPresenter = new LoginPresenterImpl(this);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                telephoneNO = telephoneText.getText().toString().replaceAll(" ", "");
                passwordNO = password.getText().toString().replaceAll(" ", "");
                // The phone counts once it has 11 digits after spaces are removed, so the
                // formatted text "138 1234 5678" (13 characters) qualifies.
                if (telephoneNO.length() == 11 && passwordNO.length() > 0) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
        // Reformats the phone as groups of 3, 4 and 4 digits separated by spaces, while keeping
        // the cursor in place.
        telephoneText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int blankSpaceIndex1 = 0;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // An unchanged length, or three characters or fewer, means no regrouping. The
                // isChanged test matters because setText in afterTextChanged re-enters this
                // watcher: on that nested pass isChanged is still true, so it flips to false and
                // the nested afterTextChanged skips formatting instead of recursing.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                } else {
                    isChanged = true;
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                blankSpaceIndex1 = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        blankSpaceIndex1++;
                }
            }
            @Override
            public void afterTextChanged(Editable telephone) {
                if (isChanged) {
                    location = telephoneText.getSelectionEnd();
                    int index = 0;
                    // Strips every space so the groups are rebuilt from bare digits; index only
                    // advances when nothing was deleted.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }
                    index = 0;
                    int blankSpaceIndex2 = 0;
                    while (index < buffer.length()) {
                        // Checked against the growing buffer: after the first insert at 3, the
                        // next group starts at 4, so the second space lands at 8. For example,
                        // 13812345678 becomes "138 1234 5678".
                        if (index == 3 || index == 8) {
                            buffer.insert(index, ' ');
                            blankSpaceIndex2++;
                        }
                        index++;
                    }
                    // Shifts the cursor right by the number of spaces added. For example, typing a
                    // 4th digit after "138" goes from 0 spaces to 1 ("138 1"), moving the cursor
                    // from 4 to 5.
                    if (blankSpaceIndex2 > blankSpaceIndex1) {
                        location += (blankSpaceIndex2 - blankSpaceIndex1);
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    telephoneText.setText(str);
                    Editable finalText = telephoneText.getText();
                    Selection.setSelection(finalText, location);
                    isChanged = false;
                }
                telephoneNO = telephone.toString().replaceAll(" ", "");
                passwordNO = password.getText().toString().replaceAll(" ", "");
                if (telephoneNO.length() == 11) {
                    validation.setEnabled(timer == null);
                    if (passwordNO.length() > 0) {
                        loginBtn.setEnabled(true);
                    }
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        validation.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.validation:
                String phone = telephoneText.getText().toString().replaceAll(" ", "");
                // Only a number accepted by Regular.isPhone starts the countdown, with the first
                // tick immediate and then one every 1000 ms, and sends the code request.
                if (Regular.isPhone(phone)) {
                    state = true;
                    timer = new Timer();
                    timer.schedule(new RemindTask(), 0, 1000);
                    validation.setEnabled(false);
                    loginPresenter.LoginValidation(phone);
                } else {
                    ToastUtil.show("请输入正确的手机号");
                }
                break;
            case R.id.login:
                if (state) {
                    ToTravel();
                } else {
                    turnToTravel();
                }
                break;
        }
    }
    private void ToTravel() {
        String phone = telephoneText.getText().toString().replaceAll(" ", "");
        String pass = password.getText().toString().replaceAll(" ", "");
        // Compares the typed password with the remark of the bean stored by setloginBean, so a
        // code response must already have arrived. On a mismatch, state is cleared and a normal
        // Login request is sent.
        if (telephoneNO.equals(phone) && pass.equals(myapplication.getLoginBean().getObject().getRemark())) {
            end(myapplication.getLoginBean());
        } else {
            state = false;
            turnToTravel();
        }
    }
    // 计时器类
    class RemindTask extends TimerTask {
        /**
         * Decremented before display, so the button shows 59 on the first tick at 0 ms and resets
         * on the 60th tick, 59 seconds later.
         */
        int number = 60;
        @Override
        public void run() {
            number--;
            if (number <= 0) {
                timer.cancel();
                // run executes on the Timer thread, so view changes are posted to the UI thread;
                // clearing timer there lets the phone watcher enable the code button again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timer = null;
                        validation.setEnabled(true);
                        validation.setText("重新获取");
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        validation.setText("重新获取(" + number + ")");
                    }
                });
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    public void turnToTravel() {
        loginPresenter.Login(telephoneText.getText().toString().replaceAll(" ", ""),
                password.getText().toString().replaceAll(" ", ""));
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void exit() {
        // Back must be pressed twice within 2000 ms. A press at 0 ms only records the time; a
        // second press at 1500 ms finishes and exits the process, while one at 2500 ms starts a
        // new window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its task stops posting view updates after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
    @Override
    public void setloginBean(LoginBean loginBean) {
        myapplication.setLoginBean(loginBean);
        // Results of both code and login requests arrive here. A null or empty remark logs in at
        // once; otherwise the bean waits for the login click, where ToTravel matches the password
        // against the remark.
        if (loginBean.getObject().getRemark()==null||loginBean.getObject().getRemark().equals("")){
            end(loginBean);
        }
    }
    private void end(LoginBean loginBean) {
        Gson gson = new Gson();
        String entityToStr = gson.toJson(loginBean);
        SharedPreferences preferences = getSharedPreferences("User", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("state", true);
        editor.putString("user", entityToStr);
        editor.commit();
        Intent intent = new Intent(LoginActivity.this, AMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
    @Override
    public void loginError(String msg) {
        ToastUtil.show(msg);
    }
}
