/*
 * Edits a PickParams filter and hands it back. onCreate takes the params from the arguments, or a
 * new PickParams if the argument has another type, and onCreateView binds them. Each row opens a
 * picker: a date range dialog, the product SearchActivity, or the warehouse loader. Each picker's
 * result is written into params and then refreshView rebinds it. resetTV swaps in a fresh
 * PickParams, and sureTV returns the current params as the fragment result.
 */
package delivery.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.PickParams;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;

import app.dialog.DatePickerDialog2;

import app.listener.DateRangeCallback;

import app.ui.BaseFragment;

import app.util.DateUtil;
import app.util.WarehouseLoader;

import app.binding2.DeliveryPickFilterFragmentBinding;

public class PickFilterFragment extends BaseFragment implements View.OnClickListener {

    private DeliveryPickFilterFragmentBinding binding;

    private PickParams params;

    /**
     * One loader is kept per fragment and reused for each warehouse request.
     */
    private final WarehouseLoader warehousePicker = WarehouseLoader.create();
    /**
     * Stores both the warehouse id and its name, then rebinds so the name is shown.
     */
    private void onWarehouseSelected(WarehouseBean warehouse) {
        params.warehouseId = warehouse.getId();
        params.warehouseName = warehouse.getName();
        refreshView();
    }

    public static PickFilterFragment newInstance(PickParams params) {
        PickFilterFragment fragment = new PickFilterFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putSerializable("PICK_FILTER_TAG", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * params is set again because resetTV replaces the object. executePendingBindings then shows
     * the change at once.
     */
    private void refreshView() {
        binding.setPickParams(params);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a ProductIndexEntity result, as sent back by the product search opened from
        // productLL, changes the filter; any other result is ignored.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ProductIndexEntity) {
            ProductIndexEntity product = (ProductIndexEntity) serializable;
            params.productId = product.getP_id();
            params.productName = product.getName();
            refreshView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV: {
                goBack();
                break;
            }
            case R.id.timeLL: {
                // The current date strings are turned into milliseconds so the dialog opens on the
                // range already chosen.
                long start = DateUtil.parseDateMillis(params.getDateBegin());
                long end = DateUtil.parseDateMillis(params.getDateEnd());
                DatePickerDialog2.showStartDatePicker(getContext(), start, end, new DateRangeCallback() {
                    @Override
                    public void onRangePicked(long start, long end) {
                        // The picked range is stored back as formatted date strings, the form
                        // params keeps.
                        params.setDateBegin(DateUtil.formatDateMillis(start));
                        params.setDateEnd(DateUtil.formatDateMillis(end));
                        refreshView();
                    }
                });
                break;
            }
            case R.id.productLL: {
                SearchActivity.openForSelect(this);
                break;
            }
            case R.id.warehouseLL: {
                warehousePicker.loadWarehouses(getContext(), true, warehouse -> onWarehouseSelected(warehouse));
                break;
            }
            case R.id.resetTV: {
                // Clears every filter, including the product and warehouse chosen before, by using
                // a new PickParams.
                params = new PickParams();
                refreshView();
                break;
            }
            case R.id.sureTV: {
                // The edited params become the result seen by the screen that opened this filter.
                setResultObject(params);
                goBack();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("PICK_FILTER_TAG");
            if (serializable instanceof PickParams) {
                params = (PickParams) serializable;
            } else {
                params = new PickParams();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeliveryPickFilterFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.setPickParams(params);
        return binding.getRoot();
    }
}
