/*
 * Binds a SkuEntity to a summary row with a root layout and name and quantity text views, and
 * keeps the sku and an IndexedItemCallback of SkuEntity in protected fields set through abstract
 * setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import app.listener.IndexedItemCallback;

public abstract class SkuSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView quantityView;

    /**
     * Stores each of its three view arguments under the same name: the root layout, the name view
     * and the quantity view.
     */
    protected SkuSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout rootLayout, @NonNull TextView nameView, @NonNull TextView quantityView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.quantityView = quantityView;
    }

    public abstract void setSku(@Nullable SkuEntity sku);

    public abstract void setCallback(@Nullable IndexedItemCallback<SkuEntity> callback);

    protected SkuEntity mSku;

    protected IndexedItemCallback<SkuEntity> mCallback;

}
