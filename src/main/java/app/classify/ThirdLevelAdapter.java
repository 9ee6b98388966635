/*
 * Shows the third-level categories inside one second-level row. Each row gets the edit flag as its
 * selected value and the shared item callback. A long press on the content layout sends index 0
 * with the item, as at the other two levels.
 */
package app.classify;

import android.view.View;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import app.listener.IndexedItemCallback;

import app.binding2.ClassifyBinding3;

public class ThirdLevelAdapter extends BindingListAdapter<ClassifyBinding3, ClassifyBean> {
    private boolean allOption;

    ThirdLevelAdapter(boolean allOption, IndexedItemCallback<ClassifyBean> callback) {
        super(callback);
        this.allOption = allOption;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.classify_third_item;
    }

    @Override
    protected boolean isSameItem(ClassifyBean oldItem, ClassifyBean newItem) {
        return oldItem.getId() == newItem.getId() && oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ClassifyBinding3> holder, int position) {
        final ClassifyBean bean = items.get(position);
        holder.binding.setClassify(bean);
        holder.binding.setSelected(allOption);
        holder.binding.setItemSelector(callback);
        holder.binding.contentLayout.setOnLongClickListener((view) -> onLongPress(bean, view));
        holder.binding.executePendingBindings();
    }

    private boolean onLongPress(ClassifyBean bean, View view) {
        // Returns true so the long press is consumed.
        callback.onIndexedItem(0, bean);
        return true;
    }

    public void setAllOption(boolean allOption) {
        this.allOption = allOption;
    }
}
