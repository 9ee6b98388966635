/*
 * Exposes the root row, name text and price text of a SKU list item. It declares two binding
 * variables, a SkuEntity and an IndexedItemCallback for picking it, both set through abstract
 * setters. It has no inflate factory.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    /**
     * Both start null and have no getters here.
     */
    protected SkuEntity sku;
    protected IndexedItemCallback<SkuEntity> skuSelection;

    /**
     * All three view arguments are stored.
     */
    protected SkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout rootLayout, TextView nameView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setSkuSelection(@Nullable IndexedItemCallback<SkuEntity> skuSelection);

    public abstract void setSku(@Nullable SkuEntity sku);
}
