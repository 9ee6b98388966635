/*
 * Binds one ProductOweBean to a row with a root layout and name, owe and amount text views. The
 * item and an IndexedItemCallback of ProductOweBean come in through abstract setters and are held
 * in protected fields for an implementing subclass. The views are fixed at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.report.owe.ProductOweBean;
import app.listener.IndexedItemCallback;

public abstract class BaseProductOweBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView oweView;
    @NonNull
    public final TextView amountView;

    /**
     * Parameter and field names differ here: the view passed as countView is stored in oweView,
     * and the view passed as oweView is stored in amountView.
     */
    protected BaseProductOweBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull TextView nameView, @NonNull ImageView arrowView, @NonNull TextView countView, @NonNull TextView oweView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.oweView = countView;
        this.amountView = oweView;
    }

    public abstract void setItem(@Nullable ProductOweBean item);

    public abstract void setCallback(@Nullable IndexedItemCallback<ProductOweBean> callback);

    protected ProductOweBean mItem;

    protected IndexedItemCallback<ProductOweBean> mCallback;

}
