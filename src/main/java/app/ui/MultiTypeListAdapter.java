/*
 * RecyclerView adapter over BillRow items that picks one of three data-binding layouts for each
 * row from the row's type. Lists arrive through setItems, which posts the update to the handler's
 * thread. There updateItems resets the list, inserts everything, or diffs rows by getId for
 * identity and equals for content. The base onBindViewHolder only fires the end-of-list action,
 * and the flag and callback are kept in protected fields that are not read here.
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

import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;

import bill.BillRow;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ActionCallback actionCallback;
    protected boolean flag;
    protected IndexedItemCallback<Integer> callback;
    protected List<BillRow> items;
    /**
     * Created with no looper argument, so updates run on the looper of the thread that built the
     * adapter.
     */
    private Handler handler;

    protected abstract int getLayout1();
    protected abstract int getLayout2();
    protected abstract int getLayout3();

    public static class BindingHolder<U extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final U binding;

        public BindingHolder(U binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MultiTypeListAdapter(boolean flag, IndexedItemCallback<Integer> callback) {
        this.flag = flag;
        this.callback = callback;
        handler = new Handler();
        setHasStableIds(false);
    }

    private void updateItems(final List items) {
        if (items == null) {
            // A null list becomes an empty one, so getItemCount and later diffs never meet null.
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        } else if (this.items == null) {
            this.items = items;
            // First non-null list: all rows are reported as inserted, and no diff is needed.
            notifyItemRangeInserted(0, items.size());
        } else {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return MultiTypeListAdapter.this.items.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPos, int newItemPos) {
                    // Rows are compared with equals, so a row that keeps its id but differs is rebound.
                    BillRow oldRow = MultiTypeListAdapter.this.items.get(oldItemPos);
                    BillRow newRow = (BillRow) items.get(newItemPos);
                    return oldRow.equals(newRow);
                }

                @Override
                public boolean areItemsTheSame(int oldItemPos, int newItemPos) {
                    BillRow oldCommon = MultiTypeListAdapter.this.items.get(oldItemPos);
                    BillRow newCommon = (BillRow) items.get(newItemPos);

                    // Rows with equal ids count as the same item, so DiffUtil can report moves and
                    // in-place changes rather than a removal plus an insertion.
                    return oldCommon.getId() == newCommon.getId();
                }
            });

            // Swapped in before dispatching so that position lookups during the update see the new
            // list.
            MultiTypeListAdapter.this.items = items;
            result.dispatchUpdatesTo(MultiTypeListAdapter.this);
        }
    }

    public List<BillRow> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type becomes the view type; only 1, 2 and 3 map to subclass layouts.
        return items.get(position).getType();
    }

    public void setItems(final List<BillRow> items) {
        // Deferred to the handler, so getItems still returns the previous list immediately after
        // this call.
        handler.post(() -> {
            updateItems(items);
        });
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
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
            // Type 1 uses getLayout1, 2 uses getLayout2 and 3 uses getLayout3; any other type, for
            // example 0 or 4, inflates R.layout.empty_layout.
            case 1: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout1(), parent, false));
            case 2: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout2(), parent, false));
            case 3: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout3(), parent, false));
            default: return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.empty_layout, parent, false));
        }
    }
}
