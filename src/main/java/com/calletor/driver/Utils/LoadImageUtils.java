/*
 * Maps each image kind to a preset xUtils ImageOptions and binds a URL into an ImageView with it.
 * load() picks the preset by passing the matching enum value to PHOTO_OPTIONS, which builds a
 * fresh options object on every call rather than caching one.
 */
package com.calletor.driver.Utils;

import android.widget.ImageView;

import com.calletor.driver.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LoadImageUtils {

    /**
     * Every enum constant has a case, so the initial null is always replaced; HEAD crops into a
     * circle and shows the same drawable while loading and on failure.
     */
    public static ImageOptions PHOTO_OPTIONS(Type type) {
        ImageOptions imageOptions = null ;

        switch (type)
        {
            case HEAD:
                imageOptions = new ImageOptions.Builder()
                        .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setCircular(true)
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setLoadingDrawableId(R.drawable.n5)
                        .setFailureDrawableId(R.drawable.n5)
                        .build();
                break;
            case PHOTO:
                imageOptions = new ImageOptions.Builder()
                        .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)
                        .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                        .build();
                break;
            case GIFT:
                // GIFT scales the image to fit inside the view without cropping.
                imageOptions = new ImageOptions.Builder()
                        .setSize(-1,-1)
                        .setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .build();
                break;

        }

        return imageOptions;
    }


    public enum Type {
        HEAD,
        PHOTO,
        GIFT
    }

    public static void load(ImageView imageView, String url,Type type){

        // Each case passes its own constant through, so the result matches passing type directly;
        // a new enum constant needs a case in both switches.
        switch (type)
        {
            case HEAD:
                x.image().bind(imageView, url,
                        PHOTO_OPTIONS(Type.HEAD));
                break;
            case PHOTO:
                x.image().bind(imageView, url,
                        PHOTO_OPTIONS(Type.PHOTO));
                break;
            case GIFT:
                x.image().bind(imageView, url,
                        PHOTO_OPTIONS(Type.GIFT));
                break;
        }

    }


}
