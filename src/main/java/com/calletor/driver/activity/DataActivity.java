/*
 * Shows the signed-in driver's profile from the application-held LoginBean and lets the driver
 * change the head image, address and second phone number. Tapping a row starts an image picker or
 * EditActivity for a result. onActivityResult routes the returned value by request code. An image
 * becomes a multipart upload to the headimg endpoint, and an address or number goes to save(),
 * which sends the one changed field to update. On a success code both paths replace the in-memory
 * profile, write the user JSON back to the "User" preferences with the login flag set, and call
 * loaddata() to redraw.
 */
package com.calletor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.BaseUrl;
import com.calletor.driver.Utils.LoadImageUtils;
import com.calletor.driver.Utils.SysUtils;
import com.calletor.driver.bean.StringBean;
import com.calletor.driver.loginactivity.model.LoginBean;
import com.google.gson.Gson;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class DataActivity extends AppCompatActivity {

    private ImageView img_head ;
    private TextView tv_name ;
    private TextView tv_gender ;
    private TextView tv_regtime ;
    private TextView tv_address ;
    private TextView tv_idcard ;
    private TextView tv_phone ;
    private TextView tv_secondtel ;

    private LinearLayout ll_head ;
    private LinearLayout ll_condition ;
    private LinearLayout ll_weight ;


    Myapplication myapplication ;
    /**
     * At most one of secondtel and address is non-null when save() runs; save() and its callback
     * use whichever is set to choose the parameter to send and the profile field to patch.
     */
    private String secondtel = null ;
    private String address = null ;

    /**
     * Request codes that tell the three launched activities apart in onActivityResult, so they
     * must stay distinct.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;
    public static final int REQUEST_SECONDTEL_CHOOSE = 2;
    public static final int REQUEST_ADDRESS_CHOOSE = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_moredata);
        // The profile lives on the application object, so changes made here are seen by every
        // screen that reads it.
        myapplication = (Myapplication)getApplication();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.kk);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img_head = (ImageView)findViewById(R.id.img_head);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_gender = (TextView)findViewById(R.id.tv_gender);
        tv_regtime = (TextView)findViewById(R.id.tv_regtime);
        tv_address = (TextView)findViewById(R.id.tv_address);
        tv_idcard = (TextView)findViewById(R.id.tv_idcard);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_secondtel = (TextView)findViewById(R.id.tv_secondtel);

        ll_head = (LinearLayout)findViewById(R.id.ll_head);
        ll_condition = (LinearLayout)findViewById(R.id.ll_condition);
        ll_weight = (LinearLayout)findViewById(R.id.ll_weight);


        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One image, with a camera option; the result returns under REQUEST_CODE_CHOOSE.
                Picker.from(DataActivity.this)
                        .count(1)
                        .enableCamera(true)
                        .setEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });

        // ll_condition edits the address and ll_weight the second phone number: both open the same
        // EditActivity, and only the request code tells the results apart.
        ll_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataActivity.this,EditActivity.class);
                startActivityForResult(intent,REQUEST_ADDRESS_CHOOSE);
            }
        });

        ll_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataActivity.this,EditActivity.class);
                startActivityForResult(intent,REQUEST_SECONDTEL_CHOOSE);
            }
        });

        loaddata();
    }

    /**
     * Reads everything from myapplication, so it needs the bean restored or set beforehand; it
     * runs at start and after each successful update.
     */
    private void loaddata() {

        LoginBean.Object object =  myapplication.getLoginBean().getObject();
        LoadImageUtils.load(img_head,object.getHeadimg(),LoadImageUtils.Type.HEAD);
        tv_name.setText(object.getRealname());
        tv_gender.setText(object.getGender());
        tv_regtime.setText(object.getRegtime());
        tv_address.setText(object.getAddress());
        tv_idcard.setText(object.getIdcard());
        tv_phone.setText(object.getTelephone());
        tv_secondtel.setText(object.getSecondtel());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The other field is cleared first so that save() sends only this one.
        if (requestCode == REQUEST_SECONDTEL_CHOOSE && resultCode == Activity.RESULT_OK) {
            address = null ;
            // EditActivity's text arrives under the extra key "String".
            secondtel = data.getStringExtra("String") ;
            save();
        }
        if (requestCode == REQUEST_ADDRESS_CHOOSE && resultCode == Activity.RESULT_OK) {
            secondtel = null ;
            address = data.getStringExtra("String");
            save();
        }
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The picker is limited to one image, but each returned Uri gets its own upload
            // request.
            List<Uri> mSelected = PicturePickerUtils.obtainResult(data);

            for (Uri u : mSelected) {

                // The driver id is appended to the path, e.g. id 42 posts to headimg + "42".
                RequestParams params = new RequestParams(BaseUrl.headimg+myapplication.getLoginBean().getObject().getId());
                params.setMultipart(true);
                // SysUtils resolves the content Uri to a file path; the content type argument is
                // passed as null to the library.
                params.addBodyParameter("file", new File(SysUtils.getRealFilePath(this,u)), null);

                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(result,LoginBean.class);
                        // The upload response is a full LoginBean, so it replaces the session
                        // object wholesale and the raw response string is stored as the user JSON.
                        if(loginBean.getResultCode().equals(BaseData.CodeSuccess))
                        {
                            myapplication.setLoginBean(loginBean);
                            SharedPreferences mySharedPreferences =  getSharedPreferences("User",
                                    Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putBoolean("state",true);
                            editor.putString("user",result);
                            // commit() writes synchronously, so the stored user matches memory
                            // before the view is redrawn.
                            editor.commit();

                            loaddata();
                        }
                        else
                        {
                            Toast.makeText(DataActivity.this,"更新失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Toast.makeText(DataActivity.this,"传输异常",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }

        }
    }

    /**
     * Sends the id plus whichever of secondtel and address is non-null to update. The response is
     * parsed as StringBean and only its result code is used, so on success the local bean is
     * patched by hand and serialized again.
     */
    private void save() {
        RequestParams params = new RequestParams(BaseUrl.update);
        // Concatenating with an empty string turns the id into a string parameter.
        params.addBodyParameter("id",""+myapplication.getLoginBean().getObject().getId());
        if(secondtel!=null)
        {
            params.addBodyParameter("secondtel",secondtel);
        }
        if(address!=null)
        {
            params.addBodyParameter("address",address);
        }

        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                StringBean stringBean = gson.fromJson(result,StringBean.class);
                if(stringBean.getResultCode().equals(BaseData.CodeSuccess))
                {
                    // Reads secondtel and address when the response arrives, not when the request
                    // was sent, so they must not change in between.
                    LoginBean.Object loginBean = myapplication.getLoginBean().getObject();

                    if(secondtel!=null)
                    {   loginBean.setSecondtel(secondtel);
                    }
                    if(address!=null)
                    { loginBean.setAddress(address);
                    }

                    myapplication.getLoginBean().setObject(loginBean);

                    SharedPreferences mySharedPreferences =  getSharedPreferences("User",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putBoolean("state",true);
                    // Serializes the whole patched LoginBean, keeping the stored JSON in the shape
                    // Myapplication parses on the next start.
                    editor.putString("user",gson.toJson(myapplication.getLoginBean()));
                    editor.commit();

                    loaddata();
                }
                else
                {
                    Toast.makeText(DataActivity.this,"更新失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a connection error only a message is shown; the in-memory and stored profile
                // stay unchanged.
                Toast.makeText(DataActivity.this,"与服务器连接异常",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }
}
