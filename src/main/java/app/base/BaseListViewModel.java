package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.List;

import app.listener.ValueConsumer;
import net.ApiClient;
import net.ResultCallback;

/**
 * Holds one paged list request and merges the pages it loads into a LiveData list. reload and
 * loadMore set the page number, sort field and sort order on the shared request, then call the
 * subclass's fetchPage, whose result returns through onSuccess or onError. Page numbers sent to
 * the server start at 1, and pageNumber holds the last page the server reported.
 */
public abstract class BaseListViewModel<T extends BaseBean, K extends ApiClient, P> extends AndroidViewModel implements ResultCallback<ResponseListBean<T>> {
    /**
     * createService and createParams run during field initialization, before any subclass
     * constructor body, so overrides must not depend on subclass fields.
     */
    protected final K service = createService();
    protected final ListRequest<P> request = new ListRequest<>(1, createParams());
    protected final MutableLiveData<List<T>> liveData = new MutableLiveData<>();
    protected String sortField;
    protected int sortType = 0;
    protected int pageNumber;
    protected boolean hasMore;
    protected ValueConsumer<String> callback;

    public BaseListViewModel(Application application) {
        super(application);
        liveData.setValue(null);
    }

    protected abstract K createService();

    protected abstract P createParams();

    protected abstract void fetchPage();

    @Override
    public void onSuccess(ResponseListBean<T> data) {
        if (data != null) {
            pageNumber = data.getCurrentPage();
            int totalPage = data.getTotalPage();
            request.setCurrentPage(pageNumber);

            // Clears hasMore once the reported page reaches the total; for example, totalPage 3
            // with pageNumber 3 stops further loadMore calls.
            if (totalPage <= pageNumber) {
                hasMore = false;
            }

            List<T> result = data.getList();
            if (result != null) {
                List<T> current = liveData.getValue();
                // Page 1 replaces the list, and a later page has the current rows inserted before
                // it; for example, 20 shown plus 20 new publishes 40 rows.
                if (current != null && pageNumber != 1) {
                    result.addAll(0, current);
                    liveData.setValue(result);
                } else {
                    liveData.setValue(result);
                }

                return;
            }
        }

        // A null response or null list publishes null, which the fragments show as an empty list.
        liveData.setValue(null);
    }

    @Override
    public void onError(String message) {
        callback.accept(message);
    }

    void setCallback(ValueConsumer<String> callback) {
        this.callback = callback;
    }

    public LiveData<List<T>> getLiveData() {
        return liveData;
    }

    protected void reload() {
        hasMore = true;
        requestPage(0);
    }

    protected void loadMore() {
        if (hasMore) {
            requestPage(pageNumber);
        }
    }

    private void requestPage(int pageOffset) {
        // pageOffset is the last loaded page, so reload (0) asks for page 1, and loadMore after
        // page 2 asks for page 3.
        request.setCurrentPage(pageOffset + 1);
        request.setSortField(sortField);
        // sortType 1 means ascending; every other value, including the default 0, sends "desc".
        request.setSortType(sortType == 1 ? "asc" : "desc");
        fetchPage();
    }
}
