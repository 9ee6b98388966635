/*
 * Keeps a product row's views in step with a ProductBean and routes taps on four of its views to
 * an IndexedItemCallback. bindProduct and bindListener store their value, raise a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes the bean's values into the views. Click listeners are attached only on a full
 * invalidation. Each listener reports its fixed index to onItemClick, which reads the bean and
 * callback current at tap time.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

import app.product.filter.ProductParamsHelper;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
/**
 * Binds a product item: bar code, name, price, stock, sales and the show/hide toggle.
 */
public class ProductDetailBinding7 extends ProductDetailBindingBase implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that mapBindings must still find by id even though they carry no binding
     * tag. The three title views go to slots 10 to 12 of the 13-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener openClick;
    @Nullable
    private final View.OnClickListener constraintClick;
    @Nullable
    private final View.OnClickListener imageClick;
    @Nullable
    private final View.OnClickListener shareClick;// 分享
    /**
     * Bit 0x1 marks a new bean, 0x2 a new callback and 0x4 a full invalidation. The field starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x4 before the first
     * pass.
     */
    private long dirtyFlags = -1L;
    public ProductDetailBinding7(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        // Maps the hierarchy into 13 view slots, which the private constructor then hands to the
        // superclass by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13,
                sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlePriceTV, 10);
        sViewsWithIds.put(R.id.titleStockTV, 11);
        sViewsWithIds.put(R.id.titleSalesTV, 12);
    }

    @Override
    public final void onItemClick(int index, View view_) {
        // Local copies keep the bean and callback fixed for this one dispatch, even if a setter
        // replaces them meanwhile.
        ProductBean base = mBean;
        IndexedItemCallback<ProductBean> callbackBaseStrategy = callback;
        boolean java_util_Objectnull = false;

        // The index is the id given to each PositionClickListener in the constructor. Each case
        // reports a different view id together with the current bean. If no callback is set, the
        // click is dropped.
        switch (index) {
            case 4:{// shareClick
                java_util_Objectnull = callbackBaseStrategy != null;
                if (java_util_Objectnull) {

                    callbackBaseStrategy.onIndexedItem(R.id.shareTV, base);
                }

            }
            break;
            case 3:{// openClick
                java_util_Objectnull = callbackBaseStrategy != null;
                if (java_util_Objectnull) {

                    callbackBaseStrategy.onIndexedItem(R.id.openTV, base);
                }

            }
            break;
            case 2:{// imageClick
                java_util_Objectnull = callbackBaseStrategy != null;
                if (java_util_Objectnull) {

                    callbackBaseStrategy.onIndexedItem(R.id.imageIV, base);
                }

            }
            break;
            case 1:{// constraintClick
                java_util_Objectnull = callbackBaseStrategy != null;
                if (java_util_Objectnull) {

                    callbackBaseStrategy.onIndexedItem(R.id.constraint, base);
                }

            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits. That setter then gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductBean base = this.mBean;
        String basegetBarCode = null;
        String basegetName = null;
        String basegetStock = null;
        String basegetSales = null;
        String priceText = null;
        String stockText = null;
        String salesText = null;
        int goneTrueVisible = 0;
        Drawable baseOnlineStatusBooleanTrueShapeInputBlueShapeWhiteBg = null;
        int openTextColor = 0;
        String openText = null;

        // Bean-driven views refresh on a new bean (0x1) or a full invalidation (0x4). A new
        // callback alone (0x2) updates nothing, because clicks read the callback field when they
        // happen.
        if ((dirtyFlags & 0x5L) != 0) {
            int basePriceTag = 0;
            int baseOnlineStatus = 0;

            // With a null bean the strings stay null and the price tag and online status stay 0.
            // The views are then filled from those defaults, so the status reads as offline.
            if (base != null) {
                // read base.priceTag
                basePriceTag = base.priceTag;
                basegetBarCode = base.getBarCode();
                basegetName = base.getName();
                basegetStock = base.getStock();
                // read base.getOnlineStatus()
                baseOnlineStatus = base.getOnlineStatus();
                basegetSales = base.getSales();
            }
            priceText = ProductParamsHelper.formatPriceByTag(base);
            goneTrueVisible = ProductParamsHelper.priceIcon(basePriceTag);
            stockText = DecimalMath.normalizeQuantity(basegetStock);
            // Only status 0 counts as offline and only 1 as online. Any other value, such as 2, is
            // neither: it gets the white background and normal colour like online, but the
            // shop_show text like offline.
            boolean offline = baseOnlineStatus == 0;
            boolean online = baseOnlineStatus == 1;
            salesText = DecimalMath.normalizeQuantity(basegetSales);

            if ((dirtyFlags & 0x5L) != 0) {
                if (offline) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (online) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, status 0 gives the blue shape, the theme colour and the shop_show text.
            // Status 1 gives the white shape, the text_normal colour and the shop_hide text.
            baseOnlineStatusBooleanTrueShapeInputBlueShapeWhiteBg = AppCompatResources.getDrawable(this.onlineStatusView.getContext()
                    , offline ? R.drawable.shape_input_blue : R.drawable.shape_white_bg);
            openTextColor = offline ? ViewDataBinding.getColorFromResource(this.onlineStatusView, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.onlineStatusView, R.color.text_normal);
            openText = online ? this.onlineStatusView.getResources().getString(R.string.shop_hide) : this.onlineStatusView.getResources().getString(R.string.shop_show);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.barCodeText, basegetBarCode);

            ViewBinder.setImageResourceId(this.iconView, goneTrueVisible);
            ViewBindingAdapter.setBackground(this.onlineStatusView, baseOnlineStatusBooleanTrueShapeInputBlueShapeWhiteBg);
            TextViewBindings.setTextIfChanged(this.onlineStatusView, openText);
            this.onlineStatusView.setTextColor(openTextColor);
            TextViewBindings.setTextIfChanged(this.priceView, priceText);
            TextViewBindings.setTextIfChanged(this.salesView, salesText);
            TextViewBindings.setTextIfChanged(this.stockView, stockText);
            TextViewBindings.setTextIfChanged(this.nameView, basegetName);
        }
        // The listeners are fixed objects built in the constructor, so they are attached only on a
        // full invalidation rather than on every bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(constraintClick);
            this.productImage.setOnClickListener(imageClick);
            this.onlineStatusView.setOnClickListener(openClick);
            this.shareView.setOnClickListener(shareClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than merges, any pending bits with 0x4. That still drives every branch
        // of executeBindings, because 0x4 falls inside both masks it tests.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void bindListener(@Nullable IndexedItemCallback<ProductBean> Callback) {
        // The stored callback is used by onItemClick. The raised 0x2 bit only marks the binding as
        // pending, since executeBindings has no branch for it.
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void bindProduct(@Nullable ProductBean Bean) {
        // Setting bit 0x1 makes the next executeBindings re-read every bean field and refresh all
        // bean-driven views.
        this.mBean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Instantiates a new ProductDetailBinding7
     *
     * @param bindings
     *          The views mapped from the bound view hierarchy.
     */
    private ProductDetailBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View view_,
            @NonNull Object[] bindings) {
        // The slot numbers passed here must match the indices mapBindings assigned. A mismatch
        // would hand over the wrong view or fail the cast with a ClassCastException.
        super(bindingComponent, view_, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers from the views once they have been mapped.
        this.barCodeText.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.productImage.setTag(null);
        this.onlineStatusView.setTag(null);
        this.priceView.setTag(null);
        this.salesView.setTag(null);
        this.shareView.setTag(null);
        this.stockView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(view_);
        // listeners
        openClick = new PositionClickListener(this, 3);
        // Each listener carries the index that onItemClick switches on: 1 for the root, 2 for the
        // image, 3 for the online-status text and 4 for share.
        constraintClick = new PositionClickListener(this, 1);
        imageClick = new PositionClickListener(this, 2);
        shareClick = new PositionClickListener(this, 4);
        // Invalidate all
        invalidateAll();
    }

}
