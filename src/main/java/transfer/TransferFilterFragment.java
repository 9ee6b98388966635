/*
 * Lets the user narrow the transfer list by editing one TransferParams object, taken from the
 * fragment arguments or created empty. Each picker (date range, status menu, handler screen, the
 * two warehouse pickers) writes its choice into the fields of that object and then calls
 * refreshView. The handler comes back later through onActivityResult as a BookBean. Reset swaps in
 * a new empty object. Confirm sets the object as the result and then goes back.
 */
package transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.TransferFilterFragmentBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.WarehouseLoader;

import bill.BillStatusFormatter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.transfer.TransferParams;
import com.welbelor.jdxs.module.book.BookActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Filter of the transfer list: date range, status, handler, the two warehouses, bill number and
 * comment; confirm hands the params back, reset starts over.
 */
public class TransferFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The key under which newInstance stores the params and onCreate reads them back; the two must
     * match.
     */
    private static final String FILTER_TAG = "TRANSFER_FILTER_TAG";

    /**
     * One loader serves both warehouse rows; only the callback decides which pair of fields is
     * written.
     */
    private final WarehouseLoader warehousePicker = WarehouseLoader.create();

    private TransferFilterFragmentBinding binding;

    /**
     * Every picker changes this object in place; it is replaced only by reset.
     */
    private TransferParams params;

    public static TransferFilterFragment newInstance(TransferParams params) {
        TransferFilterFragment fragment = new TransferFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(FILTER_TAG, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, or an argument that is not a TransferParams, the fallback below makes
        // params an empty TransferParams, so it is never null.
        Object object = args != null ? args.getSerializable(FILTER_TAG) : null;
        params = object instanceof TransferParams ? (TransferParams) object : new TransferParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransferFilterFragmentBinding.inflateLayout(inflater, container, false);
        binding.setClickListener(this);
        // The pickers change fields of the same object, so refreshView sets it again and executes
        // the pending bindings so the screen shows the new values at once.
        binding.setParams(params);
        return binding.getRoot();
    }

    private void refreshView() {
        binding.setParams(params);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a BookBean result is used; any other result leaves params untouched.
        Object object = getResultObject(requestCode, resultCode, data);
        if (object instanceof BookBean) {
            BookBean bean = (BookBean) object;
            // The handler is stored as the bean's oauth employee id plus its name for display.
            params.handlerId = bean.getOauthEmployeeId();
            params.handlerName = bean.getName();
            refreshView();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.timeLL) {
            // The current string dates are turned into millis to preset the picker, and the chosen
            // millis are formatted back into strings for params.
            DatePickerDialog2.showStartDatePicker(getContext(), DateUtil.parseDateMillis(params.dateBegin),
                    DateUtil.parseDateMillis(params.dateEnd), (start, end) -> {
                        params.dateBegin = DateUtil.formatDateMillis(start);
                        params.dateEnd = DateUtil.formatDateMillis(end);
                        refreshView();
                    });
        } else if (id == R.id.statusLL) {
            Map<String, Integer> statuses = new LinkedHashMap<>();
            // The menu offers statuses 0, 2, 3 and 4 in that order, since LinkedHashMap keeps
            // insertion order. Each entry is keyed by its formatted label, so two statuses with
            // the same label would share one entry.
            for (int status : new int[]{0, 2, 3, 4}) {
                statuses.put(BillStatusFormatter.format(status), status);
            }
            MenuDialog.showMapMenu(getContext(), statuses, status -> {
                params.status = status;
                refreshView();
            });
        } else if (id == R.id.handlerLL) {
            // The chosen employee arrives in onActivityResult, not here.
            BookActivity.start(this);
        } else if (id == R.id.warehouseLL) {
            // Writes the warehouseId/warehouseName pair.
            warehousePicker.loadWarehouses(getContext(), true, bean -> {
                params.warehouseId = bean.getId();
                params.warehouseName = bean.getName();
                refreshView();
            });
        } else if (id == R.id.inputWarehouseLL) {
            // Same loader, but this row writes the inputWarehouseId/inputWarehouseName pair.
            warehousePicker.loadWarehouses(getContext(), true, bean -> {
                params.inputWarehouseId = bean.getId();
                params.inputWarehouseName = bean.getName();
                refreshView();
            });
        } else if (id == R.id.resetTV) {
            // Clears every field, dates included; the caller sees this only if the user then
            // confirms.
            params = new TransferParams();
            refreshView();
        } else if (id == R.id.sureTV) {
            // The result is set before goBack so the caller receives it.
            setResultObject(params);
            goBack();
        }
    }
}
