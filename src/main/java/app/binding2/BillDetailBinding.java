/*
 * Binds one warehouse bill detail item to a row. setDetail stores the item, marks it dirty and
 * requests a rebind. executeBindings later copies the item's bill number, type name, handler,
 * quantity and unit into text views, and shows or hides the header and scroll areas together.
 * Pending work is kept as bits in mDirtyFlags under the binding's own lock, so setters and the
 * rebind pass always see one consistent set of flags. A click on the root layout goes through a
 * PositionClickListener back to onItemClick, which hands the current item to the listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bill.BillTypes;
import app.listener.IndexedItemCallback;
import warehouse.detail.BillPresenter;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;

public class BillDetailBinding extends WarehouseBillDetailBinding2 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get slots 8 to 10 in the array that
        // mapBindings fills, after the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row1LL, 8);
        sViewsWithIds.put(R.id.row2LL, 9);
        sViewsWithIds.put(R.id.listRV, 10);

    }

    /**
     * Bound text views that the superclass does not hold, each assigned once from its slot in the
     * constructor.
     */
    private final TextView billNoView;
    private final TextView typeView;
    private final TextView handlerView;
    private final TextView quantityView;
    private final TextView unitView;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x8,
     * the full-refresh bit. Bit 0x1 means detail changed and 0x2 means listener changed, while
     * 0x10 to 0x80 only record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;

    public BillDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * No binding in executeBindings reads the presenter, so this setter sets no dirty bit and
     * requests no rebind.
     */
    @Override
    public void setPresenter(BillPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The listener is read only when a click arrives, so bit 0x2 triggers no view update in
     * executeBindings; the rebind still runs and clears it.
     */
    @Override
    public void setListener(IndexedItemCallback<WarehouseBillDetailItem> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setDetail(WarehouseBillDetailItem detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Ignores the click id and position and reports the current detail item with R.id.constraint;
     * a click that arrives before any listener is set is dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {

        WarehouseBillDetailItem detail = this.detail;

        IndexedItemCallback<WarehouseBillDetailItem> listener_ = this.listener;
        if (listener_ != null) {

            listener_.onIndexedItem(R.id.constraint, detail);
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WarehouseBillDetailItem detail = this.detail;

        String unit = null;
        int billType = 0;
        ArrayList<SkuEntity> item = null;
        String handler = null;
        String billNo = null;
        boolean isItem = false;
        String quantity = null;
        String type = null;

        // 0x9 is detail changed (0x1) or full refresh (0x8). With a null detail every text is
        // bound as null, and billType stays 0 before its short name is looked up.
        if ((dirtyFlags & 0x9L) != 0L) {

            if (detail != null) {

                unit = detail.unitName;
                billType = detail.billType;

                item = detail.skuList;

                handler = detail.handler;

                billNo = detail.billNo;

                quantity = detail.qty;
            }

            type = BillTypes.billTypeShortName(billType);

            isItem = item != null;

            quantity = DecimalMath.normalizeQuantity(quantity);

            if ((dirtyFlags & 0x9L) != 0L) {
                if (isItem) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // The list size is read only on the non-null branch (0x20). For example, a skuList of 3
        // entries gives i = 3, and an empty or null list leaves i = 0.
        int i = 0;
        if ((0x20L & dirtyFlags) != 0L) {
            i = item != null ? item.size() : 0;

        }

        boolean isShow = false;
        int visible1 = 0;
        if ((dirtyFlags & 0x9L) != 0L) {

            // the sku list is shown only when it has entries
            isShow = isItem && i > 0;

            if ((dirtyFlags & 0x9L) != 0L) {
                if (isShow) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE; one value drives both headerLayout and
            // scrollView, so they appear and vanish together.
            visible1 = isShow ? 0 : 8;
        }
        // The click listener is attached only on a full refresh, so it is set once after
        // construction and not on every detail change.
        if ((0x8L & dirtyFlags) != 0L) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0L) {

            this.headerLayout.setVisibility(visible1);

            TextViewBindingAdapter.setText(this.billNoView, billNo);

            TextViewBindingAdapter.setText(this.typeView, type);

            TextViewBindingAdapter.setText(this.handlerView, handler);

            TextViewBindingAdapter.setText(this.quantityView, quantity);

            TextViewBindingAdapter.setText(this.unitView, unit);

            this.scrollView.setVisibility(visible1);

        }
    }

    /**
     * Any nonzero flag means a setter or invalidateAll has run since executeBindings last cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the full-refresh bit instead of merging; that bit covers the
        // detail bindings (mask 0x9) and the click listener.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * bindings holds the views that mapBindings found, indexed by slot: slots 0 to 7 are bound
     * views and 8 to 10 are the id-only views from sViewsWithIds.
     */
    private BillDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[7]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.rootLayout.setTag(null);

        this.headerLayout.setTag(null);
        this.billNoView = (android.widget.TextView) bindings[1];
        this.billNoView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[2];
        this.typeView.setTag(null);
        this.handlerView = (android.widget.TextView) bindings[3];
        this.handlerView.setTag(null);
        this.quantityView = (android.widget.TextView) bindings[4];
        this.quantityView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[5];
        this.unitView.setTag(null);

        this.scrollView.setTag(null);
        setRootTag(root);

        // Id 1 is what this listener passes back as the position argument of onItemClick.
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);

        // Runs last, so the first rebind sees every view field already assigned.
        invalidateAll();
    }

}
