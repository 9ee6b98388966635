/*
 * Shows a BackReferenceParams filter passed in through the arguments, lets the user edit it, and
 * hands the edited object back as the result when it is confirmed. newInstance stores the params
 * under a bundle key, onCreate reads them back, and onCreateView binds them to the layout. Each
 * change writes into filterParams and then rebinds through updateView: a date range from the
 * picker, a product from the search screen, or a reset. The confirm button passes the object to
 * setResultObject before goBack, while the back button leaves without setting a result.
 */
package app.backreference;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;

import app.dialog.DatePickerDialog2;

import app.util.DateUtil;

import app.binding2.BackReferenceFilterBinding;

import app.ui.BaseFragment;

/**
 * Filter fragment
 */
public class BackReferenceFilterFragment extends BaseFragment implements View.OnClickListener {
    private BackReferenceFilterBinding binding;
    /**
     * The filter being edited. It is set in onCreate, replaced with a new object by reset, and
     * returned as the result on confirm.
     */
    private BackReferenceParams filterParams;

    /**
     * Callback for the date picker. Both millisecond bounds are formatted by DateUtil into the
     * string fields, then the view is rebound so the new range shows.
     */
    private void setDateRange(long start, long end) {
        filterParams.dateBegin = DateUtil.formatDateMillis(start);
        filterParams.dateEnd = DateUtil.formatDateMillis(end);
        updateView();
    }

    public static BackReferenceFilterFragment newInstance(BackReferenceParams params) {
        BackReferenceFilterFragment fragment = new BackReferenceFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("FILTER_TAG", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the current filterParams object into the binding and flushes it at once. This is
     * needed both after the reference is replaced and after its fields are changed in place.
     */
    private void updateView() {
        binding.setParams(filterParams);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = getResultObject(requestCode, resultCode, data);
        // Only a ProductIndexEntity result is handled. The product id and name are copied and
        // searchValue is cleared, so among these three fields only the chosen product stays set.
        if (result instanceof ProductIndexEntity) {
            ProductIndexEntity pie = (ProductIndexEntity) result;
            filterParams.productId = pie.getP_id();
            filterParams.productName = pie.getName();
            filterParams.searchValue = null;
            updateView();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.timeLL:
                // The stored string bounds are parsed back to millis so the picker opens on the
                // range already in the filter.
                long start = DateUtil.parseDateMillis(filterParams.dateBegin);
                long end = DateUtil.parseDateMillis(filterParams.dateEnd);
                DatePickerDialog2.showStartDatePicker(getContext(), start, end, BackReferenceFilterFragment.this::setDateRange);
                break;
            case R.id.productLL:
                SearchActivity.openForSelect(this);
                break;
            case R.id.resetTV:
                // Swaps in a fresh default object instead of clearing fields, so a later confirm
                // returns this new object.
                filterParams = new BackReferenceParams();
                updateView();
                break;
            case R.id.sureTV:
                // The result is stored before goBack runs; backIV leaves without storing one.
                setResultObject(filterParams);
                goBack();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable s = args.getSerializable("FILTER_TAG");
            // A missing or null params value fails the instanceof test, and a default object is
            // used instead.
            if (s instanceof BackReferenceParams) {
                filterParams = (BackReferenceParams) s;
            } else {
                filterParams = new BackReferenceParams();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BackReferenceFilterBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setParams(filterParams);
        return binding.getRoot();
    }
}
