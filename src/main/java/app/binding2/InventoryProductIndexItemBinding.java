/*
 * Abstract list-item binding for an inventory product index row. It keeps only the root layout and
 * declares setters for the InventoryProductIndexBean and an IndexedItemCallback typed to that
 * bean, both implemented by the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;

public abstract class InventoryProductIndexItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    protected InventoryProductIndexBean productIndex;

    /**
     * Generic over the bean type, so the events it receives carry the InventoryProductIndexBean of
     * the row.
     */
    protected IndexedItemCallback<InventoryProductIndexBean> listener;

    protected InventoryProductIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout materialLayout, LinearLayout finishLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
    }

    public abstract void setListener(@Nullable IndexedItemCallback<InventoryProductIndexBean> listener);

    public abstract void setProductIndex(@Nullable InventoryProductIndexBean productIndex);
}
