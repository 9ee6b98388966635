/*
 * Binds one account row: executeBindings() reads the bound AccountsEntity and writes its name into
 * accountNameView and its amount, formatted by DecimalMath, into nameView. setAccounts() and
 * invalidateAll() only record dirty bits under the instance lock and request a rebind. The view
 * writes happen later, when executeBindings() runs and takes and clears the bits in one
 * synchronized step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import ui.binding.TextViewBindings;

import app.util.DecimalMath;
/**
 * Dirty bits: 1 accounts, 2 full rebind; the mask 3 in executeBindings() covers both.
 */
public class AccountsItemBinding4 extends AccountsItemBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView accountNameView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AccountsItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views from the layout: index 0 is the root LinearLayout, 1 the
        // account name view and 2 nameView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountsItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Starting at -1 keeps hasPendingBindings() true until the first pass; invalidateAll()
        // below then narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.accountNameView = (TextView) bindings[1];
        this.accountNameView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String doubleToAmount = null;
        String accountsName = null;
        synchronized (this) {
            // Reading and clearing under the lock means a setter called during this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountsEntity localAccounts = this.accounts;
        double accountsAmount = 0.0d;
        if ((dirtyFlags & 3) != 0) {
            if (localAccounts != null) {
                accountsName = localAccounts.getName();
                accountsAmount = localAccounts.getAmount();
            }
            // This also runs when accounts is null, so an unbound row shows the formatted 0.0
            // amount and a null name.
            doubleToAmount = DecimalMath.formatAmount(accountsAmount);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindings.setTextIfChanged(this.accountNameView, accountsName);
            TextViewBindings.setTextIfChanged(this.nameView, doubleToAmount);
        }
    }

    @Override
    public void setAccounts(AccountsEntity Accounts) {
        this.accounts = Accounts;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers are told that property 39 changed before the rebind is scheduled.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
