/*
 * Binds the side index list, one FansIndexBean per row from fans_index_item. FansFragment reads
 * these beans back on touch to learn which header of the fans list to scroll to.
 */
package fans;

import androidx.annotation.NonNull;

import app.binding2.FansIndexBinding;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansIndexBean;

public class FansIndexAdapter extends BindingListAdapter<FansIndexBinding, FansIndexBean> {

    /**
     * No item callback is given; FansFragment handles index rows through a touch listener on the
     * whole list.
     */
    FansIndexAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<FansIndexBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        FansIndexBean item = items.get(position);
        holder.binding.setFansIndex(item);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fans_index_item;
    }

    @Override
    protected boolean isSameItem(FansIndexBean oldItem, FansIndexBean newItem) {
        return false;
    }

}
