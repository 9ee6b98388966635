/*
 * Binds an account-check screen's views to four inputs: a click listener, a select-all flag, a
 * filter request and a count bean. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then updates only the view groups whose bit, or the invalidate-all bit 0x20, is set. The
 * included toolbar binding is registered as a contained binding and is invalidated along with this
 * one. Its bindings are executed at the end of every pass, and its pending state counts toward
 * hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckBillRequest;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
/**
 * Casts the mapped views into the superclass fields and six private text fields, then drives them
 * from the four bound variables.
 */
public class AccountCheckBinding2 extends AccountCheckBillFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView customerNameText;
    private final TextView periodTotalText;
    private final TextView terminalTotalText;
    private final TextView dateBeginText;
    private final TextView dateEndText;
    private final TextView previousTotalText;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first non-null listener and reused after that, so rebinding with a new
     * listener swaps the target instead of allocating another wrapper.
     */
    private ClickForwarder mClickForwarder;

    static {
        // Eighteen slots in all; slot 15 holds the toolbar layout included under the root view in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 15 }, new int[] { R.layout.toolbar });
        // Views that have ids but no bound expressions get fixed slots 16 and 17, so mapBindings
        // can still place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLL, 16);
        sViewsWithIds.put(R.id.swipeLayout, 17);
    }

    public AccountCheckBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns an 18-element array indexed by slot; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AccountCheckBinding2(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[13]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[6]
            , (SwipeRefreshLayout) bindings[17]
            , (TextView) bindings[12]
            , (ToolbarBinding) bindings[15]
            , (LinearLayout) bindings[8]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.filterLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.billList.setTag(null);
        this.customerNameText = (TextView) bindings[1];
        this.customerNameText.setTag(null);
        this.periodTotalText = (TextView) bindings[10];
        this.periodTotalText.setTag(null);
        this.terminalTotalText = (TextView) bindings[11];
        this.terminalTotalText.setTag(null);
        this.dateBeginText = (TextView) bindings[3];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) bindings[5];
        this.dateEndText.setTag(null);
        this.previousTotalText = (TextView) bindings[9];
        this.previousTotalText.setTag(null);
        this.selectAllBox.setTag(null);
        this.confirmBox.setTag(null);
        this.summaryText.setTag(null);
        // Registers the toolbar as a child binding, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Starts in the invalidate-all state, so the first pass sets the listeners, visibilities,
        // texts and toolbar labels.
        invalidateAll();
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers, then request a rebind. The bit is what lets executeBindings skip views
     * that don't depend on this value.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10, which only the three total texts depend on.
     */
    @Override
    public void setCountBean(AccountCheckCountBean countBean) {
        this.countBean = countBean;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, which drives only the visibility of totalText, billList and summaryText.
     */
    @Override
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8, which refreshes the customer name, the dates and both check boxes.
     */
    @Override
    public void setRequest(AccountCheckBillRequest request) {
        this.request = request;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the flags under the lock means that a setter running during this
        // pass sets a fresh bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final boolean selectAll = this.selectAll;
        final AccountCheckBillRequest request = this.request;
        final AccountCheckCountBean countBean = this.countBean;
        ClickForwarder clickListener1 = null;
        int totalTextVisibility = 0;
        int billListVisibility = 0;
        int summaryTextVisibility = 0;
        boolean requestOnlyClearing = false;
        String requestCustomerName = null;
        String requestDateEnd = null;
        String requestDateBegin = null;
        boolean requestOnlyVerified = false;
        String previousTotal = null;
        String periodTotal = null;
        String terminalTotal = null;
        // dirty bits: 0x2 click listener, 0x4 select all, 0x8 request, 0x10 count bean, 0x20 invalidate all
        final boolean test7 = (dirtyFlags & 0x22L) != 0;
        // Each test combines one variable's bit with 0x20, so invalidateAll refreshes every group.
        // For example, after only setSelectAll, dirtyFlags is 0x4: test8 is true and the listener,
        // request and count-bean tests stay false.
        final boolean test8 = (dirtyFlags & 0x24L) != 0;
        final boolean test9 = (dirtyFlags & 0x28L) != 0;
        final boolean test10 = (dirtyFlags & 0x30L) != 0;
        final boolean test1 = (dirtyFlags & 0x20L) != 0;

        // A null listener leaves clickListener1 null, so the views below get their click listeners
        // cleared rather than set to a forwarder.
        if (test7 && clickListener != null) {
            clickListener1 = (mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder;
            clickListener1 = clickListener1.setListener(clickListener);
        }
        if (test8) {
            if (selectAll) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            }
            // When selectAll is true, totalText and billList are shown (0 is VISIBLE) and
            // summaryText gets 4 (INVISIBLE). When it is false, billList becomes INVISIBLE,
            // summaryText is shown, and totalText gets 8 (GONE), so it takes up no space.
            totalTextVisibility = selectAll ? 0 : 8;
            final boolean notSelectAll = !selectAll;
            billListVisibility = selectAll ? 0 : 4;
            dirtyFlags |= notSelectAll ? 0x200L : 0x100L;
            summaryTextVisibility = notSelectAll ? 0 : 4;
        }
        // With a null request the locals stay null and false, so the texts below are set to null
        // and both boxes are unchecked.
        if (test9 && request != null) {
            requestOnlyClearing = request.onlyClearing;
            requestCustomerName = request.customerName;
            requestDateEnd = request.dateEnd;
            requestDateBegin = request.dateBegin;
            requestOnlyVerified = request.onlyVerified;
        }
        if (test10) {
            String countBeanPreviousTotal = null;
            String countBeanPeriodTotal = null;
            String countBeanTerminalTotal = null;
            if (countBean != null) {
                countBeanPreviousTotal = countBean.previousTotal;
                countBeanPeriodTotal = countBean.periodTotal;
                countBeanTerminalTotal = countBean.terminalTotal;
            }
            // Formatting also runs when countBean is null, in which case formatAmountString
            // receives null for all three totals.
            previousTotal = DecimalMath.formatAmountString(countBeanPreviousTotal);
            periodTotal = DecimalMath.formatAmountString(countBeanPeriodTotal);
            terminalTotal = DecimalMath.formatAmountString(countBeanTerminalTotal);
        }
        if (test7) {
            this.totalText.setOnClickListener(clickListener1);
            this.filterLayout.setOnClickListener(clickListener1);
            this.emptyLayout.setOnClickListener(clickListener1);
            this.selectAllBox.setOnClickListener(clickListener1);
            this.confirmBox.setOnClickListener(clickListener1);
            // The toolbar receives the listener itself, not the forwarder.
            this.toolbar.setClickHandler(clickListener);
        }
        if (test8) {
            this.totalText.setVisibility(totalTextVisibility);
            this.billList.setVisibility(billListVisibility);
            this.summaryText.setVisibility(summaryTextVisibility);
        }
        if (test9) {
            TextViewBindings.setTextIfChanged(this.customerNameText, requestCustomerName);
            TextViewBindings.setTextIfChanged(this.dateBeginText, requestDateBegin);
            TextViewBindings.setTextIfChanged(this.dateEndText, requestDateEnd);
            // The two boxes mirror the request's onlyClearing and onlyVerified filters, not the
            // selectAll variable.
            CompoundButtonBindingAdapter.setChecked(this.selectAllBox, requestOnlyClearing);
            CompoundButtonBindingAdapter.setChecked(this.confirmBox, requestOnlyVerified);
        }
        if (test10) {
            TextViewBindings.setTextIfChanged(this.periodTotalText, periodTotal);
            TextViewBindings.setTextIfChanged(this.terminalTotalText, terminalTotal);
            TextViewBindings.setTextIfChanged(this.previousTotalText, previousTotal);
        }
        // The toolbar labels come from fixed string resources, so they are applied only on a full
        // invalidate.
        if (test1) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.account_check_search));
            this.toolbar.setLeftText(getRoot().getResources().getString(R.string.look));
        }
        // Runs the toolbar's pending bindings after the setters above, so the child updates in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Reports pending work when either this binding or the included toolbar still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.toolbar.hasPendingBindings());
    }

    /**
     * Replaces the flags with 0x20 rather than OR-ing it in; every test mask includes 0x20, so the
     * next pass rebinds all groups, and the toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to the current listener. setListener returns null for a null listener, so
     * callers attach null to the views instead of a forwarder with no target.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

}
