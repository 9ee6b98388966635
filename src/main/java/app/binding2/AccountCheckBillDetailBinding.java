/*
 * Binds one account-check bill detail row to its views. setItem and setCallback store their value,
 * set a dirty bit and request a rebind; the data-binding framework later calls executeBindings,
 * which reads the bean, formats the texts and the verifier visibility, and writes them into the
 * text views. The pending bits share one long guarded by the instance lock: 0x1 means the item
 * changed, 0x2 the callback changed and 0x4 a full rebind. Clicks on the root layout reach
 * onItemClick through a PositionClickListener, and onItemClick hands the current item to the
 * callback.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accountcheck.AccountCheckLabelsKt;
import app.bill.BillTypes;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;

import ui.binding.TextViewBindings;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class AccountCheckBillDetailBinding extends AccountCheckBillDetailItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * mapBindings has no binding tags to find these rows by, so their ids are mapped to slots 10
     * to 12 of the bindings array, which the constructor reads.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.row1LL, 10);
        viewIdMap.put(R.id.row2LL, 11);
        viewIdMap.put(R.id.row4LL, 12);
    }

    public AccountCheckBillDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the array length: slots 0 to 9 hold the tagged views and slots 10 to 12 hold the
        // id-mapped rows.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, viewIdMap));
    }

    /**
     * Starting at -1 sets every bit, so a binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    private AccountCheckBillDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. The root, the three
        // id-mapped rows and the layout in slot 5 go to the superclass, and the text views are
        // kept in this class.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[12]);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.clRoot.setTag(null);
        this.billTypeTV = (android.widget.TextView) bindings[1];
        this.billTypeTV.setTag(null);
        this.billNoTV = (android.widget.TextView) bindings[2];
        this.billNoTV.setTag(null);
        this.amountTV = (android.widget.TextView) bindings[3];
        this.amountTV.setTag(null);
        this.debtTV = (android.widget.TextView) bindings[4];
        this.debtTV.setTag(null);
        this.billDateTV = (android.widget.TextView) bindings[6];
        this.billDateTV.setTag(null);
        this.handlerTV = (android.widget.TextView) bindings[7];
        this.handlerTV.setTag(null);
        this.verifierTV = (android.widget.TextView) bindings[8];
        this.verifierTV.setTag(null);
        this.statusTV = (android.widget.TextView) bindings[9];
        this.statusTV.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(view);
        // One listener instance is created here and reused. executeBindings attaches it to the
        // root only on a full rebind.
        rootClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone marks a full rebind. executeBindings tests the 0x5 mask for the row texts
            // and 0x4 for the click listener, so both parts are refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable IndexedItemCallback<AccountCheckBillDetailBean> Callback) {
        // No part of executeBindings depends on bit 0x2, because onItemClick reads mCallback at
        // click time. A new callback therefore takes effect on the next click.
        this.mCallback = Callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable AccountCheckBillDetailBean Item) {
        // Bit 0x1 makes the next executeBindings refresh every text view and the verifier
        // visibility.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass then
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountCheckBillDetailBean item = mItem;
        String verifier = null;
        // The mask 0x5 is non-zero when the item changed (0x1) or a full rebind was requested
        // (0x4).
        long itemFlags = dirtyFlags & 0x5L;
        String billNo;
        String billDate;
        String billTypeText;
        String payableText;
        String statusText;
        boolean verified;
        String verifierText;
        String handler;
        String debtText;
        if (itemFlags != 0) {
            int itemBillType;
            String itemVerifier;
            String itemPayableAmount;
            String itemDebtAmount;
            int itemVerifyStatus;
            // With a null item every text becomes null, and the bill type and verify status become
            // 0.
            if (item != null) {
                itemBillType = item.billType;
                handler = item.handler;
                billNo = item.billNo;
                itemDebtAmount = item.debtAmount;
                itemVerifier = item.verifier;
                itemPayableAmount = item.payableAmount;
                billDate = item.billDate;
                itemVerifyStatus = item.verifyStatus;
            } else {
                billDate = null;
                handler = null;
                itemVerifier = null;
                itemPayableAmount = null;
                itemDebtAmount = null;
                billNo = null;
                itemVerifyStatus = 0;
                itemBillType = 0;
            }
            billTypeText = BillTypes.billTypeShortName(itemBillType);
            debtText = DecimalMath.formatAmountString(itemDebtAmount);
            // Concatenation wraps the verifier in parentheses: verifier "A" gives "(A)". A null
            // verifier gives "(null)", but in that case the view is set to GONE below.
            String verifierPrefix = "(" + itemVerifier;
            payableText = DecimalMath.formatAmountString(itemPayableAmount);
            statusText = AccountCheckLabelsKt.verifyStatusText(itemVerifyStatus);
            // Only a status of exactly 1 counts as verified. Bit 0x40 on the local copy records
            // that branch so the emptiness check below runs.
            verified = itemVerifyStatus == 1;
            if (itemFlags != 0) {
                if (verified) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            verifierText = verifierPrefix + ")";
            verifier = itemVerifier;
        } else {
            billDate = null;
            debtText = null;
            handler = null;
            payableText = null;
            billTypeText = null;
            billNo = null;
            verifierText = null;
            statusText = null;
            verified = false;
        }
        boolean showVerifier;
        // An empty verifier is checked only when the verified branch was taken. Otherwise the
        // verifier stays hidden.
        if ((dirtyFlags & 0x40L) != 0) {
            showVerifier = !TextUtils.isEmpty(verifier);
        } else {
            showVerifier = false;
        }
        long visibilityFlags = dirtyFlags & 0x5L;
        int verifierVisibility;
        if (visibilityFlags != 0) {
            if (!verified) {
                showVerifier = false;
            }
            if (visibilityFlags != 0) {
                if (showVerifier) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Trace: status 1 with verifier "A" makes the view VISIBLE with the text "(A)". Status
            // 0, or status 1 with an empty or null verifier, makes it GONE.
            if (showVerifier) {
                verifierVisibility = View.VISIBLE;
            } else {
                verifierVisibility = View.GONE;
            }
        } else {
            // The 0 here is never applied, because setVisibility below runs only under the same
            // 0x5 mask.
            verifierVisibility = 0;
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clRoot.setOnClickListener(rootClickCallback);
        }
        // All nine views are written together whenever the item changed or a full rebind was
        // requested.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.billTypeTV, billTypeText);
            TextViewBindings.setTextIfChanged(this.billNoTV, billNo);
            TextViewBindings.setTextIfChanged(this.amountTV, payableText);
            TextViewBindings.setTextIfChanged(this.debtTV, debtText);
            TextViewBindings.setTextIfChanged(this.billDateTV, billDate);
            TextViewBindings.setTextIfChanged(this.handlerTV, handler);
            TextViewBindings.setTextIfChanged(this.verifierTV, verifierText);
            this.verifierTV.setVisibility(verifierVisibility);
            TextViewBindings.setTextIfChanged(this.statusTV, statusText);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The position and the clicked view are ignored. The callback receives R.id.constraint and
        // the current item, which may be null, and nothing happens while no callback is set.
        AccountCheckBillDetailBean item = mItem;
        IndexedItemCallback<AccountCheckBillDetailBean> callback = mCallback;
        if (callback != null) {
            callback.onIndexedItem(R.id.constraint, item);
        }
    }

    private final android.widget.TextView amountTV;
    private final android.widget.TextView billDateTV;
    private final android.widget.TextView billNoTV;
    private final android.widget.TextView billTypeTV;
    private final android.widget.TextView debtTV;
    private final android.widget.TextView handlerTV;
    private final android.widget.TextView statusTV;
    private final android.widget.TextView verifierTV;
    /**
     * Created once in the constructor and passed to clRoot on each full rebind.
     */
    private final android.view.View.OnClickListener rootClickCallback;
}
