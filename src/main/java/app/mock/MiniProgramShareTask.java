package app.mock;

import app.api2.MockApiHandler;
import app.bill.BillTypes;
import app.config.ApiConfig;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareResponse;

/**
 * Mini-program share by the asked type: a settlement bill (15, 23, 60, 61), an account check (601),
 * a product, or the shop when no id is given; with a 1x1 PNG thumbnail as a data URI (WeChat
 * refuses a mini-program message without one).
 */
public class MiniProgramShareTask extends MockApiHandler<ShareResponse> {
    /**
     * VerifyMock sends this same text. The whole data: URI goes out as the thumbnail.
     */
    static final String THUMB_DATA = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Override
    protected ShareResponse createData() {
        ShareResponse response = markSuccess(new ShareResponse());
        String id = params.get("id");
        // Any type not listed below falls to the product or shop share.
        int type = DecimalMath.parseIntPart(params.get("type"));
        ShareBean share = new ShareBean();
        share.userName = "gh_000000000000";
        switch (type) {
            case 15:
            case 23:
            case 60:
            case 61:
                // A missing id goes into the path as the text "null".
                share.path = "pages/settlement/detail?id=" + id + "&type=" + type;
                share.title = BillTypes.billTypeName(type);
                break;
            case 601:
                share.path = "pages/verify/detail?id=" + id;
                share.title = BillTypes.billTypeName(type);
                break;
            default:
                // Without an id the shop's index page is shared, and with one the product's detail
                // page.
                share.path = id == null ? "pages/index/index" : "pages/product/detail?id=" + id;
                share.title = id == null ? "店铺分享" : "商品分享";
        }
        share.desc = share.title + "描述";
        share.webpageUrl = ApiConfig.HOST;
        share.miniProgramType = 0;
        share.thumbData = THUMB_DATA;
        response.setData(share);
        return response;
    }
}
