/*
 * Abstract list-row binding for a SKU with plus and minus images and a quantity text. It declares
 * setters for the SkuItemBean, its position, a selected flag and an IndexedItemCallback<Integer>,
 * which the subclass implements, keeping the values in the protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.product.spu.SkuItemBean;

public abstract class SkuItemBinding5 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView plusImage;

    @NonNull
    public final ImageView minusImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView quantityText;

    protected SkuItemBean sku;

    /**
     * Position given to setPosition; as a primitive int it reads 0 until set.
     */
    protected int position;

    /**
     * Nullable callback whose item type is Integer rather than the SKU bean.
     */
    protected IndexedItemCallback<Integer> listener;

    /**
     * Primitive boolean, so it reads false until setSelected is called.
     */
    protected boolean selected;

    protected SkuItemBinding5(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView plusImage, ImageView minusImage, ConstraintLayout contentLayout, TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.plusImage = plusImage;
        this.minusImage = minusImage;
        this.contentLayout = contentLayout;
        this.quantityText = quantityText;
    }

    public abstract void setListener(@Nullable IndexedItemCallback<Integer> listener);

    public abstract void setSelected(boolean selected);

    public abstract void setSku(@Nullable SkuItemBean sku);

    public abstract void setPosition(int position);
}
