/*
 * Sends content to WeChat through its open SDK: images to a chat or the timeline, a mini program
 * card, text and web pages, and it can also open a customer-service chat. Each share method builds
 * a request, stamps its transaction with the current time in milliseconds, and sends it through
 * getApi. On first use, getApi creates one IWXAPI, registers the app id and keeps the instance in
 * a static field for later calls. At the same time it registers a broadcast receiver that
 * registers the app again whenever WeChat sends its refresh action.
 */
package app.bill;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.module.TSApplication;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * Shared by all the send methods; it stays null until the first getApi call.
     */
    private static IWXAPI api;
    public static void openCustomerService() {
            // Goes through getApi so the shared instance is created if needed.
            IWXAPI api = getApi();
            int wechatVersion = api.getWXAppSupportAPI();
            // The request is sent only when the installed client reports an API level of at least
            // 671090490; otherwise the call does nothing.
            if (wechatVersion >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID";
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                api.sendReq(req);
            }
    }

    public static IWXAPI getApi() {
        if (api != null)
            return api;
        final Application application = TSApplication.getInstance();
        // Later calls return this cached instance, so creation, registration and the receiver
        // below happen on the first call only.
        api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        return api;
    }

    /**
     * 分享图片给微信好友
     */
    public static void shareImageToSession(Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Milliseconds since the epoch serve as the transaction id, so two requests made in the
        // same millisecond share one.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The session scene sends to a chat; shareImageToTimeline below differs only in using the
        // timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        getApi().sendReq(req);
    }

    /**
     * 分享到朋友圈
     */
    public static void shareImageToTimeline(Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        getApi().sendReq(req);
    }

    public static void shareMiniProgram(ShareBean shareBean) {
        WXMiniProgramObject wxMiniProgramObj = new WXMiniProgramObject();
        // The mini program fields are copied as they are from the ShareBean; nothing here checks
        // them.
        wxMiniProgramObj.webpageUrl = shareBean.webpageUrl;
        wxMiniProgramObj.miniprogramType = shareBean.miniProgramType;
        wxMiniProgramObj.userName = shareBean.userName;
        wxMiniProgramObj.path = shareBean.path;

        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObj);
        msg.title = shareBean.title;
        msg.description = shareBean.desc;
        if (shareBean.thumbData != null) {
            // A thumbnail string containing a comma, as in "data:image/png;base64,AAAA", is
            // decoded from the piece after the first comma only; without a comma the whole string
            // is decoded as Base64.
            if (shareBean.thumbData.contains(",")) {
                msg.thumbData = Base64.decode(shareBean.thumbData.split(",")[1], Base64.DEFAULT);
            } else {
                msg.thumbData = Base64.decode(shareBean.thumbData, Base64.DEFAULT);
            }

            // Thumbnails over 130000 bytes are decoded and re-encoded as JPEG, lowering quality by
            // 5 each round until the output fits or quality reaches zero.
            if (msg.thumbData.length > 130000) {
                // 压缩到130000字节以内
                Bitmap bitmap = BitmapFactory.decodeByteArray(msg.thumbData, 0, msg.thumbData.length);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                int option = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, option, output);
                // Quality runs 100, 95 and so on down to 0, so there are at most 21 encodings; if
                // even quality 0 is over the limit, that last output is still used.
                while (output.toByteArray().length > 130000 && option > 0) {
                    output.reset();
                    option -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, option, output);
                }
                msg.thumbData = output.toByteArray();
                // The decoded bitmap is needed only for re-encoding, so it is freed once the bytes
                // are taken.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        getApi().sendReq(req);
    }

    /**
     * 分享文字到微信
     * @param text 分享的内容
     */
    public static void shareText(String text) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text is also set as the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        getApi().sendReq(req);
    }

    public static void shareWebpage(String title, String desc, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // Title and description go with the link, and the page is sent to a chat.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        getApi().sendReq(req);
    }

}
