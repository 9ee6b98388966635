/*
 * Binds each industry to a list row, drawing the selected one with a white icon and text on a blue
 * background and the others in the theme color on white. The fragment sets isSelected and
 * isRefresh on the items before republishing the list, and this adapter reads those flags to
 * decide how rows look and which rows count as changed.
 */
package com.welbelor.jdxs.module.industry;

import android.graphics.Color;
import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryBean;

import app.binding2.IndustryItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.AppResources;
import app.util.ImageUtils;

public class IndustryAdapter extends BindingListAdapter<IndustryItemBinding, IndustryBean> {

    private final int themeColor = AppResources.getColor(R.color.app_theme);

    IndustryAdapter(IndexedItemCallback<IndustryBean> itemCallback) {
        super(itemCallback);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.industry_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder<IndustryItemBinding> holder, int position) {
        IndustryBean industry = items.get(position);
        ImageUtils.loadImageWithDefault(industry.getImage(), holder.binding.iconView);
        holder.binding.setIndustry(industry);
        holder.binding.setIndustryList(callback);
        if (industry.isSelected) {
            holder.binding.iconView.setColorFilter(Color.WHITE);
            holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_blue_padding_bg);
            holder.binding.nameView.setTextColor(Color.WHITE);
        } else {
            holder.binding.iconView.setColorFilter(themeColor);
            holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_white_bg);
            holder.binding.nameView.setTextColor(themeColor);
        }
        // Clearing the flag after binding means a later list update treats this row as unchanged
        // unless the fragment flags it again.
        industry.isRefresh = false;
        holder.binding.executePendingBindings();
    }

    @Override
    protected boolean isSameItem(IndustryBean old, IndustryBean newItem) {
        // A flagged item never counts as the same item even when its id matches, so rows whose
        // selection changed are rebound and repainted.
        return !newItem.isRefresh && TextUtils.equals(old.getId(), newItem.getId());
    }
}
