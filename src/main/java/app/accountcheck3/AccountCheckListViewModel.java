/*
 * Supplies account-check pages to the base list view model. It creates the API client and an empty
 * params object, and fetchPage sends the shared request with this object as the callback, so
 * results arrive in the base onSuccess and onError. Params changed through setParams or
 * setCustomer are used only by the next reload or loadMore.
 */
package app.accountcheck3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountCheckListApi;
import app.base.BaseListViewModel;

import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;

public class AccountCheckListViewModel extends BaseListViewModel<AccountCheckListItem, AccountCheckListApi, AccountCheckListParams> {

    public AccountCheckListViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }

    @Override
    protected AccountCheckListApi createService() {
        return AccountCheckListApi.create();
    }

    @Override
    protected AccountCheckListParams createParams() {
        return new AccountCheckListParams();
    }

    @Override
    protected void fetchPage() {
        service.getAccountCheckList(request, this);
    }

    public AccountCheckListParams getParams() {
        return request.getParams();
    }

    public void setParams(AccountCheckListParams params) {
        request.setParams(params);
    }

    public void setCustomer(String id, String name) {
        AccountCheckListParams params = request.getParams();
        // Edits the existing params object in place, so other filter fields already set are kept
        // alongside the new customer.
        params.customerId = id;
        params.customerName = name;
        request.setParams(params);
    }

}
