/*
 * Binds product rows for the home list. Each bind stamps the adapter's current price tag on the
 * bean, loads the image, passes the click callback to the row binding and sets the online
 * indicator from permission values cached in onDataChanged. A long press is reported to the
 * callback as typeId 0, and isSameItem treats a change of id, price tag or online status as a
 * different item.
 */
package home.product;

import android.view.View;

import app.binding2.ProductDetailBindingBase;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;
import app.util.ImageUtils;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

/**
 * 设置viewHolder数据绑定和布局
 */
public class ProductListAdapter extends BindingListAdapter<ProductDetailBindingBase, ProductBean> {

    /**
     * 价格类型
     */
    private int priceTag;

    // Set by onDataChanged, which runs in the base constructor; an initializer here would run
    // after it and overwrite the permission values.
    private int offlineVisibility;
    private int onlineVisibility;

    ProductListAdapter(int priceTag, IndexedItemCallback<ProductBean> callback) {
        super(callback);
        this.priceTag = priceTag;
    }

    /**
     * 显示条目菜单
     *
     * @param bean 商品item
     * @return true ：不执行父类点击事件
     */
    private boolean showItemMenu(ProductBean bean, View anchor) {
        // Reports the long press as typeId 0; returning true consumes it, so no normal click
        // follows.
        callback.onIndexedItem(0, bean);
        return true;
    }

    // 加载菜单权限
    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        MenuPermissionHolder permissionHolder = MenuPermissionHolder.getInstance();

        // Visibilities are looked up once per data change, not on every bind.
        this.offlineVisibility = permissionHolder.getVisibilityOrInvisible("100121");
        this.onlineVisibility = permissionHolder.getVisibilityOrInvisible("100122");
    }

    // 设置viewHolder数据绑定
    @Override
    public void onBindViewHolder(ViewHolder<ProductDetailBindingBase> viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ProductBean bean = items.get(position);
        // Stamping the tag makes the row show the price for the current tag and lets isSameItem
        // spot rows bound under an old tag.
        bean.priceTag = priceTag;
        // 设置图片
        ImageUtils.loadImageCropped(bean.getImageUrl(), viewHolder.binding.productImage, false);
        // binding中有这个bean
        viewHolder.binding.bindProduct(bean);

        viewHolder.binding.bindListener(callback);
        applyOnlineState(viewHolder, bean);
        viewHolder.binding.rootLayout.setOnLongClickListener(v -> showItemMenu(bean, v));
        viewHolder.binding.executePendingBindings();
    }

    // 比较id、价格类型和上架状态
    @Override
    protected boolean isSameItem(ProductBean oldItem, ProductBean newItem) {
        // Example: after the tag changes from 1 to 2, a new item still carrying 1 counts as
        // different, so its row is rebound.
        return oldItem.getId() == newItem.getId()
                && newItem.priceTag == priceTag
                && newItem.getOnlineStatus() == oldItem.getOnlineStatus();
    }

    // 设置价格类型
    void setPriceTag(int priceTag) {
        this.priceTag = priceTag;
    }

    // 设置是否上架的布局
    private void applyOnlineState(ViewHolder<ProductDetailBindingBase> viewHolder, ProductBean bean) {
        final int onlineStatus = 1;
        // Status 1 uses the online visibility; every other status uses the offline one.
        if (bean.getOnlineStatus() == onlineStatus) {
            viewHolder.binding.onlineStatusView.setVisibility(onlineVisibility);
        } else {
            viewHolder.binding.onlineStatusView.setVisibility(offlineVisibility);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_product_item;
    }
}
