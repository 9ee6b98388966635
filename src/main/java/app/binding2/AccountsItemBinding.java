/*
 * Abstract holder for an account list row: it keeps the row's root LinearLayout and amount
 * EditText as public fields, and declares bindable handler and account properties whose setters a
 * concrete subclass implements to push values into those views.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import app.listener.IndexedItemCallback;

public abstract class AccountsItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final EditText amountEdit;

    @Bindable
    protected IndexedItemCallback<AccountsEntity> handler;

    @Bindable
    protected AccountsEntity account;

    protected AccountsItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, LinearLayout titleLayout, EditText amountEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.amountEdit = amountEdit;
    }

    /**
     * Both setters accept null; how a null handler or account shows in the row is up to the
     * subclass that implements them.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<AccountsEntity> Handler);


    public abstract void setAccount(@Nullable AccountsEntity Account);

}
