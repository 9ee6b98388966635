/*
 * Describes one account-bill row as a ViewDataBinding: a concrete subclass receives the inflated
 * views through the constructor, keeps the date text, root layout and amount text as final fields,
 * and implements the two abstract setters that pass a bill and its callback to the layout. Callers
 * set both properties on the binding once it exists.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.client.statement.AccountBillBean;

public abstract class AccountBillItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView amountText;
    @Bindable
    protected IndexedItemCallback<AccountBillBean> mAccountBillHolder;
    @Bindable
    protected AccountBillBean mAccountBill;

    protected AccountBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, ConstraintLayout rootLayout, LinearLayout infoLayout, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.amountText = amountText;
    }

    /**
     * Both setters accept null per their annotations; how null is handled is left to the subclass.
     */
    public abstract void setAccountBillHolder(@Nullable IndexedItemCallback<AccountBillBean> accountBillHolder);

    public abstract void setAccountBill(@Nullable AccountBillBean accountBill);
}
