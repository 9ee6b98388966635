/*
 * Binds one tile per HomeFunction inside a group row, passing the tap callback to the base adapter
 * and to each item's binding so the layout can report taps.
 */
package app.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;

import app.listener.IndexedItemCallback;

import app.binding2.SelectItemBinding2;

public class MoreTabAdapter extends BindingListAdapter<SelectItemBinding2, HomeFunction> {

	MoreTabAdapter(IndexedItemCallback<HomeFunction> i) {
		super(i);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder<SelectItemBinding2> holder, int position) {
		super.onBindViewHolder(holder, position);

		HomeFunction item = items.get(position);
		holder.binding.setItem(item);
		// The layout reports the tap through this listener; the base adapter holds it, built from
		// the listener given to the constructor, which FunctionGroupAdapter passes on from
		// HomeFragment.
		holder.binding.setListener(callback);
		holder.binding.executePendingBindings();
	}

	@Override @LayoutRes
	protected int getLayoutRes() {
		return R.layout.more_tab_item;
	}

	@Override
	protected boolean isSameItem(@NonNull HomeFunction oldItem, @NonNull HomeFunction newItem) {
		return false;
	}
}
