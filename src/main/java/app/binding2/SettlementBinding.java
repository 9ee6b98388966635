/*
 * Binds a client (ClientBean), a settlement record (SettlementClientBean), a click handler and two
 * boolean flags onto a settlement layout that includes a toolbar. It also writes edits of the
 * comment field back into the settlement record. Setters store the value, OR one bit into
 * dirtyFlags and request a rebind; executeBindings takes a snapshot of the bits, clears them, and
 * refreshes only the groups whose masks match. Bit 2 is refreshing, 4 the click handler, 8
 * loading, 16 the client and 32 the settlement record. Bit 64 is set by invalidateAll and appears
 * in every mask. The included toolbar gets the click handler and is executed and invalidated along
 * with this binding.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;
import app.util.DecimalMath;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class SettlementBinding extends SettlementClientBinding {

    /**
     * Twenty-five slots: 0–14 are tagged views, 15 is the included toolbar, and 16–24 are views
     * mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(25);
    private static final SparseIntArray viewIdsSparse;

    static {
        // The toolbar include sits under the root view and fills slot 15, which the constructor
        // casts to ToolbarBinding.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{15}, new int[]{R.layout.toolbar});
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.appBar, 16);
        viewIdsSparse.put(R.id.row1LL, 17);
        viewIdsSparse.put(R.id.creditLimitLL, 18);
        viewIdsSparse.put(R.id.row3LL, 19);
        viewIdsSparse.put(R.id.nestedScrollView, 20);
        viewIdsSparse.put(R.id.accountRV, 21);
        viewIdsSparse.put(R.id.row4LL, 22);
        viewIdsSparse.put(R.id.enterMoneyLL, 23);
        viewIdsSparse.put(R.id.listRV, 24);
    }

    // Forwards clicks to the currently bound handler.
    public static class SettlementClickDelegate implements OnClickListener{
        private OnClickListener listener;
        public SettlementClickDelegate withListener(OnClickListener listener){
            this.listener = listener;
            return listener==null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    private final LinearLayout billRow;
    private final ImageView openIcon;
    private final ImageView selectIcon;
    private final TextView priceFirstText;
    private final TextView priceSecondText;
    private final TextView secondaryText;
    private final TextView takeMoneyText;
    /**
     * Created on the first pass with a non-null handler and then reused, so each rebind installs
     * the same listener object.
     */
    private SettlementClickDelegate clickDelegate;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 64. It is read and
     * written under synchronized(this), so no setter's bit is lost during the snapshot.
     */
    private long dirtyFlags = -1;

    // Copies the edited comment back into the bound settlement bean.
    private InverseBindingListener remarkWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String remark = TextViewBindingAdapter.getTextString(SettlementBinding.this.searchInput);
            SettlementClientBean settlementClientData = SettlementBinding.this.mSettlementClient;
            boolean settlementClientDataNotNull = settlementClientData != null;
            if(settlementClientDataNotNull){
                settlementClientData.comment = remark;
            }
        }
    };

    public SettlementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIdsSparse));
    }

    @Override
    public void setSettlementClient(SettlementClientBean settlementClient) {
        this.mSettlementClient = settlementClient;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClient(ClientBean client) {
        this.mClient = client;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and zero the flags in one locked step, so a setter running afterwards triggers a
        // fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshing = this.mRefreshing;
        OnClickListener clickHandler = this.mClickHandler;
        boolean loadingFlag = this.mLoading;
        ClientBean clientData = this.mClient;
        SettlementClientBean settlementClientData = this.mSettlementClient;

        Drawable selectDrawable = null, openDrawable = null;
        boolean isReturn = false;
        String shouldTake = null, balance = null, clientName = null, priceFirst = null, priceSecond = null;
        String secondaryInfo = null, searchText = null;
        // The amounts default to 0, so with no settlement record bound, formatAmount still
        // receives 0 for each of the three amount texts.
        double takeMoney = 0, returnMoney = 0, payMoney = 0;

        long dirtyFlags1 = dirtyFlags & 66L;
        if (dirtyFlags1 != 0L) {
            if (dirtyFlags1 != 0L) {
                if (refreshing) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }

            // refreshing true shows R.drawable.ic_selected on selectIcon, and false shows
            // ic_select_box.
            selectDrawable = AppCompatResources.getDrawable(refreshing ? selectIcon.getContext() : this
                    .selectIcon.getContext(), (refreshing) ? R.drawable.ic_selected : R.drawable.ic_select_box);
        }

        SettlementClickDelegate clickDelegate = null ;
        // The delegate is built only when bit 4 or 64 is dirty and a handler exists; otherwise it
        // stays null, and installing it clears the listeners.
        if (((dirtyFlags & 68L) != 0L) && (clickHandler != null)) {
            clickDelegate = this.clickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new SettlementClickDelegate();
                this.clickDelegate = clickDelegate;
            }
            clickDelegate = clickDelegate.withListener(clickHandler);
        }

        dirtyFlags1 = dirtyFlags & 72L;
        if (dirtyFlags1 != 0L) {
            if (dirtyFlags1 != 0L) {
                if (loadingFlag) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // loading true shows R.drawable.ic_open on openIcon, and false shows ic_close.
            openDrawable = AppCompatResources.getDrawable(loadingFlag ? openIcon.getContext() : this.openIcon.getContext(), (loadingFlag) ? R.drawable.ic_open : R.drawable.ic_close);
        }

        if ((dirtyFlags & 80L) != 0) {
            // With no client bound, all three strings stay null.
            if (clientData != null) {
                shouldTake = clientData.getShouldTake();
                balance = clientData.getCreditLimit();
                clientName = clientData.getName();
            }

            // formatAmountString runs whenever this group is dirty, including when balance is null
            // because no client is bound.
            balance = DecimalMath.formatAmountString(balance);
        }

        if ((dirtyFlags & 96L) != 0) {
            if (settlementClientData != null) {
                searchText = settlementClientData.comment;
                int type = settlementClientData.billType;
                takeMoney = settlementClientData.clearingAmount;
                returnMoney = settlementClientData.clearingBillsAmount;
                payMoney = settlementClientData.amount;
                // Bill type 15 marks a return, which later makes footerLayout visible; any other
                // type leaves it GONE.
                isReturn = type == 15;
            }

            // Example: clearingAmount goes bare to secondaryText, while clearingBillsAmount and
            // amount are prefixed with price_symbol and go to priceSecondText and priceFirstText
            // respectively.
            secondaryInfo = DecimalMath.formatAmount(takeMoney);
            priceSecond = DecimalMath.formatAmount(returnMoney);
            priceFirst = DecimalMath.formatAmount(payMoney);
            if ((dirtyFlags & 96L) != 0) {
                if (isReturn) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }

            priceSecond = priceSecondText.getResources().getString(R.string.price_symbol) + priceSecond;
            priceFirst = priceFirstText.getResources().getString(R.string.price_symbol) + priceFirst;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // nameText shows shouldTake, balanceText shows the client's name and takeMoneyText
            // shows the formatted credit limit.
            TextViewBindingAdapter.setText(this.nameText, shouldTake);
            TextViewBindingAdapter.setText(this.balanceText, clientName);
            TextViewBindingAdapter.setText(this.takeMoneyText, balance);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.avatarImage.setOnClickListener(clickDelegate);
            this.searchLayout.setOnClickListener(clickDelegate);
            this.footerLayout.setOnClickListener(clickDelegate);
            this.actionLayout.setOnClickListener(clickDelegate);

            this.toolbar.setClickHandler(clickHandler);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectDrawable);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.priceFirstText, priceFirst);
            TextViewBindingAdapter.setText(this.priceSecondText, priceSecond);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryInfo);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so a rebind after an edit leaves the field as typed.
            TextViewBindingAdapter.setText(this.searchInput, searchText);

            // GONE removes footerLayout from the layout entirely rather than only hiding it.
            footerLayout.setVisibility(isReturn ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.openIcon, openDrawable);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only when bit 64 is set, since remarkWatcher itself never changes. It
            // becomes the text-attribute-changed listener, called on each edit of searchInput.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.remarkWatcher);

            // The toolbar's left label is set only on full invalidation, never on property
            // changes.
            toolbar.setLeftText(getRoot().getResources().getString(R.string.take_money));
        }

        // Runs the toolbar's own pending bindings within this pass, so the handler just pushed
        // into it applies immediately.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included toolbar still has dirty bits.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops pending property bits. Because 64 is in every mask, the next pass
            // redoes every group and reinstalls the text watcher.
            this.dirtyFlags = 64;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    private SettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the casts: for example, slot 9 must be an EditText and slot 15
        // the toolbar binding, or construction fails with ClassCastException.
        super(
                bindingComponent, root, 1,
                (RecyclerView)bindings[21],
                (AppBarLayout)bindings[16],
                (TextView)bindings[2],
                (TextView)bindings[1],
                (ConstraintLayout)bindings[0],
                (ImageView)bindings[3],
                (LinearLayout)bindings[18],
                (LinearLayout)bindings[23],
                (RecyclerView)bindings[24],
                (NestedScrollView)bindings[20],
                (EditText)bindings[9],
                (LinearLayout)bindings[17],
                (LinearLayout)bindings[5],
                (LinearLayout)bindings[19],
                (LinearLayout)bindings[22],
                (LinearLayout)bindings[6],
                (LinearLayout)bindings[11],
                (ToolbarBinding)bindings[15]);


        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.nameText.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.billRow = (LinearLayout)bindings[10];
        this.billRow.setTag(null);
        this.selectIcon = (ImageView) bindings[12];
        this.selectIcon.setTag(null);

        this.priceFirstText = (TextView) bindings[13];
        this.priceFirstText.setTag(null);
        this.priceSecondText = (TextView) bindings[14];
        this.priceSecondText.setTag(null);
        this.takeMoneyText = (TextView) bindings[4];
        this.takeMoneyText.setTag(null);
        this.openIcon = (ImageView) bindings[7];
        this.openIcon.setTag(null);
        this.secondaryText = (TextView) bindings[8];
        this.secondaryText.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.toolbar);

        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
