package com.calletor.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.driver.amapactiity.view.AMapActivity;
import com.calletor.driver.loginactivity.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stub server per test. The host's parts (location
 * fixes, their address, the sounds' media info) are set here, as a device would give them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.ShadowCityGeocoder.class)
public abstract class AppTestCase {

    public static final String TEL = "13800000000";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    protected Myapplication app;
    private long fixNanos;

    @Before
    public void startServer() {
        server = StubServer.start();
        app = (Myapplication) RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        fixNanos = SystemClock.elapsedRealtimeNanos();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, while the stand-ins' threads work. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in with the password from the launcher screen; returns the intent that opens the map. */
    protected Intent signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.telephone), TEL);
        type((EditText) login.findViewById(R.id.password), PASSWORD);
        click(login, R.id.login);
        return nextStarted(login);
    }

    /** Signs in and opens the map screen with the location permission granted, its car loaded. */
    protected AMapActivity openMap() {
        Intent intent = signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapActivity map = Robolectric.buildActivity(AMapActivity.class, intent).setup().get();
        waitFor(() -> markers(map) == 1);
        return map;
    }

    protected static com.amap.api.maps.AMap mapOf(Activity activity) {
        return ((com.amap.api.maps.MapView) activity.findViewById(R.id.map)).getMap();
    }

    protected static int markers(Activity activity) {
        return mapOf(activity).getMapScreenMarkers().size();
    }

    /** A GPS fix, as the device's location service gives it. */
    protected void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        fixNanos += TimeUnit.SECONDS.toNanos(10);
        location.setElapsedRealtimeNanos(fixNanos);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the stub server, as another party (a passenger, a test) makes it; its reply. */
    protected String call(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void assertText(String expected, Activity activity, int id) {
        assertEquals(expected, text(activity, id));
    }

    /** The device's geocoder: every fix lies in one street of 北京市. */
    @Implements(Geocoder.class)
    public static class ShadowCityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            address.setSubLocality("东城区");
            address.setThoroughfare("东直门南大街");
            address.setSubThoroughfare("1号");
            return Collections.singletonList(address);
        }
    }
}
