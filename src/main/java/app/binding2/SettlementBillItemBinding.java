/*
 * Binds one row of a settlement bill list. Setting the bill bean marks bit 2, setting the item
 * callback marks bit 1, and invalidateAll sets bit 4. executeBindings turns the bean into the type
 * name, bill number, amounts with a price symbol, a selected or unselected icon, and red or green
 * colours picked from the bill type. Clicks on the root and the client layout go through two
 * PositionClickListener instances into onItemClick, which reports the click to clientListener. Bit
 * 1 is not in any mask executeBindings checks, because the callback is read only when a click
 * happens.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bill.BillTypes;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class SettlementBillItemBinding extends SettlementClientBillBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // billLL has an id but no binding tag, so it sits in slot 10.
        sViewsWithIds.put(R.id.billLL, 10);
    }

    @NonNull
    private final LinearLayout amountLayout;
    @NonNull
    private final TextView amountTV;
    @NonNull
    private final TextView billNoTV;
    @NonNull
    private final TextView billTypeTV;
    @NonNull
    private final TextView clearingTV;
    @NonNull
    private final View.OnClickListener enterMoneyClickListener;
    @NonNull
    private final TextView payableTV;
    @NonNull
    private final View.OnClickListener billClickListener;
    @NonNull
    private final TextView statusTV;
    private long dirtyFlags = -1;

    public SettlementBillItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettlementBillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives billLL (10), the root ConstraintLayout (0), clientLayout (7) and
        // arrowIcon (1); the rest are kept as fields below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (ConstraintLayout) bindings[0], (LinearLayout) bindings[7], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.clientLayout.setTag(null);
        this.billTypeTV = (TextView) bindings[2];
        this.billTypeTV.setTag(null);
        this.billNoTV = (TextView) bindings[3];
        this.billNoTV.setTag(null);
        this.amountLayout = (LinearLayout) bindings[4];
        this.amountLayout.setTag(null);
        this.amountTV = (TextView) bindings[5];
        this.amountTV.setTag(null);
        this.payableTV = (TextView) bindings[6];
        this.payableTV.setTag(null);
        this.clearingTV = (TextView) bindings[8];
        this.clearingTV.setTag(null);
        this.statusTV = (TextView) bindings[9];
        this.statusTV.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as the position argument of onItemClick, telling it which of the
        // two views was clicked.
        this.billClickListener = new PositionClickListener(this, 1);
        this.enterMoneyClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setClient(@Nullable SettlementClientBillBean client) {
        this.client = client;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClientListener(@Nullable IndexedItemCallback<SettlementClientBillBean> clientListener) {
        this.clientListener = clientListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Id 1 (root) reports R.id.constraint and id 2 (client layout) reports R.id.enterMoneyLL, each
     * with the current bean, which may be null. Any other id, or a null callback, does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        SettlementClientBillBean client = this.client;
        IndexedItemCallback<SettlementClientBillBean> clientListener = this.clientListener;
        boolean clientListenerNotNull = clientListener != null;
        if (position != 1) {
            if (position == 2 && clientListenerNotNull) {
                clientListener.onIndexedItem(R.id.enterMoneyLL, client);
            }
        } else if (clientListenerNotNull) {
            clientListener.onIndexedItem(R.id.constraint, client);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettlementClientBillBean client = this.client;
        Drawable checkImageImageView = null;
        // Mask 6 is the bean bit (2) or the full refresh bit (4).
        long clientDirty = dirtyFlags & 6;
        String billNoStr;
        int billType;
        boolean isBillType10;
        String amountStr;
        String payableStr;
        String clearingAmountStr;
        String billTypeStr;
        if (clientDirty != 0) {
            boolean selected;
            double amount;
            double payableAmount;
            double clearingAmount;
            // With no bean, all amounts are zero and billType is 0. That yields zero amount
            // strings, the unselected icon and green colours.
            if (client != null) {
                selected = client.isSelected;
                amount = client.amount;
                billNoStr = client.billNo;
                payableAmount = client.payableAmount;
                billType = client.billType;
                clearingAmount = client.clearingAmount;
            } else {
                clearingAmount = 0.0d;
                payableAmount = 0.0d;
                billType = 0;
                billNoStr = null;
                selected = false;
                amount = 0.0d;
            }
            if (clientDirty != 0) {
                dirtyFlags |= selected ? 16 : 8;
            }
            checkImageImageView = AppCompatResources.getDrawable(this.arrowIcon.getContext(), selected ? R.drawable.ic_selected : R.drawable.ic_select_box);
            String amountValue = DecimalMath.formatAmount(amount);
            // Payable and clearing are shown as absolute values, so -12.5 and 12.5 format to the
            // same text.
            double absPayable = Math.abs(payableAmount);
            isBillType10 = billType == 10;
            billTypeStr = BillTypes.billTypeShortName(billType);
            double absClearing = Math.abs(clearingAmount);
            // Bit 128 (any type other than 10) is what the useRed line below tests, together with
            // billType 21.
            if ((dirtyFlags & 6) != 0) {
                if (isBillType10) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // The price_symbol resource is prefixed to each formatted amount.
            amountStr = this.amountTV.getResources().getString(R.string.price_symbol) + amountValue;
            String payableValue = DecimalMath.formatAmount(absPayable);
            String clearingValue = DecimalMath.formatAmount(absClearing);
            payableStr = this.payableTV.getResources().getString(R.string.price_symbol) + payableValue;
            clearingAmountStr = this.clearingTV.getResources().getString(R.string.price_symbol) + clearingValue;
        } else {
            billTypeStr = null;
            clearingAmountStr = null;
            payableStr = null;
            amountStr = null;
            billNoStr = null;
            isBillType10 = false;
            billType = 0;
        }
        // red for bill type 10 or 21, green otherwise
        boolean useRed = (dirtyFlags & 128) != 0 && billType == 21;
        // Trace: billType 21 sets 128, so useRed is true; billType 10 sets 256, so useRed starts
        // false but is forced true below; billType 5 stays green. If this mask is 0, the colours
        // stay 0 but are never applied.
        long colorDirty = dirtyFlags & 6;
        int clearingTVTextColor;
        int statusTVTintColor;
        int billTypeTVTextColor;
        if (colorDirty != 0) {
            if (isBillType10) {
                useRed = true;
            }
            if (colorDirty != 0) {
                if (useRed) {
                    dirtyFlags |= 64 | 1024 | 4096;
                } else {
                    dirtyFlags |= 32 | 512 | 2048;
                }
            }
            // statusTV gets the colour as a background tint, while clearingTV and billTypeTV get
            // it as text colour.
            statusTVTintColor = useRed ? ViewDataBinding.getColorFromResource(this.statusTV, R.color.text_red) : ViewDataBinding.getColorFromResource(this.statusTV, R.color.text_green);
            clearingTVTextColor = useRed ? ViewDataBinding.getColorFromResource(this.clearingTV, R.color.text_red) : ViewDataBinding.getColorFromResource(this.clearingTV, R.color.text_green);
            billTypeTVTextColor = useRed ? ViewDataBinding.getColorFromResource(this.billTypeTV, R.color.text_red) : ViewDataBinding.getColorFromResource(this.billTypeTV, R.color.text_green);
        } else {
            clearingTVTextColor = 0;
            billTypeTVTextColor = 0;
            statusTVTintColor = 0;
        }
        // The two listeners are final and created once, so they are attached only on a full
        // refresh.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.billClickListener);
            this.clientLayout.setOnClickListener(this.enterMoneyClickListener);
        }
        // Text, colours and the icon are written together whenever the bean or the full refresh
        // bit is set.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.billTypeTV, billTypeStr);
            this.billTypeTV.setTextColor(billTypeTVTextColor);
            TextViewBindings.setTextIfChanged(this.billNoTV, billNoStr);
            TextViewBindings.setTextIfChanged(this.amountTV, amountStr);
            TextViewBindings.setTextIfChanged(this.payableTV, payableStr);
            TextViewBindings.setTextIfChanged(this.clearingTV, clearingAmountStr);
            this.clearingTV.setTextColor(clearingTVTextColor);
            this.statusTV.setBackgroundTintList(Converters.convertColorToColorStateList(statusTVTintColor));
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, checkImageImageView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 6, so a full refresh also redraws every bean-derived view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
