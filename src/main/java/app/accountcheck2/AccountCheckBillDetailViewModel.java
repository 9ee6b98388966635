/*
 * Holds the paged bill-detail request for one account-check entry and loads pages through
 * AccountCheckDetailApi, passing itself as the result callback. createParams and createService
 * give the base class its request parameters and service. share works apart from the list: it asks
 * ShareApi for share data about an entry and passes that data to a mini-program share.
 */
package app.accountcheck2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.api.AccountCheckDetailApi;
import app.api.ShareApi;
import app.base.BaseListViewModel;
import app.bill.WeChatShare;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailRequest;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.bean.weixin.ShareBean;

import net.ResultCallback;

public class AccountCheckBillDetailViewModel extends BaseListViewModel<AccountCheckBillDetailBean, AccountCheckDetailApi, AccountCheckBillDetailRequest> {

    private final ShareApi repository = ShareApi.create();

    public void requestBill(String billId) {
        // Reads the current parameters, changes only billId and writes them back, so any other
        // parameter fields are kept.
        AccountCheckBillDetailRequest req = request.getParams();
        req.billId = billId;
        request.setParams(req);
    }

    @Override
    protected AccountCheckBillDetailRequest createParams() {
        return new AccountCheckBillDetailRequest();
    }

    @Override
    protected AccountCheckDetailApi createService() {
        return AccountCheckDetailApi.create();
    }

    @Override
    protected void fetchPage() {
        service.getAccountCheckDetails(request, this);
    }

    public AccountCheckBillDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void share(Context activity, final AccountCheckListItem item) {
        // The loading dialog is tagged with the repository's request tag; both callback branches
        // hide it, so it does not stay up after either success or failure.
        DialogHelper.showLoadingText(activity, repository.getRequestTag());

        repository.loadShareInfo(item.id, 601, new ResultCallback<ShareBean>() {
            @Override
            public void onSuccess(ShareBean shareBean) {
                DialogHelper.hideLoading();
                WeChatShare.shareMiniProgram(shareBean);
            }

            @Override
            public void onError(String e) {
                DialogHelper.hideLoading();
                // On failure the error text goes to the inherited callback and no share is
                // attempted.
                callback.accept(e);
            }

        });
    }

}
