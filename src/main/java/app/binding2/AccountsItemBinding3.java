/*
 * Abstract data-binding holder for one accounts row. It keeps final references to the row's
 * LinearLayout and name TextView, and an AccountsEntity slot. The abstract setAccounts is how
 * callers supply the entity, and a concrete subclass decides how it reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

public abstract class AccountsItemBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameView;

    @Bindable
    protected AccountsEntity accounts;

    protected AccountsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }

    public abstract void setAccounts(@Nullable AccountsEntity accounts);
}
