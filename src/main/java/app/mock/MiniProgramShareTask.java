package app.mock;

import app.api2.MockApiHandler;
import app.config.ApiConfig;

import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareResponse;

/**
 * Mini-program share of a product (or of the shop when no id is given), with a 1x1 PNG thumbnail
 * as a data URI (WeChat refuses a mini-program message without one).
 */
public class MiniProgramShareTask extends MockApiHandler<ShareResponse> {
    static final String THUMB_DATA = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Override
    protected ShareResponse createData() {
        ShareResponse response = markSuccess(new ShareResponse());
        String id = params.get("id");
        ShareBean share = new ShareBean();
        share.userName = "gh_000000000000";
        share.path = id == null ? "pages/index/index" : "pages/product/detail?id=" + id;
        share.webpageUrl = ApiConfig.HOST;
        share.miniProgramType = 0;
        share.title = "商品分享";
        share.desc = "商品分享描述";
        share.thumbData = THUMB_DATA;
        response.setData(share);
        return response;
    }
}
