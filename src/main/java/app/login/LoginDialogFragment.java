/*
 * Shows a two-button dialog when a login is needed. One callback opens LoginActivity. The other is
 * this fragment's onConfirm, which shows a loading indicator and logs the current user in again on
 * a disk-IO thread. On success, the token update service is stopped, the new user is stored, the
 * service is restarted and the dialog is dismissed. On failure, the loading indicator is hidden
 * and a toast shows the error. Any dismissal of the dialog finishes the host activity without a
 * transition animation.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.api.LoginApi;
import app.dialog.InputDialog;
import app.dialog.ToastDialog;
import app.listener.DialogConfirmCallback;
import app.exec.ThreadUtil;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;
import com.welbelor.jdxs.module.login.LoginActivity;

import net.ResultCallback;

public class LoginDialogFragment extends DialogFragment implements DialogConfirmCallback<String> {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = InputDialog.showTwoButtonDialog(
                getContext(),
                R.string.login_toast,
                R.string.cancel,
                R.string.login,
                new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String value) {
                        // Passing true and false opens LoginActivity with these two flags; their
                        // meaning lies in LoginActivity.
                        LoginActivity.start(getContext(), true, false);
                    }
                },
                this);
        // The listener is set on the dialog itself, so closing it by any path reaches this
        // fragment's onDismiss.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    private void refreshUser(final Dialog dialog) {
        final UserData userData = UserData.getInstance();
        LoginApi.getInstance().login(userData.currentUser(), new ResultCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                // The service is stopped before the user is updated and restarted afterwards, so
                // it runs again with the newly stored user.
                UpdateTokenService.stopUpdateService();
                userData.updateUser(result);
                UpdateTokenService.startUpdateService();
                // Dismissing here also fires onDismiss, which finishes the host activity.
                DialogHelper.dismissSafely(dialog);
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String message) {
                // The loading indicator is hidden on both paths, so a failed login does not leave
                // it on screen.
                DialogHelper.hideLoading();
                ToastDialog.showMessage(getContext(), message);
            }
        });
    }

    @Override
    public void onConfirm(final Dialog dialog, String value) {
        // The loading indicator is shown before the background work starts, and both login
        // outcomes hide it.
        DialogHelper.showLoadingText(getContext(), "LoginRepository");
        ThreadUtil.runOnDiskIo(new Runnable() {
            @Override
            public void run() {
                // The login request is started from the disk-IO thread instead of the caller's
                // thread.
                refreshUser(dialog);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // getActivity is null after detach, and the finishing check avoids finishing the activity
        // twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // Zero for both animations removes the exit transition.
            activity.overridePendingTransition(0, 0);
        }
    }
}
