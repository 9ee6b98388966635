/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and keeps a list of
 * items of type K. New lists are handed to setItems, which posts the update onto the handler's
 * thread. There updateItems either resets the list, inserts everything, or diffs old against new,
 * using isSameItem for identity and equals for contents, before swapping the list in. Binding goes
 * through onBind with the item at the position, and a caller-supplied action runs when the last
 * row is bound.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionCallback;
import app.listener.BillHeaderCallback;
import app.listener.IndexedItemCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "unused"})
public abstract class BindingListAdapter<T extends ViewDataBinding, K>
        extends RecyclerView.Adapter<BindingListAdapter.ViewHolder<T>> {
    private ActionCallback actionCallback;
    private BillHeaderCallback billHeaderCallback;
    protected IndexedItemCallback<K> callback;
    protected List<K> items;
    // Created in init with no looper argument, so it is tied to the looper of the thread that
    // constructs the adapter, and every setItems update runs there.
    private Handler handler;

    protected int start = 0;
    protected int end = 0;

    protected abstract int getLayoutRes();
    protected abstract boolean isSameItem(K item1, K item2);

    public static class ViewHolder<U extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final U binding;

        ViewHolder(U binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BindingListAdapter() {
         init(null, null);
    }

    public BindingListAdapter(IndexedItemCallback<K> callback) {
        init(null, callback);
    }

    public BindingListAdapter(List<K> items, IndexedItemCallback<K> callback) {
        init(items, callback);
    }

    // Items given here are stored without posting and the insert notification is sent at once;
    // onDataChanged is called on every path.
    private void init(List<K> items, IndexedItemCallback<K> callback) {
        handler = new Handler();
        this.setHasStableIds(false);
        this.callback = callback;
        this.items = items;

        if (items != null) {
            notifyItemRangeInserted(0, items.size());
        }

        onDataChanged();
    }

    private void updateItems(final List items) {
        if (items == null) {
            // A null list becomes an empty one, so later getItemCount and diff calls never see
            // null.
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        } else if (this.items == null) {
            this.items = items;
            // First list after none: every item is reported as inserted, with no diff.
            notifyItemRangeInserted(0, items.size());
        } else {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return BindingListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPos, int newItemPos) {
                    // Contents match only when the items themselves are equal, so an item reloaded
                    // under the same identity with other content is rebound.
                    return BindingListAdapter.this.items.get(oldItemPos).equals(items.get(newItemPos));
                }

                @Override
                public boolean areItemsTheSame(int oldItemPos, int newItemPos) {
                    K oldItem = (K) BindingListAdapter.this.items.get(oldItemPos);
                    K newItem = (K) items.get(newItemPos);

                    return isSameItem(oldItem, newItem);
                }
            });

            // The new list must be in place before dispatching, so the adapter reports the new
            // positions while RecyclerView applies the updates.
            BindingListAdapter.this.items = items;
            result.dispatchUpdatesTo(BindingListAdapter.this);
        }

        // Runs after each update, including the null and first-list cases.
        if (billHeaderCallback != null) {
            billHeaderCallback.onComplete();
        }
    }

    public K getItem(int position) {
        // Returns null for positions at or past the end, for example position 5 on a 5-item list.
        if (items != null && items.size() > position) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public List<K> getItems() {
        return items;
    }

    public int indexOf(K item) {
        if (items != null && items.size() > 0) {
            return items.indexOf(item);
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected void onDataChanged() { }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        // The last item is being bound
        if (actionCallback != null && getItemCount() == position + 1) {
            actionCallback.run();
        }

        onBind(holder, getItem(position));
    }

    protected void onBind(ViewHolder<T> holder, K item) { }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which is harmless only because stable ids are turned off in
        // init.
        return 0;
    }

    protected void onViewHolderCreated(ViewHolder<T> holder) { }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<T> holder = new ViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutRes(), parent, false));

        onViewHolderCreated(holder);

        return holder;
    }

    public void setItems(final List<K> items) {
        // Deferred to the handler, so getItems still returns the old list right after this call.
        handler.post(() -> updateItems(items));
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setBillHeaderCallback(BillHeaderCallback billHeaderCallback) {
        this.billHeaderCallback = billHeaderCallback;
    }
}
