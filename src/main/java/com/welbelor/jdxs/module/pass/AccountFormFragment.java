/*
 * Shared base for the phone-based account forms. Subclasses supply submit and relabel the layout;
 * this class prefills the phone, validates the form, toggles password visibility and requests a
 * code with a 60-second countdown. onCreate reads the default phone and onCreateView builds helper
 * and binding; onActivityCreated needs that binding to prefill the phone and create the timer.
 * Layout clicks arrive in onClick, where submit runs only after validateInput passes, and
 * onDestroy cancels the timer.
 */
package com.welbelor.jdxs.module.pass;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import app.api.PassApi;

import app.binding2.PassFragmentBinding;

import app.dialog.ToastDialog;

import app.ui.BaseFragment;

import app.util.AppResources;
import app.util.EditTextUtil;
import app.util.PhoneUtil;

import com.welbelor.jdxs.R;

import net.ResultCallback;

/**
 * 账户表单 fragment
 */
public abstract class AccountFormFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key the subclasses' newInstance factories write; onCreate reads the phone back
     * under it.
     */
    static final String DEFAULT_PHONE_TAG = "DEFAULT_PHONE_TAG";
    /**
     * Null when there are no arguments or the value was null, in which case onActivityCreated
     * skips the prefill.
     */
    private String defaultPhone;

    protected PassFragmentBinding binding;
    protected PassApi helper;
    /**
     * Created in onActivityCreated and nulled in onDestroy, so every use checks it for null first.
     */
    private CountDownTimer codeTimer;

    AccountFormFragment() {
    }

    private void setAuthCodeColor(@ColorRes int id) {
        binding.titleView.setTextColor(AppResources.getColor(id));
    }

    /**
     * Stops at the first failing field, so one field is flagged per attempt: remarkEdit empty,
     * then confirmEdit empty, then accountEdit empty, then confirmEdit too short. For example,
     * with everything filled and a confirmEdit of 12345, the emptiness checks pass and the length
     * check fails because 5 < 6.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.remarkEdit.getTextString())) {
            // 手机号
            binding.eyeIcon.setEnabled(false);
            // The button is disabled first, and the callback handed to setEditMode sets it enabled
            // again.
            binding.remarkEdit.setEditMode(1, 1, this::enableAuthCodeButton);
            return false;
        }

        String password = binding.confirmEdit.getTextString();
        if (TextUtils.isEmpty(password)) {
            // 密码
            binding.image.setEnabled(false);
            binding.confirmEdit.setEditMode(1, 1, this::enablePasswordButton);
            return false;
        }

        if (TextUtils.isEmpty(binding.accountEdit.getTextString())) {
            // 授权码
            binding.accountEdit.setEditMode(1, 1, null);
            return false;
        }

        // The length check comes after all the emptiness checks, so an empty field is reported
        // before a short password.
        if (password.length() < 6) {
            // 至少6位
            binding.image.setEnabled(false);
            binding.confirmEdit.setEditMode(2, 1, this::enablePasswordLengthButton);
            return false;
        }

        return true;
    }

    private void enableAuthCodeButton(Integer extra) {
        binding.eyeIcon.setEnabled(true);
    }

    private void enablePasswordButton(Integer extra) {
        binding.image.setEnabled(true);
    }

    private void enablePasswordLengthButton(Integer extra) {
        binding.image.setEnabled(true);
    }

    /**
     * Target of the go action on accountEdit; it clicks tipView instead of calling submit, so the
     * keyboard does whatever tipView's click does.
     */
    private void clickSubmit(Integer extra) {
        binding.tipView.callOnClick();
    }

    public abstract void submit();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a non-empty number that PhoneUtil accepts is shown; any other value leaves the
        // field blank.
        if (!TextUtils.isEmpty(defaultPhone) && PhoneUtil.isValidPhone(defaultPhone)) {
            binding.remarkEdit.setText(defaultPhone);
        }

        EditTextUtil.setGoActionListener(binding.accountEdit, this::clickSubmit);

        // 获取授权码60s计时器
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Restoring the get_auth_code text lets the inputAuthCodeTV case send a new
                // request, because that case compares the label with this string.
                binding.titleView.setText(R.string.get_auth_code);
                setAuthCodeColor(R.color.app_theme);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive while isStarted() is false leave the label unchanged.
                if (!isStarted()) {
                    return;
                }
                // Integer division shows whole seconds left; for example, 42,700 ms remaining
                // shows 42.
                binding.titleView.setText(AppResources.getFormattedString(R.string.count_seconds, (int) (millisUntilFinished / 1000)));
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
            case R.id.loginTV:
                goBack();
                break;
            case R.id.cleanCompanyIV:
                // 清空公司名称
                binding.passwordEdit.setText("");
                break;
            case R.id.cleanIV:
                // 清空手机号
                binding.remarkEdit.setText("");
                break;
            case R.id.eyeIV:
                // 密码眼睛
                binding.setSecure(!binding.isSecure());
                binding.executePendingBindings();///密码是否可见
                // 光标末位
                if (binding.confirmEdit.hasFocus()) {
                    Editable editable = binding.confirmEdit.getText();
                    if (editable != null) {
                        binding.confirmEdit.setSelection(editable.length());
                    }
                }
                break;
            case R.id.inputAuthCodeTV:
                // 获取授权码
                String phone = binding.remarkEdit.getTextString();
                if (TextUtils.isEmpty(phone)) {
                    // 手机号
                    binding.eyeIcon.setEnabled(false);
                    binding.remarkEdit.setEditMode(1, 1, this::enableAuthCodeButton);
                    return;
                }

                // While the countdown runs the label holds the seconds text, so this comparison
                // fails and taps send nothing until onFinish restores the label.
                if (binding.titleView.getText().toString().equals(AppResources.getString(R.string.get_auth_code))) {
                    helper.sendValidCode(phone, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Cancelling before starting restarts the full 60 seconds even if a
                            // countdown is running. text_hint marks the wait, and onFinish sets
                            // app_theme back.
                            if (codeTimer != null) {
                                codeTimer.cancel();
                                codeTimer.start();
                                setAuthCodeColor(R.color.text_hint);
                            }

                            // 输入授权码
                            binding.accountEdit.requestFocus();
                            binding.accountEdit.requestFocusFromTouch();
                        }

                        @Override
                        public void onError(String error) {
                            // The timer is not started on failure, so the label still matches and
                            // the user can request again.
                            ToastDialog.showNotice(getContext(), R.string.get_auth_code_fail, error, R.string.i_know);
                        }
                    });
                }
                break;
            case R.id.submitBut:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    private void disableAuthCodeButton(Integer extra) {
        binding.eyeIcon.setEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            defaultPhone = arguments.getString(DEFAULT_PHONE_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both are created here, before onActivityCreated, which depends on them.
        helper = PassApi.create();
        binding = PassFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        // Starts as false; each eyeIV click flips it.
        binding.setSecure(false);/////默认密码是否可见
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls, which would otherwise write to binding
        // after the fragment is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }
}
