/*
 * Adapts menu labels, with an optional parallel list of icon ids, to rows. Each row is bound to
 * its caption, its position and the shared click callback.
 */
package app.dialog;

import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;

import java.util.List;

import app.binding2.IconTextBinding;
import app.listener.IndexedItemCallback;

public class TopMenuItemAdapter extends BindingListAdapter<IconTextBinding, String> {
    private List<Integer> iconIds;

    TopMenuItemAdapter(List<String> items, List<Integer> iconIds, IndexedItemCallback<String> indexedCallback) {
        super(items, indexedCallback);
        this.iconIds = iconIds;
    }

    @Override
    protected boolean isSameItem(String o1, String o2) {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_menu_top_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<IconTextBinding> holder, int position) {
        String item = items.get(position);
        // Rows beyond the end of the icon list get no icon set, which covers every row when the
        // list is empty, so labels still show when icons are missing.
        if (iconIds != null && iconIds.size() > position) {
            holder.binding.setIconRes(iconIds.get(position));
        }
        holder.binding.setCaption(item);
        // The position is passed to setColorRes as it is.
        holder.binding.setColorRes(position);
        holder.binding.setCaptionHolder(callback);
        holder.binding.executePendingBindings();
    }
}
