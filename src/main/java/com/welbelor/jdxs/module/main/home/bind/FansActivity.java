/*
 * Hosts the follower list and carries three values through the intent: the list mode and the two
 * follower counts. start writes them under three keys, checkLaunchable reads them into the fields,
 * and createContentFragment passes all three to the fragment.
 */
package com.welbelor.jdxs.module.main.home.bind;

import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import fans.FansFragment;

/**
 * Followers of the shop: all (0) or new (1), with the counts shown on the home tab.
 */
public class FansActivity extends ContainerActivity {
    private int isNew;
    private long attention;
    private long attentionNew;

    public static void start(BaseFragment fragment, int isNew, long attention, long attentionNew) {
        Intent intent = new Intent(fragment.getContext(), FansActivity.class);
        intent.putExtra("IS_NEW_TAG", isNew);
        intent.putExtra("ATTENTION_TAG", attention);
        intent.putExtra("ATTENTION_NEW_TAG", attentionNew);
        fragment.startActivityIntent(intent);
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each value defaults to 0 when its extra is absent, so a launch without extras shows
            // mode 0 with zero counts. Without an intent, all three keep their field default of 0.
            isNew = intent.getIntExtra("IS_NEW_TAG", 0);
            attention = intent.getLongExtra("ATTENTION_TAG", 0);
            attentionNew = intent.getLongExtra("ATTENTION_NEW_TAG", 0);
        }
        return super.checkLaunchable();
    }

    @Override
    protected BaseFragment createContentFragment() {
        return FansFragment.newInstance(isNew, attention, attentionNew);
    }
}
