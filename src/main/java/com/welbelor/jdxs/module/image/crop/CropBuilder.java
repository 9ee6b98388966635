package com.welbelor.jdxs.module.image.crop;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Builds the request for the crop screen; its result comes back on request code 6709.
 */
public class CropBuilder {
    /**
     * Callers match this code in onActivityResult of the fragment passed to start.
     */
    public static final int REQUEST_CROP = 6709;

    private final Intent intent = new Intent();

    public CropBuilder(Uri source) {
        // Source goes in as the intent data, and CropActivity reads it with getData.
        intent.setData(source);
    }

    public CropBuilder setOutput(Uri output) {
        intent.putExtra(CropActivity.EXTRA_OUTPUT, output);
        return this;
    }

    /**
     * The crop keeps this width to height ratio.
     */
    public CropBuilder setAspect(int x, int y) {
        intent.putExtra(CropActivity.EXTRA_ASPECT_X, x);
        intent.putExtra(CropActivity.EXTRA_ASPECT_Y, y);
        return this;
    }

    /**
     * Both values must be positive for any scaling to happen. The result is shrunk to fit, never
     * enlarged.
     */
    public CropBuilder setMaxSize(int width, int height) {
        intent.putExtra(CropActivity.EXTRA_MAX_X, width);
        intent.putExtra(CropActivity.EXTRA_MAX_Y, height);
        return this;
    }

    public void start(Fragment fragment) {
        // The target class is set only here, so the builder needs no context until start.
        intent.setClass(fragment.requireContext(), CropActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }
}
