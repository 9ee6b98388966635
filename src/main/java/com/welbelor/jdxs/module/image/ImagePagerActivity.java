/*
 * Pages through a list of image URLs full screen, using the same preview fragment as the
 * single-image screen.
 */
package com.welbelor.jdxs.module.image;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.image.preview.ImagePreviewFragment;
import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import java.util.ArrayList;

/**
 * Pages through a list of images full screen.
 */
public class ImagePagerActivity extends ContainerActivity {

    private ArrayList<String> images;

    /**
     * Takes a plain androidx Fragment and calls its startActivity directly, unlike the
     * BaseFragment launchers.
     */
    public static void start(Fragment fragment, ArrayList<String> images) {
        Intent intent = new Intent(fragment.getContext(), ImagePagerActivity.class);
        intent.putStringArrayListExtra("IMAGE_URL_TAG", images);
        fragment.startActivity(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        images = getIntent().getStringArrayListExtra("IMAGE_URL_TAG");
        // A null or empty list fails the launch check, so the pager is refused instead of opening
        // with no images.
        if (images == null || images.isEmpty()) {
            return false;
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return ImagePreviewFragment.newInstance(images);
    }
}
