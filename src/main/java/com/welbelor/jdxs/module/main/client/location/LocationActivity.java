/*
 * Hosts the map picker, either empty or starting from a given location. start sends no extra,
 * while startWithLocation puts the location under LOCATION_TAG. checkLaunchable copies it into the
 * field that createContentFragment passes to the picker fragment.
 */
package com.welbelor.jdxs.module.main.client.location;

import java.io.Serializable;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import location.picker.LocationPickerFragment;

import com.welbelor.jdxs.bean.client.LocationBean;

/**
 * Picks a location on the map; the location goes back to the caller.
 */
public class LocationActivity extends ContainerActivity {
    private LocationBean location;

    public static void start(BaseFragment fragment) {
        fragment.startActivityIntent(new Intent(fragment.getContext(), LocationActivity.class));
    }

    public static void startWithLocation(BaseFragment fragment, LocationBean location) {
        fragment.startActivityWithExtra(LocationActivity.class, location, "LOCATION_TAG");
    }

    @Override
    protected boolean checkLaunchable() {
        Serializable s = getIntent() == null ? null : getIntent().getSerializableExtra("LOCATION_TAG");
        // A missing or wrongly typed extra keeps location null and does not stop the launch, so
        // the picker starts without a preset location.
        if (s instanceof LocationBean) location = (LocationBean) s;
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return LocationPickerFragment.newInstance(location);
    }
}
