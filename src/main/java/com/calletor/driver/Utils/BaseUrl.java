/*
 * Builds every server endpoint as a string from one base address. The base can be overridden with
 * the driver.baseurl system property before this class loads. Fields are computed once at class
 * initialization, so changing the property afterwards has no effect. Paths ending in a slash take
 * an id appended, as DataActivity does with headimg.
 */
package com.calletor.driver.Utils;

public class BaseUrl {

     private static String baseurl = System.getProperty("driver.baseurl", "https://app.driver.example/");

    public static String login = baseurl + "driver/login/";

    public static String findbydriver = baseurl + "order/findbydriver/";

    public static String startbydriver = baseurl + "order/startbydriver/";

    public static String driverupload = baseurl + "driver/uploadord/";

    public static String traceupload = baseurl + "trace/upload/";

    public static String endbydriver = baseurl + "order/endbydriver/";

    public static String details = baseurl + "order/details/";

    public static String pay = baseurl + "order/pay/";

    public static String pass = baseurl + "pass/driver/";

    public static String headimg = baseurl + "driver/headimg/";

    /**
     * No trailing slash here: DataActivity sends the id as a request parameter instead of in the
     * path.
     */
    public static String update = baseurl + "driver/update";

    public static String findbydid = baseurl + "car/findbydid/" ;

    public static String alipay = baseurl + "pay/alipay/result" ;

    public static String wxpay = baseurl + "pay/wxpay/result" ;

    public static String findbyorderid = baseurl + "trace/findbyorderid/" ;

    public static String findAccountbydriver = baseurl + "order/findAccountbydriver/" ;

    public static String qcode = baseurl + "utils/qcode" ;

    public static String sendOrderToPassTel = baseurl + "order/sendOrderToPassTel/" ;

    public static String loadstartbypasser = baseurl + "order/loadstartbypasser" ;
}
