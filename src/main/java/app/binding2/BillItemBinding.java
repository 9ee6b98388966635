/*
 * Binds one bill row: a title showing the bill number, an arrow showing whether the row's detail
 * area is open, and a select icon whose visibility follows a loading flag. Each setter stores its
 * value, sets a bit in dirtyFlags under the instance lock and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step and updates only the views tied to the bits
 * that are set. Clicks on the three views reach onItemClick through PositionClickListener objects
 * made in the constructor, and onItemClick hands the current bill and a view id to the selection
 * callback.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.bill.back2.BillBackProductAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillItemBinding extends BillInfoBinding implements PositionClickListener.OnItemClickListener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener billNoClickListener;
    /**
     * Pending-change bits. They are read and written only inside synchronized blocks, so a setter
     * on another thread cannot lose its bit while executeBindings clears them.
     */
    private long dirtyFlags;
    private final LinearLayout detailLayout;

    @Override
    protected void executeBindings() {
        long flags;
        // Copies and resets the bits in one step. A setter that runs after this block leaves a
        // fresh bit for the next pass instead of having it cleared unseen.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        BillBean billBean = this.bill;
        // Bit 16 requests a full rebind; bit 1 tracks loading and bit 2 the bill.
        long loadingFlags = flags & 17;
        int actionVisibility;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                flags |= loading ? 64 : 32;
            }
            // While loading, the select icon is VISIBLE (0); otherwise it is GONE (8). For
            // example, setLoading(false) sets bit 1, so this pass hides actionIcon.
            actionVisibility = loading ? 0 : 8;
        } else {
            actionVisibility = 0;
        }
        String originalBillNo = null;
        long billFlags = flags & 18;
        Drawable remind;
        Drawable drawable;
        String billNo;
        boolean billNoMissing;
        int detailVisibility;
        if (billFlags != 0) {
            boolean isOpened;
            boolean isSelected;
            // A null bill is treated as an unnumbered, closed, unselected row, so every view still
            // gets a consistent value.
            if (billBean != null) {
                billNo = billBean.getBillNo();
                isOpened = billBean.isOpened;
                isSelected = billBean.isSelected;
            } else {
                billNo = null;
                isSelected = false;
                isOpened = false;
            }
            if (billFlags != 0) {
                flags |= isOpened ? 1024 | 4096 : 512 | 2048;
            }
            if ((flags & 18) != 0) {
                flags |= isSelected ? 16384 : 8192;
            }
            billNoMissing = billNo == null;
            // Opened rows get the up-arrow pair and show both the detail layout and its scroll
            // view. Closed rows get the down-arrow pair and set both to GONE (8).
            remind = AppCompatResources.getDrawable(this.iconView.getContext(), isOpened ? R.drawable.ic_arrow_right_up_pair : R.drawable.ic_arrow_right_down_pair);
            detailVisibility = isOpened ? 0 : 8;
            drawable = AppCompatResources.getDrawable(this.actionIcon.getContext(), isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
            if ((flags & 18) != 0) {
                flags |= billNoMissing ? 256 : 128;
            }
        } else {
            drawable = null;
            remind = null;
            billNo = null;
            billNoMissing = false;
            detailVisibility = 0;
        }
        long textFlags = flags & 18;
        if (textFlags != 0) {
            // A missing number falls back to the "nothing" string, so the title never shows a
            // literal null. A number such as B001 becomes the original_bill_colon text followed by
            // B001.
            String shownBillNo = billNoMissing ? this.titleView.getResources().getString(R.string.nothing) : billNo;
            originalBillNo = this.titleView.getResources().getString(R.string.original_bill_colon) + shownBillNo;
        }
        // The listeners are final fields, so they are attached only on a full rebind, not on every
        // bill change.
        if ((flags & 16) != 0) {
            this.titleView.setOnClickListener(this.billNoClickListener);
            this.iconView.setOnClickListener(this.detailClickListener);
            this.actionIcon.setOnClickListener(this.selectClickListener);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, originalBillNo);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, remind);
            this.detailLayout.setVisibility(detailVisibility);
            this.scrollView.setVisibility(detailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, drawable);
        }
        if ((flags & 17) != 0) {
            this.actionIcon.setVisibility(actionVisibility);
        }
    }

    @Override
    public void setBill(BillBean bill) {
        this.bill = bill;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setBillSelection(IndexedItemCallback<BillBean> billSelection) {
        this.billSelection = billSelection;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSelector(BillBackProductAdapter selector) {
        this.selector = selector;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    public BillItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private BillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows mapBindings: 0 is the content layout, 1 the select icon, 2 the
        // title, 3 the arrow, 4 the scroll view and 6 the list. Slot 5, the detail layout, is kept
        // in this class.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (RecyclerView) bindings[6], (NestedScrollView) bindings[4], (ImageView) bindings[1]);
        // The codes 1, 2 and 3 come back as the first argument of onItemClick and decide which
        // view id is reported.
        this.detailClickListener = new PositionClickListener(this, 3);
        this.selectClickListener = new PositionClickListener(this, 1);
        this.billNoClickListener = new PositionClickListener(this, 2);
        this.dirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.detailLayout = (LinearLayout) bindings[5];
        this.detailLayout.setTag(null);
        this.scrollView.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-rebind bit and schedules a rebind, so the first
        // frame shows bound values.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // listRV has no binding expression. Mapping its id to slot 6 lets mapBindings still fill
        // that slot.
        sparseIntArray.put(R.id.listRV, 6);
    }

    @Override
    public final void onItemClick(int what, View view) {
        boolean hasCallback = false;
        BillBean billBean;
        IndexedItemCallback<BillBean> indexedItemCallback;
        // Each case reads the bill and the callback at click time. With no callback the click does
        // nothing, and any other code is ignored.
        switch (what) {
            case 1:
                billBean = this.bill;
                indexedItemCallback = this.billSelection;
                if (indexedItemCallback != null) {
                    hasCallback = true;
                }
                if (hasCallback) {
                    // Reports selectIV as the source view id, together with the current bill,
                    // which may be null.
                    indexedItemCallback.onIndexedItem(R.id.selectIV, billBean);
                    return;
                }
                return;
            case 2:
                billBean = this.bill;
                indexedItemCallback = this.billSelection;
                if (indexedItemCallback != null) {
                    hasCallback = true;
                }
                if (hasCallback) {
                    indexedItemCallback.onIndexedItem(R.id.billNoTV, billBean);
                    return;
                }
                return;
            case 3:
                billBean = this.bill;
                indexedItemCallback = this.billSelection;
                if (indexedItemCallback != null) {
                    hasCallback = true;
                }
                if (hasCallback) {
                    indexedItemCallback.onIndexedItem(R.id.detailIV, billBean);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
