/*
 * Binds a sorted list page: header texts, three tab_sort includes, a click listener, and a
 * showZero flag that switches between the list and the empty text. Setters store a value, set its
 * dirty bit under the lock and request a rebind. executeBindings then copies and clears the bits
 * and updates only the views whose mask matches. The three includes get their fixed position,
 * total, color, name and label only on a full rebind. On every relevant change they share
 * clientState as their model and sortType as their size, and they are rebound at the end of each
 * pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.ResultCallback;

import ui.binding.TextViewBindings;
import app.util.DecimalMath;
public class SortPageBinding extends ClientStatementOweBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ClickListenerWrapper mOldClickListener;
    /**
     * Starts with every bit set until invalidateAll assigns 0x800. Bits: 0x8 clientState, 0x10
     * startDate, 0x20 keyword, 0x40 clientName, 0x80 sortType, 0x100 endDate, 0x200 clickListener,
     * 0x400 showZero, 0x800 full rebind.
     */
    private long mDirtyFlags = -1;

    private final TextView keywordTV;

    private final TextView summaryTV;

    private final TextView subtitleTV;

    private final TextView titleTV;

    static {
        // The three tab_sort includes sit inside the view at index 6, and their bindings are
        // stored at indexes 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(6
            , new String[] {"tab_sort", "tab_sort", "tab_sort"}
            , new int[] {10, 11, 12}
            , new int[] {com.welbelor.jdxs.R.layout.tab_sort, com.welbelor.jdxs.R.layout.tab_sort, com.welbelor.jdxs.R.layout.tab_sort});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbelor.jdxs.R.id.appBar, 13);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.headerLL, 14);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.swipeLayout, 15);
    }

    public SortPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 16 slots, indexed as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SortPageBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 10 becomes includedSummary, slot 12 becomes includedFooter and slot 11 becomes
        // includedHeader, so the field names do not follow the index order.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) b[13]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) b[0]
                , (android.widget.LinearLayout) b[1]
                , (android.widget.LinearLayout) b[6]
                , (android.widget.TextView) b[7]
                , (android.widget.LinearLayout) b[14]
                , (androidx.recyclerview.widget.RecyclerView) b[9]
                , (SummaryBinding) b[10]
                , (SummaryBinding) b[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b[15]
                , (SummaryBinding) b[11]
                , (android.widget.TextView) b[8]
                );
        this.coordinatorLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.totalText.setTag(null);
        this.recyclerView.setTag(null);
        this.keywordTV = (android.widget.TextView) b[2];
        this.keywordTV.setTag(null);
        this.titleTV = (android.widget.TextView) b[3];
        this.titleTV.setTag(null);
        this.subtitleTV = (android.widget.TextView) b[4];
        this.subtitleTV.setTag(null);
        this.summaryTV = (android.widget.TextView) b[5];
        this.summaryTV.setTag(null);
        // Registers each tab include as a child binding of this one.
        setContainedBinding(this.includedSummary);
        setContainedBinding(this.includedFooter);
        setContainedBinding(this.includedHeader);
        this.emptyText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Marks bit 0x200; the listener reaches summaryLayout and totalText through the shared
     * wrapper.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10; titleTV shows the start date.
     */
    @Override
    public void setStartDate(java.lang.String startDate) {
        this.startDate = startDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Marks bit 0x100; subtitleTV shows the end date.
     */
    @Override
    public void setEndDate(java.lang.String endDate) {
        this.endDate = endDate;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setKeyword(java.lang.String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Marks bit 0x400, which decides whether the list or the empty text is visible.
     */
    @Override
    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Marks bit 0x40; summaryTV shows this value after normalizeQuantity.
     */
    @Override
    public void setClientName(String clientName) {
        this.clientName = clientName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Marks bit 0x80; the value is passed as the size of all three tabs.
     */
    @Override
    public void setSortType(int sortType) {
        this.sortType = sortType;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8; the same object becomes the model of all three tabs.
     */
    @Override
    public void setClientState(ResultCallback clientState) {
        this.clientState = clientState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // this pass schedules the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultCallback clientState = this.clientState;
        String startDate = this.startDate;
        String keyword = this.keyword;
        String clientName = this.clientName;
        int sortType = this.sortType;
        String endDate = this.endDate;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean showZero = this.showZero;
        ClickListenerWrapper clickListenerWrapper = null;
        java.lang.String clientNameNormalize = null;
        int listVisibility = 0;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0x840L) != 0) {

                // The text is computed again only when clientName changes or on a full rebind, and
                // the result goes to summaryTV.
                clientNameNormalize = DecimalMath.normalizeQuantity(clientName);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                // For a null listener, no wrapper is made and clickListenerWrapper stays null,
                // which detaches both views' listeners.
                if((clickListener) != (null)) {
                    if(mOldClickListener == null) {
                        mOldClickListener = new ClickListenerWrapper();
                    }
                    clickListenerWrapper = mOldClickListener.setListener(clickListener);
                }
        }
        if((dirtyFlags & 0xc00L) != 0) {
            if((dirtyFlags & 0xc00L) != 0) {
                if(showZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            boolean hideZero = !showZero;
            // With showZero false, recyclerView gets 4 (View.INVISIBLE) and emptyText gets 0
            // (View.VISIBLE); with showZero true, the two swap.
            listVisibility = (showZero) ? 0 : 4;
            if((dirtyFlags & 0xc00L) != 0) {
                if(hideZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            emptyVisibility = (!hideZero) ? 4 : 0;
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                this.summaryLayout.setOnClickListener(clickListenerWrapper);
                this.totalText.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                this.recyclerView.setVisibility(listVisibility);

                this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindings.setTextIfChanged(this.keywordTV, keyword);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleTV, startDate);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleTV, endDate);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindings.setTextIfChanged(this.summaryTV, clientNameNormalize);
        }
        if ((dirtyFlags & 0x808L) != 0) {
                // All three tabs get the same clientState object, including null.
                this.includedSummary.setModel(clientState);
                this.includedFooter.setModel(clientState);
                this.includedHeader.setModel(clientState);
        }
        // These tab settings are constants, so they are written only on a full rebind. For
        // example, includedHeader gets position 4, total 3, the timeTab id, the time string and
        // the label "time".
        if ((dirtyFlags & 0x800L) != 0) {

                this.includedSummary.setPosition(2);

                this.includedSummary.setTotal(1);

                this.includedSummary.setColor(com.welbelor.jdxs.R.id.nameTab);

                this.includedSummary.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.name));

                this.includedSummary.setLabel("name");

                this.includedFooter.setPosition(6);

                this.includedFooter.setTotal(5);

                this.includedFooter.setColor(com.welbelor.jdxs.R.id.quantityTab);

                this.includedFooter.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.owe_quantity));

                this.includedFooter.setLabel("quantity");

                this.includedHeader.setPosition(4);

                this.includedHeader.setTotal(3);

                this.includedHeader.setColor(com.welbelor.jdxs.R.id.timeTab);

                this.includedHeader.setName(getRoot().getResources().getString(com.welbelor.jdxs.R.string.time));

                this.includedHeader.setLabel("time");
        }
        // Every tab receives the same sortType as its size.
        if ((dirtyFlags & 0x880L) != 0) {
                this.includedSummary.setSize(sortType);
                this.includedFooter.setSize(sortType);
                this.includedHeader.setSize(sortType);
        }
        // Runs each include's pending bindings after its model, constants and size have been set
        // in this pass.
        ViewDataBinding.executeBindingsOn(includedSummary);
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(includedFooter);
    }

    /**
     * Reports pending work when this binding or any of the three tab bindings is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x800, so this single bit drives a complete
            // pass; the includes are invalidated too, so their own views refresh.
            mDirtyFlags = 0x800L;
        }
        includedSummary.invalidateAll();
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    // Forwards clicks to the bound listener
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickListenerWrapper setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the caller can pass the result to
            // setOnClickListener to detach.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
