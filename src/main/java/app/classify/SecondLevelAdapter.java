/*
 * Shows the second-level categories of the selected first-level item. Each row holds a third-level
 * list laid out by a flow layout manager. The nested adapter is made once per holder, and on every
 * bind it gets the row's children, the edit flag and the shared callback.
 */
package app.classify;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import app.listener.IndexedItemCallback;

import app.binding2.ClassifyListBinding2;

public class SecondLevelAdapter extends BindingListAdapter<ClassifyListBinding2, ClassifyBean> {
    private boolean allOption;

    SecondLevelAdapter(boolean allOption, IndexedItemCallback<ClassifyBean> callback) {
        super(callback);
        this.allOption = allOption;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.classify_second_item;
    }

    @Override
    protected boolean isSameItem(ClassifyBean oldItem, ClassifyBean newItem) {
        return oldItem.getId() == newItem.getId() && oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ClassifyListBinding2> holder, int position) {
        final ClassifyBean bean = items.get(position);
        holder.binding.setClassify(bean);
        holder.binding.setSelectable(allOption);
        holder.binding.setClassifyList(callback);
        holder.binding.emptyView.rootLayout.setOnLongClickListener((view) -> onLongPress(bean, view));
        {
            final ThirdLevelAdapter selection = holder.binding.getSelection();
            // outside edit mode a lone child without id is not shown
            if (!allOption && bean.children != null
                    && bean.children.size() == 1
                    && TextUtils.isEmpty(bean.children.get(0).getId())) {
                // For example, if the children hold one bean with an empty id, the third-level
                // list is empty when not editing but shows that entry when editing.
                selection.setItems(null);
            } else {
                selection.setItems(bean.children);
            }
            // The nested adapter keeps its own copy of the flag, so it is updated and redrawn here
            // on every bind.
            selection.setAllOption(allOption);
            selection.notifyDataSetChanged();
        }
        holder.binding.executePendingBindings();
    }

    private boolean onLongPress(ClassifyBean bean, View view) {
        callback.onIndexedItem(0, bean);
        return true;
    }

    @Override
    public ViewHolder<ClassifyListBinding2> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<ClassifyListBinding2> holder = super.onCreateViewHolder(parent, viewType);
        // Gets the flag as it is at holder creation; each bind overwrites it.
        final ThirdLevelAdapter adapter = new ThirdLevelAdapter(allOption, callback);
        holder.binding.setSelection(adapter);
        holder.binding.classifyRecycler.setAdapter(adapter);
        final FlowLayoutManager flm = new FlowLayoutManager();
        // Auto-measure lets the nested list size itself to its content inside the outer row.
        flm.setAutoMeasureEnabled(true);
        holder.binding.classifyRecycler.setLayoutManager(flm);
        return holder;
    }

    public void setAllOption(boolean allOption) {
        this.allOption = allOption;
    }
}
