/*
 * Holds the account-check filter request and loads bill pages together with a statistics summary
 * from one API call. The base list model owns the request wrapper, the service and the list
 * LiveData. This class adds the statistic LiveData, the accessors the fragment uses to read and
 * write the request, and a share submission built from the same request.
 */
package app.accountcheck;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.AccountCheckApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.check.AccountCheckBillBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillRequest;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;

import net.ResultCallback;

public class AccountCheckViewModel extends BaseListViewModel<AccountCheckBillBean, AccountCheckApi, AccountCheckBillRequest> {
    protected final MutableLiveData<AccountCheckCountBean> statistic = new MutableLiveData<>();

    public AccountCheckViewModel(Application application) {
        super(application);
    }

    @Override
    protected void fetchPage() {
        service.getAccountCheckStatistics(request, new ResultCallback<ResponseStatisticListBean<AccountCheckCountBean, AccountCheckBillBean>>() {
            @Override
            public void onSuccess(ResponseStatisticListBean<AccountCheckCountBean, AccountCheckBillBean> response) {
                // The statistic is published only for a non-null response. The base onSuccess then
                // gets the response either way and handles the bill page.
                if (response != null) {
                    statistic.setValue(response.getStatistic());
                }
                AccountCheckViewModel.this.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                AccountCheckViewModel.this.onError(message);
            }
        });
    }

    @Override
    protected AccountCheckBillRequest createParams() {
        return new AccountCheckBillRequest();
    }

    @Override
    protected AccountCheckApi createService() {
        return AccountCheckApi.create();
    }

    public LiveData<AccountCheckCountBean> getStatistic() {
        return statistic;
    }

    public AccountCheckBillRequest currentRequest() {
        return request.getParams();
    }

    public void setRequest(AccountCheckBillRequest request) {
        this.request.setParams(request);
    }

    public void setCustomer(String customerId, String customerName) {
        // Reads, changes and writes back the params, so the wrapper holds the customer fields for
        // the next fetch.
        AccountCheckBillRequest request = this.request.getParams();
        request.customerId = customerId;
        request.customerName = customerName;
        this.request.setParams(request);
    }

    public void share(Context context, ResultCallback<ShareBean> callback) {
        // Submits the same params the list was last filtered with.
        service.submitAccountCheck(context, request.getParams(), callback);
    }
}
