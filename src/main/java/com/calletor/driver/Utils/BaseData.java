/*
 * Collects app-wide constants and preset builders: result codes compared against server responses,
 * user-facing error messages, a local database configuration, a route line style and three
 * location-request presets for the AMap location client. The static fields that call x.app() are
 * evaluated when the class first loads. They rely on x.Ext.init having run before any member here
 * is touched, which Myapplication.onCreate does.
 */
package com.calletor.driver.Utils;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.PolylineOptions;
import com.calletor.driver.R;

import org.xutils.DbManager;
import org.xutils.x;

public class BaseData {


    public static final int TripGood = 0 ;
    public static final int TripBad = 1 ;
    public static final int TripEnd = 2 ;

    public static final String Wait = "10111" ;
    public static final String  AlipayError = "10113";

    /**
     * Compared with the resultCode string of server responses, as DataActivity does, so these
     * values must match the server's codes exactly.
     */
    public static final String  CodeSuccess = "000000" ;
    public static final String  CodeError = "100101" ;
    public static final String  Error = "操作失败" ;
    public static final String  EndError = "未行驶，无法计算价格" ;
    public static final String  NetError = "与服务器连接异常" ;
    public static final String  LoginError = "请核对手机号，密码，及验证码" ;
    public static final String  RepeatError = "请不要重复操作" ;
    public static final String phone = "4000001234" ;

    /**
     * Shared config for opening the local database; the name comes from a string resource and
     * write-ahead logging is switched on each time the database opens.
     */
    public static DbManager.DaoConfig daoConfig =  new DbManager.DaoConfig()
            .setDbName(x.app().getString(R.string.sqlite_name))
            .setDbVersion(1)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL, 对写入加速提升巨大
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                }
            });

    /**
     * A single static line style, 16 wide in the green color resource; every reader gets this same
     * instance.
     */
    public static PolylineOptions mPolylineOption =new PolylineOptions().width(16).color(x.app().getResources().getColor(R.color.green));

    /**
     * Builds a one-shot high-accuracy request: the client delivers a single fix and stops, unlike
     * the interval presets below.
     */
    public static AMapLocationClientOption startSingleLocate(){
        AMapLocationClientOption option = null;
        option=new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        return option ;
    }

    public static AMapLocationClientOption startLocate() {

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

// 设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Continuous updates every 1000 ms; Locate() below is the same preset at 3000 ms.
        mLocationOption.setInterval(1000);
// 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
// 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        return mLocationOption;

    }

    public static AMapLocationClientOption Locate() {

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

// 设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setInterval(3000);
// 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
// 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        return mLocationOption;

    }
}
