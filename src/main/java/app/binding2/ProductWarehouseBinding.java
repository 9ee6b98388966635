/*
 * Exposes the root LinearLayout of a product warehouse row. Abstract setters let a concrete
 * subclass store the ProductWarehouseBean and an IndexedItemCallback typed for it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;

import app.listener.IndexedItemCallback;
public abstract class ProductWarehouseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected IndexedItemCallback<ProductWarehouseBean> warehouseItemHolder;

    protected ProductWarehouseBean warehouseItem;


    /**
     * The single layout argument becomes the final rootLayout field.
     */
    protected ProductWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setWarehouseItem(ProductWarehouseBean warehouseItem);

    public abstract void setWarehouseItemHolder(IndexedItemCallback<ProductWarehouseBean> warehouseItemHolder);

}
