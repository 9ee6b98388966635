/*
 * Wraps the address-book endpoints: GET queries for a page or one entry, and a save that either
 * posts or patches. Every method shows a loading dialog tagged with this instance's request tag
 * and hides it first in both callbacks. It then parses the reply with GsonUtils and reports a null
 * parse through notifyDataError. Page queries hand the caller the whole parsed response, while
 * detail and save hand over only its data or its message.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.welbelor.jdxs.bean.book.BookParams;
import com.welbelor.jdxs.bean.book.BookResponse;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ContactDetailResponse;
import com.welbelor.jdxs.bean.contact.ContactParams;
import com.welbelor.jdxs.bean.contact.ContactResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseData;

import app.config.ApiConfig;
import app.util.DialogHelper;
import app.util.GsonUtils;
import net.ApiClient;
import net.ResultCallback;

/**
 * @Description: 往来联系人
 */
public class ContactApi extends ApiClient {
    private static final String addressBookUrl = ApiConfig.BASE_API + "addressBook";
    private static final String pageUrl = ApiConfig.BASE_API + "addressBook/page";
    private static final String idUrl = ApiConfig.BASE_API + "addressBook/id";

    /**
     * Private; instances come from create(), each tagged with this class name for the loading
     * dialog.
     */
    private ContactApi() {
        requestTag = ContactApi.class.getName();
    }

    public static ContactApi create() {
        return new ContactApi();
    }

    /**
     * The page path carries no query separator, so the string from params.toString() supplies the
     * entire query part appended after it.
     */
    public void getContactPage(Context context, ListRequest<ContactParams> params, ResultCallback<ContactResponse> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(648, pageUrl + params.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ContactResponse response = GsonUtils.fromJson2(result, ContactResponse.class);
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    notifyDataError(callback, 648);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    public void getContactDetail(Context context, String id, ResultCallback<ContactBean> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The id argument is sent as the empId query parameter on the addressBook/id path.
        getWithAuth(746, idUrl + "?empId=" + id, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ContactDetailResponse response = GsonUtils.fromJson2(result, ContactDetailResponse.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    notifyDataError(callback, 746);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    /**
     * Uses the same request path and request code 648 as getContactPage, differing in the
     * parameter type and in parsing the reply as BookResponse, which is handed over whole.
     */
    public void getBookPage(Context context, ListRequest<BookParams> params, ResultCallback<BookResponse> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(648, pageUrl + params.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                BookResponse response = GsonUtils.fromJson2(result, BookResponse.class);
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    notifyDataError(callback, 648);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        });
    }

    public void saveContact(Context context, ContactBean params, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // One handler serves both the POST and the PATCH below; on success the caller receives the
        // server's message rather than contact data.
        ResultCallback<String> handler = new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogHelper.hideLoading();
                ResponseData response = GsonUtils.fromJson2(result, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                } else {
                    notifyDataError(callback, 746);
                }
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();
                callback.onError(error);
            }
        };
        // TextUtils.isEmpty is true for null or "", so a contact with no id is posted and one with
        // an id such as "12" is patched; both use request code 747.
        if (TextUtils.isEmpty(params.id)) {
            postWithAuth(747, addressBookUrl, params, handler);
        } else {
            patchWithAuth(747, addressBookUrl, params, handler);
        }
    }
}
