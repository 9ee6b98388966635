/*
 * Saves profile data: a bill binding for an employee and a new head image for the current user.
 * Both methods show a loading dialog keyed by the request tag and hide it on success or error. On
 * success they hand back the object they sent instead of anything parsed from the response.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

public class ProfileApi extends ApiClient {
    private static final String headImageUrl = ApiConfig.BASE_API + "addressBook/head-image";
    private static final String employeeBasicBillUrl = ApiConfig.BASE_API + "employee-basic-bill";

    private ProfileApi() {
        this.requestTag = ProfileApi.class.getName();
    }

    public static ProfileApi create() {
        return new ProfileApi();
    }

    public void saveEmployeeBill(Context context, BillBindEntity bindEntity, final ResultCallback<BillBindEntity> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        List<BillBindEntity> beans = new ArrayList<>();
        // The endpoint takes a list, so the single entity is wrapped in a one-element list, and
        // the response body is ignored.
        beans.add(bindEntity);
        postWithAuth(706, employeeBasicBillUrl, beans, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                callback.onSuccess(bindEntity);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }

    public void uploadHeadImage(Context context, String url, final ResultCallback<UserEntity> callback) {
        UserEntity user = UserData.getUser();
        // If no user is cached, the patch is sent with a null body and the caller later receives
        // null through onSuccess.
        if (null != user) {
            // Work on a copy so the cached user stays unchanged until the server accepts it
            user = GsonUtils.cloneViaJson(user, UserEntity.class);
            user.setHeadImage(url);
        }
        DialogHelper.showLoadingText(context, getRequestTag());
        // user is reassigned above, so it cannot be captured by the anonymous callback; this final
        // variable holds the same object for it.
        final UserEntity param = user;
        patchWithAuth(705, headImageUrl, user, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                // The caller receives the modified copy, and nothing here writes it back to the
                // cached user.
                callback.onSuccess(param);
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                callback.onError(msg);
            }
        });
    }
}
