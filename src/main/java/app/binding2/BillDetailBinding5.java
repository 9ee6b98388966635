/*
 * Binds a bill object and a click listener onto a bill detail screen that embeds a toolbar
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views tied to the bits it saw. Bill fields fill the text views, and the bill status decides
 * which labels are bold. One reused BillClickDelegate forwards clicks from three views to the
 * current listener, and the included toolbar is invalidated, checked and executed along with this
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.binding.ViewBinder;

import app.util.DecimalMath;
public class BillDetailBinding5 extends TransferDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 26 binding slots, and the include under slot 0 places the toolbar's
        // binding in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {17}
            , new int[] {R.layout.toolbar});
        // Views that carry only an id are located by that id and stored in slots 18 to 25 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 18);
        sViewsWithIds.put(R.id.billInfoLL, 19);
        sViewsWithIds.put(R.id.outWarehouseLL, 20);
        sViewsWithIds.put(R.id.inWarehouseLL, 21);
        sViewsWithIds.put(R.id.totalLL, 22);
        sViewsWithIds.put(R.id.noteLL, 23);
        sViewsWithIds.put(R.id.listRV, 24);
        sViewsWithIds.put(R.id.bottomButLL, 25);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView handlerTV;
    private final TextView outputOperatorTV;
    private final TextView inputOperatorTV;
    private final TextView quantityTV;
    private final TextView totalMoneyTV;
    private final TextView commentTV;
    private final TextView billNoTV;
    private final TextView deliverTV;
    private final TextView warehouseTV;
    private final TextView cancelTV;
    private final TextView outWarehouseTV;
    // variables
    private BillClickDelegate clickDelegate;

    public BillDetailBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 26-entry array indexed by the slots
        // above. The private constructor then casts those entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BillDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (ToolbarBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Each setTag(null) clears the marker tag that mapBindings read to place this view in its
        // slot.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.containerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.handlerTV = (android.widget.TextView) bindings[10];
        this.handlerTV.setTag(null);
        this.outputOperatorTV = (android.widget.TextView) bindings[11];
        this.outputOperatorTV.setTag(null);
        this.inputOperatorTV = (android.widget.TextView) bindings[12];
        this.inputOperatorTV.setTag(null);
        this.quantityTV = (android.widget.TextView) bindings[13];
        this.quantityTV.setTag(null);
        this.totalMoneyTV = (android.widget.TextView) bindings[14];
        this.totalMoneyTV.setTag(null);
        this.commentTV = (android.widget.TextView) bindings[15];
        this.commentTV.setTag(null);
        this.billNoTV = (android.widget.TextView) bindings[2];
        this.billNoTV.setTag(null);
        this.deliverTV = (android.widget.TextView) bindings[5];
        this.deliverTV.setTag(null);
        this.warehouseTV = (android.widget.TextView) bindings[6];
        this.warehouseTV.setTag(null);
        this.cancelTV = (android.widget.TextView) bindings[7];
        this.cancelTV.setTag(null);
        this.outWarehouseTV = (android.widget.TextView) bindings[8];
        this.outWarehouseTV.setTag(null);
        this.mainLayout.setTag(null);
        // Registers the toolbar as a child binding. invalidateAll, hasPendingBindings and
        // executeBindings below each also reach it directly.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full rebind so every view is filled on the first pass, even if no setter
        // has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone selects every branch in executeBindings,
                // because the masks 0x12 and 0x18 both contain it.
                mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings runs it
        // through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBill(BillBean Bill) {
        // The field is written before the bit is raised, so the next pass reads the new bill. A
        // null bill is accepted and empties the text views on that pass.
        this.bill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 makes the next pass reassign click handling on three views and the toolbar. A
        // null listener detaches them.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // raises fresh bits for the next pass, and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // field bill
        BillBean bill = this.bill;
        java.lang.String billQuantityString = null;
        // field billInputQty
        double billInputQty = 0.0;
        java.lang.String billHandler = null;
        java.lang.String billTotalMoney = null;
        // field billStatus
        int billStatus = 0;
        java.lang.String billOutputOperator = null;
        java.lang.String billInputOperator = null;
        java.lang.String billInputWarehouseName = null;
        java.lang.String billBillNo = null;
        java.lang.String billWarehouseName = null;
        java.lang.String billComment = null;
        boolean outWarehouse = false;
        boolean topCharge = false;

        BillClickDelegate clickListenerOnClick = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // 0x12 means listener or full rebind. One delegate is created on first need and then only
        // has its target replaced. When the listener is null, the views receive null and lose
        // their click handler.
        if ((dirtyFlags & 0x12L) != 0) {



                listenerJavaLangObjectNull = (clickListener) != (null);


                // read listener != null ? (clickDelegate == null ? (clickDelegate = new BillClickDelegate()) : clickDelegate).setListener(listener) : null
                clickListenerOnClick = ((listenerJavaLangObjectNull) ? (((clickDelegate == null) ? (clickDelegate = new BillClickDelegate()) : clickDelegate).setListener(clickListener)) : (null));
        }
        // 0x18 means bill or full rebind. With a null bill every string stays null and the status
        // stays 0, so no label is bold and the quantity text is formatted from 0.0.
        if ((dirtyFlags & 0x18L) != 0) {

                if(bill != null) {
                    // read bill.inputWarehouseName
                    billInputWarehouseName = bill.getInputWarehouseName();
                    // read bill.comment
                    billComment = bill.getComment();
                    // read bill.handler
                    billHandler = bill.handler;
                    // read bill.inputOperator
                    billInputOperator = bill.inputOperator;
                    // read bill.status
                    billStatus = bill.status;
                    // read bill.billNo
                    billBillNo = bill.getBillNo();
                    // read bill.warehouseName
                    billWarehouseName = bill.getWarehouseName();
                    // read bill.outputOperator
                    billOutputOperator = bill.outputOperator;
                    // read bill.inputQty
                    billInputQty = bill.inputQty;
                    // read bill.totalMoney
                    billTotalMoney = bill.totalMoney;
                }


                // read bill.status == 3
                topCharge = (billStatus == 3);
                // read bill.status == 2
                outWarehouse = (billStatus == 2);
                // read DecimalMath.formatQuantity(bill.inputQty)
                billQuantityString = DecimalMath.formatQuantity(billInputQty);
        }
        // Only titleView, imageView and bottomLayout go through the delegate. The toolbar is
        // handed the listener object itself.
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView.setOnClickListener(clickListenerOnClick);
            this.imageView.setOnClickListener(clickListenerOnClick);
            this.bottomLayout.setOnClickListener(clickListenerOnClick);
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.handlerTV, billHandler);
            TextViewBindingAdapter.setText(this.outputOperatorTV, billOutputOperator);
            TextViewBindingAdapter.setText(this.inputOperatorTV, billInputOperator);
            TextViewBindingAdapter.setText(this.quantityTV, billQuantityString);
            TextViewBindingAdapter.setText(this.totalMoneyTV, billTotalMoney);
            TextViewBindingAdapter.setText(this.commentTV, billComment);
            TextViewBindingAdapter.setText(this.billNoTV, billBillNo);
            // Example: status 2 bolds deliverTV and warehouseTV, and status 3 bolds cancelTV and
            // outWarehouseTV. Any other status, including the 0 from a null bill, leaves all four
            // regular.
            ViewBinder.setBold(this.deliverTV,outWarehouse);
            TextViewBindingAdapter.setText(this.warehouseTV, billWarehouseName);
            ViewBinder.setBold(this.warehouseTV,outWarehouse);
            ViewBinder.setBold(this.cancelTV,topCharge);
            // outWarehouseTV shows the bill's input warehouse name, while warehouseTV above shows
            // warehouseName.
            TextViewBindingAdapter.setText(this.outWarehouseTV, billInputWarehouseName);
            ViewBinder.setBold(this.outWarehouseTV,topCharge);
        }
        // Only invalidateAll sets 0x10, so the print icon and the record label are loaded once per
        // full rebind, not on each bill or listener change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(),R.drawable.ic_print));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.transfer_record));
        }
        // Runs the toolbar's own pending bindings after its handler, icon and text were set above,
        // so those values apply in this same pass.
        executeBindingsOn(toolbar);
    }
    // Forwards clicks to the bound click listener
    public static class BillClickDelegate implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks, replaced by setListener whenever executeBindings sees a
         * listener change.
         */
        private android.view.View.OnClickListener listener;

        public BillClickDelegate setListener(android.view.View.OnClickListener value) {
            listener = value;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener and detach clicks.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made here. executeBindings attaches this delegate only after giving
            // it a non-null listener.
            this.listener.onClick(arg0); }
    }
    // dirty flag: 0x2 click listener, 0x8 bill, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
