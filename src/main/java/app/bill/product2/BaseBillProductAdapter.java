/*
 * Base for the bill product list adapters. It keeps one selection-mode flag that each subclass
 * binds into every row, and it treats rows with equal ids as the same item. Switching selection
 * mode on clears every row's selected mark.
 */
package app.bill.product2;

import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import java.util.List;

public abstract class BaseBillProductAdapter<T extends ViewDataBinding>
        extends BindingListAdapter<T, BillProductIndexBean> {
    protected boolean selectable;    // 当前选择状态

    public BaseBillProductAdapter(boolean selectable, IndexedItemCallback<BillProductIndexBean> callback) {
        super(callback);
        this.selectable = selectable;
    }

    @Override protected boolean isSameItem(BillProductIndexBean s, BillProductIndexBean t) {
        return s.getId() == t.getId();
    }

    // 进入选择状态时清除已选项
    public void setSelectable(boolean value) {
        selectable = value;
        if (selectable) {
            List<BillProductIndexBean> list = getItems();
            // A null or empty list leaves nothing to clear. Turning selection mode off leaves the
            // existing marks as they are.
            if (list != null && list.size() > 0) {
                for (BillProductIndexBean e : list) e.isSelected = false;
            }
        }
    }
}
