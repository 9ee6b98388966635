/*
 * Abstract data binding base for a SKU header row, with a root layout and title and value text
 * views. Setters for an indexed header list callback and a single SkuHeaderItemBean are declared
 * abstract for a subclass to implement.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.sku.SkuHeaderItemBean;

public abstract class SkuHeaderBinding extends ViewDataBinding {
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final TextView valueView;
    /**
     * Both bindable values start as null and change only through the abstract setters at this
     * level.
     */
    @Bindable
    protected IndexedItemCallback<SkuHeaderItemBean> mHeaderList;
    @Bindable
    protected SkuHeaderItemBean mHeader;

    protected SkuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setHeaderList(@Nullable IndexedItemCallback<SkuHeaderItemBean> HeaderList);

    public abstract void setHeader(@Nullable SkuHeaderItemBean Header);
}
