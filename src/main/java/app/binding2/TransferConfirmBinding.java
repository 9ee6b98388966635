/*
 * Builds the screen from transfer_confirm_fragment: the root layout, product RecyclerView, total
 * text and toolbar binding become final fields. A BillBean, a confirmed flag and a click listener
 * are the bound inputs, and getBill reads the bill back. Callers inflate, then set these so the
 * subclass can update the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class TransferConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    protected BillBean mBill;
    /**
     * Primitive, false until setConfirmed is called.
     */
    @Bindable
    protected boolean mConfirmed;
    @Bindable
    protected View.OnClickListener mClickHandler;

    protected TransferConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout field, LinearLayout dateLayout, ConstraintLayout rootLayout, LinearLayout unconfirmedLayout,
            RecyclerView productList, LinearLayout bottomLayout, TextView totalAmountText, TextView totalText,
            TextView amountText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.productList = productList;
        this.totalText = totalText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same BillBean reference held in mBill, or null while the field is unassigned.
     */
    @Nullable
    public BillBean getBill() {
        return mBill;
    }

    public abstract void setBill(@Nullable BillBean bill);

    public abstract void setConfirmed(boolean confirmed);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates transfer_confirm_fragment via inflateInternal. When root is given with attachToRoot
     * false, root only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.transfer_confirm_fragment, root, attachToRoot, component);
    }
}
