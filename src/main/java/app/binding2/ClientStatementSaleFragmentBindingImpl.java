/*
 * Binds a client sales statement screen. Each setter stores a value in an inherited field, ORs in
 * one dirty bit under the instance lock and requests a rebind. The values include the date range
 * and label, sales and amount totals, sort filter, page index, list state and click listener.
 * executeBindings later reads and clears those bits and pushes only the changed values onto the
 * date and total text views, the list and empty views, and four included sort tab bindings. The
 * tabs get their fixed position, name, label and colour only on a full invalidation, while the
 * filter and page index are forwarded to all four whenever they change. Header and total clicks go
 * through one reusable wrapper to the supplied listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener.ResultCallback;
import app.util.AppResources;
import app.util.DecimalMath;

import com.google.android.material.appbar.AppBarLayout;

public class ClientStatementSaleFragmentBindingImpl extends ClientStatementSaleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The four tab_sort layouts are included inside the view at binding slot 7 and land at
        // slots 11 to 14, which the private constructor casts to SummaryBinding.
        sIncludes.setIncludes(7, new String[]{"tab_sort", "tab_sort", "tab_sort", "tab_sort"}, new int[]{11, 12, 13, 14}, new int[]{com.welbelor.jdxs.R.layout.tab_sort, com.welbelor.jdxs.R.layout.tab_sort, com.welbelor.jdxs.R.layout.tab_sort, com.welbelor.jdxs.R.layout.tab_sort});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions go to slots 15 to 17, so mapBindings
        // still finds them for the superclass fields.
        sViewsWithIds.put(com.welbelor.jdxs.R.id.appBar, 15);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.headerLL, 16);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.swipeLayout, 17);
    }

    /**
     * One bit per property: 0x10 filter, 0x20 dateBegin, 0x40 dateLabel, 0x80 salesTotal, 0x100
     * pageIndex, 0x200 dateEnd, 0x400 clickListener, 0x800 checked, 0x1000 amountTotal, and 0x2000
     * for a full invalidation. The -1 start value is replaced by 0x2000 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final TextView dateLabelText;

    private final TextView dateBeginText;

    private final TextView dateEndText;

    private final TextView salesTotalText;

    private final TextView amountTotalText;

    public ClientStatementSaleFragmentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings walks the inflated view tree once and fills an 18-slot array that the
        // private constructor unpacks into fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The lock keeps this OR from racing the read-and-clear in executeBindings; a bit set
        // after that snapshot is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this property id are told first; requestRebind then only schedules
        // executeBindings, so several setter calls in a row are applied in one pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setDateBegin(@Nullable String DateBegin) {
        this.dateBegin = DateBegin;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setDateEnd(@Nullable String DateEnd) {
        this.dateEnd = DateEnd;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setDateLabel(@Nullable String DateLabel) {
        this.dateLabel = DateLabel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setAmountTotal(@Nullable String AmountTotal) {
        this.amountTotal = AmountTotal;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSalesTotal(@Nullable String SalesTotal) {
        this.salesTotal = SalesTotal;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable ResultCallback Filter) {
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so this pass works on a stable
        // snapshot while setters running meanwhile collect bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bind Data
        ResultCallback FILTER = this.filter;
        String DATE_BEGIN = this.dateBegin;
        String DATE_LABEL = this.dateLabel;
        String SALES_TOTAL = this.salesTotal;
        int PAGE_INDEX = this.pageIndex;
        String DATE_END = this.dateEnd;
        View.OnClickListener CLICK_LISTENER = this.clickListener;
        boolean CHECKED = this.checked;
        String AMOUNT_TOTAL = this.amountTotal;
        // Each mask pairs a property bit with 0x2000, so a value is recomputed when it changed or
        // on a full invalidation. For example, setSalesTotal sets 0x80; 0x80 & 0x2080 is non-zero,
        // so only salesTotalText is rewritten while the other text views keep their text.
        String normalizedSalesTotal = ((dirtyFlags & 0x2080L) != 0) ? DecimalMath.normalizeQuantity(SALES_TOTAL) : null;
        SortClickListener clickWrapper = null;
        // With a null listener this block is skipped and clickWrapper stays null, so the header
        // and total views lose their click listener. Otherwise mClickWrapper is created on first
        // use and kept, and later passes only change its target.
        if ((dirtyFlags & 0x2400L) != 0 && CLICK_LISTENER != null) {
            SortClickListener wrapper = mClickWrapper;
            if (wrapper == null) {
                wrapper = new SortClickListener();
                mClickWrapper = wrapper;
            }
            clickWrapper = wrapper.setListener(CLICK_LISTENER);
        }
        int listVisibility = 0;
        int emptyVisibility;
        // Exactly one of the list and the empty view ends up visible: checked true shows the list
        // and hides the empty view with INVISIBLE, and false does the reverse. INVISIBLE keeps
        // each view's layout space.
        if ((dirtyFlags & 0x2800L) != 0) {
            dirtyFlags |= CHECKED ? 0x8000L : 0x4000L;
            boolean notChecked = !CHECKED;
            listVisibility = CHECKED ? View.VISIBLE : View.INVISIBLE;
            dirtyFlags |= notChecked ? 0x20000L : 0x10000L;
            emptyVisibility = notChecked ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This zero is never applied, because the setVisibility calls below use the same
            // 0x2800 mask.
            emptyVisibility = 0;
        }
        // formatMoney runs only when amountTotal changed or on a full invalidation; on other
        // passes the null result is not used.
        String formattedAmountTotal = ((dirtyFlags & 0x3000L) != 0) ? AppResources.formatMoney(AMOUNT_TOTAL) : null;
        if ((dirtyFlags & 0x2400L) != 0) {
            this.headerLayout.setOnClickListener(clickWrapper);
            this.totalView.setOnClickListener(clickWrapper);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.listView.setVisibility(listVisibility);
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabelText, DATE_LABEL);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            TextViewBindingAdapter.setText(this.dateBeginText, DATE_BEGIN);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            TextViewBindingAdapter.setText(this.dateEndText, DATE_END);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            TextViewBindingAdapter.setText(this.salesTotalText, normalizedSalesTotal);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            TextViewBindingAdapter.setText(this.amountTotalText, formattedAmountTotal);
        }
        // All four tab bindings receive the same filter callback.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.firstBar.setModel(FILTER);
            this.secondBar.setModel(FILTER);
            this.thirdBar.setModel(FILTER);
            this.fourthBar.setModel(FILTER);
        }
        // These per-tab settings change only on a full invalidation (0x2000) because no setter
        // touches them; each name is read from the string resources of the root view.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.firstBar.setPosition(4);
            this.firstBar.setTotal(3);
            this.firstBar.setColor(com.welbelor.jdxs.R.id.moneyTab);
            this.firstBar.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.money));
            this.firstBar.setLabel("money");
            this.secondBar.setPosition(2);
            this.secondBar.setTotal(1);
            this.secondBar.setColor(com.welbelor.jdxs.R.id.nameTab);
            this.secondBar.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.name));
            this.secondBar.setLabel("name");
            this.thirdBar.setPosition(6);
            this.thirdBar.setTotal(5);
            this.thirdBar.setColor(com.welbelor.jdxs.R.id.quantityTab);
            this.thirdBar.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.quantity));
            this.thirdBar.setLabel("quantity");
            this.fourthBar.setPosition(8);
            this.fourthBar.setTotal(7);
            this.fourthBar.setColor(com.welbelor.jdxs.R.id.timeTab);
            this.fourthBar.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.time));
            this.fourthBar.setLabel("time");
        }
        // The page index is handed to each tab's setSize whenever it changes.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.firstBar.setSize(PAGE_INDEX);
            this.secondBar.setSize(PAGE_INDEX);
            this.thirdBar.setSize(PAGE_INDEX);
            this.fourthBar.setSize(PAGE_INDEX);
        }
        // Each tab binding is flushed in this same pass, so values just set on it reach its views
        // now rather than on a later frame.
        executeBindingsOn(secondBar);
        executeBindingsOn(firstBar);
        executeBindingsOn(thirdBar);
        executeBindingsOn(fourthBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or any of the four tab bindings still has
        // unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondBar.hasPendingBindings()) {
            return true;
        }
        if (firstBar.hasPendingBindings()) {
            return true;
        }
        if (thirdBar.hasPendingBindings()) {
            return true;
        }
        if (fourthBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: every property bit is replaced by 0x2000,
                // which every mask in executeBindings includes, so the next pass rebinds every
                // view.
                mDirtyFlags = 0x2000L;
        }
        // The tab bindings are invalidated as well, so their own views are refreshed on the next
        // pass.
        secondBar.invalidateAll();
        firstBar.invalidateAll();
        thirdBar.invalidateAll();
        fourthBar.invalidateAll();
        requestRebind();
    }

    private ClientStatementSaleFragmentBindingImpl(
            @androidx.annotation.NonNull DataBindingComponent bindingComponent,
             @androidx.annotation.NonNull View view, Object[] bindings) {
        // The 4 is the observable local field count handed to the superclass; each slot is cast to
        // the view or tab binding type that the superclass stores, with slot 0 as the root.
        super(bindingComponent, view, 4
                 , (AppBarLayout) bindings[15]
                 , (CoordinatorLayout) bindings[0]
                 , (LinearLayout) bindings[1]
                 , (LinearLayout) bindings[7]
                 , (TextView) bindings[8]
                 , (LinearLayout) bindings[16]
                 , (RecyclerView) bindings[10]
                 , (SummaryBinding) bindings[12]
                 , (SummaryBinding) bindings[11]
                 , (SummaryBinding) bindings[13]
                 , (SwipeRefreshLayout) bindings[17]
                 , (SummaryBinding) bindings[14]
                 , (TextView) bindings[9]
                );
        // The tags that mapBindings used to locate bound views are cleared once the views are
        // stored in fields.
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.totalView.setTag(null);
        this.listView.setTag(null);
        this.dateLabelText = (TextView) bindings[2];
        this.dateLabelText.setTag(null);
        this.dateBeginText = (TextView) bindings[3];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) bindings[4];
        this.dateEndText.setTag(null);
        this.salesTotalText = (TextView) bindings[5];
        this.salesTotalText.setTag(null);
        this.amountTotalText = (TextView) bindings[6];
        this.amountTotalText.setTag(null);
        // setContainedBinding records this binding as the parent of each tab binding.
        setContainedBinding(this.firstBar);
        setContainedBinding(this.secondBar);
        setContainedBinding(this.thirdBar);
        setContainedBinding(this.fourthBar);
        this.emptyView.setTag(null);
        setRootTag(view);
        // invalidateAll runs last, after every field is assigned, so the first executeBindings
        // finds all views in place.
        invalidateAll();
    }
    /**
     * A single OnClickListener whose target can be swapped, so rebinds change the listener without
     * replacing the object set on the views.
     */
    public static class SortClickListener implements android.view.View.OnClickListener {
            private android.view.View.OnClickListener listener;
            public SortClickListener setListener(android.view.View.OnClickListener listener) {
                this.listener = listener;
                // Returns null for a null target, so the result can be passed straight to
                // setOnClickListener to clear a view's listener.
                return (listener == null) ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Views hold this wrapper only after setListener has returned it with a non-null
                // target; when the listener becomes null, executeBindings sets null on the views
                // instead.
                this.listener.onClick(arg0);
            }
    }
    // Instance Fields
    private SortClickListener mClickWrapper;
}
