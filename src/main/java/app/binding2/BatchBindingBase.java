/*
 * Holds the views of a batch dialog layout and two bindable variables, a batch bean and a click
 * listener, for a concrete data binding to fill. The view references are final and set once by the
 * constructor. The setters are abstract, so the subclass decides how setting either variable
 * refreshes the views, while getBatch reads the stored bean directly.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.product.BatchBean;

/**
 * Base binding for the batch edit dialog (inventory_batch_dialog). cancelTV and confirmTV are the
 * leftTV and rightTV views, produceDateTV and produceDateTitleTV the makeDateTV and makeDateTitleTV
 * views.
 */
public abstract class BatchBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLL;
    @NonNull
    public final TextView customerTV;
    @NonNull
    public final TextView customerTitleTV;
    @NonNull
    public final TextView cancelTV;
    @NonNull
    public final View line;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView produceDateTV;
    @NonNull
    public final TextView produceDateTitleTV;
    @NonNull
    public final TextView confirmTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView validDateTV;
    @NonNull
    public final TextView validDateTitleTV;

    /**
     * Protected so the subclass setter can store it; getBatch returns it unchanged, so the result
     * can be null.
     */
    @Bindable
    protected BatchBean batch;

    /**
     * Bound the same way as batch but has no getter here; only the subclass reads it.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Hands the first three arguments to ViewDataBinding and stores every view exactly as passed;
     * nothing is checked for null here.
     */
    protected BatchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout contentLL, TextView customerTV, TextView customerTitleTV,
                               TextView cancelTV, View line, View lineBottom, TextView produceDateTV,
                               TextView produceDateTitleTV, TextView confirmTV, TextView titleTV,
                               TextView validDateTV, TextView validDateTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLL = contentLL;
        this.customerTV = customerTV;
        this.customerTitleTV = customerTitleTV;
        this.cancelTV = cancelTV;
        this.line = line;
        this.lineBottom = lineBottom;
        this.produceDateTV = produceDateTV;
        this.produceDateTitleTV = produceDateTitleTV;
        this.confirmTV = confirmTV;
        this.titleTV = titleTV;
        this.validDateTV = validDateTV;
        this.validDateTitleTV = validDateTitleTV;
    }

    public abstract void setBatch(@Nullable BatchBean batch);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public BatchBean getBatch() {
        return batch;
    }
}
