/*
 * Fetches sharing data through authenticated requests: a product QR code, mini-program share info,
 * a share URL, and posting a share message. Each method sends one request, parses the JSON into a
 * response bean and passes its data, or for the message call its message text, to the caller's
 * callback. A body that fails to parse is reported through notifyDataError with that request's
 * code, and transport errors pass through unchanged.
 */
package app.api;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseString;
import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareResponse;
import com.welbelor.jdxs.bean.weixin.ShareSendBean;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.util.GsonUtils;

/**
 * 社交分享接口调用
 */
public class ShareApi extends ApiClient {

    /**
     * 微信小程序分享url
     */
    private static final String miniProgramUrl = ApiConfig.WEIXIN_API + "share/miniprogram";

    private static final String productQrCodeUrl = ApiConfig.WEIXIN_API + "share/product-qr-code";

    private static final String messageUrl = ApiConfig.WEIXIN_API + "share/message";

    private static final String shareUrl = ApiConfig.WEIXIN_API + "share/url";

    private ShareApi() {
        requestTag = ShareApi.class.getName();
    }

    public static ShareApi create() {
        return new ShareApi();
    }

    /**
     * 获取产品二维码.
     *
     * @param id       ID
     * @param callback 结果回调
     */
    public void loadProductQrCode(String id,
                                  final ResultCallback<String> callback) {
        // The id is appended as the productId query value exactly as given.
        String url = productQrCodeUrl + "?productId=" + id;
        getWithAuth(717, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean responseBean = GsonUtils.fromJson2(result, ResponseString.class);
                if (responseBean != null) {
                    // The data field is cast to String, so a parsed body without data yields
                    // onSuccess(null).
                    callback.onSuccess((String) responseBean.getData());
                } else {
                    notifyDataError(callback, 717);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 获取分享信息.
     *
     * @param id       ID
     * @param callback 结果回调
     */
    public void loadShareInfo(String id, int type, final ResultCallback<ShareBean> callback) {
        String url = miniProgramUrl;
        // The id is optional: a null or empty id gives "?type=N", otherwise "?id=...&type=N"; for
        // example, id 7 and type 2 give "?id=7&type=2".
        url = TextUtils.isEmpty(id) ? url + "?type=" + type : url + "?id=" + id + "&type=" + type;
        getWithAuth(702, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean responseBean = GsonUtils.fromJson2(result, ShareResponse.class);
                if (responseBean != null) {
                    // As in the QR code call, only the parse is checked before the data is cast to
                    // ShareBean.
                    callback.onSuccess((ShareBean) responseBean.getData());
                } else {
                    notifyDataError(callback, 702);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public void loadShareUrl(final ResultCallback<String> callback) {
         // The share URL request always asks for type 1 and takes no caller parameters.
         String url = shareUrl + "?type=1";
        getWithAuth(726, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResponseBean responseBean = GsonUtils.fromJson2(result, ResponseString.class);
                if (responseBean != null) {
                    callback.onSuccess((String) responseBean.getData());
                } else {
                    notifyDataError(callback, 726);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 发送分享消息.
     *
     * @param body     body
     * @param callback DATA:MESSAGE;
     */
    public void sendShareMessage(ShareSendBean body,
                                 final ResultCallback<String> callback) {
        // The body is posted as given; on a parsed reply the caller receives the server's message,
        // not its data.
        postWithAuth(725, messageUrl, body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // ResponseData is used only to read the message field, so no data type has to be
                // named for this reply.
                ResponseBean responseBean = GsonUtils.fromJson2(result, ResponseData.class);
                if (responseBean != null) {
                    callback.onSuccess(responseBean.getMessage());
                } else {
                    notifyDataError(callback, 725);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
