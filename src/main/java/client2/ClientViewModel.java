/*
 * Supplies the client list for the picker by fetching address-book customers that match the
 * keyword, with the base list model acting as the result callback.
 */
package client2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.bean.client.ClientBean;

import app.base.BaseListViewModel;

import app.api.CustomerApi;

public class ClientViewModel extends BaseListViewModel<ClientBean, CustomerApi, String> {
    private String keyword;

    public ClientViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchPage() {
        // The keyword may still be null if setKeyword was never called.
        service.listAddressBookCustomers(keyword, this);
    }

    @Override
    protected CustomerApi createService() {
        return CustomerApi.create();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected String createParams() {
        // The keyword is sent separately in fetchPage, so the base params stay empty.
        return "";
    }
}
