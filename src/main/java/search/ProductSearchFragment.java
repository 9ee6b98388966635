/*
 * Hosts the product search screen. Typing in the search input drives ProductSearchAdapter
 * suggestions, fed with the full product list from ProductSearchViewModel, and past picks come
 * back from the view model as clickable tags. Choosing a suggestion records it in history. Then,
 * like clicking a tag, it goes through onProductPicked, which either returns the product to the
 * caller (select tag 1) or opens ReportActivity with a ProductBean built from it. The select tag
 * arrives through newInstance's arguments and is read in onCreate. The binding is created in
 * onCreateView and the view model in onViewCreated, so the click handlers and setSearchText rely
 * on both having run.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.product.report.ReportActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.HomeSearchFragmentBinding;
import app.binding2.FlowLayoutBinding;

import app.ui.BaseFragment;

public class ProductSearchFragment extends BaseFragment implements View.OnClickListener {
    private HomeSearchFragmentBinding binding;
    private ProductSearchViewModel viewModel;
    private ProductSearchAdapter adapter;
    /**
     * Read from the arguments in onCreate. onProductPicked treats 1 as "return the pick" and any
     * other value as "open the report".
     */
    private int selectTag = 0;

    static public ProductSearchFragment newInstance(int selectTag) {
        ProductSearchFragment fragment = new ProductSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_SELECT_TAG", selectTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Usable only after onCreateView has created the binding.
     */
    public void setSearchText(String text) {
        binding.searchInput.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanIV:
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    // Started from the activity with request code 116, so the scan result goes to
                    // the activity's onActivityResult, not this fragment's.
                    activity.startActivityForResult(intent, 116);
                }
                break;
            case R.id.cancelTV:
                goBack();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            selectTag = data.getInt("PRODUCT_SELECT_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeSearchFragmentBinding.inflate(inflater);
        binding.setClickHandler(this);

        // Starts empty; the catalog arrives later through onSearchResults.
        adapter = new ProductSearchAdapter(getContext(), R.layout.home_search_item, new ArrayList<>());
        binding.searchInput.setAdapter(adapter);

        binding.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag, set in ProductSearchAdapter.getView, identifies the product. An
                // untagged row is ignored.
                ProductIndexEntity productIndex = (ProductIndexEntity) view.getTag();
                if (productIndex != null) {
                    // History is recorded before navigating; the write itself runs on a disk I/O
                    // thread.
                    viewModel.recordSelection(productIndex);

                    onProductPicked(productIndex);
                }
            }
        });

        return binding.getRoot();
    }

    private void onProductPicked(ProductIndexEntity productIndex) {
        if (selectTag == 1) {
            // Hands the entity back through setResultObject before goBack leaves this screen.
            setResultObject(productIndex);
            goBack();
        } else {
            ProductBean product = new ProductBean();
            product.setId(productIndex.getP_id());
            product.setName(productIndex.getName());
            product.setBarCode(productIndex.getBarcode());
            ReportActivity.open(getContext(), product);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // exists, including across configuration changes.
        viewModel = new ViewModelProvider(this).get(ProductSearchViewModel.class);

        // Each catalog emission replaces the adapter's searchable snapshot.
        viewModel.getAllProducts().observe(getViewLifecycleOwner(), this::onSearchResults);
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), new Observer<ArrayList<ProductIndexEntity>>() {
            @Override
            public void onChanged(ArrayList<ProductIndexEntity> productIndexEntities) {
                if (productIndexEntities == null) {
                    return;
                }
                final int count = productIndexEntities.size();
                if (count <= 0) {
                    return;
                }
                Context context = getContext();
                if (context == null) { // has been detached
                    return;
                }
                // A fresh flow block is inflated for each non-empty emission and appended to
                // historyLayout, so repeated emissions add more blocks.
                FlowLayoutBinding flowLayoutBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.flow_layout, null, false);

                final int[] ids = new int[count];
                // j runs one ahead of i, so the tags get ids 1 to count. For example, three
                // history entries get ids 1, 2 and 3, and the same ids are passed to tagFlow.
                for (int i = 0, j = 1; i < count; i++, j++) {
                    final ProductIndexEntity entity = productIndexEntities.get(i);
                    TextView tagView = new TextView(context);
                    tagView.setId(j);
                    tagView.setPadding(5, 5, 5, 5);
                    tagView.setBackgroundResource(R.drawable.shape_white_bg);
                    tagView.setText(entity.getName());
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CharSequence text = ((TextView) v).getText();
                            // Puts the tag's product name in the input and moves the cursor to its
                            // end before acting on the pick. The history entity itself is passed
                            // on; it is not looked up again.
                            binding.searchInput.setText(text);
                            binding.searchInput
                                    .setSelection(text.length());

                            onProductPicked(entity);
                        }
                    });
                    ids[i] = j;

                    flowLayoutBinding.containerLayout.addView(tagView);
                }

                // Links the flow helper to the tag views through the ids assigned in the loop.
                flowLayoutBinding.tagFlow.setReferencedIds(ids);

                binding.historyLayout.addView(flowLayoutBinding.getRoot());
            }
        });

        // Starts the background read whose result arrives through the search-results observer
        // registered above.
        viewModel.loadHistory();
    }

    private void onSearchResults(List products) {
        if (products != null) {
            // Copied into a typed ArrayList, which the adapter stores and clones. A null list
            // keeps the current catalog.
            adapter.resetItems(new ArrayList<>(products));
        }
        // Applies pending data-binding changes right away rather than on the next frame.
        binding.executePendingBindings();
    }
}
