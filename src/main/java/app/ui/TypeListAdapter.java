/*
 * RecyclerView adapter over BaseTypeBean items that chooses one of three data-binding layouts for
 * each row from the bean's layoutType field. setItems posts each new list to the handler's thread.
 * There updateItems resets the list, inserts everything, or diffs beans by their index field for
 * identity and equals for content before swapping the list in. The base onBindViewHolder only
 * fires the end-of-list action, and the callback is held in a protected field that is not read
 * here.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.BaseTypeBean;

import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class TypeListAdapter<T extends BaseTypeBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ActionCallback actionCallback;
    protected IndexedItemCallback<Integer> callback;
    protected List<T> items;
    /**
     * Built without a looper argument, so posted updates run on the looper of the constructing
     * thread.
     */
    private Handler handler;

    protected abstract int getLayout1();
    protected abstract int getLayout3();
    protected abstract int getLayout2();

    public static class BindingHolder<U extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final U binding;

        public BindingHolder(U binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public TypeListAdapter(IndexedItemCallback<Integer> callback) {
        this.callback = callback;
        handler = new Handler();
        setHasStableIds(false);
    }

    private void updateItems(final List items) {
        if (items == null) {
            // A null list is replaced by an empty one, keeping later size and diff calls free of
            // null.
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        } else if (this.items == null) {
            this.items = items;
            // When no list was held yet, every new item is reported as inserted without diffing.
            notifyItemRangeInserted(0, items.size());
        } else {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return TypeListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPos, int newItemPos) {
                    // Content matches only when the beans themselves are equal, so a changed bean
                    // keeping its index is rebound.
                    BaseTypeBean oldCommon = TypeListAdapter.this.items.get(oldItemPos);
                    BaseTypeBean newCommon = (BaseTypeBean) items.get(newItemPos);
                    return oldCommon.equals(newCommon);
                }

                @Override
                public boolean areItemsTheSame(int oldItemPos, int newItemPos) {
                    BaseTypeBean oldCommon = TypeListAdapter.this.items.get(oldItemPos);
                    BaseTypeBean newCommon = (BaseTypeBean) items.get(newItemPos);

                    // Beans are matched by their index field, so two beans with the same index are
                    // treated as one row that may have moved or changed.
                    return oldCommon.index == newCommon.index;
                }
            });

            // The list is replaced before the updates are dispatched, so RecyclerView reads the
            // new list while applying them.
            TypeListAdapter.this.items = items;
            result.dispatchUpdatesTo(TypeListAdapter.this);
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // layoutType becomes the view type passed to onCreateViewHolder.
        return items.get(position).layoutType;
    }

    public void setItems(final List<T> items) {
        // The update is posted, so a getItems call made straight afterwards still sees the old
        // list.
        handler.post(() -> updateItems(items));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last item is being bound
        if (actionCallback != null && getItemCount() == position + 1) {
            actionCallback.run();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Types 1, 2 and 3 map to getLayout1, getLayout2 and getLayout3; any other value, such
            // as 0, falls back to R.layout.empty_layout.
            case 1: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout1(), parent, false));
            case 2: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout2(), parent, false));
            case 3: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout3(), parent, false));
            default: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.empty_layout, parent, false));
        }
    }
}
