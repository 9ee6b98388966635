/*
 * Loads settlement bill pages for the list screen through the base list view model, which holds
 * the request, service and result callback. fetchPage sends the current request to
 * SettlementApi.loadBillPage. The fragment reads the request's params, changes them, and saves
 * them back before each refresh. Delete requests also run here so their result reaches the same
 * callback.
 */
package app.settlement;

import android.app.Application;
import android.content.Context;

import app.api.SettlementApi;
import app.base.BaseListViewModel;
import app.listener.ValueConsumer;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillParams;

import net.ResultCallback;

public class SettlementViewModel extends BaseListViewModel<SettlementBillBean,
        SettlementApi, SettlementBillParams> {

    public SettlementViewModel(Application application) {
        super(application);
    }

    @Override
    protected SettlementBillParams createParams() {
        return new SettlementBillParams();
    }

    @Override
    protected SettlementApi createService() {
        return SettlementApi.newInstance();
    }

    @Override
    protected void fetchPage() {
        service.loadBillPage(request, this);
    }

    /**
     * Returns the request's params object itself; callers change it and then call saveParams.
     */
    SettlementBillParams getParams() {
        return request.getParams();
    }

    void saveParams(SettlementBillParams params) {
        request.setParams(params);
    }

    /**
     * Deletes the bill through fetchBillMessage. Success and error both hide the loading dialog
     * and pass the message to the base callback. Only success calls consumer, so the fragment
     * refreshes the list only after the delete succeeds.
     */
    void deleteBillRequest(Context context, SettlementBillBean bill,
                           ValueConsumer<String> consumer) {
        DialogHelper.showLoadingText(context, service.getRequestTag());
        service.fetchBillMessage(bill.id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                DialogHelper.hideLoading();
                callback.accept(message);
                consumer.accept(message);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                callback.accept(message);
            }
        });
    }
}
