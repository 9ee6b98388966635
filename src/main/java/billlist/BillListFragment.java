/*
 * Shows a paged bill list that grows as the user scrolls. It reloads on a swipe, on a switch
 * between the two list modes, or when the filter screen returns a new filter. Every load goes
 * through loadPage, which sends the page number and the filter to BillDraftApi. onPageLoaded then
 * updates page, hasMore and loading, rebuilds the adapter's items from the bills it has gathered,
 * and refreshes the empty hint and the row count. filter.tag is the list mode shared by the
 * switch, the layout and each request.
 */
package billlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import com.welbelor.jdxs.bean.bill.list.BillListResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;
import com.welbelor.jdxs.module.main.list.filter.BillListFilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.BillDraftApi;
import app.binding2.BillListBinding2;
import app.dialog.InputDialog;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.ViewUtils;
import net.ResultCallback;

/**
 * 单据 tab: the paged bill list (647) with its filter; bills (list mode 0) or orders (list mode 1).
 * A draft asks whether to edit or delete it (743).
 */
public class BillListFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, IndexedItemCallback<BillListBean> {

    private BillListBinding2 binding;
    private BillListAdapter adapter;
    private final BillDraftApi api = BillDraftApi.getInstance();
    /**
     * The current filter. Its tag is also the list mode, 0 or 1, and the whole object is replaced
     * when the filter screen returns.
     */
    private BillListFilterBean filter = new BillListFilterBean();
    private final List<BillListBean> bills = new ArrayList<>();
    /**
     * The last page number the server reported, or 0 before any load. loadMore asks for page + 1.
     */
    private int page;
    /**
     * Whether the server reported more pages than page. onRefresh sets it to true so the first
     * load is never blocked.
     */
    private boolean hasMore;
    /**
     * True while a request is out, so scrolling does not start a second load.
     */
    private boolean loading;

    public static BillListFragment newInstance() {
        return new BillListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillListBinding2.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setListMode(filter.tag);
        binding.toolbar.setRightText(AppResources.getString(R.string.bill));
        binding.toolbar.backIcon.setVisibility(View.GONE);

        adapter = new BillListAdapter(this);
        // The adapter calls loadMore when it wants more rows. loadMore decides whether a request
        // is due.
        adapter.setActionCallback(this::loadMore);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);

        binding.typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The pending radio means mode 1. Any other checked id means mode 0.
            int mode = checkedId == binding.pendingRadio.getId() ? 1 : 0;
            // Only a real change of mode reloads the list.
            if (mode != filter.tag) {
                filter.tag = mode;
                binding.setListMode(mode);
                onRefresh();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        hasMore = true;
        // Page 1 starts over, because onPageLoaded clears the old rows when the reported page is 1
        // or lower.
        loadPage(1);
    }

    private void loadMore() {
        // Both checks are needed. Without hasMore, the end of the list would be fetched again.
        // Without loading, one scroll could ask for the same page twice.
        if (hasMore && !loading) {
            loadPage(page + 1);
        }
    }

    private void loadPage(int pageNumber) {
        loading = true;
        ListRequest<Object> request = new ListRequest<>(pageNumber, filter.copy());
        api.loadBillList(request, new ResultCallback<BillListResponse>() {
            @Override
            public void onSuccess(BillListResponse response) {
                onPageLoaded(response.getData());
            }

            @Override
            public void onError(String message) {
                // A failed load still clears loading and the spinner, so the user can retry. page
                // and hasMore keep their old values.
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                showMessage(message);
            }
        });
    }

    private void onPageLoaded(ResponseListBean<BillListBean> data) {
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        // A null body only stops the spinner. The rows and counters on screen stay as they were.
        if (data == null) {
            return;
        }
        page = data.getCurrentPage();
        // For example, totalPage 3 with currentPage 2 gives hasMore true. At page 3 it becomes
        // false and loadMore stops.
        hasMore = data.getTotalPage() > page;
        // A first page replaces the list; any later page is added after it.
        if (page <= 1) {
            bills.clear();
        }
        if (data.getList() != null) {
            bills.addAll(data.getList());
        }
        // The adapter gets a new list, so later additions to bills do not change the list it
        // holds.
        adapter.setItems(new ArrayList<>(bills));
        binding.emptyText.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
        // Shows the server's total across all pages, not the number of rows loaded so far.
        binding.countText.setText(String.valueOf(data.getTotalRows()));
        binding.totalText.setText(AppResources.getString(R.string.bill_list));
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.filterLayout) {
            BillListFilterActivity.launch(this, filter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getResultObject gives what the launched screen returned. Anything that is not a filter
        // goes to the base class.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof BillListFilterBean) {
            filter = (BillListFilterBean) result;
            binding.setFiltered(true);
            binding.setListMode(filter.tag);
            onRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onIndexedItem(int position, BillListBean bill) {
        if (bill == null) {
            return;
        }
        // A live draft can be reopened or deleted; anything else opens its detail.
        if (bill.getStatus() == 0 && !bill.isDeleted() && filter.tag == 0) {
            InputDialog.showTwoButtonDialog(getContext(), R.string.bill_draft_action, R.string.delete, R.string.edit,
                    (dialog, value) -> {
                        DialogHelper.dismissSafely(dialog);
                        deleteDraft(bill);
                    },
                    (dialog, value) -> {
                        DialogHelper.dismissSafely(dialog);
                        BillListUtils.openBillDetail(this, bill.getBillType(), bill.getStatus(), bill.getId());
                    });
        } else {
            BillListUtils.openBillDetail(this, bill.getBillType(), bill.getStatus(), bill.getId());
        }
    }

    private void deleteDraft(BillListBean bill) {
        api.deleteDraft(bill.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                // Removes the tapped object from the local list and publishes a new copy, without
                // reloading from the server.
                bills.remove(bill);
                adapter.setItems(new ArrayList<>(bills));
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }
}
