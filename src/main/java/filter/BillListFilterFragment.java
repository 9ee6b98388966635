/*
 * Edits a BillListFilterBean in place and renders it through the data binding. Each row click
 * either opens a menu or dialog whose callback writes the choice into the filter, or starts a
 * picker screen whose result comes back through onActivityResult. Both paths end in refresh, which
 * rebinds the current filter object. Confirm hands that object to the caller as the result object,
 * while the back button only calls goBack without setting a result.
 */
package filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.module.book.BookActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bill.BillTypes;
import app.binding2.BillListFilterBinding;
import app.dialog.DatePickerDialog2;
import app.dialog.MenuDialog;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.WarehouseLoader;

/**
 * Filter of the bill list: bill type, status, date range, client, warehouse, handler, delivery way,
 * the delivery and clearing toggles and (orders) the product; confirm returns the filter, reset
 * starts from a fresh one. The binding's row names differ from what the rows show (see
 * FilterListBinding): dateLayout is the client row, moreLayout the date row, ownerLayout the status
 * row, searchLayout the warehouse row, productLayout the handler row, clientLayout the delivery way
 * row, statusLayout the delivery toggle, sortLayout the clearing toggle, warehouseLayout the product
 * row.
 */
public class BillListFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bill type codes offered by the type menu, in menu order; 0 is labeled 全部 instead of being
     * looked up through BillTypes.
     */
    private static final int[] BILL_TYPES = {0, 10, 11, 14, 15, 20, 21, 23, 44, 60, 61};

    /**
     * Created once per fragment and reused on every click of the warehouse row.
     */
    private final WarehouseLoader warehousePicker = WarehouseLoader.create();

    private BillListFilterBinding binding;
    private BillListFilterBean filter;

    public static BillListFilterFragment newInstance(BillListFilterBean filter) {
        BillListFilterFragment fragment = new BillListFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("BILL_LIST_FILTER_TAG", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = (BillListFilterBean) getArguments().getSerializable("BILL_LIST_FILTER_TAG");
        }
        // Without arguments, or with a null filter in them, editing starts from a fresh bean, so
        // filter is never null after onCreate.
        if (filter == null) {
            filter = new BillListFilterBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillListFilterBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.toolbar.setRightText("筛选");
        binding.setFilter(filter);
        return binding.getRoot();
    }

    private void refresh() {
        // executePendingBindings applies the change at once rather than on the next frame, so the
        // rows show the new values before the callback returns.
        binding.setFilter(filter);
        binding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type of the returned object tells which picker answered: a ClientBean fills the
        // client, a BookBean from BookActivity fills the handler, and a ProductIndexEntity fills
        // the product. Any other result, including none, returns early and leaves the filter
        // untouched.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof ClientBean) {
            filter.setCustomerId(((ClientBean) result).getId());
            filter.customerName = ((ClientBean) result).getName();
        } else if (result instanceof BookBean) {
            filter.setHandlerId(((BookBean) result).getOauthEmployeeId());
            filter.handlerName = ((BookBean) result).getName();
        } else if (result instanceof ProductIndexEntity) {
            filter.setProductId(((ProductIndexEntity) result).getP_id());
            filter.productName = ((ProductIndexEntity) result).getName();
        } else {
            return;
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.typeLayout) {
            // Built on every click; LinkedHashMap keeps the BILL_TYPES order, so the menu lists
            // the types as declared.
            Map<String, Integer> types = new LinkedHashMap<>();
            for (int type : BILL_TYPES) {
                types.put(type == 0 ? "全部" : BillTypes.billTypeName(type), type);
            }
            MenuDialog.showMapMenu(getContext(), types, type -> {
                filter.setType(type);
                refresh();
            });
        } else if (v == binding.ownerLayout) {
            Map<String, Integer> statuses = new LinkedHashMap<>();
            statuses.put("全部", -1);
            statuses.put("草稿", 0);
            statuses.put("已过账", 2);
            MenuDialog.showMapMenu(getContext(), statuses, status -> {
                // The -1 entry clears the status to null instead of storing -1; 0 and 2 are stored
                // as given.
                filter.setStatus(status < 0 ? null : status);
                refresh();
            });
        } else if (v == binding.moreLayout) {
            // The current dates are parsed back to millis to preset the picker, and both ends are
            // written back together as formatted dates.
            DatePickerDialog2.showStartDatePicker(getContext(), DateUtil.parseDateMillis(filter.getDateBegin()),
                    DateUtil.parseDateMillis(filter.getDateEnd()), (start, end) -> {
                        filter.setDateBegin(DateUtil.formatDateMillis(start));
                        filter.setDateEnd(DateUtil.formatDateMillis(end));
                        refresh();
                    });
        } else if (v == binding.dateLayout) {
            // The chosen client comes back as a ClientBean through onActivityResult.
            ClientActivity.startWithId(this, filter.getType());
        } else if (v == binding.productLayout) {
            BookActivity.start(this);
        } else if (v == binding.warehouseLayout) {
            SearchActivity.openForSelect(this);
        } else if (v == binding.searchLayout) {
            warehousePicker.loadWarehouses(getContext(), true, warehouse -> {
                filter.setWarehouseId(warehouse.getId());
                filter.warehouseName = warehouse.getName();
                refresh();
            });
        } else if (v == binding.clientLayout) {
            // Menu indexes start at 0, delivery ways at 1.
            MenuDialog.showMenuByIndex(getContext(), R.array.delivery_way, index -> {
                filter.setDeliveryWay(index + 1);
                refresh();
            });
        } else if (v == binding.statusLayout) {
            // Each click flips the flag and rebinds; no menu is shown.
            filter.setDeliveryStatus(!filter.isDeliveryStatus());
            refresh();
        } else if (v == binding.sortLayout) {
            filter.setClearingStatus(!filter.isClearingStatus());
            refresh();
        } else if (v == binding.resetText) {
            // Reset keeps only tag from the old filter, and every other field returns to the
            // bean's defaults. The old object is dropped, so any earlier reference to it no longer
            // sees edits.
            int tag = filter.tag;
            filter = new BillListFilterBean();
            filter.tag = tag;
            refresh();
        } else if (v == binding.confirmText) {
            // The filter object itself is handed back, so the result is whichever bean is current
            // at confirm, including one created by reset.
            setResultObject(filter);
            goBack();
        } else if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
