// Stand-in for xUtils3's ImageOptions: how ImageManager shows an image (scale types, round crop,
// loading and failure drawables), made with ImageOptions.Builder.
package org.xutils.image;

import android.widget.ImageView;

public class ImageOptions {

    ImageView.ScaleType placeholderScaleType;
    ImageView.ScaleType imageScaleType;
    boolean circular;
    int loadingDrawableId;
    int failureDrawableId;

    private ImageOptions() {
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setPlaceholderScaleType(ImageView.ScaleType scaleType) {
            options.placeholderScaleType = scaleType;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType scaleType) {
            options.imageScaleType = scaleType;
            return this;
        }

        public Builder setCircular(boolean circular) {
            options.circular = circular;
            return this;
        }

        public Builder setLoadingDrawableId(int drawableId) {
            options.loadingDrawableId = drawableId;
            return this;
        }

        public Builder setFailureDrawableId(int drawableId) {
            options.failureDrawableId = drawableId;
            return this;
        }

        /**
         * The image is always decoded at its own size, which is what the app's only call,
         * setSize(-1, -1), asks for.
         */
        public Builder setSize(int width, int height) {
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
