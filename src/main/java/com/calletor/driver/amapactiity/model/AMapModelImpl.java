/*
 * Sends the map screen's trip requests to the server and reports results through an AMapListener.
 * Each request goes through x.http().get with a Reply callback. Reply routes a body to onReply and
 * a connection error to onFailure as the network message, and each method overrides only what it
 * needs. Requests that carry a position are built by position, which adds latitude and longitude.
 * Location uploads use a plain Reply, so their replies are only logged and the listener hears
 * nothing.
 */
package com.calletor.driver.amapactiity.model;

import android.util.Log;

import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.BaseUrl;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Each request is one GET; its reply is parsed with Gson and handed to the listener.
 */
public class AMapModelImpl implements AMapModel {

    /**
     * One parser reused by every reply callback in this class.
     */
    private Gson gson = new Gson();

    @Override
    public void IsNewOrder(String id, final AMapListener listener) {
        RequestParams params = new RequestParams(BaseUrl.loadstartbypasser);
        params.addBodyParameter("driverid", id);
        // Only onReply is overridden, so network errors are just logged and no finish call reaches
        // the listener.
        x.http().get(params, new Reply() {
            @Override
            void onReply(String result) {
                // "10111" means no passenger order yet: nothing to do.
                NewBean newBean = gson.fromJson(result, NewBean.class);
                if (BaseData.CodeSuccess.equals(newBean.getResultCode())) {
                    listener.setNewBean(newBean);
                }
            }
        });
    }

    @Override
    public void StartOrder(double currentLatitude, double currentLongitude, int cityid, String source, int driverid, String carplate, final AMapListener listener) {
        // The driver id goes into the URL path; everything else is sent as a parameter.
        RequestParams params = position(BaseUrl.startbydriver + driverid, currentLatitude, currentLongitude);
        // Numbers are turned into strings by concatenation; for example, cityid 5 is sent as "5".
        params.addBodyParameter("cityid", "" + cityid);
        params.addBodyParameter("source", source);
        params.addBodyParameter("carplate", carplate);
        x.http().get(params, new Reply() {
            @Override
            void onReply(String result) {
                NewOrderBean newOrderBean = gson.fromJson(result, NewOrderBean.class);
                if (BaseData.CodeSuccess.equals(newOrderBean.getResultCode())) {
                    listener.onStartOrderSuccess(newOrderBean);
                } else {
                    // A non-success code reports the generic error, while a connection error
                    // reports the network message through onFailure.
                    listener.onNewOrderFailure(BaseData.Error);
                }
            }

            @Override
            void onFailure(String msg) {
                listener.onNewOrderFailure(msg);
            }

            @Override
            public void onFinished() {
                // Runs after success, failure and error alike, so the listener is always told the
                // start request ended; true is passed every time here.
                listener.onFinished(true);
            }
        });
    }

    @Override
    public void NowLocation(double currentLatitude, double currentLongitude, int orderid, AMapListener listener) {
        // A plain Reply only logs the result or error; this method never calls the listener.
        x.http().get(position(BaseUrl.driverupload + orderid, currentLatitude, currentLongitude), new Reply());
    }

    @Override
    public void OrderLocation(double currentLatitude, double currentLongitude, String id, int state, AMapListener listener) {
        RequestParams params = position(BaseUrl.traceupload + id, currentLatitude, currentLongitude);
        params.addBodyParameter("state", "" + state);
        // The state is sent as a string beside the position; as with NowLocation, the reply is
        // only logged.
        x.http().get(params, new Reply());
    }

    @Override
    public void EndOrder(double currentLatitude, double currentLongitude, double totalPrice, float totalMileage, String id, String finishCoordinate, final AMapListener listener) {
        RequestParams params = position(BaseUrl.endbydriver + id, currentLatitude, currentLongitude);
        // Sent in Java's string form; for example, a totalPrice of 12.5 goes as "12.5".
        params.addBodyParameter("totalprice", "" + totalPrice);
        params.addBodyParameter("mileage", "" + totalMileage);
        params.addBodyParameter("finishcoordinate", finishCoordinate);
        x.http().get(params, new Reply() {
            @Override
            void onReply(String result) {
                EndOrderBean endOrderBean = gson.fromJson(result, EndOrderBean.class);
                if (BaseData.CodeSuccess.equals(endOrderBean.getResultCode())) {
                    listener.onEndOrderSuccess(endOrderBean);
                } else {
                    // A non-success code gets the end-specific message, not the generic error used
                    // when starting.
                    listener.onEndOrderFailure(BaseData.EndError);
                }
            }

            @Override
            void onFailure(String msg) {
                listener.onEndOrderFailure(msg);
            }

            @Override
            public void onFinished() {
                // As with StartOrder, the listener gets onFinished(true) after success, failure or
                // error.
                listener.onFinished(true);
            }
        });
    }

    @Override
    public void CarType(String id, final AMapListener listener) {
        x.http().get(new RequestParams(BaseUrl.findbydid + id), new Reply() {
            @Override
            void onReply(String result) {
                CarBean carBean = gson.fromJson(result, CarBean.class);
                if (BaseData.CodeSuccess.equals(carBean.getResultCode())) {
                    // Only success reaches the listener; other codes and network errors are
                    // ignored, and the same holds for History below.
                    listener.onCarSuccess(carBean);
                }
            }
        });
    }

    @Override
    public void History(String id, final AMapListener listener) {
        x.http().get(new RequestParams(BaseUrl.findbyorderid + id), new Reply() {
            @Override
            void onReply(String result) {
                HistoryBean historyBean = gson.fromJson(result, HistoryBean.class);
                if (BaseData.CodeSuccess.equals(historyBean.getResultCode())) {
                    listener.onHistorySuccess(historyBean);
                }
            }
        });
    }

    /**
     * Builds a request for url carrying the coordinates as decimal strings; callers add their own
     * parameters to it.
     */
    private RequestParams position(String url, double latitude, double longitude) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("latitude", "" + latitude);
        params.addBodyParameter("longitude", "" + longitude);
        return params;
    }

    /**
     * A reply whose body is only logged, and whose connection error is only logged, unless
     * overridden.
     */
    private class Reply implements Callback.CommonCallback<String> {

        /**
         * By default the body is only logged under the tag "result"; subclasses replace this to
         * parse it.
         */
        void onReply(String result) {
            Log.i("result", result);
        }

        /**
         * By default the failure message is only logged; StartOrder and EndOrder pass it on to the
         * listener.
         */
        void onFailure(String msg) {
            Log.i("result", msg);
        }

        @Override
        public void onSuccess(String result) {
            onReply(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // The Throwable is dropped, so every connection error becomes the same NetError text.
            onFailure(BaseData.NetError);
        }

        /**
         * Cancellation is ignored, and onFinished below does nothing unless a request overrides
         * it.
         */
        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }
}
