/*
 * Backs the banner with image URLs. With two or more images it reports Integer.MAX_VALUE items and
 * maps each position back by modulo, so the list appears endless. Zero or one image give a plain
 * count of 0 or 1.
 */
package app.productdetail;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ImageItemBinding2;
import app.config.ApiConfig;
import app.ui.BindingListAdapter;
import app.util.ImageUtils;

import com.welbelor.jdxs.R;

import app.config.Logger;

public class ProductImageAdapter extends BindingListAdapter<ImageItemBinding2, String> {
    ProductImageAdapter() {
        super(null);
    }

    @Override
    protected boolean isSameItem(String left, String right) {
        // Never treats two entries as the same item, even equal URLs.
        return false;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (items.size() == 1) {
            return 1;
        }
        // Effectively endless so that the banner can loop.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ImageItemBinding2> holder, int position) {
        super.onBindViewHolder(holder, position);
        Logger.info("=" + position);
        String imageUrl = "";
        if (items != null && items.size() > 0) {
            // With 3 URLs, position 3001 binds URL 1.
            int realPosition = position % items.size();
            imageUrl = items.get(realPosition);
        }
        // Width comes from ApiConfig.errorCount and height is -1, the layout-params value for
        // matching the parent.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ApiConfig.errorCount, -1);
        holder.binding.imageView.setLayoutParams(layoutParams);
        ImageUtils.loadImageCropped(imageUrl, holder.binding.imageView, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_detail_image_item;
    }
}
