/*
 * Binds each LocationBean in the picker's list to a location_item row and gives every row the
 * callback passed in at construction, so the row can report a selection.
 */
package location.picker;

import androidx.annotation.NonNull;

import app.binding2.LocationSelectBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.LocationBean;

public class LocationAdapter extends BindingListAdapter<LocationSelectBinding, LocationBean> {

   LocationAdapter(IndexedItemCallback<LocationBean> callback) {
      super(callback);
   }

   @Override
   protected int getLayoutRes() {
      return R.layout.location_item;
   }

   @Override
   protected boolean isSameItem(LocationBean oldItem, LocationBean newItem) {
      // Returning false means no two items count as the same, whatever their fields hold.
      return false;
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder<LocationSelectBinding> holder, int position) {
      super.onBindViewHolder(holder, position);
      LocationBean item = items.get(position);
      holder.binding.setLocation(item);
      holder.binding.setSelectCallback(callback);
      // Applies the new location and callback at once rather than on the next frame, so a reused
      // row never shows its previous location.
      holder.binding.executePendingBindings();
   }
}
