package filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.bill.BillTypes;
import app.binding2.BillListFilterBinding;
import app.dialog.MenuDialog;
import app.ui.BaseFragment;
import app.util.DialogHelper;

/**
 * Filter of the bill list: bill type, status and date range; confirm returns the filter, reset
 * starts from a fresh one.
 */
public class BillListFilterFragment extends BaseFragment implements View.OnClickListener {

    private static final int[] BILL_TYPES = {0, 10, 11, 14, 15, 20, 21, 23, 44, 60, 61};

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
        if (filter == null) {
            filter = new BillListFilterBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillListFilterBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.toolbar.setTitle("筛选");
        binding.setFilter(filter);
        return binding.getRoot();
    }

    private void refresh() {
        binding.setFilter(filter);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.typeLayout) {
            Map<String, Integer> types = new LinkedHashMap<>();
            for (int type : BILL_TYPES) {
                types.put(type == 0 ? "全部" : BillTypes.billTypeName(type), type);
            }
            MenuDialog.showMapMenu(getContext(), types, type -> {
                filter.setType(type);
                refresh();
            });
        } else if (v == binding.statusLayout) {
            Map<String, Integer> statuses = new LinkedHashMap<>();
            statuses.put("全部", -1);
            statuses.put("草稿", 0);
            statuses.put("已过账", 1);
            MenuDialog.showMapMenu(getContext(), statuses, status -> {
                filter.setStatus(status < 0 ? null : status);
                refresh();
            });
        } else if (v == binding.dateLayout) {
            DialogHelper.showDatePicker(getContext(), (picker, year, month, day) -> {
                filter.setDateBegin(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
                refresh();
            });
        } else if (v == binding.resetText) {
            int tag = filter.tag;
            filter = new BillListFilterBean();
            filter.tag = tag;
            refresh();
        } else if (v == binding.confirmText) {
            setResultObject(filter);
            goBack();
        } else if (v.getId() == com.welbelor.jdxs.R.id.backIV) {
            goBack();
        }
    }
}
