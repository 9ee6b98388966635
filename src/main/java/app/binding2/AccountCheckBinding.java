/*
 * Binds an account-check detail screen: a check item, customer name, bill number, remark, checked
 * flag and click handler are copied into its labels, list, empty-state text and an included
 * toolbar. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose bits are set. invalidateAll sets the full-refresh bit 0x80, which every mask in
 * executeBindings contains, so the pass after construction fills every view. The toolbar is a
 * nested binding whose invalidation and execution are driven from here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import app.util.DateUtil;

import ui.binding.TextViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
public class AccountCheckBinding extends AccountCheckBillDetailFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 binding slots; the root in slot 0 carries one include, the toolbar
        // layout, which mapBindings puts in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {13}
            , new int[] {R.layout.toolbar});
        // Views found by id rather than by binding tag: the header row goes to slot 14 and the
        // swipe layout to slot 15, the two slots after the tagged ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLL, 14);
        sViewsWithIds.put(R.id.swipeLayout, 15);
    }
    // views
    private final TextView billNoText;
    private final TextView titleText;
    private final TextView customerNameText;
    private final TextView dateBeginText;
    private final TextView dateEndText;
    private final TextView filterLabel;
    private final TextView subtitleText;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x80.
     * Setter bits are 0x2 customer name, 0x4 check item, 0x8 bill number, 0x10 click handler, 0x20
     * checked and 0x40 remark.
     */
    private long mDirtyFlags = -1L;

    public AccountCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 16-entry array indexed by the slot
        // numbers used below, with the toolbar binding in slot 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AccountCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed local fields the base class tracks; the
        // casts fix which slot feeds each view field of the parent binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[15]
            , (TextView) bindings[11]
            , (ToolbarBinding) bindings[13]
            , (LinearLayout) bindings[7]
            );
        // Each bound view has the tag that mapBindings used to find it cleared once the view is
        // stored.
        this.rootLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.billNoText = (TextView) bindings[1];
        this.billNoText.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.customerNameText = (TextView) bindings[2];
        this.customerNameText.setTag(null);
        this.dateBeginText = (TextView) bindings[4];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) bindings[6];
        this.dateEndText.setTag(null);
        this.filterLabel = (TextView) bindings[8];
        this.filterLabel.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view and the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or the toolbar still has unapplied values,
        // because one executeBindings pass draws both.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBillNo(String BillNo) {
        // Each setter keeps the same order: store the field, mark its bit under the lock, notify
        // observers of the property id, then schedule a rebind. The views do not change until
        // executeBindings runs.
        this.billNo = BillNo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCustomerName(String CustomerName) {
        this.customerName = CustomerName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        // Bit 0x20 drives only the visibility swap between recyclerView and emptyText.
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setCheckItem(AccountCheckListItem CheckItem) {
        // Bit 0x4 refreshes the bill number, customer name and both date labels together from this
        // one object.
        this.checkItem = CheckItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setRemark(String Remark) {
        this.remark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during the pass
            // sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String customerNameValueOfJava = null;
        AccountCheckListItem checkItem = this.checkItem;
        String dateEnd = null;
        String dateBegin = null;
        String billNoValueOfJava = null;
        String billNoTextJava = null;
        View.OnClickListener ClickHandler = this.clickHandler;
        boolean checked = this.checked;
        String dateBeginTextJava = null;
        String dateEndTextJava = null;
        String customerName = this.customerName;
        String billNo = this.billNo;
        String Remark = this.remark;
        int recyclerViewchecked4VISIBLE = 0;
        String subtitleTextJava = null;
        String customerNameTextJava = null;
        int emptyTextcheckedVISIBLE = 0;
        // 0x82 is the customer-name bit or a full refresh. String.valueOf on a null name gives the
        // text "null", so titleText shows "null" rather than blank.
        if ((dirtyFlags & 0x82L) != 0) {

                // read String.valueOf(customerName)
                customerNameValueOfJava = String.valueOf(customerName);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // With a null item the four strings stay null, and the null dates are still passed
                // to DateUtil.truncateToDate.
                if (checkItem != null) {
                    // read checkItem.customerName
                    customerNameTextJava = checkItem.customerName;
                    // read checkItem.dateEnd
                    dateEnd = checkItem.dateEnd;
                    // read checkItem.billNo
                    billNoTextJava = checkItem.billNo;
                    // read checkItem.dateBegin
                    dateBegin = checkItem.dateBegin;
                }

                // read DateUtil.truncateToDate(dateEnd)
                dateEndTextJava = DateUtil.truncateToDate(dateEnd);
                // read DateUtil.truncateToDate(dateBegin)
                dateBeginTextJava = DateUtil.truncateToDate(dateBegin);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // read String.valueOf(billNo)
                billNoValueOfJava = String.valueOf(billNo);
        }
        // If checked is true, recyclerView is VISIBLE and emptyText INVISIBLE; false swaps them,
        // so exactly one of the two is shown. INVISIBLE keeps the hidden view's layout space.
        if ((dirtyFlags & 0xa0L) != 0) {

                if((dirtyFlags & 0xa0L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                        dirtyFlags |= !checked ? 0x200L : 0x100L;
                }

                // read checked ? View.INVISIBLE : View.VISIBLE
                emptyTextcheckedVISIBLE = checked ? View.INVISIBLE : View.VISIBLE;
                // read checked ? View.VISIBLE : View.INVISIBLE
                recyclerViewchecked4VISIBLE = checked ? View.VISIBLE : View.INVISIBLE;
        }
        // A null remark also becomes the text "null" in subtitleText.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read String.valueOf(Remark)
                subtitleTextJava = String.valueOf(Remark);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.recyclerView.setVisibility(recyclerViewchecked4VISIBLE);
            this.emptyText.setVisibility(emptyTextcheckedVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindings.setTextIfChanged(this.billNoText, billNoTextJava);
            TextViewBindings.setTextIfChanged(this.customerNameText, customerNameTextJava);
            TextViewBindings.setTextIfChanged(this.dateBeginText, dateBeginTextJava);
            TextViewBindings.setTextIfChanged(this.dateEndText, dateEndTextJava);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, customerNameValueOfJava);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // filterLabel shows String.valueOf(billNo), set through setBillNo, while billNoText
            // takes checkItem.billNo.
            TextViewBindings.setTextIfChanged(this.filterLabel, billNoValueOfJava);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, subtitleTextJava);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The toolbar gets the raw handler and applies it in its own pass.
            this.toolbar.setClickHandler(ClickHandler);
        }
        // The icon and right-hand text are constant resources, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.account_check_search));
        }
        // Runs the toolbar's pending bindings after its setters above, so both layouts update in
        // the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
