// Stand-in for xUtils3's x: the entry point that keeps the Application and hands out the HTTP and
// image managers.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;
import org.xutils.image.ImageManager;

public final class x {

    private static Application app;
    private static final HttpManager HTTP = new HttpManager();
    private static final ImageManager IMAGE = new ImageManager();

    private x() {
    }

    /** The Application given to {@link Ext#init}. */
    public static Application app() {
        return app;
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ImageManager image() {
        return IMAGE;
    }

    public static class Ext {

        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }

        /** The stand-in has no extra debug output, so the flag changes nothing. */
        public static void setDebug(boolean debug) {
        }
    }
}
