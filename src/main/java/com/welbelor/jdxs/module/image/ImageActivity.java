/*
 * Shows a single image full screen by wrapping its URL in a one-element list for the shared
 * preview fragment.
 */
package com.welbelor.jdxs.module.image;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.image.preview.ImagePreviewFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.util.ArrayList;

/**
 * Shows one image full screen.
 */
public class ImageActivity extends ContainerActivity {

    private String imageUrl;

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("IMAGE_URL_TAG", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        // A missing or empty URL makes the launch check fail, so the list below is only built from
        // a non-empty URL when the check is honoured.
        imageUrl = getIntent().getStringExtra("IMAGE_URL_TAG");
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        // The preview fragment takes a list, so the single URL becomes a list of one.
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        return ImagePreviewFragment.newInstance(images);
    }
}
