/*
 * Binds a bill (BillBean), a click handler and a confirmed flag onto a transfer-detail layout that
 * includes a toolbar. Each setter stores its value in the inherited field, ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and refreshes only the view groups whose mask overlaps them. Bit 2 is the click handler, 4
 * the confirmed flag, 8 the bill, and 16 is set only by invalidateAll. Bit 16 is in every mask, so
 * a full invalidation refreshes everything. The included toolbar receives the same click handler
 * and is executed and invalidated together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class BillDetailBinding2 extends TransferConfirmBinding {

    /**
     * Eighteen binding slots: indices 0–10 are tagged views, 11 is the included toolbar, and 12–17
     * are views found by id through viewIdsSparse.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray viewIdsSparse;

    static {
        // The toolbar include sits under the root view (slot 0) and fills slot 11, which the
        // private constructor casts to ToolbarBinding.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{11}, new int[]{R.layout.toolbar});
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.outWarehouseLL, 12);
        viewIdsSparse.put(R.id.inWarehouseLL, 13);
        viewIdsSparse.put(R.id.billInfoLL, 14);
        viewIdsSparse.put(R.id.productTitleTV, 15);
        viewIdsSparse.put(R.id.tipsTV, 16);
        viewIdsSparse.put(R.id.bottomLL, 17);
    }

    // Forwards clicks to the currently bound handler.
    public static class BillClickDelegate implements OnClickListener{
        private OnClickListener listener;
        public BillClickDelegate withListener(OnClickListener listener){
            this.listener = listener;
            return listener==null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    private final TextView headerText;
    private final TextView warehouseText;
    private final TextView statusText;
    private final TextView handlerText;
    private final TextView billNoText;
    private final TextView commentText;
    private final TextView handlerNameText;
    private final TextView totalText2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16. Every
     * read and write is under synchronized(this), so a bit set by a setter cannot be lost between
     * executeBindings' read and its reset.
     */
    private long dirtyFlags = -1;

    /**
     * Created on the first pass that binds a non-null handler, then kept, so totalText receives
     * the same listener object on later rebinds.
     */
    private BillClickDelegate clickDelegate;

    public BillDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIdsSparse));
    }

    @Override
    public void setBill(BillBean bill) {
        this.mBill = bill;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        this.mConfirmed = confirmed;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Copy and zero the flags in one locked step. A setter called after this block sets fresh
        // bits and schedules another pass instead of being absorbed into this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BillClickDelegate clickDelegate;
        String comment1 = null;
        String warehouse1 = null;
        String billNo1 = null;
        String outWarehouse1 = null;
        String handler1 = null;
        String totalQuantity1 = null;
        String actionText = null;
        boolean isOutStep = false;
        boolean isInStep = false;

        int visible = 0;
        View.OnClickListener clickHandler = this.mClickHandler;
        boolean confirmed = this.mConfirmed;
        BillBean billData = this.mBill;

        // The delegate is recomputed only when bit 2 or 16 is dirty. A null handler yields a null
        // delegate, and installing that on totalText removes its listener.
        if ((dirtyFlags & 18L) == 0 || clickHandler == null) {
            clickDelegate = null;
        } else {
            clickDelegate = this.clickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new BillClickDelegate();
                this.clickDelegate = clickDelegate;
            }
            clickDelegate = clickDelegate.withListener(clickHandler);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (confirmed) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Example: confirmed=false gives View.INVISIBLE. When neither bit 4 nor 16 is dirty,
            // visible keeps its default 0, but productList is untouched because the 20-mask check
            // below is false as well.
            visible = confirmed ? 0 : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // status defaults to 0 when no bill is bound. Neither step flag is then set, every
            // text becomes null, and the action label falls back to the transfer-in string.
            int status = 0;
            if (billData != null) {
                warehouse1 = billData.getInputWarehouseName();
                comment1 = billData.getComment();
                handler1 = billData.handler;
                totalQuantity1 = billData.totalQuantity;
                status = billData.status;
                billNo1 = billData.getBillNo();
                outWarehouse1 = billData.getWarehouseName();
            }

            // Status 3 marks the inbound step and 2 the outbound step; any other value leaves both
            // false.
            isInStep = status == 3;
            isOutStep = status == 2;
            if ((dirtyFlags & 24L) != 0) {
                if (isOutStep) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // Example: status 2 selects R.string.transfer_out_submit, while status 3 or any other
            // value selects R.string.transfer_in_submit. The string is read through the resources
            // of totalText, the view that shows it.
            actionText = this.totalText.getResources().getString(isOutStep ? R.string.transfer_out_submit : R.string.transfer_in_submit);
        }

        if ((dirtyFlags & 20L) != 0) {
            this.productList.setVisibility(visible);
        }

        if ((dirtyFlags & 18L) != 0) {
            this.totalText.setOnClickListener(clickDelegate);
            // The toolbar gets the raw handler rather than the delegate.
            toolbar.setClickHandler(clickHandler);
        }

        if ((dirtyFlags & 24L) != 0) {
            // The outbound step bolds headerText and warehouseText, and the inbound step bolds
            // statusText and handlerText. For a status other than 2 or 3, all four stay plain.
            ViewBinder.setBold(this.headerText, isOutStep);

            TextViewBindingAdapter.setText(this.warehouseText, outWarehouse1);
            ViewBinder.setBold(this.warehouseText, isOutStep);
            ViewBinder.setBold(this.statusText, isInStep);

            // handlerText shows the input warehouse name, while warehouseText above shows
            // getWarehouseName.
            TextViewBindingAdapter.setText(this.handlerText, warehouse1);
            ViewBinder.setBold(this.handlerText, isInStep);
            TextViewBindingAdapter.setText(this.billNoText, billNo1);
            TextViewBindingAdapter.setText(this.handlerNameText, handler1);
            TextViewBindingAdapter.setText(this.commentText, comment1);
            TextViewBindingAdapter.setText(this.totalText2, totalQuantity1);

            TextViewBindingAdapter.setText(this.totalText, actionText);
        }

        if ((dirtyFlags & 16L) != 0) {
            // Bit 16 comes only from invalidateAll, so the toolbar's right label is set after
            // construction or a full invalidation, never on an ordinary property change.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.transfer_record));
        }

        // Runs the toolbar's pending bindings in this same pass, so the handler just pushed into
        // it takes effect together with this layout's values.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included toolbar still has dirty
        // bits.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending property bits. Because 16 is in
            // every mask, the next pass redoes all groups anyway.
            this.dirtyFlags = 16;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    private BillDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1,
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[17],
                (ConstraintLayout)bindings[0],
                (LinearLayout) bindings[13],
                (RecyclerView) bindings[8],
                (LinearLayout) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (ToolbarBinding)bindings[11]
        );

        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.productList.setTag(null);

        this.headerText = (TextView)bindings[1];
        this.headerText.setTag(null);
        this.warehouseText = (TextView)bindings[2];
        this.warehouseText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.handlerText = (TextView) bindings[4];
        this.handlerText.setTag(null);
        this.billNoText = (TextView) bindings[5];
        this.billNoText.setTag(null);
        this.handlerNameText = (TextView) bindings[6];
        this.handlerNameText.setTag(null);
        this.commentText = (TextView) bindings[7];
        this.commentText.setTag(null);

        this.totalText2 = (TextView) bindings[9];
        this.totalText2.setTag(null);
        this.totalText.setTag(null);

        // Registers the toolbar as a child binding, so a rebind the toolbar requests is routed
        // through this binding.
        this.setContainedBinding(this.toolbar);

        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

}
