package app.mock;

import app.api2.MockApiHandler;
import app.config.ApiConfig;

import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareResponse;

/**
 * Submits an account check and answers with the statement to share, with a 1x1 PNG thumbnail
 * (WeChat refuses a mini-program message without one).
 */
public class VerifyMock extends MockApiHandler<ShareResponse> {

    @Override
    protected ShareResponse createData() {
        ShareResponse response = markSuccess(new ShareResponse());
        ShareBean share = new ShareBean();
        share.userName = "gh_000000000000";
        // The id is random on each call, so submitting twice shares two different statements.
        share.path = "pages/verify/detail?id=id" + randomString(3);
        share.webpageUrl = ApiConfig.HOST;
        share.miniProgramType = 0;
        share.title = "对账单";
        share.desc = "请核对账单";
        // The same thumbnail as the mini-program share.
        share.thumbData = MiniProgramShareTask.THUMB_DATA;
        response.setData(share);
        return response;
    }
}
