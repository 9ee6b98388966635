/*
 * Binds a BillListFilterBean and a click handler to a bill list filter screen that includes a
 * toolbar. Setters mark dirty bits and request a rebind. executeBindings then fills in names,
 * dates, type and delivery-way texts, switches two status icons and shows or hides rows based on
 * the filter's tag. One reusable wrapper around the click handler is attached to every clickable
 * row and to the reset and confirm texts. The toolbar is a nested binding: it is invalidated,
 * checked and executed together with this one.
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
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListFilterBean;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.delivery.DeliveryWayUtils;
/**
 * Dirty bits: 0x2 click handler, 0x4 filter, 0x8 everything. Masks 0xa and 0xc select the click
 * work and the filter work.
 */
public class FilterListBinding extends BillListFilterBinding {

    /**
     * Slot 0 (the root) contains the toolbar layout, whose binding is stored in slot 30.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(32);
    /**
     * bottomButLL is found by its id and stored in slot 31, since it is listed here rather than
     * tagged.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{30}, new int[]{R.layout.toolbar});
        SPARSE_VIEWS.put(R.id.bottomButLL, 31);
    }

    /**
     * Created on first need and then reused, so a new click handler only swaps its target instead
     * of allocating another listener.
     */
    @Nullable
    private FilterListBinding.DelegatingClickListener clickListenerWrapper;
    // dirty flag
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout headerLL;
    @NonNull
    private final TextView customerNameTV;
    @NonNull
    private final TextView warehouseNameTV;
    @NonNull
    private final LinearLayout handlerLL;
    @NonNull
    private final TextView handlerNameTV;
    @NonNull
    private final LinearLayout deliveryWayLL;
    @NonNull
    private final TextView deliveryWayTV;
    @NonNull
    private final LinearLayout billStatusLL;
    @NonNull
    private final ImageView clearingStatusIV;
    @NonNull
    private final LinearLayout deliveryStatusLL;
    @NonNull
    private final ImageView deliveryStatusIV;
    @NonNull
    private final TextView productNameTV;
    @NonNull
    private final TextView dateBeginTV;
    @NonNull
    private final TextView dateEndTV;
    @NonNull
    private final TextView typeTV;
    @NonNull
    private final LinearLayout billShowStatusLL;
    @NonNull
    private final TextView billShowStatusTV;

    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 32 slots: tagged views, the toolbar include at slot 30 and bottomButLL
        // at slot 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, SPARSE_VIEWS));
    }

    private FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (LinearLayout) bindings[31],
                (LinearLayout) bindings[10], (ConstraintLayout) bindings[0], (LinearLayout) bindings[18],
                (LinearLayout) bindings[15], (LinearLayout) bindings[26], (TextView) bindings[28],
                (LinearLayout) bindings[8], (TextView) bindings[29], (LinearLayout) bindings[2],
                (ToolbarBinding) bindings[30], (LinearLayout) bindings[24], (LinearLayout) bindings[21],
                (LinearLayout) bindings[12]);
        typeLayout.setTag(null);
        dateLayout.setTag(null);
        rootLayout.setTag(null);
        clientLayout.setTag(null);
        productLayout.setTag(null);
        // Views used only by this class are kept in its own fields; the others are passed to the
        // parent constructor above.
        headerLL = (LinearLayout) bindings[1];
        headerLL.setTag(null);
        customerNameTV = (TextView) bindings[11];
        customerNameTV.setTag(null);
        warehouseNameTV = (TextView) bindings[13];
        warehouseNameTV.setTag(null);
        handlerLL = (LinearLayout) bindings[14];
        handlerLL.setTag(null);
        handlerNameTV = (TextView) bindings[16];
        handlerNameTV.setTag(null);
        deliveryWayLL = (LinearLayout) bindings[17];
        deliveryWayLL.setTag(null);
        deliveryWayTV = (TextView) bindings[19];
        deliveryWayTV.setTag(null);
        billStatusLL = (LinearLayout) bindings[20];
        billStatusLL.setTag(null);
        clearingStatusIV = (ImageView) bindings[22];
        clearingStatusIV.setTag(null);
        deliveryStatusLL = (LinearLayout) bindings[23];
        deliveryStatusLL.setTag(null);
        deliveryStatusIV = (ImageView) bindings[25];
        deliveryStatusIV.setTag(null);
        productNameTV = (TextView) bindings[27];
        productNameTV.setTag(null);
        dateBeginTV = (TextView) bindings[3];
        dateBeginTV.setTag(null);
        dateEndTV = (TextView) bindings[4];
        dateEndTV.setTag(null);
        typeTV = (TextView) bindings[6];
        typeTV.setTag(null);
        billShowStatusLL = (LinearLayout) bindings[7];
        billShowStatusLL.setTag(null);
        billShowStatusTV = (TextView) bindings[9];
        billShowStatusTV.setTag(null);
        warehouseLayout.setTag(null);
        resetText.setTag(null);
        ownerLayout.setTag(null);
        confirmText.setTag(null);
        moreLayout.setTag(null);
        // Registers the toolbar as a child binding so it follows this binding's lifecycle.
        setContainedBinding(toolbar);
        statusLayout.setTag(null);
        sortLayout.setTag(null);
        searchLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x8 and also invalidates the toolbar, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 falls only under mask 0xa, so a new handler rewires the listeners without
            // re-reading the filter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable BillListFilterBean filter) {
        this.mFilter = filter;
        synchronized (this) {
            // Bit 0x4 falls only under mask 0xc, so a new filter refreshes texts, icons and
            // visibility but leaves the listeners alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock; a setter that runs later in this pass
            // starts another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        BillListFilterBean filter = this.mFilter;
        Integer deliveryWay = null;
        String customerName = null;
        FilterListBinding.DelegatingClickListener clickHandlerClickListener = null;
        // A null handler skips this block, so the local listener stays null and the views below
        // get a null click listener.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            if (this.clickListenerWrapper == null) {
                this.clickListenerWrapper = new FilterListBinding.DelegatingClickListener();
            }
            clickHandlerClickListener = this.clickListenerWrapper.setListener(clickHandler);
        }
        String warehouseName = null;
        Drawable deliveryStatusDrawable = null;
        String handlerName = null;
        // hidden when the filter's tag is 1
        int detailVisibility = 0;
        // hidden when the filter's tag is 0
        int productVisibility = 0;
        String dateEnd = null;
        String billShowStatus = null;
        Drawable clearingStatusDrawable = null;
        String dateBegin = null;
        String productName = null;
        String deliveryWayText = null;
        String typeText = null;
        // With a null filter every local keeps its default: tag 0, type 0, both statuses false and
        // all texts null.
        if ((dirtyFlags & 0xcL) != 0) {
            int type = 0;
            boolean deliveryStatus = false;
            int tag = 0;
            boolean clearingStatus = false;
            if (filter != null) {
                customerName = filter.customerName;
                deliveryWay = filter.getDeliveryWay();
                type = filter.getType();
                handlerName = filter.handlerName;
                productName = filter.productName;
                deliveryStatus = filter.isDeliveryStatus();
                dateEnd = filter.getDateEnd();
                billShowStatus = filter.getBillShowStatus();
                tag = filter.tag;
                clearingStatus = filter.isClearingStatus();
                warehouseName = filter.warehouseName;
                dateBegin = filter.getDateBegin();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (deliveryStatus) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (clearingStatus) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // safeUnbox turns a null delivery way into 0 before the name lookup, so a missing
            // value does not throw here.
            deliveryWayText = DeliveryWayUtils.getWayName(safeUnbox(deliveryWay));
            typeText = BillTypes.billTypeName(type);
            if (deliveryStatus) {
                // An open icon marks a true status and a closed icon a false one; the clearing
                // status below follows the same rule.
                deliveryStatusDrawable = AppCompatResources.getDrawable(deliveryStatusIV.getContext(), R.drawable.ic_open);
            } else {
                deliveryStatusDrawable = AppCompatResources.getDrawable(deliveryStatusIV.getContext(), R.drawable.ic_close);
            }
            boolean tagIsOne = tag == 1;
            boolean tagIsZero = tag == 0;
            clearingStatusDrawable = AppCompatResources.getDrawable(clearingStatusIV.getContext(),
                    clearingStatus ? R.drawable.ic_open : R.drawable.ic_close);
            if ((dirtyFlags & 0xcL) != 0) {
                if (tagIsOne) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tagIsZero) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: tag 1 gives detail GONE and product VISIBLE; tag 0 gives detail VISIBLE and
            // product GONE; tag 2 shows both.
            detailVisibility = tagIsOne ? View.GONE : View.VISIBLE;
            productVisibility = tagIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Every clickable view shares the same wrapper, so the handler has to tell them apart
            // by the view it receives.
            this.typeLayout.setOnClickListener(clickHandlerClickListener);
            this.dateLayout.setOnClickListener(clickHandlerClickListener);
            this.clientLayout.setOnClickListener(clickHandlerClickListener);
            this.productLayout.setOnClickListener(clickHandlerClickListener);
            this.warehouseLayout.setOnClickListener(clickHandlerClickListener);
            this.resetText.setOnClickListener(clickHandlerClickListener);
            this.ownerLayout.setOnClickListener(clickHandlerClickListener);
            this.confirmText.setOnClickListener(clickHandlerClickListener);
            this.moreLayout.setOnClickListener(clickHandlerClickListener);
            // The toolbar gets the raw handler rather than the wrapper, through its own binding
            // setter.
            this.toolbar.setClickHandler(clickHandler);
            this.statusLayout.setOnClickListener(clickHandlerClickListener);
            this.sortLayout.setOnClickListener(clickHandlerClickListener);
            this.searchLayout.setOnClickListener(clickHandlerClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Despite its name, productLayout follows detailVisibility; productVisibility only
            // drives warehouseLayout below.
            this.typeLayout.setVisibility(detailVisibility);
            this.clientLayout.setVisibility(detailVisibility);
            this.productLayout.setVisibility(detailVisibility);
            TextViewBindings.setTextIfChanged(this.customerNameTV, customerName);
            TextViewBindings.setTextIfChanged(this.warehouseNameTV, warehouseName);
            this.handlerLL.setVisibility(detailVisibility);
            TextViewBindings.setTextIfChanged(this.handlerNameTV, handlerName);
            this.deliveryWayLL.setVisibility(detailVisibility);
            TextViewBindings.setTextIfChanged(this.deliveryWayTV, deliveryWayText);
            this.billStatusLL.setVisibility(detailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.clearingStatusIV, clearingStatusDrawable);
            this.deliveryStatusLL.setVisibility(detailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.deliveryStatusIV, deliveryStatusDrawable);
            TextViewBindings.setTextIfChanged(this.productNameTV, productName);
            TextViewBindings.setTextIfChanged(this.dateBeginTV, dateBegin);
            TextViewBindings.setTextIfChanged(this.dateEndTV, dateEnd);
            TextViewBindings.setTextIfChanged(this.typeTV, typeText);
            this.billShowStatusLL.setVisibility(detailVisibility);
            TextViewBindings.setTextIfChanged(this.billShowStatusTV, billShowStatus);
            this.warehouseLayout.setVisibility(productVisibility);
            this.statusLayout.setVisibility(detailVisibility);
            this.sortLayout.setVisibility(detailVisibility);
            this.searchLayout.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The toolbar's right-hand text is a fixed string, so it is set only on a full pass.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }
        // Runs the toolbar's own pending bindings in this same pass, so both update together.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the nested toolbar still has work, even if this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    /**
     * Lets one listener object stay attached to the views while its target changes.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null target, so callers attach nothing instead of a wrapper that has
         * no target.
         */
        public FilterListBinding.DelegatingClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            if (this.listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the target stored by the last setListener call.
            this.listener.onClick(view);
        }

    }

}
