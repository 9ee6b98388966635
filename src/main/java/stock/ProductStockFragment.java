/*
 * Shows the visitors of one product a page at a time. Each loaded page is appended to one local
 * list, and the adapter gets a fresh copy of that list. load(1) runs when the view is created and
 * on pull-to-refresh, and it clears the list first. The adapter's action callback asks for page +
 * 1 only while no request is running and the last loaded page is below the total. page, totalPage
 * and loading are the state these paths share.
 */
package stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ProductReportApi;
import app.binding2.ProductReportVisitorFragmentBinding;
import app.binding2.ProductVisitorItemBinding;
import app.ui.BaseFragment;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorBean;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorParams;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

/**
 * Visitors tab of the product report: the customers who viewed the product, a page at a time
 * (679); the next page loads when the last row is shown.
 */
public class ProductStockFragment extends BaseFragment {

    private final ProductReportApi repository = ProductReportApi.create();
    /**
     * Accumulates every loaded page; the adapter receives only copies of this list.
     */
    private final List<ProductVisitorBean> visitors = new ArrayList<>();
    private ProductReportVisitorFragmentBinding binding;
    private VisitorAdapter adapter;
    private String productId;
    /**
     * The last page that loaded. It is set only on success, so after a failed request the same
     * next page is asked for again.
     */
    private int page = 1;
    /**
     * Starts at 1, so no next-page request is made before the first reply sets the real total.
     */
    private int totalPage = 1;
    /**
     * Guards the next-page hook against overlapping requests; it is set before each request and
     * cleared on both outcomes.
     */
    private boolean loading;

    public static ProductStockFragment newInstance(String productId) {
        ProductStockFragment fragment = new ProductStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID_TAG", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString("PRODUCT_ID_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductReportVisitorFragmentBinding.inflateView(inflater, container, false);
        adapter = new VisitorAdapter();
        adapter.setActionCallback(() -> {
            // For example, after page 2 of 5 has loaded and nothing is pending, the hook loads
            // page 3; at page 5 of 5 it does nothing.
            if (!loading && page < totalPage) {
                load(page + 1);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> load(1));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load(1);
    }

    private void load(final int pageIndex) {
        ProductVisitorParams params = new ProductVisitorParams();
        params.productId = productId;
        loading = true;
        repository.getProductVisitors(new ListRequest<>(pageIndex, params), new ResultCallback<ResponseListBean<ProductVisitorBean>>() {
            @Override
            public void onSuccess(ResponseListBean<ProductVisitorBean> result) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                // page and totalPage are taken from the reply, so the next-page check uses the
                // latest total from the server.
                page = pageIndex;
                totalPage = result.getTotalPage();
                // Page 1 replaces the list; any other page is appended.
                if (pageIndex == 1) {
                    visitors.clear();
                }
                if (result.getList() != null) {
                    visitors.addAll(result.getList());
                }
                // A new list is passed each time, so the adapter's items are never the list that
                // later pages append to.
                adapter.setItems(new ArrayList<>(visitors));
                // Sets the binding's visibility flag according to whether any visitor has been
                // loaded so far.
                binding.setVisible(!visitors.isEmpty());
                binding.executePendingBindings();
            }

            @Override
            public void onError(String error) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                showMessage(error);
            }
        });
    }

    static class VisitorAdapter extends BindingListAdapter<ProductVisitorItemBinding, ProductVisitorBean> {
        @Override
        protected int getLayoutRes() {
            return R.layout.product_report_visitor_item;
        }

        @Override
        protected boolean isSameItem(ProductVisitorBean item1, ProductVisitorBean item2) {
            // This is an identity match. Each copied list holds the same instances for rows loaded
            // earlier, so those rows still match after the next page arrives. After a refresh,
            // page 1 brings new instances.
            return item1 == item2;
        }

        @Override
        protected void onBind(ViewHolder<ProductVisitorItemBinding> holder, ProductVisitorBean item) {
            holder.binding.setVisitor(item);
            holder.binding.executePendingBindings();
        }
    }
}
