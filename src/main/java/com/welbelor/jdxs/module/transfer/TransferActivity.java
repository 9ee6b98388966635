/*
 * Opens the transfer screen: start launches it from any Context with a plain Intent, and
 * createContentFragment gives the ContainerActivity host a new TransferFragment to display.
 */
package com.welbelor.jdxs.module.transfer;

import android.content.Context;
import android.content.Intent;

import app.ui.BaseFragment;

import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import transfer.TransferFragment;

public class TransferActivity extends ContainerActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, TransferActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createContentFragment() {
        return TransferFragment.newInstance();
    }
}
