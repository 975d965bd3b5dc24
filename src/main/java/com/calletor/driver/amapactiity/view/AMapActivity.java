/*
 * Shows the driver's position on an AMap map and runs one order at a time through two states:
 * waiting for an order (state 1) and driving (state 0). Location fixes arrive in
 * MyAMapLocationListener, which passes them to AddMark. AddMark moves the car marker and,
 * depending on state, either reports the driver's position and polls for new orders, or extends
 * the green trip path and reports order positions. Clicks and activity results call
 * AMapPresenterImpl, which answers through the AMapView callbacks. Those callbacks switch state,
 * reset the map and open the settlement screen. The shared fields latLngs, orderCode, state and
 * flag tie these steps together.
 */
package com.calletor.driver.amapactiity.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.calletor.driver.Myapplication;
import com.calletor.driver.R;
import com.calletor.driver.Utils.BaseActivity;
import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.LoadImageUtils;
import com.calletor.driver.Utils.ToastUtil;
import com.calletor.driver.activity.CodeActivity;
import com.calletor.driver.activity.DataActivity;
import com.calletor.driver.activity.SettingActivity;
import com.calletor.driver.activity.SettlementActivity;
import com.calletor.driver.activity.WalletActivity;
import com.calletor.driver.amapactiity.model.CarBean;
import com.calletor.driver.amapactiity.model.EndOrderBean;
import com.calletor.driver.amapactiity.model.HistoryBean;
import com.calletor.driver.amapactiity.model.NewBean;
import com.calletor.driver.amapactiity.model.NewOrderBean;
import com.calletor.driver.amapactiity.presenter.AMapPresenterImpl;
import com.calletor.driver.tripactivity.view.TripActivity;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

public class AMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMapView {

    /**
     * Request code for the code-scan screen; a successful result there makes the activity poll for
     * a new order.
     */
    public static final int REQUEST_CODE_CHOOSE = 2;
    /**
     * Request code for the trip list; a successful result there continues an earlier order.
     */
    public static final int REQUEST_TRIP_CHOOSE = 1;
    /**
     * Built in setCarBean and reused to re-create the marker each time mAmap.clear() removes every
     * overlay.
     */
    private MarkerOptions markerOptions = null;
    private Marker mMoveMarker;                       //地图移动的Marker
    private AMap mAmap;
    private MapView mMapView;
    public AMapLocationClient mLocationClient = null;
    public MyAMapLocationListener mLocationListener = new MyAMapLocationListener();
    private AMapPresenterImpl aMapPresenter;
    private int state = 1;//1 待接单，0 行驶中
    /**
     * While true, every waiting-state fix in AddMark also asks the presenter whether a new order
     * exists; set by a code-scan result and cleared once an order starts or arrives.
     */
    private boolean newstate = false;

    private double lastLatitude;
    private double lastLongitude;
    private float lastbearing;
    private long lasttime;
    /**
     * Address text built from district, street and street number joined by dots, sent with start
     * and end requests.
     */
    private String plice;
    private TextView tv_start;
    private TextView tv_title;
    private ImageView mLocationImage;
    private TextView tv_name;
    private ImageView img_head;
    DrawerLayout drawer;
    private LinearLayout ll_trip, ll_wallet, ll_customer, ll_setting;//左侧抽屉的4组界面

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.img_head:
                startActivity(new Intent(this, DataActivity.class));
                break;
            case R.id.tv_start:
                // flag blocks double taps: it is set false here and only becomes true again
                // through onFinished, which the presenter calls when a request completes.
                if (flag) {
                    flag = false;
                    switch (state) {
                        case 0:
                            // Location stops first so no further fix extends the path after the
                            // total is measured; AddMark then adds the final known point to the
                            // track.
                            mLocationClient.stopLocation();
                            AddMark(lastLatitude, lastLongitude, lastbearing);
                            float distance = 0;
                            // Sums straight-line metres between consecutive points, so n points
                            // give n-1 segments and an empty or one-point track gives 0; e.g. legs
                            // of 100 m and 250 m give 350.
                            for (int i = 0; i < latLngs.size(); i++) {
                                if (i != latLngs.size() - 1) {
                                    distance = distance + AMapUtils.calculateLineDistance(latLngs.get(i), latLngs.get(i + 1));
                                }
                            }
                            mileage = distance;
                            // mileage is kept in metres and divided here, so 350 m is sent as 0.35
                            // km.
                            aMapPresenter.EndOrder(lastLatitude, lastLongitude, 3, mileage / 1000, orderCode, plice);
                            break;
                        case 1:
                            newstate = false;
                            aMapPresenter.StartOrder(lastLatitude, lastLongitude, cityid, plice, id, plate);
                            break;
                    }
                } else {
                    ToastUtil.show("请勿重复操作！");
                }
                break;
            case R.id.location_image:
                if (state == 0) {
                    showToast("行驶中不允许使用该功能");
                } else {
                    // Re-centring only restarts the waiting-mode location request; in driving mode
                    // it is refused so the trip request is not replaced.
                    mLocationClient.setLocationOption(BaseData.Locate());
                    mLocationClient.startLocation();
                }

                break;
            case R.id.ll_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.ll_trip:
                Intent intent = new Intent(this, TripActivity.class);
                startActivityForResult(intent, REQUEST_TRIP_CHOOSE);
                break;
            case R.id.ll_customer:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage("是否跳转到电话界面？");
                // The positive button is the one that cancels; the negative button opens the
                // dialer.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("跳转", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Starting the dial intent can throw on devices with no phone app, so the
                        // failure is reported with a toast rather than left to crash.
                        try {
                            Uri uri = Uri.parse("tel:" + "4000000000");
                            Intent intents = new Intent(Intent.ACTION_DIAL, uri);
                            AMapActivity.this.startActivity(intents);
                            dialog.dismiss();

                        } catch (Exception e) {
                            Toast.makeText(AMapActivity.this, "该设备可能没有拨号功能", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.show();
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // Runs before the views exist; id is taken from the logged-in user held by the application
        // and is later sent with the car, position and new-order requests.
        PgyCrashManager.register(this);
        myapplication = (Myapplication) getApplication();
        id = myapplication.getLoginBean().getObject().getId();
        // Publishes this instance through the static field that onDestroy clears.
        instance = this;
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.bsx);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings:
                        // Opens the scan screen for a result handled under REQUEST_CODE_CHOOSE in
                        // onActivityResult.
                        startActivityForResult(new Intent(AMapActivity.this, CodeActivity.class), REQUEST_CODE_CHOOSE);
                        break;

                }
                return false;
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View drawerhead = navigationView.getHeaderView(0);
        img_head = (ImageView) drawerhead.findViewById(R.id.img_head);
        tv_name = (TextView) drawerhead.findViewById(R.id.tv_name);
        ll_trip = (LinearLayout) drawerhead.findViewById(R.id.ll_trip);
        ll_wallet = (LinearLayout) drawerhead.findViewById(R.id.ll_wallet);
        ll_customer = (LinearLayout) drawerhead.findViewById(R.id.ll_customer);
        ll_setting = (LinearLayout) drawerhead.findViewById(R.id.ll_setting);
        img_head.setOnClickListener(this);
        ll_trip.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_customer.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        tv_start = (TextView) findViewById(R.id.tv_start);
        mLocationImage = (ImageView) findViewById(R.id.location_image);
        mMapView = (MapView) findViewById(R.id.map);
        // The MapView needs its onCreate call before getMap is used, and the later lifecycle
        // methods forward onResume, onPause, onSaveInstanceState and onDestroy to it in the same
        // way.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setCompassEnabled(false);
        mAmap.getUiSettings().setScaleControlsEnabled(false);
        // The application context is passed so that the location client does not hold a reference
        // to the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(BaseData.Locate());

    }

    @Override
    public void setListener() {
        // The presenter is created here, so every presenter call in this class depends on
        // setListener having run; onMapLoaded is the first such call.
        aMapPresenter = new AMapPresenterImpl(this);
        tv_start.setOnClickListener(this);
        mAmap.setOnMapLoadedListener(this);
        mLocationImage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mLocationClient.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance already published is not lost.
        if (instance == this) {
            instance = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Avatar and name are reloaded on every resume, so changes to the stored login data show
        // when the user returns here.
        LoadImageUtils.load(img_head, myapplication.getLoginBean().getObject().getHeadimg(), LoadImageUtils.Type.HEAD);
        tv_name.setText(myapplication.getLoginBean().getObject().getRealname());

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }


    private long firstTime;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // A first press, or one more than 2000 ms after the last, only shows a hint and records
        // the time; e.g. presses at 0 ms and 1500 ms close the drawer or leave on the second
        // press.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setNewOrderBean(NewOrderBean newOrderBean) {
    }

    @Override
    public void StartOrderError(String msg) {
        showToast(msg);
    }

    @Override
    public void StartOrderSuccess(NewOrderBean newOrderBean) {
        // Each sound gets its own player, which releasePlayer frees when playback ends.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.start);
        mp.setOnCompletionListener(releasePlayer);
        mp.start();
        // The returned object is the order code, which AddMark needs before it reports driving
        // positions.
        orderCode = newOrderBean.getObject();
        mLocationClient.setLocationOption(BaseData.startLocate());
        mLocationClient.startLocation();
        tv_start.setBackgroundResource(R.drawable.shape_index_action);
        tv_start.setText("结束");
        // From now on AddMark treats every fix as part of the trip path.
        state = 0;

    }

    @Override
    public void GPSError(String msg) {
        showToast(msg);
    }

    @Override
    public void setEndOrderBean(EndOrderBean endOrderBean) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.end);
        mp.setOnCompletionListener(releasePlayer);
        mp.start();
        // mAmap.clear() removes every marker and polyline, so the car marker is rebuilt from
        // markerOptions at the last known position.
        latLngs.clear();
        polyline.remove();
        mAmap.clear();
        mMoveMarker = mAmap.addMarker(markerOptions);
        LatLng latLng = new LatLng(lastLatitude, lastLongitude);
        mMoveMarker.setPosition(latLng);
        tv_start.setBackgroundResource(R.drawable.shape_index);
        tv_start.setText("接单");
        state = 1;
        mLocationClient.setLocationOption(BaseData.Locate());
        mLocationClient.startLocation();
        // Mileage goes to the settlement screen in kilometres, with the total price and both
        // payment codes from the end-order result.
        Intent intent = new Intent(this, SettlementActivity.class);
        intent.putExtra("mileage", mileage / 1000);
        intent.putExtra("price", endOrderBean.getObject().getCharge().getTotalprice());
        intent.putExtra("alipay", endOrderBean.getObject().getAlipayBean().getFilePath());
        intent.putExtra("alipayCode", endOrderBean.getObject().getAlipayBean().getTradeNo());
        intent.putExtra("wxpay", endOrderBean.getObject().getWxpayBean().getFilePath());
        intent.putExtra("wxpayCode", endOrderBean.getObject().getWxpayBean().getTradeNo());
        intent.putExtra("orderCode", orderCode);
        startActivity(intent);
        // An empty orderCode means no order is active; onActivityResult checks this before it
        // allows an order to be continued.
        orderCode = "";
    }

    @Override
    public void setCarBean(CarBean carBean) {
        cityid = carBean.getObject().getCityid();
        plate = carBean.getObject().getPlate();
        // The car marker exists only from here on; any fix that arrives earlier skips the marker
        // update in AddMark because mMoveMarker is still null.
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ls)));
        mMoveMarker = mAmap.addMarker(markerOptions);
    }

    @Override
    public void EndOrderError(String msg) {
        // Applies the same map and button reset as a successful end and returns to waiting mode,
        // but opens no settlement screen.
        ToastUtil.show(msg);
        latLngs.clear();
        polyline.remove();
        mAmap.clear();
        mMoveMarker = mAmap.addMarker(markerOptions);
        LatLng latLng = new LatLng(lastLatitude, lastLongitude);
        mMoveMarker.setPosition(latLng);
        tv_start.setBackgroundResource(R.drawable.shape_index);
        tv_start.setText("接单");
        state = 1;
        mLocationClient.setLocationOption(BaseData.Locate());
        mLocationClient.startLocation();
    }

    @Override
    public void setHistoryBean(HistoryBean historyBean) {
        // Rebuilds the trip path from stored points, each drawn as its own two-point segment from
        // the previous point; the first point is paired with itself when the track is empty.
        if (historyBean.getObject().size() != 0) {
            for (int i = 0; i < historyBean.getObject().size(); i++) {
                LatLng newDate = new LatLng(historyBean.getObject().get(i).getLatitude(), historyBean.getObject().get(i).getLongitude());
                LatLng oldData;
                if (latLngs.size() == 0) {
                    oldData = newDate;
                } else {
                    oldData = latLngs.get(latLngs.size() - 1);
                }
                latLngs.add(newDate);
                polyline = mAmap.addPolyline(new PolylineOptions().add(oldData, newDate).width(10).color(getResources().getColor(R.color.green)));
            }
        }
        // Loading a history always leaves the screen in driving mode, whether it came from a new
        // order or from a continued one.
        state = 0;
        if (orderCode != "") {
            aMapPresenter.OrderLocation(lastLatitude, lastLongitude, orderCode, state);
        }
        mLocationClient.setLocationOption(BaseData.startLocate());
        mLocationClient.startLocation();
        tv_start.setBackgroundResource(R.drawable.shape_index_action);
        tv_start.setText("结束");
    }

    @Override
    public void onFinished(boolean b) {
        // Re-enables the start/end button once the presenter reports the request has finished.
        flag = b;
    }

    @Override
    public void setNewOrder(NewBean newBean) {
        newstate = false;
        ToastUtil.show("用户发起了订单！");
        orderCode = newBean.getObject().getOrder().getId();
        // Asking for this order's history leads to setHistoryBean, which switches the screen into
        // driving mode.
        aMapPresenter.History(newBean.getObject().getOrder().getId());
    }

    @Override
    public void onMapLoaded() {
        // Runs once the map has loaded: asks for location permission, then loads car data (which
        // creates the marker), then starts location.
        initPre();
        aMapPresenter.CarType(id + "");
        mLocationClient.startLocation();
    }

    /**
     * Called for every successful fix and once more when an order ends. Keeps the camera on the
     * driver at zoom 16 and turns the marker in the direction from the previous track point.
     */
    private void AddMark(double latitude, double longitude, float bearing) {
        LatLng newDate = new LatLng(latitude, longitude);
        LatLng oldData;
        if (latLngs.size() == 0) {
            oldData = newDate;
        } else {
            oldData = latLngs.get(latLngs.size() - 1);
        }
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(newDate, 16));
        if (mMoveMarker != null) {
            mMoveMarker.setRotateAngle((float) getAngle(oldData, newDate));
            mMoveMarker.setPosition(newDate);
        }

        // The last-position fields passed here were set by the listener from the same fix just
        // before it called this method.
        if (state == 0) {
            if (orderCode != "") {
                aMapPresenter.OrderLocation(lastLatitude, lastLongitude, orderCode, state);
            }
            latLngs.add(newDate);
            polyline = mAmap.addPolyline(new PolylineOptions().add(oldData, newDate).width(10).color(getResources().getColor(R.color.green)));
        } else {
            if (newstate) {
                aMapPresenter.IsNewOrder(id + "");
            }
            // In waiting mode the path is not extended; only the driver's current position is
            // reported.
            aMapPresenter.NowLocation(lastLatitude, lastLongitude, id);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    //初始化权限
    private void initPre() {
        int hasCoarseLocationPermission = ContextCompat.checkSelfPermission(AMapActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {

            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(AMapActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,},
                    123);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored; an error code of 0 means success, and any other code is
            // only logged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getLatitude();
                    aMapLocation.getLongitude();
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    aMapLocation.getBearing();
                    lastLatitude = aMapLocation.getLatitude();
                    lastLongitude = aMapLocation.getLongitude();
                    lastbearing = aMapLocation.getBearing();
                    lasttime = aMapLocation.getTime();
                    // Null parts become the text "null" through string concatenation.
                    plice = aMapLocation.getDistrict() + "." + aMapLocation.getStreet() + "." + aMapLocation.getStreetNum();
                    AddMark(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getBearing());
                    // Appending "" turns a null city into the text "null" instead of passing null.
                    tv_title.setText(aMapLocation.getCity() + "");

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }


    /**
     * Returns latitude change per longitude change; Double.MAX_VALUE marks a north-south move,
     * where that ratio is undefined.
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        // Worked cases: (0,0) to (1,1) gives slope 1 and atan 45°, so 45 - 90 = -45; (0,0) to
        // (-1,-1) gives the same slope, but the negative latitude change adds 180, giving 135.
        // Equal longitudes give 0 when moving north and 180 otherwise, which includes a point
        // paired with itself.
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TRIP_CHOOSE && resultCode == Activity.RESULT_OK) {
            // A previous order can be continued only while no order is active; its code comes from
            // the "String" extra of the result.
            if (orderCode.equals("")) {
                orderCode = data.getStringExtra("String");
                aMapPresenter.History(orderCode);
                ToastUtil.show("正在执行续单操作！");
                drawer.closeDrawer(Gravity.START);
            } else {

                ToastUtil.show("订单进行中不允许执行续单操作！");

            }
        }
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // After a successful scan the activity polls once now, and newstate keeps AddMark
            // polling on later fixes.
            newstate = true;
            aMapPresenter.IsNewOrder(id + "");
        }
    }

    /**
     * Returns the path, the button and the location mode to the waiting state without clearing the
     * map overlays.
     */
    private void Initialize() {
        latLngs.clear();
        polyline.remove();
        tv_start.setBackgroundResource(R.drawable.shape_index);
        tv_start.setText("接单");
        state = 1;
        mLocationClient.setLocationOption(BaseData.Locate());
        mLocationClient.startLocation();
    }

    private boolean flag = true;
    int cityid;
    private int id;
    /**
     * Trip length in metres; set when an order ends and shown in kilometres.
     */
    float mileage = 0;
    /**
     * Points of the current trip in order; AddMark and setHistoryBean append to it, and each end
     * of an order clears it.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Holds only the most recently drawn segment; all segments together are removed by
     * mAmap.clear().
     */
    private Polyline polyline;
    private Myapplication myapplication;
    String orderCode = "";
    String plate;
    /**
     * Releases each order sound once it has played.
     */
    private final MediaPlayer.OnCompletionListener releasePlayer = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };
    /**
     * Set in bindLayout to the current instance, so other classes can reach this activity; cleared
     * when that instance is destroyed.
     */
    public static AMapActivity instance = null;
}
