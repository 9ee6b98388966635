/*
 * Shows the function menu as a list of titled groups, each row holding its own nested list of
 * function tiles. A row's inner adapter is built once per view holder and reused as rows rebind,
 * with taps on tiles sent to the callback given at construction.
 */
package app.home;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.function.FunctionGroupBean;

import app.listener.IndexedItemCallback;

import app.binding2.SearchBinding;

public class FunctionGroupAdapter extends BindingListAdapter<SearchBinding, FunctionGroupBean> {

	private IndexedItemCallback<HomeFunction> itemListener;

	FunctionGroupAdapter(IndexedItemCallback<HomeFunction> i) {
		// The base adapter gets no callback; the listener is kept here for the inner tile
		// adapters, which report the taps.
		super(null);
		itemListener = i;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder<SearchBinding> holder, int position) {
		super.onBindViewHolder(holder, position);

		FunctionGroupBean bean = items.get(position);
		holder.binding.setKeyword(bean.name);
		// Reaches the inner adapter through the binding's search state, where onCreateViewHolder
		// stored it, and replaces its items with this group's functions.
		holder.binding.getSearchState().setItems(bean.list);
		holder.binding.executePendingBindings();
	}

	@Override
	public ViewHolder<SearchBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ViewHolder<SearchBinding> holder = super.onCreateViewHolder(parent, viewType);
		// One inner adapter per holder, so a recycled holder keeps its adapter and only gets new
		// items in onBindViewHolder.
		MoreTabAdapter adapter = new MoreTabAdapter(itemListener);
		holder.binding.setSearchState(adapter);
		holder.binding.resultList.setAdapter(adapter);
		return holder;
	}

	@Override @LayoutRes
	protected int getLayoutRes() {
		return R.layout.more_group_item;
	}

	@Override
	protected boolean isSameItem(@NonNull FunctionGroupBean oldItem, @NonNull FunctionGroupBean newItem) {
		return false;
	}
}
