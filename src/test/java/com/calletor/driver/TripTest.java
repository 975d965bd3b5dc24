/*
 * Tests the trip list opened from the map. trips seeds 25 orders through the server, opens
 * TripActivity and keeps the map, the request, the list activity and its ListView in fields for
 * the helpers. The tests check row text, trip details and fare, paging by scroll with a failed
 * page and a last page, reload by pull, and resuming only a boarded trip when no other order is
 * running. Row i shows order 25 − i, because the newest order is listed first.
 */
package com.calletor.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calletor.driver.activity.PriceContentActivity;
import com.calletor.driver.activity.TripContentActivity;
import com.calletor.driver.amapactiity.view.AMapActivity;
import com.calletor.driver.tripactivity.view.TripActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TripTest extends AppTestCase {

    /**
     * These fields are set by trips, which every test calls first.
     */
    private AMapActivity map;
    private Intent request;
    private TripActivity trips;
    private ListView list;

    @Test
    public void listsTripsShowsAFinishedOneResumesOneInProgress() throws Exception {
        trips();
        // Rows 0 to 19 hold orders 25 down to 6, the first page of 20.
        for (int n = 25; n > 5; n--) { // newest first; order n has state n % 3
            assertEquals(new String[]{"未上车", "已上车", "已完成"}[n % 3] + " src" + n, text(row(25 - n), R.id.tv_state, R.id.tv_start));
        }
        String end = server.order("23").endtime;
        assertEquals("dst23 " + end, text(row(2), R.id.tv_end, R.id.tv_time));
        // Row 2 is order 23, whose state is 2, finished after 23/20 = 1.15 km, so its fare is 3 +
        // 2 × 1.15 = 5.3.
        Activity details = open(2);
        assertEquals("src23 dst23 " + server.order("23").begintime + " " + end + " 5.3元",
                text(details, R.id.tv_source, R.id.tv_destination, R.id.tv_begintime, R.id.tv_endtime, R.id.tv_price));
        assertFare("里程（1.15公里） 5.3元", details);

        // Row 0 is order 25, whose state is 1 (boarded), so tapping it returns its id as the
        // result instead of opening details.
        list.performItemClick(null, 0, 0);
        assertTrue(trips.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trips).getResultCode());
        assertEquals("25", shadowOf(trips).getResultIntent().getStringExtra("String"));
        resume("正在执行续单操作！");
        // The resumed order's two uploaded trace points are drawn as a second polyline.
        waitFor(() -> mapOf(map).getPolylines().size() == 2);
        assertEquals("[lat/lng: (39.91,116.41), lat/lng: (39.92,116.42)]", mapOf(map).getPolylines().get(1).getPoints().toString());
        assertText("结束", map, R.id.tv_start);
    }

    @Test
    public void scrollLoadsTheRestThenNoMorePullReloadsPageOne() throws Exception {
        trips();
        server.driver().id = 2; // the next page's request fails
        // Scrolling to the bottom asks for the next page. With the driver id changed, that request
        // fails, and scrolling back to the top and down again retries it.
        scroll(9999);
        waitForToast("操作失败");
        server.driver().id = 1;
        scroll(0);
        scroll(9999);
        waitFor(() -> list.getCount() == 25);
        // Row 24 is order 1: 1 % 3 gives state 1.
        assertEquals("已上车 src1", text(row(24), R.id.tv_state, R.id.tv_start));
        scroll(9999);
        waitForToast("没有更多了！");

        scroll(0); // a pull starts at the top
        // The SwipeRefreshLayout is the list's grandparent; calling its listener stands for a
        // pull, which reloads only the first 20 rows.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.getParent().getParent(), "mListener").onRefresh();
        waitFor(() -> list.getCount() == 20);
        assertEquals("src25", text(row(0), R.id.tv_start));
    }

    @Test
    public void fareShowsMetresBelowOneKilometre() throws Exception {
        trips();
        // Row 8 is order 17 at 0.85 km, shown in metres with 3 + 1.7 = 4.7; row 5 is order 20 at
        // exactly 1.0 km, still shown in kilometres.
        assertFare("里程（850.0米） 4.7元", open(8));
        assertFare("里程（1.0公里） 5.0元", open(5));
    }

    @Test
    public void onlyABoardedTripResumesAndNotDuringAnotherOrder() throws Exception {
        trips();
        // Row 1 is order 24 with state 0, and tapping it neither finishes the list nor opens
        // anything.
        list.performItemClick(null, 1, 1); // 未上车
        assertFalse(trips.isFinishing());
        assertNull(shadowOf(trips).getNextStartedActivity());

        click(map, R.id.tv_start); // 接单: order 26
        waitFor(() -> "结束".equals(text(map, R.id.tv_start)));
        // Resuming order 25 is refused while order 26 is driven. The next fix goes only to 26, and
        // 25 keeps its two trace points.
        list.performItemClick(null, 0, 0); // order 25, listed before 26 began
        resume("订单进行中不允许执行续单操作！");
        fix(39.93, 116.43);
        waitFor(() -> server.order("26").trace.size() == 1);
        assertEquals(2, server.order("25").trace.size());
    }

    /** 25 orders: order n waits (n % 3 == 0), is driven, or ended after n / 20 km; then 行程. */
    private void trips() throws Exception {
        // An n with n % 3 == 0 becomes a waiting passenger order with state 0. Every other n is
        // started by the driver, and n % 3 == 2 is also ended after n / 20 km, so state follows n
        // % 3.
        for (int n = 1; n <= 25; n++) {
            if (n % 3 == 0) {
                server.passengerOrder(1, "src" + n);
            } else {
                call("order/startbydriver/1?latitude=39.9&longitude=116.4&source=src" + n);
            }
            if (n % 3 == 2) {
                call("order/endbydriver/" + n + "?totalprice=3&mileage=" + n / 20.0 + "&finishcoordinate=dst" + n);
            }
        }
        // Two trace points, 39.91/116.41 and 39.92/116.42, are uploaded to order 25, the boarded
        // order that the resume test draws.
        for (int i = 1; i < 3; i++) {
            call("trace/upload/25?latitude=39.9" + i + "&longitude=116.4" + i);
        }
        map = openMap();
        click(map, R.id.ll_trip);
        request = nextStarted(map);
        trips = Robolectric.buildActivity(TripActivity.class, request).setup().get();
        list = trips.findViewById(R.id.lv_trip);
        waitFor(() -> list.getCount() == 20);
    }

    private void resume(String toast) {
        // The list's result goes back to the map under the request that started it.
        shadowOf(map).receiveResult(request, shadowOf(trips).getResultCode(), shadowOf(trips).getResultIntent());
        waitForToast(toast);
    }

    private Activity open(int row) {
        list.performItemClick(null, row, row);
        return Robolectric.buildActivity(TripContentActivity.class, nextStarted(trips)).setup().get();
    }

    private void assertFare(String expected, Activity details) {
        click(details, R.id.ll_price);
        Activity price = Robolectric.buildActivity(PriceContentActivity.class, nextStarted(details)).setup().get();
        assertEquals(expected, text(price, R.id.tv_mileage, R.id.tv_money));
    }

    private void scroll(int y) {
        ((NestedScrollView) list.getParent()).scrollTo(0, y);
    }

    private View row(int i) {
        // Builds a fresh row view from the adapter, so rows can be read without laying out or
        // scrolling the list.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(Object in, int... ids) {
        // Accepts an activity, whose decor view is searched, or a view, and joins the texts of the
        // given ids with single spaces.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(' ').append(((TextView) root.findViewById(id)).getText());
        }
        return texts.substring(1);
    }
}
