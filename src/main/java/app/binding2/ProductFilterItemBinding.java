/*
 * Abstract binding for a product filter item layout that exposes one title TextView. A subclass
 * implements the two setters, which take the ProductFilterItem and a ValueConsumer callback for
 * it, and keeps them in the protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.ValueConsumer;
import com.welbelor.jdxs.bean.product.search.ProductFilterItem;

public abstract class ProductFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    protected ProductFilterItem productFilterItem;
    protected ValueConsumer<ProductFilterItem> listener;

    /**
     * The component and root go to ViewDataBinding; titleView is the only view kept.
     */
    protected ProductFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setProductFilterItem(@Nullable ProductFilterItem item);

    public abstract void setListener(@Nullable ValueConsumer<ProductFilterItem> listener);
}
