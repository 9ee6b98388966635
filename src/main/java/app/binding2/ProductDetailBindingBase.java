/*
 * Holds the views of a home product row and the two bindable values, the product and the item
 * callback, that concrete bindings fill through bindProduct and bindListener. The constructor
 * keeps ten views as public final fields and passes the binding component, the root and the local
 * field count up to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.ProductBean;

import app.listener.IndexedItemCallback;

/**
 * Base binding for a home product row (home_product_item). onlineStatusView is the show/hide
 * toggle (openTV). The three price, stock and sales captions are taken but not stored.
 */
public abstract class ProductDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView barCodeText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView onlineStatusView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView salesView;
    @NonNull
    public final TextView shareView;
    @NonNull
    public final TextView stockView;
    @NonNull
    public final TextView nameView;

    @Bindable
    protected ProductBean mBean;

    /**
     * Bindable like mBean; subclasses store it in bindListener.
     */
    @Bindable
    protected IndexedItemCallback<ProductBean> callback;

    protected ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView barCodeText, ConstraintLayout rootLayout, ImageView iconView,
                                       ImageView productImage, TextView onlineStatusView, TextView priceView,
                                       TextView salesView, TextView shareView, TextView stockView,
                                       TextView titlePriceText, TextView titleSalesText, TextView titleStockText,
                                       TextView nameView) {
        // The three title captions get no field, so this class gives no way to reach them after
        // the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.barCodeText = barCodeText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.productImage = productImage;
        this.onlineStatusView = onlineStatusView;
        this.priceView = priceView;
        this.salesView = salesView;
        this.shareView = shareView;
        this.stockView = stockView;
        this.nameView = nameView;
    }

    public abstract void bindProduct(@Nullable ProductBean bean);

    public abstract void bindListener(@Nullable IndexedItemCallback<ProductBean> callback);
}
