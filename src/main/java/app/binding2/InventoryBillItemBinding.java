/*
 * Abstract list-item binding for an inventory bill row. It keeps the root layout and title text
 * and declares setters for the InventoryBillBean shown and the IndexedItemCallback that receives
 * the row's events; the subclass implements both.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.inventory.InventoryBillBean;

public abstract class InventoryBillItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    protected InventoryBillBean bill;

    /**
     * Generic over the bean type, so the events it receives carry the InventoryBillBean itself.
     */
    protected IndexedItemCallback<InventoryBillBean> listener;

    protected InventoryBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout materialLayout, LinearLayout finishLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable IndexedItemCallback<InventoryBillBean> listener);

    public abstract void setBill(@Nullable InventoryBillBean bill);
}
