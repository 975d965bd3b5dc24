/*
 * Tests the profile screen reached from the map drawer's head image. It checks the seeded record,
 * edits the address and second telephone through EditActivity, refuses blank input, handles a
 * cancelled edit, and uploads a picked head image that the server then serves back. Each edit is a
 * start-for-result round trip that receive completes by hand, and each saved value must survive a
 * rerun of the application's onCreate.
 */
package com.calletor.driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.calletor.driver.activity.DataActivity;
import com.calletor.driver.activity.EditActivity;
import com.calletor.driver.amapactiity.view.AMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void profileShowsTheRecordAndSavesAddressAndSecondTelephone() {
        DataActivity profile = openProfile();
        // Each seeded value lines up by index with a row id below; the address is the one the
        // shadow geocoder also gives.
        String[] seeded = {"张伟", "男", "2017-03-01 09:00:00", "北京市东城区东直门南大街1号",
                "110101198001010011", TEL, "13900000000"};
        int[] rows = {R.id.tv_name, R.id.tv_gender, R.id.tv_regtime, R.id.tv_address,
                R.id.tv_idcard, R.id.tv_phone, R.id.tv_secondtel};
        for (int i = 0; i < rows.length; i++) {
            assertText(seeded[i], profile, rows[i]);
        }

        String address = "上海市浦东新区世纪大道100号";
        // Saving the address must not touch the second telephone, and saving the second telephone
        // below must not touch the address.
        receive(profile, edit(profile, R.id.ll_condition, address));
        waitFor(() -> address.equals(text(profile, R.id.tv_address)));
        assertEquals(address, server.driver().address);
        assertEquals("13900000000", server.driver().secondtel);

        receive(profile, edit(profile, R.id.ll_weight, "13700000000"));
        waitFor(() -> "13700000000".equals(text(profile, R.id.tv_secondtel)));
        assertEquals("13700000000", server.driver().secondtel);
        assertEquals(address, server.driver().address);

        // The rerun of onCreate checks that both edits reached the stored login, not only the
        // screen.
        app.setLoginBean(null);
        app.onCreate();
        assertEquals(address, app.getLoginBean().getObject().getAddress());
        assertEquals("13700000000", app.getLoginBean().getObject().getSecondtel());
    }

    @Test
    public void blankFieldIsRefusedAndACancelledEditSendsNothing() {
        DataActivity profile = openProfile();
        // Text of spaces only counts as empty: a toast is shown, and the editor stays open with no
        // result.
        EditActivity edit = edit(profile, R.id.ll_condition, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getResultIntent());

        // After the back press, the cancelled result reaches the profile, and neither the screen
        // nor the server address changes.
        edit.onBackPressed();
        receive(profile, edit);
        assertText("北京市东城区东直门南大街1号", profile, R.id.tv_address);
        assertEquals("北京市东城区东直门南大街1号", server.driver().address);
    }

    @Test
    public void pickedHeadImageIsUploadedAndServed() throws Exception {
        DataActivity profile = openProfile();
        click(profile, R.id.ll_head);
        // Tapping the head row asks for any image through ACTION_GET_CONTENT.
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The PNG bytes are written to a file whose URI is returned as the picked content.
        File file = new File(app.getFilesDir(), "head.png");
        Files.write(file.toPath(), PNG);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> !app.getLoginBean().getObject().getHeadimg().isEmpty());

        String url = app.getLoginBean().getObject().getHeadimg();
        // The uploaded image must be served from the server's files path and saved as the driver's
        // headimg.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        assertEquals(url, server.driver().headimg);
        File served = new File(app.getFilesDir(), "served.png");
        // Downloading the URL must return the exact bytes that were uploaded.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, served.toPath());
        }
        assertArrayEquals(PNG, Files.readAllBytes(served.toPath()));
        app.setLoginBean(null);
        app.onCreate();
        assertEquals(url, app.getLoginBean().getObject().getHeadimg());
    }

    /** Signs in, taps the drawer's head image on the map and opens the profile it starts. */
    private DataActivity openProfile() {
        AMapActivity map = openMap();
        NavigationView drawer = map.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.img_head).performClick();
        Intent intent = nextStarted(map);
        assertEquals(DataActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DataActivity.class, intent).setup().get();
    }

    /** Taps the profile's row and saves the text in the EditActivity it starts. */
    private EditActivity edit(DataActivity profile, int row, String text) {
        click(profile, row);
        // Peeking leaves the request queued so that receive can take it later.
        Intent intent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        type((EditText) edit.findViewById(R.id.et_content), text);
        click(edit, R.id.btn_save);
        return edit;
    }

    /** Hands EditActivity's result back to the profile, as the system does when it finishes. */
    private static void receive(DataActivity profile, EditActivity edit) {
        // The pending request is consumed here, so each call to edit must be matched by one call
        // to receive.
        IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }
}
