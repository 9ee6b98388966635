/*
 * Binds a settlement edit screen. Nine variables (bank name, account number, balance, amount, date
 * text, remark, currency, settled flag and click listener) each set one bit in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits and pushes only the changed
 * values onto the views and the included toolbar binding. All clickable views share one listener
 * wrapper, and an inverse text watcher on etInput writes typed text back through setDateText,
 * giving the date two-way binding. invalidateAll sets a bit that every update block tests, which
 * forces a full pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class BillEditFragmentBinding extends SettlementCreateFragmentBinding  {

    /**
     * Static tables consumed by mapBindings: sIncludes puts the toolbar layout at binding slot 28
     * under the root, and sViewsWithIds maps three plain view ids to slots 29 to 31.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.TextView tvRemark;
    private final android.widget.EditText etInput;
    private final android.widget.TextView tvCode;
    private final android.widget.TextView tvStatus;
    private final android.view.View viewActions;
    private final android.widget.TextView tvSubtitle;
    // variables
    private EditClickListener clickHandler;
    // Inverse binding: writes the text typed into etInput back into dateText
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {
        // Runs on each text change of etInput; the new text goes through setDateText, which sets
        // 0x10 and rebinds, and the rebind writes the same string back to etInput, where
        // TextViewBindingAdapter.setText skips unchanged text so the loop stops there.
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(etInput);
            BillEditFragmentBinding binding = BillEditFragmentBinding.this;
            java.lang.String dateText = binding.mDateText;
            if (binding != null) {
                binding.setDateText(text);
            }
        }
    };

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x400 before any
     * pass. Bit map: 0x2 bank name, 0x4 amount, 0x8 account number, 0x10 date text, 0x20 remark,
     * 0x40 click listener, 0x80 settled, 0x100 balance, 0x200 currency, 0x400 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Room for 32 binding slots, matching the count passed to mapBindings; index 0 is the root
        // layout that contains the toolbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(
            0, new String[]{"toolbar"},
            new int[]{28},
            new int[]{com.welbelor.jdxs.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbelor.jdxs.R.id.nestedScrollView, 29);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line1, 30);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.bottomLL, 31);
    }

    public BillEditFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 32-entry array indexed by the
        // layout's binding slots and the ids above; the private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * super() receives the views the base class exposes, cast from their slots, before this class
     * picks its private views out of slots 11, 12, 2, 4, 5 and 7.
     */
    private BillEditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (app.binding2.ToolbarBinding) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing tags removes the binding tags mapBindings used to locate these views, so the
        // bound views carry no leftover tag values.
        this.container.setTag(null);
        this.contentPanel.setTag(null);
        this.icon.setTag(null);
        this.accountText.setTag(null);
        this.noteText.setTag(null);
        this.bankText.setTag(null);
        this.titleText.setTag(null);
        this.amountLabel.setTag(null);
        this.currencyLabel.setTag(null);
        this.remarkLabel.setTag(null);
        this.settledText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.totalText.setTag(null);
        this.arrowIcon.setTag(null);
        this.discountText.setTag(null);
        this.payText.setTag(null);
        this.balanceText.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[11];
        this.tvRemark.setTag(null);
        this.etInput = (android.widget.EditText) bindings[12];
        this.etInput.setTag(null);
        this.tvCode = (android.widget.TextView) bindings[2];
        this.tvCode.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.viewActions = (android.view.View) bindings[5];
        this.viewActions.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[7];
        this.tvSubtitle.setTag(null);
        this.footerPanel.setTag(null);
        this.accountLayout.setTag(null);
        this.hintText.setTag(null);
        // Marks this binding as the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        this.dateLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the views receive no values until executeBindings runs.
        invalidateAll();
    }

    /**
     * Like every setter below: store the value, set its dirty bit under the lock so a pass running
     * on another thread cannot lose it, notify observers with the property id, then request a
     * rebind. Here the bit is 0x40, which executeBindings tests together with 0x400.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAccountNo(java.lang.String AccountNo) {
        this.mAccountNo = AccountNo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setBankName(java.lang.String BankName) {
        this.mBankName = BankName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setRemark(java.lang.String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSettled(boolean Settled) {
        this.mSettled = Settled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setCurrency(java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setDateText(java.lang.String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setAmountText(java.lang.String AmountText) {
        this.mAmountText = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    /**
     * Stores into mBalance, which executeBindings shows in tvStatus under bit 0x100.
     */
    @Override
    public void setBalance(java.lang.String AccountName) {
        this.mBalance = AccountName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a setter called during this pass marks a
        // fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankName = this.mBankName;
        java.lang.String amountText = this.mAmountText;
        java.lang.String accountNo = this.mAccountNo;
        java.lang.String dateText = this.mDateText;
        java.lang.String remark = this.mRemark;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean settled = this.mSettled;
        java.lang.String accountName = this.mBalance;
        java.lang.String currency = this.mCurrency;
        // Stays null when clickListener is null; the 0x440 block below then sets null on every
        // view, removing their click handling.
        app.binding2.BillEditFragmentBinding.EditClickListener androidViewViewOnClickListenerCom = null;
        if (((dirtyFlags & 0x440L) != 0) && (clickListener != null)) {
            // A single EditClickListener is created lazily and reused; later listener changes only
            // swap its delegate, so the views keep the same wrapper object.
            EditClickListener handler = this.clickHandler;
            if (handler == null) {
                handler = new EditClickListener();
                this.clickHandler = handler;
            }
            androidViewViewOnClickListenerCom = handler.setDelegate(clickListener);
        }
        // settled ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x480L) != 0) {
                if (settled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // With settled false, the client row (contentPanel) and viewActions become GONE and take no layout
                // space.
                viewVISIBLEViewGONE = ((settled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextUtils.isEmpty(currency) ? shape_grey_bg_full : shape_blue_bg
        Drawable currencyBackground = null;
        if ((dirtyFlags & 0x600L) != 0) {
                // TextUtils.isEmpty is true for both null and "", so either selects the grey
                // drawable, and any other currency text selects the blue one.
                boolean currencyEmpty = TextUtils.isEmpty(currency);
                if (currencyEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                currencyBackground = ((currencyEmpty)
                        ? (AppCompatResources.getDrawable(this.accountLayout.getContext(), com.welbelor.jdxs.R.drawable.shape_grey_bg_full))
                        : (AppCompatResources.getDrawable(this.accountLayout.getContext(), com.welbelor.jdxs.R.drawable.shape_blue_bg)));
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.container.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.icon.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.accountText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.noteText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.bankText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.titleText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.amountLabel.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.currencyLabel.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.remarkLabel.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.settledText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.saveButton.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.cancelButton.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.totalText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.arrowIcon.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.discountText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.payText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.balanceText.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.footerPanel.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            // The toolbar gets the raw listener rather than the wrapper, and the toolbar's own
            // pass at the end of this method applies it.
            this.toolbar.setClickHandler(clickListener);
            this.dateLayout.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
            this.contentPanel.setOnClickListener(((android.view.View.OnClickListener) androidViewViewOnClickListenerCom));
        }
        // Both views share the one value computed above, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x480L) != 0) {
            this.contentPanel.setVisibility(viewVISIBLEViewGONE);
            this.viewActions.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, remark);
        }
        // Example: after setDateText("x") only 0x10 is set, so 0x410 matches and only etInput is
        // rewritten while the other text blocks are skipped.
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, dateText);
        }
        // Runs only on a full refresh: the watcher is attached once per invalidateAll, and the
        // toolbar's left icon is a fixed drawable that depends on no variable.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, inputTextWatcher);
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.welbelor.jdxs.R.drawable.ic_more));
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, bankName);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, accountName);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, accountNo);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            ViewBindingAdapter.setBackground(this.accountLayout, currencyBackground);
            TextViewBindingAdapter.setText(this.hintText, currency);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.toolbar.setRightText(amountText);
        }
        // Flushes the toolbar's pending bindings right after its variables were set, so the
        // toolbar's views update within this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this binding's bits is still set or the included toolbar has work
        // left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is part of every update mask, so it
                // triggers all blocks regardless of other bits.
                mDirtyFlags = 0x400L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Click indirection: views keep this wrapper, and setDelegate returns null for a null listener
     * so callers install null instead of a wrapper with no delegate.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;
        public app.binding2.BillEditFragmentBinding.EditClickListener setDelegate(android.view.View.OnClickListener listener) {
            delegate = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.delegate.onClick(view);
        }
    }
}
