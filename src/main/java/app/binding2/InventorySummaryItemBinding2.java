/*
 * Binds one inventory summary row: executeBindings() reads the bound InventorySummaryBean and
 * fills the warehouse, quantity, bill number, date, handler, status and title views. It also
 * derives visibility and text colours from the initial flag, the status and the sign of the
 * quantity. setSummary() and setCallback() mark dirty bits and request a rebind. A click on the
 * root layout goes through the PositionClickListener into onItemClick(), which reads the current
 * summary and callback at that moment.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DateUtil;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import ui.binding.TextViewBindings;

import androidx.databinding.DataBindingComponent;
import app.util.DecimalMath;
/**
 * Dirty bits: 1 summary, 2 callback, 4 full rebind; bits from 8 upward are only set within executeBindings().
 */
public class InventorySummaryItemBinding2 extends InventorySummaryItemBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to rootLayout only on a full rebind, because it
     * never changes afterwards.
     */
    private final View.OnClickListener mItemClickListener;
    private long mDirtyFlags;
    private final TextView warehouseView;
    private final TextView quantityView;
    private final TextView billNoView;
    private final TextView billDateView;
    private final TextView handlerView;
    private final TextView statusView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three row layouts are located by id in slots 9 to 11 and are not bound to data.
        sViewsWithIds.put(R.id.row1LL, 9);
        sViewsWithIds.put(R.id.row2LL, 10);
        sViewsWithIds.put(R.id.row3LL, 11);
    }

    public InventorySummaryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 is the root, 1 to 8 are the bound TextViews, and 9 to 11 are the row
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InventorySummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.warehouseView = (TextView) bindings[1];
        this.warehouseView.setTag(null);
        this.quantityView = (TextView) bindings[2];
        this.quantityView.setTag(null);
        this.billNoView = (TextView) bindings[3];
        this.billNoView.setTag(null);
        this.billDateView = (TextView) bindings[4];
        this.billDateView.setTag(null);
        this.handlerView = (TextView) bindings[5];
        this.handlerView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll(), so it already exists when the first pass
        // attaches it.
        this.mItemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; mask 5 below combines it with the summary bit 1, so a full
            // rebind recomputes every summary-driven view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isSummaryPositive = false;
        int colorOpt0 = 0;
        int boolOpt1Gone = 0;
        int localViewColorView0 = 0;
        boolean isSummaryZero = false;
        String formatTextView1 = null;
        String statusText = null;
        int boolOpt0Gone = 0;
        int quantityGone = 0;
        String localSummaryTitle = null;
        String localSummaryBillDate = null;
        String localSummaryHandler = null;
        String localSummaryWarehouseName = null;
        String localSummaryBillNo = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventorySummaryBean inventorySummaryBean = this.summary;
        // Everything in this block runs on either a summary change or a full rebind.
        if ((dirtyFlags & 5) != 0) {
            boolean localSummaryInitial = false;
            int localSummaryStatus = 0;
            double localSummaryQuantity = 0.0d;
            // With a null summary the defaults apply: status 0 counts as in progress, so the
            // status reads as in progress in the theme colour and the quantity view is GONE.
            if (inventorySummaryBean != null) {
                localSummaryHandler = inventorySummaryBean.handler;
                localSummaryBillNo = inventorySummaryBean.billNo;
                localSummaryWarehouseName = inventorySummaryBean.warehouseName;
                localSummaryBillDate = inventorySummaryBean.billDate;
                localSummaryInitial = inventorySummaryBean.initial;
                localSummaryStatus = inventorySummaryBean.status;
                localSummaryQuantity = inventorySummaryBean.quantity;
                localSummaryTitle = inventorySummaryBean.comment;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= localSummaryInitial ? 64 : 32;
            }
            // Only the date part of the bill date is shown.
            localSummaryBillDate = DateUtil.truncateToDate(localSummaryBillDate);
            // valueView is shown only for an initial summary; otherwise it is GONE (8).
            boolOpt0Gone = localSummaryInitial ? 0 : 8;
            // Status 0 means the inventory count is still in progress.
            boolean isIng = localSummaryStatus == 0;
            String quantityText = DecimalMath.formatQuantity(localSummaryQuantity);
            isSummaryZero = localSummaryQuantity == 0.0d;
            isSummaryPositive = localSummaryQuantity > 0.0d;
            boolean isEmpty = TextUtils.isEmpty(localSummaryTitle);
            if ((dirtyFlags & 5) != 0) {
                if (isIng) {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 131072;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isSummaryZero) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // Bit 32768 was set just above exactly when the quantity is nonzero, so the red or
            // green colour below is only looked up for a nonzero quantity.
            if ((dirtyFlags & 32768) != 0) {
                if (isSummaryPositive) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isSummaryPositive) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // The status text and colour follow isIng: in-progress text in the theme colour,
            // otherwise the done text in the normal text colour.
            statusText = this.statusView.getResources().getString(isIng ? R.string.inventory_ing : R.string.done);
            if (isIng) {
                colorOpt0 = ViewDataBinding.getColorFromResource(this.statusView, R.color.app_theme);
            } else {
                colorOpt0 = ViewDataBinding.getColorFromResource(this.statusView, R.color.text);
            }
            // The quantity is hidden while counting is in progress, since 8 is View.GONE.
            quantityGone = isIng ? 8 : 0;
            // titleView is hidden when the comment is empty or null.
            boolOpt1Gone = isEmpty ? 8 : 0;
            // Only a positive quantity gets a "+" prefix; for 3 the text is "+" plus
            // formatQuantity(3), while 0 and negatives use the formatter output as is.
            formatTextView1 = (isSummaryPositive ? "+" : "") + quantityText;
        }
        int colorTextView72 = 0;
        if ((dirtyFlags & 32768) != 0) {
            // A positive quantity uses text_red and a negative one text_green. For example, -2 is
            // nonzero, so bit 32768 is set and isSummaryPositive is false, giving text_green.
            colorTextView72 = isSummaryPositive ? ViewDataBinding.getColorFromResource(this.quantityView, R.color.text_red) : ViewDataBinding.getColorFromResource(this.quantityView, R.color.text_green);
        }
        if ((dirtyFlags & 5) != 0) {
            // A zero quantity overrides the sign colour with the hint colour, so colorTextView72
            // stays unused for 0.
            localViewColorView0 = isSummaryZero ? ViewDataBinding.getColorFromResource(this.quantityView, R.color.text_hint) : colorTextView72;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, localSummaryTitle);
            this.titleView.setVisibility(boolOpt1Gone);
            this.valueView.setVisibility(boolOpt0Gone);
            TextViewBindings.setTextIfChanged(this.warehouseView, localSummaryWarehouseName);
            TextViewBindings.setTextIfChanged(this.quantityView, formatTextView1);
            this.quantityView.setTextColor(localViewColorView0);
            this.quantityView.setVisibility(quantityGone);
            TextViewBindings.setTextIfChanged(this.billNoView, localSummaryBillNo);
            TextViewBindings.setTextIfChanged(this.billDateView, localSummaryBillDate);
            TextViewBindings.setTextIfChanged(this.handlerView, localSummaryHandler);
            TextViewBindings.setTextIfChanged(this.statusView, statusText);
            this.statusView.setTextColor(colorOpt0);
        }
        if ((dirtyFlags & 4) != 0) {
            // rootLayout gets its listener only on a full rebind, which the constructor's
            // invalidateAll() triggers.
            this.rootLayout.setOnClickListener(this.mItemClickListener);
        }
    }

    @Override
    public void setSummary(InventorySummaryBean Summary) {
        this.summary = Summary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 84, then schedules the rebind that sets bit 1 through
        // mask 5.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setCallback(IndexedItemCallback<InventorySummaryBean> Callback) {
        this.callback = Callback;
        synchronized (this) {
            // The callback is not read in executeBindings(), so this bit triggers a pass that writes nothing; it
            // is read at click time instead.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the current fields at click time, so a null summary is passed through to the
        // callback as is.
        InventorySummaryBean localClientSummary = this.summary;
        IndexedItemCallback<InventorySummaryBean> localCallback = this.callback;
        // Nothing happens when no callback is set.
        boolean callbackNotNull = localCallback != null;
        if (callbackNotNull) {
            // Nothing happens when no callback is set.
            localCallback.onIndexedItem(R.id.constraint, localClientSummary);
        }
    }
}
