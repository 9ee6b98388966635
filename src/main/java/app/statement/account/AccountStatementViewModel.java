/*
 * Paged list view model for one customer's account bills. Its request parameters hold the customer
 * id and date range, set by the fragment before each refresh. fetchPage calls
 * listCustomerAccounts, pushes the response's statistic to statisticLiveData and hands the page to
 * the base class's success handler. setSortType turns the fragment's 1–6 code into a sort field
 * and a 0/1 order value.
 */
package app.statement.account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.client.statement.AccountClientParams;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import app.api.CustomerStatsApi;
import app.base.BaseListViewModel;

import net.ResultCallback;

public class AccountStatementViewModel extends BaseListViewModel<
        AccountBillBean, CustomerStatsApi, AccountClientParams> {
    /**
     * Starts with an empty AccountMoneyBean, so observers get a non-null value before the first
     * response.
     */
    protected final MutableLiveData<AccountMoneyBean> statisticLiveData = new MutableLiveData<>();

    public AccountStatementViewModel(Application application) {
        super(application);
        // 默认的值
        statisticLiveData.setValue(new AccountMoneyBean());
    }

    @Override
    protected void fetchPage() {
        // request is the base class's paged request, whose params were set by the setters below.
        service.listCustomerAccounts(request,
                new ResultCallback<ResponseStatisticListBean<AccountMoneyBean, AccountBillBean>>() {
                    @Override
                    public void onSuccess(ResponseStatisticListBean<AccountMoneyBean, AccountBillBean> t) {
                        AccountMoneyBean statistic = t.getStatistic();
                        // A response without a statistic resets the totals to an empty bean
                        // instead of keeping the old ones.
                        if (statistic == null) statistic = new AccountMoneyBean();
                        statisticLiveData.setValue(statistic);
                        // 处理分页结果
                        AccountStatementViewModel.this.onSuccess(t);
                    }

                    @Override
                    public void onError(String msg) {
                        AccountStatementViewModel.this.onError(msg);
                    }
                });
    }

    @Override
    protected AccountClientParams createParams() {
        return new AccountClientParams();
    }

    @Override
    protected CustomerStatsApi createService() {
        return CustomerStatsApi.create();
    }

    public void setCustomerId(String customerId) {
        // These setters only change parameters; the caller must refresh for them to take effect.
        request.getParams().customerId = customerId;
    }

    public void setDateRange(String begin, String end) {
        AccountClientParams param = request.getParams();
        param.dateBegin = begin;
        param.dateEnd = end;
    }

    public void setSortType(int sortType) {
        // Codes outside 1–6 leave sortField unchanged. Example: 4 gives "amount" and sortType 0; 5
        // gives "billNo" and sortType 1.
        switch (sortType) {
            case 1:  // 日期
            case 2:
                this.sortField = "date";
                break;
            case 3:  // 金额
            case 4:
                this.sortField = "amount";
                break;
            case 5:  // 单号
            case 6:
                this.sortField = "billNo";
                break;
        }
        this.sortType = sortType == 2
                || sortType == 4
                || sortType == 6
                ? 0 : 1;
    }
}
