/*
 * Abstract binding for a warehouse product row. It keeps an item layout and left, center and right
 * layouts as public finals. It declares setters for a WarehouseProductBean, an int index and an
 * IndexedItemCallback over that bean type, and subclass implementations store those values in the
 * protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;

public abstract class WarehouseProductBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    protected IndexedItemCallback<WarehouseProductBean> listener;
    protected WarehouseProductBean warehouseProduct;
    protected int index;

    protected WarehouseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout itemLayout, LinearLayout checkbox, LinearLayout leftLayout,
                                      LinearLayout centerLayout, LinearLayout rightLayout) {
        // Component, root and field count go to ViewDataBinding; the four kept layouts are then
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);

        this.itemLayout = itemLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * All three setters are abstract, so these fields keep their defaults (null, null, 0) until a
     * subclass assigns them.
     */
    public abstract void setListener(IndexedItemCallback<WarehouseProductBean> listener);
    public abstract void setWarehouseProduct(WarehouseProductBean warehouseProduct);
    public abstract void setIndex(int index);
}
