/*
 * Shows the owed list for one product, which is passed in as a serialized argument, in a list with
 * pull-to-refresh. onCreateView builds the list and the adapter. After that, onViewCreated and
 * every pull-to-refresh call load, which rebuilds the request from the arguments each time. On a
 * reply, load stops the spinner, replaces the adapter's items and sets the binding's visibility
 * flag according to whether any row came back. An error only stops the spinner and shows the
 * message.
 */
package price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ProductReportApi;
import app.binding2.BaseProductOweBinding;
import app.binding2.ProductReportOweBinding;
import app.ui.BaseFragment;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweBean;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweParams;

import java.util.List;

import net.ResultCallback;

/**
 * Owed-goods tab of the product report: the customers still owed this product (680).
 */
public class ProductPriceFragment extends BaseFragment {

    private final ProductReportApi repository = ProductReportApi.create();
    private ProductReportOweBinding binding;
    private OweAdapter adapter;

    /**
     * The product is stored under the same key that load reads back through requireArguments,
     * which throws if the fragment was built without arguments.
     */
    public static ProductPriceFragment newInstance(ProductBean product) {
        ProductPriceFragment fragment = new ProductPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_TAG", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductReportOweBinding.inflate(inflater, container, false);
        adapter = new OweAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::load);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    private void load() {
        ProductOweParams params = new ProductOweParams();
        params.productId = ((ProductBean) requireArguments().getSerializable("PRODUCT_TAG")).getId();
        repository.getOweProducts(params, new ResultCallback<List<ProductOweBean>>() {
            @Override
            public void onSuccess(List<ProductOweBean> list) {
                // The spinner is stopped on both outcomes, so a pull-to-refresh does not stay
                // spinning after any reply.
                binding.refreshLayout.setRefreshing(false);
                adapter.setItems(list);
                // A null or empty list sets the flag false; for example, a reply of three rows
                // sets it true.
                binding.setVisible(list != null && !list.isEmpty());
                binding.executePendingBindings();
            }

            @Override
            public void onError(String error) {
                binding.refreshLayout.setRefreshing(false);
                showMessage(error);
            }
        });
    }

    static class OweAdapter extends BindingListAdapter<BaseProductOweBinding, ProductOweBean> {
        @Override
        protected int getLayoutRes() {
            return R.layout.product_report_owe_item;
        }

        @Override
        protected boolean isSameItem(ProductOweBean item1, ProductOweBean item2) {
            // This is an identity match: two rows are the same item only if they are the same
            // instance, so rows with equal contents from a new reply do not match.
            return item1 == item2;
        }

        @Override
        protected void onBind(ViewHolder<BaseProductOweBinding> holder, ProductOweBean item) {
            holder.binding.setItem(item);
            holder.binding.executePendingBindings();
        }
    }
}
