/*
 * Drives the login screen. The bound user carries the typed phone and password, the remember flag
 * and the password visibility. After the activity is created, a stored current user is loaded on
 * the disk thread and shown on the main thread, and with the auto flag it logs in straight away.
 * Login runs in two steps, credentials first and then the industry status, with one loading dialog
 * kept up across both. The status decides between the main screen and the industry setup, and the
 * finish flag closes this screen afterwards.
 */
package login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.api.LoginApi;
import app.binding2.LoginFragmentBinding;
import app.dialog.ToastDialog;
import app.exec.ThreadUtil;
import app.ui.BaseFragment;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;
import com.welbelor.jdxs.module.industry.IndustryActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.pass.PassActivity;

import net.ResultCallback;

/**
 * 登录 fragment: the phone (passwordEdit) and password (searchEdit) are bound to the user, which is
 * stored as the current user once the two-step login succeeds.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
    private static final String FINISH_ACTION_TAG = "FINISH_ACTION_TAG";
    private static final String AUTO_ACTION_TAG = "AUTO_ACTION_TAG";

    private LoginFragmentBinding binding;
    /**
     * Whether the hosting activity is finished once login has opened the next screen.
     */
    private boolean finishAction;
    /**
     * Whether a stored user with both name and password is logged in without a tap.
     */
    private boolean autoAction;

    public static LoginFragment newInstance(boolean finishAction, boolean autoAction) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(FINISH_ACTION_TAG, finishAction);
        args.putBoolean(AUTO_ACTION_TAG, autoAction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            finishAction = arguments.getBoolean(FINISH_ACTION_TAG);
            autoAction = arguments.getBoolean(AUTO_ACTION_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        UserEntity user = new UserEntity();
        // A fresh user starts with remember on, until a stored user replaces it.
        user.setRemember(true);
        binding.setUser(user);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A remembered user survives the welcome page: fill it in, and log in at once on auto start.
        ThreadUtil.runOnDiskIo(() -> {
            // The lookup runs off the main thread, and only a non-null user is posted back, so
            // with none the empty form stays.
            UserEntity stored = UserData.getInstance().currentUser();
            if (stored != null) {
                ThreadUtil.runOnMainThread(() -> showStoredUser(stored));
            }
        });
    }

    private void showStoredUser(UserEntity stored) {
        // The lookup finishes asynchronously, so the fragment may already be detached; returning
        // here keeps it from rebinding or starting a login.
        if (!isAdded()) {
            return;
        }
        binding.setUser(stored);
        binding.executePendingBindings();
        // Both name and password must be non-empty; for example, a stored user saved without a
        // password fills the form but waits for a tap.
        if (autoAction && !TextUtils.isEmpty(stored.getName()) && !TextUtils.isEmpty(stored.getPassword())) {
            login();
        }
    }

    @Override
    public void onClick(View v) {
        UserEntity user = binding.getUser();
        switch (v.getId()) {
            case R.id.cleanIV:
                // 清空手机号
                binding.passwordEdit.setText("");
                break;
            case R.id.eyeIV:
                // 密码眼睛
                user.setVisiblePassword(!user.isVisiblePassword());
                keepInput(user);
                // After rebinding, the cursor is placed after the last character of the password
                // field.
                Editable editable = binding.searchEdit.getText();
                if (editable != null) {
                    binding.searchEdit.setSelection(editable.length());
                }
                break;
            case R.id.rememberLL:
                // 记住密码
                user.setRemember(!user.isRemember());
                keepInput(user);
                break;
            case R.id.forgetTV:
                // The two PassActivity launches differ only in the code, 10013 from the forget
                // link and 10014 from the register link, and both carry the typed phone.
                PassActivity.launch(getContext(), 10013, binding.passwordEdit.getTextString());
                break;
            case R.id.registerTV:
                PassActivity.launch(getContext(), 10014, binding.passwordEdit.getTextString());
                break;
            case R.id.loginTV:
                login();
                break;
        }
    }

    /**
     * Rebinding puts the user's name and password back into the fields, so the typed text is taken
     * over first.
     */
    private void keepInput(UserEntity user) {
        user.setName(binding.passwordEdit.getTextString());
        user.setPassword(binding.searchEdit.getTextString());
        binding.setUser(user);
        binding.executePendingBindings();
    }

    /**
     * The phone is checked before the password; only one error shows at a time.
     */
    private boolean validateInput() {
        if (binding.passwordEdit.isEmpty()) {
            // 手机号
            binding.passwordEdit.setEditMode(1, 1, null);
            return false;
        }
        if (binding.searchEdit.isEmpty()) {
            // 密码
            binding.searchEdit.setEditMode(1, 2, null);
            return false;
        }
        return true;
    }

    private void login() {
        // Nothing is sent and no dialog shows while either field is empty.
        if (!validateInput()) {
            return;
        }
        UserEntity user = binding.getUser();
        // The fields are copied into the bound user, because the login call receives that object
        // rather than the views.
        user.setName(binding.passwordEdit.getTextString());
        user.setPassword(binding.searchEdit.getTextString());

        // The loading dialog is keyed by LoginApi's class name and stays up through
        // loadIndustryConfigStatus. Each failure branch and the final status branch hide it.
        DialogHelper.showLoadingText(getContext(), LoginApi.class.getName());
        ThreadUtil.runOnDiskIo(() -> LoginApi.getInstance().login(user, new ResultCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                // The returned user is marked current and saved before the token refresh restarts
                // and the second step begins.
                result.setCurrent(true);
                UserData.getInstance().updateUser(result);
                UpdateTokenService.restartUpdateService();
                loadIndustryConfigStatus();
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showNotice(getContext(), R.string.login_fail, error, R.string.i_know);
            }
        }));
    }

    /**
     * 1 means the industry is set up and the main screen opens; otherwise the industry setup opens.
     */
    private void loadIndustryConfigStatus() {
        LoginApi.getInstance().loadIndustryConfigStatus(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer status) {
                DialogHelper.hideLoading();
                // status is an Integer compared with an int, so it is unboxed; any value other
                // than 1, for example 0, opens the industry setup.
                if (status == 1) {
                    MainActivity.start(getContext());
                } else {
                    IndustryActivity.start(getContext());
                }
                // With finishAction false, the login screen stays beneath the screen just opened.
                if (finishAction) {
                    finishActivity();
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                ToastDialog.showNotice(getContext(), R.string.login_fail, error, R.string.i_know);
            }
        });
    }
}
