/*
 * Binds one account row: the account's name goes to a text view and its amountShow value to an
 * editable amount field, and edits flow back into the account through mAmountWatcher. setAccount
 * marks dirty bit 0x1, setHandler marks 0x2 and invalidateAll marks 0x4, and each then requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose masks match. Clicks on rootLayout go through PositionClickListener to onItemClick, which
 * passes the current account to the handler.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;


import ui.binding.TextViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class AccountsItemBinding2 extends AccountsItemBinding implements PositionClickListener.OnItemClickListener {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// views
	private final ConstraintLayout mboundView0;
	private final TextView mboundView1;
	// variables
    private InverseBindingListener mAmountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of amountEdit.getText
			java.lang.String amountEditGetTextValue = TextViewBindings.getTextString(amountEdit);
            // localize variables for thread safety
            AccountsEntity account = AccountsItemBinding2.this.account;
            final boolean accountNull = account != null;
            if (accountNull) {
                account.amountShow = amountEditGetTextValue;
            }
        }
    };
	/**
	 * The constructor calls invalidateAll, which overwrites this start value and leaves only 0x4
	 * set.
	 */
	private long mDirtyFlags = -1L;
	// listeners
	private final View.OnClickListener mCallback;

	static {
		// Slot 4 is found by id only. It is cast to LinearLayout for the base class but gets no
		// bindings here.
		sViewsWithIds.put(R.id.layout, 4);
	}

	/**
	 * Constructor
	 * @param bindingComponent bindingComponent
	 * @param root root
	 */
	public AccountsItemBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a five-slot array from the root view and the id table. The private
		// constructor reads slots 0 to 4 from it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private AccountsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[4]
			, (EditText) bindings[2]
		);
		this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
		this.amountEdit.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void setHandler(IndexedItemCallback<AccountsEntity> arg) {
		this.handler = arg;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Observers are notified before the rebind is scheduled. The view update itself happens
		// later, in executeBindings.
		notifyPropertyChanged(18);
		super.requestRebind();
	}
	@Override
	public void setAccount(AccountsEntity arg) {
		this.account = arg;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int type, View view) {
		// localize variables for thread safety
        AccountsEntity account = this.account;
        // Both fields are copied into locals once, so the call below uses a single consistent
        // pair. The account passed with R.id.clickLL may be null. Without a handler, the click
        // does nothing.
        IndexedItemCallback<AccountsEntity> handler = this.handler;
        final boolean handlerNull = handler != null;
		if (handlerNull) {
			handler.onIndexedItem(R.id.clickLL, account);
		}
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a setter that runs during this pass
		// marks a fresh rebind instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// -- initialize variables
        AccountsEntity account = this.account;
        String accountName = null;
        IndexedItemCallback<AccountsEntity> handler = this.handler;
        String accountAmountShow = null;
		boolean handlerNull1 = false;
		// 0 equals View.VISIBLE, so rootLayout shows whenever a handler is set.
		int rootLayoutVisibility = 0;
		// -- update variables
		if ((dirtyFlags & 0x5L) != 0) {
			if (account != null) {
				accountName = account.getName();
				accountAmountShow = account.amountShow;
			}
		}
		// Example: after setHandler(null) only 0x2 is set. Mask 0x6 matches, so rootLayout becomes
		// GONE, while the texts (mask 0x5) and the listeners (mask 0x4) are left untouched.
		if ((dirtyFlags & 0x6L) != 0) {
			handlerNull1 = handler == null;
			if ((dirtyFlags & 0x6L) != 0) {
				if (handlerNull1) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			// hidden while no handler is set
			if (handlerNull1) {
				rootLayoutVisibility = View.GONE;
			}
		}
		// -- bindings
		if ((dirtyFlags & 0x4L) != 0) {
		  // The click listener and text watcher are attached only on a full pass (0x4), which the
		  // constructor triggers. Later setters never reattach them.
		  this.rootLayout.setOnClickListener(mCallback);
		  TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, mAmountWatcher);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.rootLayout.setVisibility(rootLayoutVisibility);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// With a null account, both strings stay null and are passed as they are.
			TextViewBindings.setTextIfChanged(this.mboundView1, accountName);
			TextViewBindings.setTextIfChanged(this.amountEdit, accountAmountShow);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// This is true right after construction, because invalidateAll leaves 0x4 pending.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flags are replaced rather than ORed. Pending 0x1 or 0x2 bits are still covered,
			// because every mask in executeBindings includes 0x4.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
