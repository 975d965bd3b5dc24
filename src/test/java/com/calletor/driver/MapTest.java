/*
 * Exercises the map screen after sign-in: the car marker and reverse-geocoded city, each GPS fix
 * reported to the server, and taking, driving, ending and paying for an order. It also covers
 * refused taps, a passenger order picked up after the QR-code screen, and the location button,
 * customer-service dialog and double back press. drivingMap puts a test in the driving state by
 * taking an order at a first fix and waiting for the button to read 结束.
 */
package com.calletor.driver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.amap.api.maps.model.Polyline;
import com.calletor.driver.activity.CodeActivity;
import com.calletor.driver.activity.SettlementActivity;
import com.calletor.driver.amapactiity.view.AMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends AppTestCase {

    /**
     * The first fix must come before the tap so that the order has a start position.
     */
    private AMapActivity drivingMap() {
        AMapActivity map = openMap();
        fix(39.900, 116.400);
        click(map, R.id.tv_start);
        waitFor(() -> "结束".equals(text(map, R.id.tv_start)));
        return map;
    }

    @Test
    public void mapShowsTheCarAndReportsEachFix() {
        AMapActivity map = openMap();
        fix(39.900, 116.400);
        fix(39.910, 116.410);
        // The single car marker follows the latest fix, and the title shows the city returned by
        // the shadow geocoder.
        assertEquals(39.910, mapOf(map).getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals("北京市", text(map, R.id.tv_title));
        // Exact double comparison works because the server stores the fix values exactly as they
        // were sent.
        waitFor(() -> server.driver().last_lat == 39.910 && server.driver().last_lnt == 116.410);
        assertEquals("张伟", text(map, R.id.tv_name));
    }

    @Test
    public void tripIsTakenDrivenEndedAndPaid() throws Exception {
        AMapActivity map = drivingMap();
        assertEquals(1, server.orders().size());
        StubServer.Order order = server.orders().get(0);
        assertEquals(1, order.state);
        // Three fixes after the start produce three polylines, the newest drawn green, and three
        // trace points uploaded to the order.
        fix(39.901, 116.400);
        fix(39.902, 116.400);
        fix(39.903, 116.400);
        List<Polyline> route = mapOf(map).getPolylines();
        assertEquals(3, route.size());
        assertEquals(map.getResources().getColor(R.color.green), route.get(2).getColor());
        waitFor(() -> server.order(order.id).trace.size() == 3);

        click(map, R.id.tv_start);
        Intent settle = nextStarted(map);
        // Mileage is measured only across the driving fixes, from 39.901 to 39.903 latitude, which
        // is about 0.222 km; the start fix at 39.900 is not counted.
        float[] leg = new float[1];
        Location.distanceBetween(39.901, 116.400, 39.903, 116.400, leg);
        float km = settle.getFloatExtra("mileage", 0);
        assertEquals(leg[0] / 1000, km, 0.001);
        // Price is 3 plus 2 per km; the roughly 0.222 km leg gives about 3.44.
        assertEquals(3 + 2 * km, settle.getFloatExtra("price", 0), 0.001);
        assertEquals("接单", text(map, R.id.tv_start));
        // Ending the order sets its server state to 2 and resets the button to 接单.
        assertEquals(2, server.order(order.id).state);

        SettlementActivity settlement = Robolectric.buildActivity(SettlementActivity.class, settle).setup().get();
        assertTrue(text(settlement, R.id.tv_money).endsWith("元"));
        assertEquals(3 + 2 * km, Float.parseFloat(text(settlement, R.id.tv_money).replace("元", "")), 0.01);
        assertTrue(text(settlement, R.id.tv_mileage).endsWith("公里"));
        waitFor(() -> ((ImageView) settlement.findViewById(R.id.img_alipay)).getDrawable() != null
                && ((ImageView) settlement.findViewById(R.id.img_wxpay)).getDrawable() != null);
        // The first check is made before any payment and must be refused; marking the Alipay code
        // paid then lets the second check succeed and close the screen.
        click(settlement, R.id.btn_check);
        waitForToast("乘客尚未支付，请稍候");
        server.markPaid(settle.getStringExtra("alipayCode"));
        click(settlement, R.id.btn_check);
        waitForToast("支付成功");
        assertTrue(settlement.isFinishing());
    }

    /**
     * The second tap lands before the first order's reply and is refused. Ending with no movement
     * is also refused and leaves the order at state 1. A further tap then creates a second order.
     */
    @Test
    public void repeatedTapAndUnmovedEndAreRefused() {
        AMapActivity map = openMap();
        fix(39.900, 116.400);
        click(map, R.id.tv_start);
        click(map, R.id.tv_start);
        assertEquals("请勿重复操作！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "结束".equals(text(map, R.id.tv_start)));
        click(map, R.id.tv_start);
        waitForToast("未行驶，无法计算价格");
        assertEquals("接单", text(map, R.id.tv_start));
        assertEquals(1, server.orders().get(0).state);
        click(map, R.id.tv_start);
        waitFor(() -> server.orders().size() == 2);
    }

    /**
     * After the QR-code screen returns RESULT_OK, a passenger order with a state-0 trace point is
     * picked up on the next fix. It switches the screen to driving without a new tap and draws one
     * polyline.
     */
    @Test
    public void passengerOrderFromTheQrCodeIsDriven() throws Exception {
        AMapActivity map = openMap();
        Toolbar toolbar = map.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent code = nextStarted(map);
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        CodeActivity codeActivity = Robolectric.buildActivity(CodeActivity.class, code).setup().get();
        waitFor(() -> ((ImageView) codeActivity.findViewById(R.id.img_code)).getDrawable() != null);
        click(codeActivity, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(codeActivity).getResultCode());
        // Robolectric does not deliver results on its own, so the code screen's result is handed
        // to the map by hand.
        shadowOf(map).receiveResult(code, Activity.RESULT_OK, null);

        String id = server.passengerOrder(1, "东直门");
        call("trace/upload/" + id + "?latitude=39.9&longitude=116.4&state=0");
        fix(39.900, 116.400);
        waitForToast("用户发起了订单！");
        waitFor(() -> "结束".equals(text(map, R.id.tv_start)));
        assertEquals(1, server.order(id).state);
        assertEquals(1, mapOf(map).getPolylines().size());
    }

    @Test
    public void locationCustomerServiceAndBack() {
        AMapActivity map = drivingMap();
        click(map, R.id.location_image);
        assertEquals("行驶中不允许使用该功能", ShadowToast.getTextOfLatestToast());

        click(map, R.id.ll_customer);
        // The negative button of the latest dialog is the one that dials customer service.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dial intent is started from a posted task, so the looper must idle before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        // The first back press only warns; the second one finishes the map.
        map.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }
}
