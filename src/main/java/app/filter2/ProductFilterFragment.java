/*
 * Lets the user edit a product filter, made of a category and a single product, that arrives as a
 * ProductParams argument. onCreate reads that object into filterParams before onCreateView binds
 * it to the layout. Clicking a field opens ClassifyActivity or SearchActivity. Their picks come
 * back through onActivityResult, are sorted by result type, and are written into filterParams. The
 * binding is then refreshed. Confirming hands filterParams back via setResultObject, and resetting
 * clears the four filter fields.
 */
package app.filter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.ProductParams;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;

import app.binding2.ClientStatementFilterBinding;
import app.ui.BaseFragment;

public class ProductFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The argument key must match the one read in onCreate, or the fragment falls back to an empty
     * ProductParams.
     */
    public static ProductFilterFragment newInstance(ProductParams productParams) {
        ProductFilterFragment fragment = new ProductFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("STATE_FILTER_TAG", productParams);
        fragment.setArguments(args);
        return fragment;
    }

    private ClientStatementFilterBinding binding;
    private ProductParams filterParams;

    private void refreshBinding() {
        binding.setProductParams(filterParams);
        // Pending bindings are run at once so changes to filterParams show immediately, not on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result's runtime type decides which pair of fields is updated; any other result type
        // leaves the filter unchanged.
        final Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ClassifyBean) {
            final ClassifyBean bean = (ClassifyBean) serializable;
            filterParams.productCategoryId = bean.getId();
            filterParams.productCategoryName = bean.getName();
            refreshBinding();
        } else if (serializable instanceof ProductIndexEntity) {
            final ProductIndexEntity bean = (ProductIndexEntity) serializable;
            filterParams.productId = bean.getP_id();
            filterParams.productName = bean.getName();
            refreshBinding();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.productClassLL:
                ClassifyActivity.startWithType3(ProductFilterFragment.this);
                break;
            case R.id.productLL:
                SearchActivity.openForSelect(ProductFilterFragment.this);
                break;

            case R.id.sureTV:
                // The result is set before goBack so the caller receives the edited params when
                // this fragment closes.
                setResultObject(filterParams);
                goBack();
                break;
            case R.id.resetTV:
                // Ids and display names are cleared together so the shown names never describe a
                // filter that is no longer applied.
                filterParams.productId = null;
                filterParams.productCategoryId = null;
                filterParams.productName = null;
                filterParams.productCategoryName = null;

                refreshBinding();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("STATE_FILTER_TAG");
            if (serializable instanceof ProductParams) {
                filterParams = (ProductParams) serializable;
            } else {
                filterParams = new ProductParams();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClientStatementFilterBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setProductParams(filterParams);

        return binding.getRoot();
    }
}
