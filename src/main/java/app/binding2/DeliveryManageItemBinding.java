/*
 * Binds one DeliveryManageBean to a list row with a root layout, a date text view, and left and
 * right layouts. The bean and an IndexedItemCallback of DeliveryManageBean come in through
 * abstract setters and are kept in protected fields. The views are fixed at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import app.listener.IndexedItemCallback;

public abstract class DeliveryManageItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Arguments are positional and most are LinearLayouts, so a caller must keep the order main,
     * subject, leftLayout, right, rightLayout. Swapping two of them compiles but binds the wrong
     * view.
     */
    protected DeliveryManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull TextView dateView, @NonNull LinearLayout main, @NonNull LinearLayout subject, @NonNull LinearLayout leftLayout, @NonNull LinearLayout right, @NonNull LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setDelivery(@Nullable DeliveryManageBean delivery);

    public abstract void setCallback(@Nullable IndexedItemCallback<DeliveryManageBean> callback);

    protected DeliveryManageBean mDelivery;

    protected IndexedItemCallback<DeliveryManageBean> mCallback;

}
