/*
 * Registration form built on AccountFormFragment. After the shared checks it also needs a company
 * name from passwordEdit, then sends remarkEdit, accountEdit, confirmEdit and that name to
 * helper.register. onActivityCreated relabels the layout and changes the visibility of the toolbar
 * action text, the hint and layout1, which the change-password form does not touch.
 */
package com.welbelor.jdxs.module.pass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.ToastDialog;

import app.util.AppResources;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;

import net.ResultCallback;

/**
 * 注册 fragment
 */
public class RegisterFragment extends AccountFormFragment {
    /**
     * Public and empty so the system can recreate the fragment; create instances with newInstance,
     * which sets the phone argument.
     */
    public RegisterFragment() {
    }

    /**
     * Callback given to setEditMode in submit; it re-enables clearIcon, which submit disables when
     * the company name is empty.
     */
    private void enableSubmitButton(Integer extra) {
                binding.clearIcon.setEnabled(true);
    }

    static RegisterFragment newInstance(String phone) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(DEFAULT_PHONE_TAG, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void submit() {
        // submit runs only after validateInput has passed in the base onClick, so the company name
        // is the last field to be reported.
        String companyName = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            // 公司名称
                        binding.clearIcon.setEnabled(false);
            binding.passwordEdit.setEditMode(1, 1, this::enableSubmitButton);
            return;
        }

        // Loading is shown only once every field is present, and each callback hides it before
        // closing the activity or showing register_fail.
        DialogHelper.showLoadingText(getContext(), helper.getRequestTag());
        helper.register(binding.remarkEdit.getTextString(), binding.accountEdit.getTextString(), binding.confirmEdit.getTextString(), companyName, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                finishActivity();
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showNotice(getContext(), R.string.register_fail, error, R.string.i_know);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setText(AppResources.getString(R.string.register_title));///注册
        binding.tipView.setText(R.string.register_button);//注册按钮
        // Hides the toolbar action text, which ChangePasswordFragment leaves as the layout defines
        // it.
        binding.toolbar.actionText.setVisibility(View.GONE);
        binding.hintView.setVisibility(View.VISIBLE);//提示文字
        binding.layout1.setVisibility(View.VISIBLE);////布局1
    }

}
