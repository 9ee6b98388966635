/*
 * Filter screen that edits the WarehouseProductParams passed in its arguments and hands them back
 * on confirm. onCreate reads the params, onCreateView binds them to the layout, and
 * onActivityCreated sets the stock-status radio group from them. Clicks open warehouse, category
 * or product pickers, and their results write an id and a name into params and then refresh the
 * binding. Reset builds fresh params seeded with the configured default warehouse. Confirm copies
 * the checked radio into stockStatus before returning params through setResultObject.
 */
package warehouse.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.system.DefaultWarehouseBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductParams;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;

import app.ui.BaseFragment;
import app.binding2.WarehouseFilterBinding;
import app.util.WarehouseLoader;

public class WarehouseFilterFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * The warehouse the user selects is delivered to applyWarehouse.
     */
    private final WarehouseLoader warehousePicker = WarehouseLoader.create();
    private WarehouseFilterBinding binding;
    /**
     * Filter state shared by every handler; reset replaces this object, so handlers must read the
     * field and not keep an earlier reference.
     */
    private WarehouseProductParams params;

    /**
     * Stores both the id and the display name so the bound layout can show the name, and
     * updateView pushes the change at once.
     */
    private void applyWarehouse(WarehouseBean warehouse) {
        params.warehouseId = warehouse.getId();
        params.ignoreWarehouseName = warehouse.getName();
        updateView();
    }

    /**
     * The params travel under the FILTER_TAG key, which onCreate reads back.
     */
    public static WarehouseFilterFragment newInstance(WarehouseProductParams params) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_TAG", params);

        WarehouseFilterFragment fragment = new WarehouseFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * executePendingBindings makes the layout reflect the new params now rather than on the next
     * frame.
     */
    private void updateView() {
        binding.setParams(params);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Maps stockStatus 0, 1 and 2 to the three tabs; any other value leaves the group's
        // checked state unchanged.
        switch (params.stockStatus) {
            case 0:
                binding.typeGroup.check(R.id.tab1RB);
                break;
            case 1:
                binding.typeGroup.check(R.id.tab2RB);
                break;
            case 2:
                binding.typeGroup.check(R.id.tab3RB);
                break;
        }
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a product or a category result changes params; any other object is ignored.
        Object object = getResultObject(requestCode, resultCode, data);
        if (object instanceof ProductIndexEntity) {
            ProductIndexEntity bean = (ProductIndexEntity) object;
            params.productId = bean.getP_id();
            params.ignoreProductName = bean.getName();
            updateView();
        } else if (object instanceof ClassifyBean) {
            ClassifyBean bean = (ClassifyBean) object;
            params.productCategoryId = bean.getId();
            params.ignoreProductCategoryName = bean.getName();
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.classifyLL:
                ClassifyActivity.startWithType3(this);
                break;
            case R.id.productLL:
                SearchActivity.openForSelect(this);
                break;
            case R.id.resetTV:
                // Reset discards every chosen filter and then restores the system default
                // warehouse when one is configured.
                params = new WarehouseProductParams();
                DefaultWarehouseBean warehouse = SystemConfigData.getWarehouse();
                if (warehouse != null) {
                    params.warehouseId = warehouse.getId();
                    params.ignoreWarehouseName = warehouse.getName();
                }
                // The radio group is set by hand from the fresh params, the same way
                // onActivityCreated does it.
                switch (params.stockStatus) {
                    case 0:
                        binding.typeGroup.check(R.id.tab1RB);
                        break;
                    case 1:
                        binding.typeGroup.check(R.id.tab2RB);
                        break;
                    case 2:
                        binding.typeGroup.check(R.id.tab3RB);
                        break;
                }
                updateView();
                break;
            case R.id.sureTV:
                // stockStatus is written only here, from the checked tab; if none of the three
                // tabs is checked, the previous value is kept.
                switch (binding.typeGroup.getCheckedRadioButtonId()) {
                    case R.id.tab1RB:
                        params.stockStatus = 0;
                        break;
                    case R.id.tab2RB:
                        params.stockStatus = 1;
                        break;
                    case R.id.tab3RB:
                        params.stockStatus = 2;
                        break;
                }
                // The result is handed to the caller before the screen is left.
                setResultObject(params);
                goBack();
                break;
            case R.id.warehouseLL:
                this.warehousePicker.loadWarehouses(getContext(), false, this::applyWarehouse);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        // When arguments exist but FILTER_TAG holds no WarehouseProductParams, empty params are
        // used instead.
        if (argument != null) {
            Serializable serializable = argument.getSerializable("FILTER_TAG");
            if (serializable instanceof WarehouseProductParams) {
                params = (WarehouseProductParams) serializable;
            } else {
                params = new WarehouseProductParams();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WarehouseFilterBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // Binds the initial params; the radio state is set later, in onActivityCreated.
        binding.setParams(params);
        return binding.getRoot();
    }

}
