/*
 * Binds one SaleProductBean to a product row with a root layout, an image, and name and price text
 * views. The product and an IndexedItemCallback of SaleProductBean come in through abstract
 * setters and are held in protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import app.listener.IndexedItemCallback;

public abstract class SaleProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;

    /**
     * Arguments are renamed on the way in: layout becomes rootLayout, name becomes nameView and
     * price becomes priceView.
     */
    protected SaleProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout layout, @NonNull ImageView imageView, @NonNull TextView name, @NonNull LinearLayout header, @NonNull LinearLayout avatar, @NonNull TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layout;
        this.imageView = imageView;
        this.nameView = name;
        this.priceView = price;
    }

    public abstract void setCallback(@Nullable IndexedItemCallback<SaleProductBean> callback);

    public abstract void setProduct(@Nullable SaleProductBean product);

    /**
     * Both fields start null until their setters store values.
     */
    protected SaleProductBean mProduct;

    protected IndexedItemCallback<SaleProductBean> mCallback;

}
