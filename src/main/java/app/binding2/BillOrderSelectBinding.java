/*
 * Binds a product selection screen for a bill order. Five setters each store a value, set one bit
 * of mDirtyFlags under the instance lock, notify observers and request a rebind. executeBindings
 * takes and clears the bits, then updates only the groups whose masks match: header texts and the
 * clearing label come from the BillOrderHeaderBean, the label's visibility from pageSize, the
 * product image from the refreshing flag, the click targets from the listener, and the list versus
 * empty text from hasMore. Bit 64, set by invalidateAll, belongs to every mask and on its own sets
 * the toolbar's right text.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillOrderSelectBinding extends BillReferenceProductBinding {
    /**
     * Include table that places the toolbar under the root at slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Reused forwarder, created lazily the first time a non-null listener is bound.
     */
    private ClickForwarder mClickHandler;
    /**
     * Pending-change bits: 2 header, 4 pageSize, 8 refreshing, 16 click listener, 32 hasMore, 64
     * full invalidation. It starts with every bit set, and the constructor narrows it to 64.
     */
    private long mDirtyFlags = -1L;
    private final TextView tvAmount;
    private final TextView tvLackQty;

    public BillOrderSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 17 views of the layout by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        synchronized (this) {
            // Bit 4 appears only in mask 68, so a new page size changes only the clearing label's
            // visibility.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean selectable) {
        // Stores into field refreshing; executeBindings reads it as its local selectable to choose
        // the product image.
        this.refreshing = selectable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        synchronized (this) {
            // Bit 32 appears only in mask 96, so this toggles the list and the empty text and
            // nothing else.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setHeader(BillOrderHeaderBean header) {
        this.header = header;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits atomically, so changes made during the pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BillOrderHeaderBean header = this.header;
        int pageSize = this.pageSize;
        boolean selectable = this.refreshing;
        View.OnClickListener clickListener = this.clickListener;
        boolean hasMore = this.hasMore;
        String lackQty = null;
        String clearingText = null;
        int remarkVisibility = 0;
        String amount = null;
        int clearingColor = 0;
        String remark = null;
        String billDate = null;
        int clearingVisibility = 0;
        String billNo = null;
        // Mask 66 means a header or full change. With a null header, every text stays null and
        // status stays 0, which counts as credit.
        if ((dirtyFlags & 66L) != 0L) {
            int status = 0;
            if (header != null) {
                lackQty = header.getLackQty();
                billNo = header.getBillNo();
                billDate = header.getBillDate();
                status = header.getClearingStatus();
                remark = header.getComment();
                amount = header.getAmount();
            }

            // Clearing status 0 picks the credit string and text_green; any other value picks cash
            // and app_theme. Example: status 1 shows cash in the theme color.
            boolean credit = status == 0;
            // A null or empty comment hides the subtitle.
            boolean emptyRemark = TextUtils.isEmpty(remark);
            if ((dirtyFlags & 66L) != 0L) {
                dirtyFlags |= credit ? 256L : 128L;
            }

            if ((dirtyFlags & 66L) != 0L) {
                dirtyFlags |= credit ? 16384L : 8192L;
            }

            if ((dirtyFlags & 66L) != 0L) {
                dirtyFlags |= emptyRemark ? 1048576L : 524288L;
            }

            // The string and color resources are resolved through taxText, the view that shows the
            // clearing label.
            clearingText = taxText.getResources().getString(credit ? R.string.credit : R.string.cash);
            clearingColor = credit ? ViewDataBinding.getColorFromResource(taxText, R.color.text_green)
                    : ViewDataBinding.getColorFromResource(taxText, R.color.app_theme);
            remarkVisibility = emptyRemark ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 68L) != 0L) {
            // The clearing label is visible only when pageSize is exactly 10; 20 or 0 hide it,
            // whatever the header holds.
            boolean pageTen = pageSize == 10;
            if ((dirtyFlags & 68L) != 0L) {
                dirtyFlags |= pageTen ? 4096L : 2048L;
            }

            clearingVisibility = pageTen ? View.VISIBLE : View.GONE;
        }

        Drawable productImageDrawable = null;
        if ((dirtyFlags & 72L) != 0L) {
            if ((dirtyFlags & 72L) != 0L) {
                dirtyFlags |= selectable ? 1024L : 512L;
            }

            // True picks ic_selected and false picks ic_select_box, both resolved through
            // AppCompatResources from the image view's context.
            productImageDrawable = selectable
                    ? AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_selected)
                    : AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_select_box);
        }

        ClickForwarder mClickHandler = null;
        // A null listener leaves the local mClickHandler null, so the three click targets below
        // are given a null listener.
        if ((dirtyFlags & 80L) != 0L && clickListener != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new ClickForwarder();
            }

            mClickHandler = this.mClickHandler.setListener(clickListener);
        }

        int emptyVisibility = 0;
        int listVisibility = 0;
        if ((dirtyFlags & 96L) != 0L) {
            if ((dirtyFlags & 96L) != 0L) {
                dirtyFlags |= hasMore ? 65536L : 32768L;
            }

            boolean noMore = !hasMore;
            // hasMore shows the list and hides the empty text, and false does the reverse;
            // INVISIBLE keeps each view's layout space, unlike GONE.
            listVisibility = hasMore ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 96L) != 0L) {
                dirtyFlags |= noMore ? 262144L : 131072L;
            }

            emptyVisibility = noMore ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 66L) != 0L) {
            // titleText shows the bill number, subtitleText the comment and quantityText the bill
            // date.
            TextViewBindings.setTextIfChanged(titleText, billNo);
            TextViewBindings.setTextIfChanged(subtitleText, remark);
            subtitleText.setVisibility(remarkVisibility);
            TextViewBindings.setTextIfChanged(quantityText, billDate);
            TextViewBindings.setTextIfChanged(tvAmount, amount);
            TextViewBindings.setTextIfChanged(tvLackQty, lackQty);
            TextViewBindings.setTextIfChanged(taxText, clearingText);
            taxText.setTextColor(clearingColor);
        }

        if ((dirtyFlags & 80L) != 0L) {
            amountText.setOnClickListener(mClickHandler);
            productImage.setOnClickListener(mClickHandler);
            discountText.setOnClickListener(mClickHandler);
            // The toolbar receives the raw listener rather than the forwarder.
            toolbar.setClickHandler(clickListener);
        }

        if ((dirtyFlags & 96L) != 0L) {
            productList.setVisibility(listVisibility);
            emptyText.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 72L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(productImage, productImageDrawable);
        }

        if ((dirtyFlags & 68L) != 0L) {
            this.taxText.setVisibility(clearingVisibility);
        }

        // The toolbar title is constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 64L) != 0L) {
            this.toolbar.setRightText(this.getRoot().getResources().getString(R.string.select_product));
        }

        // Runs the included toolbar binding's pending work in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Bindings are also pending when the included toolbar has its own pending work.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 is in every mask, so this single bit reruns each
            // section.
            this.mDirtyFlags = 64L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    private BillOrderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 12 the toolbar binding; slots 13 to 16 come
        // from the id-only views in VIEWS_WITH_IDS.
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[16], (TextView) bindings[6], (ConstraintLayout) bindings[0], (LinearLayout) bindings[14], (TextView) bindings[5], (TextView) bindings[11], (ConstraintLayout) bindings[13], (RecyclerView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[2], (SwipeRefreshLayout) bindings[15], (TextView) bindings[7], (ToolbarBinding) bindings[12]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        summaryLayout.setTag(null);
        quantityText.setTag(null);
        amountText.setTag(null);
        productList.setTag(null);
        // Only tvAmount and tvLackQty are held here; the other bound views are superclass fields.
        tvAmount = (TextView) bindings[3];
        tvAmount.setTag(null);
        tvLackQty = (TextView) bindings[4];
        tvLackQty.setTag(null);
        productImage.setTag(null);
        discountText.setTag(null);
        taxText.setTag(null);
        emptyText.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets bit 64 and schedules the first full bind.
        invalidateAll();
    }

    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickForwarder setListener(View.OnClickListener value) {
            this.listener = value;
            // Returns null for a null listener, so views never hold a forwarder without a listener
            // behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each click to the listener that was set last.
            this.listener.onClick(view);
        }
    }

    static {
        // Sized for 17 binding slots.
        INCLUDES = new IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{12}, new int[]{R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views found only by id, placed in slots 13 to 16.
        VIEWS_WITH_IDS.put(R.id.headerCL, 13);
        VIEWS_WITH_IDS.put(R.id.dataLL, 14);
        VIEWS_WITH_IDS.put(R.id.swipeLayout, 15);
        VIEWS_WITH_IDS.put(R.id.bottomLL, 16);
    }
}
