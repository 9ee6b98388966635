/*
 * Loads clients page by page from CustomerApi and publishes the growing list through LiveData. One
 * ListRequest, with 20 rows per page and a shared ClientParams, is reused for every call. refresh
 * resets the page counter and hasMore. load writes the search text, type and sort into the request
 * and asks for page currentPage + 1. On success, the page number from the server becomes
 * currentPage; page 1 replaces the list and later pages are appended to it. hasMore turns false
 * once the last page arrives, and errors show a ToastDialog. The swipe spinner turns on before
 * each request and off after each response.
 */
package client;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientParams;
import com.welbelor.jdxs.bean.client.ClientResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.List;

import app.api.CustomerApi;
import app.dialog.ToastDialog;
import net.ResultCallback;

/**
 * ViewModel of ClientListFragment
 */
public class ClientViewModel extends AndroidViewModel {
  private final CustomerApi repository;
  private final MutableLiveData<List<ClientBean>> clientsLiveData;
  private final ListRequest<ClientParams> request;
  private final ClientParams params;

  /**
   * Holds the last page received, not the next one to request.
   */
  private int currentPage = 1;
  /**
   * Starts false, so load before the first refresh only stops the spinner.
   */
  private boolean hasMore;

  public ClientViewModel(@NonNull Application application) {
    super(application);
    repository = CustomerApi.create();
    request = new ListRequest<>();
    request.setCurrentPage(1);
    request.setRowsPerPage(20);

    params = new ClientParams();
    request.setParams(params);

    clientsLiveData = new MutableLiveData<>();
    // Observers see null until the first page arrives.
    clientsLiveData.setValue(null);
  }

  LiveData<List<ClientBean>> getClients() {
    return clientsLiveData;
  }

  void refresh(Context context, String searchValue, int sortMode, int clientType, SwipeRefreshLayout refreshLayout) {
    // 0 makes the next load request page 1.
    currentPage = 0;
    hasMore = true;
    load(context, searchValue, sortMode, clientType, refreshLayout);
  }

  void load(Context context, String searchValue, int sortMode, int clientType, SwipeRefreshLayout refreshLayout) {
    if (!hasMore) {
      refreshLayout.setRefreshing(false);
      return;
    }

    request.setCurrentPage(currentPage + 1);
    params.setSearchValue(searchValue);
    params.setBillType(clientType);

    // Any other code leaves the previous sort field and type in the reused request.
    switch (sortMode) {
      case 1:
        request.setSortField("name");
        request.setSortType("asc");
        break;
      case 2:
        request.setSortField("name");
        request.setSortType("desc");
        break;
      case 3:
        request.setSortField("arrears");
        request.setSortType("asc");
        break;
      case 4:
        request.setSortField("arrears");
        request.setSortType("desc");
        break;
      case 5:
        request.setSortField("shortSupply");
        request.setSortType("asc");
        break;
      case 6:
        request.setSortField("shortSupply");
        request.setSortType("desc");
        break;
    }

    refreshLayout.setRefreshing(true);
    repository.listCustomers(request, new ResultCallback<ClientResponse>() {
      @Override public void onSuccess(ClientResponse response) {
        ResponseListBean<ClientBean> data = response.getData();
        if (data != null) {
          // The page number the server reports is trusted over the one requested, and the request
          // is set to match it.
          currentPage = data.getCurrentPage();
          final int totalPage = data.getTotalPage();
          request.setCurrentPage(currentPage);

          List<ClientBean> clients = data.getList();
          if (clients != null) {
            List<ClientBean> old = clientsLiveData.getValue();
            // Later pages are put after the pages already held, in the list the server returned.
            // For example, page 2 with 20 rows on top of 20 old rows publishes 40, with page 1
            // first. Page 1 always replaces the list, which is how refresh drops older pages.
            if (old != null && currentPage != 1) {
              clients.addAll(0, old);
              clientsLiveData.setValue(clients);
            } else {
              clientsLiveData.setValue(clients);
            }
          }

          // For example, with totalPage 3 the flag clears after page 3. When totalPage is 0 (no
          // matches), it clears after page 1. A response with null data leaves hasMore unchanged.
          if (totalPage <= currentPage) hasMore = false;
        }
        refreshLayout.setRefreshing(false);
      }

      @Override
      public void onError(String message) {
        ToastDialog.showMessage(context, message);
        refreshLayout.setRefreshing(false);
      }
    });
  }
}
