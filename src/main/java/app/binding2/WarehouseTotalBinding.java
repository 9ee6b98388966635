/*
 * Binds the warehouse totals screen. Setters store a value in a WarehouseBinding field, set one
 * bit in dirtyFlags and request a rebind; executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. The bits are 2 keyword, 4 pageNumber, 8 warehouse
 * total, 16 pageSize, 32 click handler, 64 loading and 128 full invalidation; every mask tested
 * includes 128, so invalidateAll refreshes everything. pageNumber picks the highlighted sort
 * column, loading switches list and value visibility, clicks reach the handler through one reused
 * ClickForwarder, and the included toolbar binding is rebound in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBinder;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;
import app.warehouse.WarehouseTextFormatter;
import app.util.DecimalMath;
import app.util.SortIconResolver;

public class WarehouseTotalBinding extends WarehouseBinding {

    /**
     * Declares the toolbar layout included at slot 17 of the root view; mapBindings uses it to
     * create the nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no expressions slots 18 to 20, so mapBindings returns them in
     * the same array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private views that only this class writes; they come from slots 10, 11, 6 and 7 and are not
     * part of WarehouseBinding.
     */
    private final TextView lackQtyText;

    private final TextView openableStockText;

    private final TextView stockText;

    private final TextView summaryText;

    /**
     * Created on the first bind that has a click handler and reused after that, so a rebind swaps
     * the delegate instead of allocating a new listener.
     */
    private ClickForwarder clickForwarder;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 128.
     */
    private long dirtyFlags = -1;

    static {
        // Sized for 21 slots, indices 0 to 20, matching the array mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{17}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLL, 18);
        sViewsWithIds.put(R.id.filterCL, 19);
        sViewsWithIds.put(R.id.swipeLayout, 20);
    }

    public WarehouseTotalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot; the
        // private constructor then picks them out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WarehouseTotalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Hands the views to WarehouseBinding in the order its constructor expects; each cast
        // index must match the layout's slot for that view, or the cast fails or the wrong view is
        // bound.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (ToolbarBinding) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags the layout uses to mark bound views now that mapBindings has located
        // them.
        this.rootLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.warehouseList.setTag(null);
        // Each private view is cast from its slot and has its tag cleared in the same way as the
        // inherited ones.
        this.lackQtyText = (android.widget.TextView) bindings[10];
        this.lackQtyText.setTag(null);
        this.openableStockText = (android.widget.TextView) bindings[11];
        this.openableStockText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[6];
        this.stockText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[7];
        this.summaryText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.amountText.setTag(null);
        this.valueText.setTag(null);
        // Registers toolbar as a child binding so it follows this binding's lifecycle.
        setContainedBinding(toolbar);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.totalText.setTag(null);
        this.emptyText.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which setters on any thread and executeBindings both touch.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own flags, so pending work there also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 128 alone is enough because every mask checked in
            // executeBindings contains it.
            dirtyFlags = 128L;
        }
        // The toolbar is not covered by this binding's flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // The field lives in WarehouseBinding; it is stored before the bit is set, so the next
        // executeBindings reads the new value.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 32 is tested through mask 160 (32 plus 128), which reattaches every click
            // listener.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules a later pass, so several setters in a row lead to one
        // executeBindings run with all their bits combined.
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 64 is read through mask 192 to set the list and value visibility.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
        synchronized (this) {
            // Bit 16 feeds mask 144 for the count text and mask 152 for the summary.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.mPageNumber = pageNumber;
        synchronized (this) {
            // Bit 4 feeds mask 132, which drives the sort icons, colours and bold state of the
            // three column headers.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setWarehouseTotal(WarehouseTotalBean WarehouseTotal) {
        this.mWarehouseTotal = WarehouseTotal;
        synchronized (this) {
            // Bit 8 feeds mask 136 for the three stock texts and mask 152 for the summary.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            // Bit 2 is read through mask 130, which updates emptyText.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        String keyword = this.mKeyword;
        int pageNumber = this.mPageNumber;
        WarehouseTotalBean warehouseTotal = this.mWarehouseTotal;
        int pageSize = this.mPageSize;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        boolean loading = this.mLoading;

        // Sort modes: 1/2 by name, 3/4 by total, 5/6 by amount
        long sortDirtyFlags = dirtyFlags & 132L;
        int nameSortIcon;
        boolean sortedByTotalAsc;
        boolean sortedByNameAsc;
        boolean sortedByAmountAsc;
        int amountSortIcon;
        int totalSortIcon;
        // Example: pageNumber 4 makes sortedByTotalAsc false, which adds bit 4096; later
        // totalSelected becomes true because 4096 is set and pageNumber equals 4.
        if (sortDirtyFlags != 0) {
            // Gives the resolver the column's ascending and descending modes; the drawable it
            // returns is applied as the right icon of the header.
            nameSortIcon = SortIconResolver.sortIconRes(pageNumber, 1, 2);
            sortedByTotalAsc = (pageNumber == 3);
            amountSortIcon = SortIconResolver.sortIconRes(pageNumber, 5, 6);
            sortedByNameAsc = (pageNumber == 1);
            sortedByAmountAsc = (pageNumber == 5);
            totalSortIcon = SortIconResolver.sortIconRes(pageNumber, 3, 4);
            if (sortDirtyFlags != 0) {
                if (sortedByTotalAsc) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 132L) != 0) {
                if (sortedByNameAsc) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 132L) != 0) {
                if (sortedByAmountAsc) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        } else {
            // Placeholder values; the views that use them are only updated under mask 132, which
            // is clear in this branch.
            sortedByAmountAsc = false;
            nameSortIcon = 0;
            totalSortIcon = 0;
            amountSortIcon = 0;
            sortedByTotalAsc = false;
            sortedByNameAsc = false;
        }

        // Stays null unless mask 160 is dirty and a handler exists; a null forwarder then removes
        // the listeners from the views below.
        ClickForwarder clickHandlerForwarder = null;
        String stockTextString;
        String openableStockTextString;
        String lackQtyTextString;
        String summaryTextString;
        String countTextString;
        // Mask 152 covers a change to the totals or the page size, since the summary depends on
        // both.
        if ((dirtyFlags & 152L) != 0) {
            if ((dirtyFlags & 136L) != 0) {
                String warehouseTotalStock;
                String warehouseTotalOpenableStock;
                String warehouseTotalLackQty;
                // A null bean sends null to normalizeQuantity for all three values.
                if (warehouseTotal != null) {
                    warehouseTotalStock = warehouseTotal.stock;
                    warehouseTotalOpenableStock = warehouseTotal.openableStock;
                    warehouseTotalLackQty = warehouseTotal.lackQty;
                } else {
                    warehouseTotalOpenableStock = null;
                    warehouseTotalLackQty = null;
                    warehouseTotalStock = null;
                }
                stockTextString = DecimalMath.normalizeQuantity(warehouseTotalStock);
                openableStockTextString = DecimalMath.normalizeQuantity(warehouseTotalOpenableStock);
                lackQtyTextString = DecimalMath.normalizeQuantity(warehouseTotalLackQty);
            } else {
                openableStockTextString = null;
                lackQtyTextString = null;
                stockTextString = null;
            }
            // Rebuilt only when pageSize changes or on full invalidation; otherwise null, and the
            // count text is left alone because it is set under the same mask.
            countTextString = (dirtyFlags & 144L) != 0 ? WarehouseTextFormatter.formatCount(pageSize) : null;
            // Takes both warehouseTotal and pageSize, so it is rebuilt when either one changes.
            summaryTextString = WarehouseTextFormatter.formatSummary(warehouseTotal, pageSize);
        } else {
            openableStockTextString = null;
            lackQtyTextString = null;
            summaryTextString = null;
            countTextString = null;
            stockTextString = null;
        }
        // Reuses the single forwarder and only swaps its delegate through withListener.
        if ((dirtyFlags & 160L) != 0 && clickHandler != null) {
            ClickForwarder clickForwarder = this.clickForwarder;
            if (clickForwarder == null) {
                clickForwarder = new ClickForwarder();
                this.clickForwarder = clickForwarder;
            }
            clickHandlerForwarder = clickForwarder.withListener(clickHandler);
        }

        // Example: loading true gives warehouseList View.VISIBLE (0) and valueText View.INVISIBLE
        // (4); loading false reverses them.
        long visibilityDirtyFlags = dirtyFlags & 192L;
        int warehouseListVisibility;
        int valueTextVisibility;
        if (visibilityDirtyFlags != 0) {
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= loading ? 32768L : 16384L;
            }
            boolean notLoading = !loading;
            warehouseListVisibility = loading ? 0 : 4;
            if ((dirtyFlags & 192L) != 0) {
                dirtyFlags |= notLoading ? 8388608L : 4194304L;
            }
            valueTextVisibility = notLoading ? 0 : 4;
        } else {
            valueTextVisibility = 0;
            warehouseListVisibility = 0;
        }

        // Checks the descending mode of each column; the ascending mode is folded in below.
        // Example: pageNumber 2 leaves sortedByNameAsc false, so bit 1024 is set and nameSelected
        // becomes true.
        boolean nameSelected = (dirtyFlags & 1024L) != 0 && pageNumber == 2;
        boolean amountSelected;
        if ((dirtyFlags & 262144L) != 0 && pageNumber == 6) {
            amountSelected = true;
        } else {
            amountSelected = false;
        }
        boolean totalSelected;
        if ((dirtyFlags & 4096L) != 0 && pageNumber == 4) {
            totalSelected = true;
        } else {
            totalSelected = false;
        }
        long colorDirtyFlags = dirtyFlags & 132L;
        int nameTextColor;
        int amountTextColor;
        int totalTextColor;
        // A column counts as selected in either of its two modes, so its text uses app_theme and
        // bold while the other headers use the text colour.
        if (colorDirtyFlags != 0) {
            if (sortedByNameAsc) {
                nameSelected = true;
            }
            if (sortedByTotalAsc) {
                totalSelected = true;
            }
            if (sortedByAmountAsc) {
                amountSelected = true;
            }
            if (colorDirtyFlags != 0) {
                dirtyFlags |= nameSelected ? 512L : 256L;
            }
            if ((dirtyFlags & 132L) != 0) {
                dirtyFlags |= totalSelected ? 131072L : 65536L;
            }
            if ((dirtyFlags & 132L) != 0) {
                dirtyFlags |= amountSelected ? 2097152L : 1048576L;
            }
            // Colours are resolved through each view's own context, so they follow that view's
            // theme.
            nameTextColor = nameSelected ? ViewDataBinding.getColorFromResource(nameText, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(nameText, R.color.text);
            if (totalSelected) {
                totalTextColor = ViewDataBinding.getColorFromResource(totalText, R.color.app_theme);
            } else {
                totalTextColor = ViewDataBinding.getColorFromResource(totalText, R.color.text);
            }
            amountTextColor = amountSelected ? ViewDataBinding.getColorFromResource(amountText, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(amountText, R.color.text);
        } else {
            amountSelected = false;
            nameSelected = false;
            amountTextColor = 0;
            nameTextColor = 0;
            totalTextColor = 0;
            totalSelected = false;
        }
        // Visibility is applied only when loading changed or on full invalidation.
        if ((dirtyFlags & 192L) != 0) {
            this.warehouseList.setVisibility(warehouseListVisibility);
            this.valueText.setVisibility(valueTextVisibility);
        }
        // The three stock texts change only when the totals bean changes or on full invalidation.
        if ((dirtyFlags & 136L) != 0) {
            TextViewBindingAdapter.setText(this.lackQtyText, lackQtyTextString);
            TextViewBindingAdapter.setText(this.openableStockText, openableStockTextString);
            TextViewBindingAdapter.setText(this.stockText, stockTextString);
        }
        if ((dirtyFlags & 152L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextString);
        }
        // Icon, colour and bold are applied together, so a header never shows the icon of one mode
        // with the style of another.
        if ((dirtyFlags & 132L) != 0) {
            ViewBinder.setRightDrawable(this.nameText, nameSortIcon);
            this.nameText.setTextColor(nameTextColor);
            ViewBinder.setBold(this.nameText, nameSelected);
            ViewBinder.setRightDrawable(this.amountText, amountSortIcon);
            this.amountText.setTextColor(amountTextColor);
            ViewBinder.setBold(this.amountText, amountSelected);
            ViewBinder.setRightDrawable(this.totalText, totalSortIcon);
            this.totalText.setTextColor(totalTextColor);
            ViewBinder.setBold(this.totalText, totalSelected);
        }
        if ((dirtyFlags & 160L) != 0) {
            // All these views share one forwarder, so the handler tells them apart by the view it
            // receives.
            this.nameText.setOnClickListener(clickHandlerForwarder);
            this.countText.setOnClickListener(clickHandlerForwarder);
            this.amountText.setOnClickListener(clickHandlerForwarder);
            // The toolbar gets the raw handler rather than the forwarder and wires its own views.
            this.toolbar.setClickHandler(clickHandler);
            this.totalText.setOnClickListener(clickHandlerForwarder);
            this.emptyText.setOnClickListener(clickHandlerForwarder);
        }
        if ((dirtyFlags & 144L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextString);
        }
        if ((dirtyFlags & 128L) != 0) {
            // Fixed toolbar content with no setter behind it, so it is set only on full
            // invalidation.
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.warehouse_state));
        }
        if ((dirtyFlags & 130L) != 0) {
            // The empty-state text shows the current search keyword.
            TextViewBindingAdapter.setText(this.emptyText, keyword);
        }
        // Runs the toolbar's pending bindings after this binding has set its variables, so its
        // changes land in the same pass.
        executeBindingsOn(toolbar);
    }

    // Forwards clicks to the listener set last; returns null when there is none
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * Replaced on every withListener call; one instance serves every view it is attached to.
         */
        private android.view.View.OnClickListener delegate;

        public ClickForwarder withListener(final android.view.View.OnClickListener listener) {
            this.delegate = listener;
            // The null return lets the caller pass it straight to setOnClickListener and remove
            // click handling.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever delegate was stored last, for any of the views sharing this
            // forwarder.
            this.delegate.onClick(arg0);
        }
    }
}
