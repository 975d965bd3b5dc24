// Stand-in for the image picker's Picker: hands on to the system picker (ACTION_GET_CONTENT,
// image/*); the picked images come back in the activity's result.
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;

import io.valuesfeng.picker.engine.GlideEngine;

public final class Picker {

    private final Activity activity;
    private int count = 1;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    /** The system picker offers its own sources, so this changes nothing. */
    public Picker enableCamera(boolean enable) {
        return this;
    }

    /** The system picker draws its own thumbnails, so the engine is not used. */
    public Picker setEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (count > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
