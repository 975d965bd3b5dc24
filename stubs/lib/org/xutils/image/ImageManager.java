// Stand-in for xUtils3's ImageManager: downloads an image url on a background thread and shows it
// in an ImageView on the main looper, or the failure drawable when it can't be had.
package org.xutils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;
import android.widget.ImageView;

import org.xutils.common.task.TaskRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageManager {

    private static final int TIMEOUT_MS = 15000;

    /** The url last bound to each view (main thread only); a late result for an older url is dropped. */
    private final Map<ImageView, String> bound = new WeakHashMap<>();

    /**
     * This stub keeps no memory or disk cache, so every bind downloads and decodes the url again,
     * even when the same url was just shown. xUtils3 caches the images it loads.
     */
    public void bind(final ImageView view, final String url, final ImageOptions options) {
        bound.put(view, url);
        if (options != null && options.loadingDrawableId != 0) {
            showDrawable(view, options.loadingDrawableId, options);
        }
        if (url == null || url.isEmpty()) {
            showFailure(view, options);
            return;
        }
        final boolean circular = options != null && options.circular;
        TaskRunner.background(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, circular);
                TaskRunner.onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(bound.get(view))) {
                            return;
                        }
                        bound.remove(view);
                        if (bitmap == null) {
                            showFailure(view, options);
                            return;
                        }
                        if (options != null && options.imageScaleType != null) {
                            view.setScaleType(options.imageScaleType);
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static void showFailure(ImageView view, ImageOptions options) {
        if (options != null && options.failureDrawableId != 0) {
            showDrawable(view, options.failureDrawableId, options);
        }
    }

    private static void showDrawable(ImageView view, int drawableId, ImageOptions options) {
        if (options.placeholderScaleType != null) {
            view.setScaleType(options.placeholderScaleType);
        }
        view.setImageResource(drawableId);
    }

    /** The decoded image, or null when it can't be fetched or decoded. */
    private static Bitmap download(String url, boolean circular) {
        URLConnection conn = null;
        try {
            conn = new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) conn).getResponseCode();
                if (code < 200 || code >= 300) {
                    Log.w("ImageManager", "HTTP " + code + " for " + url);
                    return null;
                }
            }
            InputStream in = conn.getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            return bitmap != null && circular ? circle(bitmap) : bitmap;
        } catch (IOException | RuntimeException e) {
            Log.w("ImageManager", "can't load " + url, e);
            return null;
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    /** The largest centred circle of the image, transparent outside it. */
    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        if (size <= 0) {
            return source;
        }
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix centre = new Matrix();
        centre.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(centre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
