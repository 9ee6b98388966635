/*
 * Exposes only the root ConstraintLayout of a list item. It declares two binding variables, a
 * ValroZoBean named inventory and an IndexedItemCallback over the same type, both set through
 * abstract setters. It has no inflate factory.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.inventory.ValroZoBean;

public abstract class ValroZoItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both start null, and this class declares no getters for them.
     */
    protected ValroZoBean inventory;
    protected IndexedItemCallback<ValroZoBean> inventorySelection;

    /**
     * checkLayout, contentView and deleteLayout are received but not kept, so they can be reached
     * only through the root view.
     */
    protected ValroZoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout, LinearLayout checkLayout,
                                        LinearLayout contentView, LinearLayout deleteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setInventory(@Nullable ValroZoBean inventory);

    public abstract void setInventorySelection(@Nullable
                                               IndexedItemCallback<ValroZoBean>
                                                       inventorySelection);
}
