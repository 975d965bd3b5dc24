/*
 * Fetches a trip page over HTTP with xUtils, parses the JSON reply with Gson into a TripBean and
 * reports to the TripListener. It reports success only when the result code equals
 * BaseData.CodeSuccess and a fixed failure message otherwise; a connection error gives a different
 * message.
 */
package com.calletor.driver.tripactivity.model;

import android.util.Log;

import com.calletor.driver.Utils.BaseData;
import com.calletor.driver.Utils.BaseUrl;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TripModelImpl implements TripModel {
    @Override
    public void LoadTripList(int id, int limit, int skip, final TripListener tripListener) {
        // The id is appended directly to the base path; for example, id 7 gives
        // BaseUrl.findbydriver followed by 7.
        String url = BaseUrl.findbydriver+id;
        RequestParams params = new RequestParams(url);
        // limit is sent as pageNum and skip as pageCnt.
        params.addBodyParameter("pageNum",""+limit);
        params.addBodyParameter("pageCnt",""+skip);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("result",result);
                Gson gson=new Gson();
                TripBean tripBean = gson.fromJson(result, TripBean.class);
                switch (tripBean.getResultCode()){
                    case BaseData.CodeSuccess:
                        tripListener.onTripSuccess(tripBean);
                        break;
                    // Any other code fails the same way.
                    case BaseData.CodeError:
                    default:
                        tripListener.onTripFailure("操作失败");
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                tripListener.onTripFailure("与服务器连接异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
