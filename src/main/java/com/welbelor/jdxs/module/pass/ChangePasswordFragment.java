/*
 * Change-password form built on AccountFormFragment. It relabels the shared layout and implements
 * submit by passing remarkEdit, accountEdit and confirmEdit to helper.resetPassword.
 */
package com.welbelor.jdxs.module.pass;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dialog.ToastDialog;

import app.util.AppResources;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;

import net.ResultCallback;

/**
 * 修改密码 fragment
 */
public class ChangePasswordFragment extends AccountFormFragment {

    public ChangePasswordFragment() {
    }

    /**
     * Factory for callers; the phone goes into arguments
     * so it survives fragment recreation.
     */
    static ChangePasswordFragment newInstance(String phone) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(DEFAULT_PHONE_TAG, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void submit() {
        // The loading dialog is tied to helper's request tag, and both callbacks hide it before
        // they finish or show an error.
        DialogHelper.showLoadingText(getContext(), helper.getRequestTag());
        helper.resetPassword(binding.remarkEdit.getTextString(), binding.accountEdit.getTextString(), binding.confirmEdit.getTextString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                // Success closes the whole hosting activity, not just this fragment.
                finishActivity();
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showNotice(getContext(), R.string.change_password_fail, error, R.string.i_know);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super must run first because it prefills the phone and creates the timer; the title and
        // button text are then set on the same binding.
        super.onActivityCreated(savedInstanceState);
        binding.setText(AppResources.getString(R.string.change_password));
        binding.tipView.setText(R.string.confirm);
    }
}
