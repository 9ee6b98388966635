/*
 * Abstract data-binding base for one bill-detail list row. A subclass constructor passes in the
 * inflated views, and the two kept here are exposed as public fields. The subclass implements
 * setItem and setCallback, which store the row bean and its click callback in the protected fields
 * for its binding expressions.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;

import app.listener.IndexedItemCallback;

public abstract class AccountCheckBillDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LinearLayout llRoot;

    /**
     * Row bean last passed to setItem; null until setItem is called.
     */
    protected AccountCheckBillDetailBean mItem;

    /**
     * Callback typed on the same bean as mItem, so it works with the row's own data; null until
     * setCallback is called.
     */
    protected IndexedItemCallback<AccountCheckBillDetailBean> mCallback;

    protected AccountCheckBillDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, LinearLayout llPrice, LinearLayout llDate2,
        LinearLayout llRoot, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llRoot = llRoot;
    }
    public abstract void setCallback(@Nullable IndexedItemCallback<AccountCheckBillDetailBean> Callback);
    public abstract void setItem(@Nullable AccountCheckBillDetailBean Item);
}
