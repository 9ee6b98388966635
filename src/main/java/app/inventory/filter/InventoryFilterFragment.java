/*
 * Lets the user edit an inventory filter and hand it back to the caller. The InventoryParams from
 * the arguments are changed in place by the warehouse picker, the date range dialog and the
 * handler result, and each change is followed by refreshView. The stock and loss checkboxes are
 * filled from the params in onActivityCreated and written back only when the confirm button is
 * pressed. Confirming stores the params with setResultObject and leaves through goBack; the back
 * icon leaves without storing them.
 */
package app.inventory.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding2.InventoryFilterBinding;
import app.dialog.DatePickerDialog2;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.WarehouseLoader;
import app.listener.ValueConsumer;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.info.WarehouseBean;
import com.welbelor.jdxs.bean.inventory.InventoryParams;
import com.welbelor.jdxs.module.book.BookActivity;

public class InventoryFilterFragment extends BaseFragment implements View.OnClickListener {

    private final WarehouseLoader warehousePicker = WarehouseLoader.create();

    public static InventoryFilterFragment newInstance(InventoryParams params) {
        InventoryFilterFragment fragment = new InventoryFilterFragment();

        Bundle args = new Bundle();
        args.putSerializable(STATE_FILTER_TAG, params);
        fragment.setArguments(args);

        return fragment;
    }

    private static final String STATE_FILTER_TAG = "STATE_FILTER_TAG";

    private InventoryFilterBinding binding;

    /**
     * Filled in onCreate from the arguments, or set to a new InventoryParams when the stored value
     * has another type; the reset button replaces it with a new object.
     */
    private InventoryParams params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            Object object = args.getSerializable(STATE_FILTER_TAG);

            if (object instanceof InventoryParams) {
                params = (InventoryParams) object;
            } else {
                params = new InventoryParams();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InventoryFilterBinding.inflate(inflater, container, false);

        binding.setClickListener(this);

        binding.setParams(params);

        return binding.getRoot();
    }

    /**
     * executePendingBindings applies the new params at once, so the labels change before the next
     * frame.
     */
    private void refreshView() {
        binding.setParams(params);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null status means both boxes are checked; 0 checks only zeroCheck and 1 checks only
        // stockCheck. Any other value leaves both boxes as the layout set them.
        if (params.status == null) {
            binding.zeroCheck.setChecked(true);
            binding.stockCheck.setChecked(true);
        } else if (params.status == 0) {
            binding.zeroCheck.setChecked(true);
            binding.stockCheck.setChecked(false);
        } else if (params.status == 1) {
            binding.zeroCheck.setChecked(false);
            binding.stockCheck.setChecked(true);
        }

        // lossIncomeStatus is a comma-separated list of the digits 0, 1 and 2, which confirmation
        // builds from costCheck, priceCheck and batchCheck; an empty value checks all three. Boxes
        // whose digit is missing are not unchecked here, e.g. "1" checks priceCheck and leaves the
        // other two as laid out.
        if (TextUtils.isEmpty(params.lossIncomeStatus)) {
            binding.batchCheck.setChecked(true);
            binding.priceCheck.setChecked(true);
            binding.costCheck.setChecked(true);
        } else {
            if (params.lossIncomeStatus.contains("2")) {
                binding.batchCheck.setChecked(true);
            }
            if (params.lossIncomeStatus.contains("1")) {
                binding.priceCheck.setChecked(true);
            }
            if (params.lossIncomeStatus.contains("0")) {
                binding.costCheck.setChecked(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Object object = getResultObject(requestCode, resultCode, data);

        // A BookBean result sets the handler id and name; any other result is ignored.
        if (object instanceof BookBean) {
            BookBean bean = (BookBean) object;
            params.handlerId = bean.getOauthEmployeeId();
            params.handler = bean.getName();
            refreshView();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.warehouseLL) {
            warehousePicker.loadWarehouses(getContext(), true, new ValueConsumer<WarehouseBean>() {
                @Override
                public void accept(WarehouseBean bean) {
                    setWarehouse(bean);
                }
            });
        } else if (id == R.id.timeLL) {
            // The current begin and end dates are parsed to milliseconds so the picker opens on
            // the range already in the filter.
            long start = DateUtil.parseDateMillis(params.dateBegin);
            long end = DateUtil.parseDateMillis(params.dateEnd);
            DatePickerDialog2.showStartDatePicker(getContext(), start, end, (from, to) -> setDateRange(from, to));
        } else if (id == R.id.handlerLL) {
            BookActivity.start(InventoryFilterFragment.this);
        } else if (id == R.id.resetTV) {
            params = new InventoryParams();
            refreshView();
        } else if (id == R.id.sureTV) {
            boolean zero = binding.zeroCheck.isChecked();
            boolean stock = binding.stockCheck.isChecked();
            // Both boxes or neither mean no status filter, so status becomes null; zeroCheck alone
            // gives 0 and stockCheck alone gives 1.
            if ((zero && stock) || (!zero && !stock)) {
                params.status = null;
            } else if (zero) {
                params.status = 0;
            } else {
                params.status = 1;
            }

            boolean batch = binding.batchCheck.isChecked();
            boolean price = binding.priceCheck.isChecked();
            boolean cost = binding.costCheck.isChecked();

            // All three boxes or none clear the filter to null; otherwise the checked digits are
            // joined in the order 0, 1, 2.
            if ((batch && price && cost) || (!batch && !price && !cost)) {
                params.lossIncomeStatus = null;
            } else {
                StringBuilder sb = new StringBuilder();
                if (cost) {
                    sb.append(0);
                    sb.append(",");
                }
                if (price) {
                    sb.append(1);
                    sb.append(",");
                }
                if (batch) {
                    sb.append(2);
                }

                // Only batch appends no comma after its digit, so a trailing comma appears exactly
                // when batch is unchecked: cost and price give "0,1," trimmed to "0,1", while cost
                // and batch give "0,2" untouched.
                if (sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                params.lossIncomeStatus = sb.toString();
            }

            setResultObject(params);
            goBack();
        }
    }

    private void setWarehouse(WarehouseBean bean) {
        params.warehouseId = bean.getId();
        params.warehouseName = bean.getName();
        refreshView();
    }

    private void setDateRange(long start, long end) {
        params.dateBegin = DateUtil.formatDateMillis(start);
        params.dateEnd = DateUtil.formatDateMillis(end);
        refreshView();
    }
}
