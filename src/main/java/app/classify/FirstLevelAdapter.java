/*
 * Shows the first-level categories and forwards clicks and long presses to the shared item
 * callback. A long press on either the root or the item layout sends index 0 with the item, which
 * the fragment reads as a request for edit mode. The allOption flag, set by the fragment through
 * refreshAll, is bound as every row's checked state.
 */
package app.classify;

import android.view.View;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import app.listener.IndexedItemCallback;

import app.binding2.ClassifyBinding;

public class FirstLevelAdapter extends BindingListAdapter<ClassifyBinding, ClassifyBean>{
    private boolean allOption;

    FirstLevelAdapter(boolean allOption, IndexedItemCallback<ClassifyBean> callback) {
        super(callback);
        this.allOption = allOption;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.classify_first_item;
    }

    @Override
    protected boolean isSameItem(ClassifyBean oldItem, ClassifyBean newItem) {
        return oldItem.getId() == newItem.getId() && oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ClassifyBinding> holder, int position) {
        final ClassifyBean bean = items.get(position);
        holder.binding.setClassify(bean);
        holder.binding.setChecked(allOption);
        holder.binding.setClassifyList(callback);
        holder.binding.rootLayout.setOnLongClickListener((view) -> onLongPress(bean, view));
        holder.binding.itemLayout.setOnLongClickListener((view) -> onLongPress(bean, view));
        holder.binding.executePendingBindings();
    }

    /**
     * Returns true so the long press is consumed.
     */
    private boolean onLongPress(ClassifyBean bean, View view) {
        callback.onIndexedItem(0, bean);
        return true;
    }

    public void setAllOption(boolean allOption) {
        this.allOption = allOption;
    }
}
