/*
 * Shows a multi-select list of SelectBean items in a wrapping flow and reports the whole list with
 * its selection flags when the user confirms. Each entry point builds a new dialog and calls
 * buildSelectDialog, which creates the adapter with a toggle handler, stores the callback and
 * wires the buttons. Tapping an item flips its isSelected flag on the bean and redraws the list.
 * The right button passes the adapter's items to the callback and closes the dialog; the left
 * button only closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.dialog.SelectBean;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.binding2.CommonListBinding;
import app.listener.ValueConsumer;
import app.ui.BaseDialog;
import app.util.AppResources;

public class SelectDialog extends BaseDialog<CommonListBinding> implements View.OnClickListener {
    /**
     * Created in buildSelectDialog. toggleSelection and onClick rely on it, so they only work
     * after that call.
     */
    private SelectItemAdapter adapter;
    private ValueConsumer<List<SelectBean>> callback;

    private SelectDialog(Context context, int layoutId) {
        super(context, layoutId, true);
    }

    /**
     * The flag is flipped on the bean itself, so a toggle stays in the caller's objects even if
     * the dialog is then cancelled. notifyDataSetChanged redraws every row.
     */
    private void toggleSelection(int index, SelectBean item) {
        item.isSelected = !item.isSelected;
        adapter.notifyDataSetChanged();
    }

    public static void showSelectByResId(Context context,
                                         int titleId,
                                         List<SelectBean> items,
                                         ValueConsumer<List<SelectBean>> callback) {
        SelectDialog dialog = new SelectDialog(context, R.layout.dialog_select);
        dialog.buildSelectDialog(AppResources.getString(titleId), items, callback);

    }

    //直接传入标题字符串和选项列表，不用string-array
    public static void showSelect(Context context, String title,
                                  List<SelectBean> items,
                                  ValueConsumer<List<SelectBean>> callback) {
        SelectDialog dialog = new SelectDialog(context, R.layout.dialog_select);
        dialog.buildSelectDialog(title, items, callback);
    }

    //从string-array创建多选框
    public static void showSelectFromResList(Context context,
                                             int titleId,
                                             int arrayId,
                                             ValueConsumer<List<SelectBean>> callback) {
        ArrayList<String> resBeans = AppResources.getStringList(arrayId);
        ArrayList<SelectBean> items = new ArrayList<>();
        // Ids are assigned 1, 2, 3 and so on in array order. Only the entry with id 2, the second
        // one, starts selected.
        int id = 1;
        for (String item : resBeans) {
            items.add(new SelectBean(id == 2, id, item));
            id++;
        }
        SelectDialog dialog = new SelectDialog(context, R.layout.dialog_select);
        dialog.buildSelectDialog(AppResources.getString(titleId), items, callback);
    }

    public Dialog buildSelectDialog(
            String title,
            List<SelectBean> items,
            ValueConsumer<List<SelectBean>> callback) {

        this.adapter = new SelectItemAdapter(items, (index, item) ->
                toggleSelection(index, item));

        this.callback = callback;
        this.adapter.setItems(items);
        binding.listView.setAdapter(this.adapter);
        binding.setMinCount(R.string.cancel);
        binding.setMaxCount(R.string.sure);
        binding.setKeyword(title);
        binding.setClickListener(this);
        // A FlowLayoutManager with auto-measure lets the items wrap into rows and lets the list
        // size itself to its content.
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        binding.listView.setLayoutManager(manager);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftTV:
                dialog.dismiss();
                break;
            case R.id.rightTV:
                // Reports the items with their selection at the moment of confirming, then closes
                // the dialog.
                callback.accept(adapter.getSelectedItems());
                dialog.dismiss();
                break;
        }
    }

}
