/*
 * Binds each row of the fans list. The avatar is loaded cropped into the row's image, and the row
 * binding gets its FansBean and the base adapter's callback. Pending bindings are then flushed so
 * the row shows current data before it is drawn.
 */
package fans;

import androidx.annotation.NonNull;

import app.binding2.FansItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansBean;

public class FansAdapter extends BindingListAdapter<FansItemBinding, FansBean> {

    /**
     * The selector goes to the base adapter; FansFragment passes itself, so row taps reach its
     * onIndexedItem.
     */
    FansAdapter(IndexedItemCallback<FansBean> selector) {
        super(selector);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<FansItemBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        FansBean item = items.get(position);
        ImageUtils.loadImageCropped(item.getAvatar(), holder.binding.avatarImage, false);
        holder.binding.setFans(item);
        holder.binding.setFansSelector(callback);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fans_item;
    }

    @Override
    protected boolean isSameItem(FansBean oldItem, FansBean newItem) {
        return false;
    }

}
