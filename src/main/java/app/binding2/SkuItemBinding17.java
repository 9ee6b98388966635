/*
 * Abstract binding for a SKU row holding name and value text views inside a root LinearLayout. The
 * setters for the bound SkuEntity and its IndexedItemCallback are implemented by a concrete
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import app.listener.IndexedItemCallback;

public abstract class SkuItemBinding17 extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView nameView;

    public final TextView valueView;

    @Bindable
    protected IndexedItemCallback<SkuEntity> handler;

    @Bindable
    protected SkuEntity sku;

    protected SkuItemBinding17(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, TextView nameView, TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    /**
     * Both setters accept null. The handler and sku fields they assign are protected, so the
     * subclass reads them during its bind.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<SkuEntity> Handler);


    public abstract void setSku(@Nullable SkuEntity Sku);

}
