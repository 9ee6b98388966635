/*
 * Binds one BillListBean onto a bill list row and reports taps on the row to a selection callback.
 * setBill and setSelectionCallback store their value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits, reads every bill field in one block, and writes
 * texts, colors and visibilities for the whole row. The bill type decides most choices. Type 14
 * shows the bill's sale order status and its color, while other types show a short type name and a
 * type color. Types 44 and 14 hide the alternate warehouse views, and types 44 and 60 hide the
 * delivery way layout.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bill.BillTypes;
import billlist.BillListUtils;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.list.BillListBean;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import app.delivery.DeliveryWayUtils;
public class BillListItemBinding extends BillListBinding4 implements PositionClickListener.OnItemClickListener {

    /**
     * There are no included layouts. Slots 22 and 23 hold the two percent rows, which are found by
     * their ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView tvWarehouseName;
    private final TextView tvInputWarehouseName;
    private final LinearLayout layoutWarehouse;
    private final TextView tvSaleOrderStatusHint;
    private final TextView tvWarehouseNameAlt;
    private final TextView tvHandler;
    private final LinearLayout layoutCustomer;
    private final TextView tvQty;
    private final TextView tvAmount;
    private final LinearLayout layoutCollection;
    private final LinearLayout layoutBluePercent;
    private final TextView tvHandlerAlt;
    private final TextView tvAmountAlt;
    private final TextView tvBillNo;
    private final TextView tvStatus;
    private final LinearLayout layoutDeliveryWay;
    private final TextView tvDeliveryWay;
    private final TextView tvCustomerName;
    private final TextView tvState;
    private final LinearLayout layoutPercent;
    private final View.OnClickListener clickListener;
    /**
     * The bits are 0x1 bill, 0x2 selection callback and 0x4 full rebind. After construction,
     * higher bits are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moneyPercentLL, 22);
        sViewsWithIds.put(R.id.quantityPercentLL, 23);
    }

    public BillListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 24 covers slots 0 to 23, the highest being the quantityPercentLL slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,24
                , sIncludes, sViewsWithIds));
    }

    private BillListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The base class receives the root container, the two percent rows and slot 1. The other
        // views are kept here as final fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[22]
                , (LinearLayout) bindings[1],(LinearLayout) bindings[23]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.container.setTag(null);
        this.tvWarehouseName = (TextView) bindings[10];
        this.tvWarehouseName.setTag(null);
        this.tvInputWarehouseName = (TextView) bindings[11];
        this.tvInputWarehouseName.setTag(null);
        this.layoutWarehouse = (LinearLayout) bindings[12];
        this.layoutWarehouse.setTag(null);
        this.tvSaleOrderStatusHint = (TextView) bindings[13];
        this.tvSaleOrderStatusHint.setTag(null);
        this.tvWarehouseNameAlt = (TextView) bindings[14];
        this.tvWarehouseNameAlt.setTag(null);
        this.tvHandler = (TextView) bindings[15];
        this.tvHandler.setTag(null);
        this.layoutCustomer = (LinearLayout) bindings[16];
        this.layoutCustomer.setTag(null);
        this.tvQty = (TextView) bindings[17];
        this.tvQty.setTag(null);
        this.tvAmount = (TextView) bindings[18];
        this.tvAmount.setTag(null);
        this.layoutCollection = (LinearLayout) bindings[19];
        this.layoutCollection.setTag(null);
        this.layoutBluePercent = (LinearLayout) bindings[2];
        this.layoutBluePercent.setTag(null);
        this.tvHandlerAlt = (TextView) bindings[20];
        this.tvHandlerAlt.setTag(null);
        this.tvAmountAlt = (TextView) bindings[21];
        this.tvAmountAlt.setTag(null);
        this.tvBillNo = (TextView) bindings[3] ;
        this.tvBillNo.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.layoutDeliveryWay = (LinearLayout) bindings[5];
        this.layoutDeliveryWay.setTag(null);
        this.tvDeliveryWay = (TextView) bindings[6];
        this.tvDeliveryWay.setTag(null);
        this.tvCustomerName = (TextView) bindings[7] ;
        this.tvCustomerName.setTag(null);
        this.tvState = (TextView) bindings[8] ;
        this.tvState.setTag(null);
        this.layoutPercent = (LinearLayout) bindings[9];
        this.layoutPercent.setTag(null);
        this.footerPanel.setTag(null);

        setRootTag(root);
        // Id 1 comes back as position to onItemClick, which ignores it because the row has only
        // one clickable view.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is in no mask of executeBindings. The callback is read at tap time, so replacing it
     * updates no view.
     */
    @Override public void setSelectionCallback(IndexedItemCallback<BillListBean> selectionCallback){
        this.mSelectionCallback = selectionCallback;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x1 together with 0x4 forms mask 0x5, the branch that reads the bill and writes every
     * row view.
     */
    @Override public void setBill(BillListBean bill){
        this.mBill = bill;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Reports R.id.constraint together with the bill bound at tap time. With no callback, the tap
     * is ignored.
     */
    @Override public final void onItemClick(int position, View view){
        BillListBean bill = this.mBill;
        int index = this.mSelectionCallback != null?1:0;
        if(index != 0){
            this.mSelectionCallback.onIndexedItem(R.id.constraint, bill);
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the local copy. It ORs in
     * extra bits that record which way each condition went, and later lines test those bits so
     * that only the values the chosen branch needs are computed.
     */
    @Override protected void executeBindings(){
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BillListBean bill = this.mBill;
        boolean v__booleanHideDeliveryWay = true;
        int v__intBillGetBillType;
        String v__stringBillGetHandler;
        boolean v__booleanIsSaleOrderBill;
        boolean v__booleanBillTypeIs44;
        int tvDeliveryWayVisibility;
        String v__stringBillGetBillNo;
        String v__stringDeliveryWayText;
        int footerPanelVisibility;
        int tvStatusVisibility;
        String v__stringBillGetCustomerName;
        int layoutBluePercentVisibility;
        String v__stringBillGetInputWarehouseName;
        String v__stringFormattedQty;
        int layoutCollectionVisibility;
        int tvStateVisibility;
        int layoutPercentVisibility;
        String v__stringBillGetWarehouseName;
        int billInfoVisibility;
        String v__stringFormattedAmount;
        // This block runs only for a new bill or a full rebind. A null bill reads as type 0 with
        // no delivery way, null texts and every flag false. In that case tvStatus, billInfo,
        // bluePercent and layoutDeliveryWay are VISIBLE, while tvState, footerPanel,
        // layoutCollection and layoutPercent are GONE.
        if((dirtyFlags & 0x5L) != 0) {
            Integer billGetDeliveryWay;
            boolean v__booleanBillIsShowPercentage;
            boolean v__booleanBillIsDeleted;
            boolean v__booleanBillIsHideBluePercentage;
            boolean v__booleanBillIsHideBillInfo;
            String v__stringBillGetAmount;
            String v__stringBillGetQty;
            boolean v__booleanBillIsShowCollectionInfo;
            if(bill != null){
                v__intBillGetBillType = bill.getBillType();
                v__stringBillGetHandler = bill.getHandler();
                v__stringBillGetBillNo = bill.getBillNo();
                v__stringBillGetWarehouseName = bill.getWarehouseName();
                billGetDeliveryWay = bill.getDeliveryWay();
                v__booleanBillIsShowPercentage = bill.isShowPercentage();
                v__booleanBillIsDeleted = bill.isDeleted();
                v__stringBillGetCustomerName = bill.getCustomerName();
                v__booleanBillIsHideBluePercentage = bill.isHideBluePercentage();
                v__stringBillGetInputWarehouseName = bill.getInputWarehouseName();
                v__booleanBillIsHideBillInfo = bill.isHideBillInfo();
                v__stringBillGetAmount = bill.getAmount();
                v__stringBillGetQty = bill.getQty();
                v__booleanBillIsShowCollectionInfo = bill.isShowCollectionInfo();
            }
            else{
                v__stringBillGetHandler = null;
                v__stringBillGetBillNo = null;
                v__stringBillGetWarehouseName = null;
                billGetDeliveryWay = null;
                v__stringBillGetCustomerName = null;
                v__stringBillGetInputWarehouseName = null;
                v__stringBillGetAmount = null;
                v__stringBillGetQty = null;
                v__intBillGetBillType = 0;
                v__booleanBillIsShowPercentage = false;
                v__booleanBillIsDeleted = false;
                v__booleanBillIsHideBluePercentage = false;
                v__booleanBillIsHideBillInfo = false;
                v__booleanBillIsShowCollectionInfo = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillIsShowPercentage){
                    dirtyFlags |= 0x100L;
                }
                else{
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillIsDeleted){
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else{
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillIsHideBluePercentage){
                    dirtyFlags |= 0x10L;
                }
                else{
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillIsHideBillInfo){
                    dirtyFlags |= 0x100000L;
                }
                else{
                    dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillIsShowCollectionInfo){
                    dirtyFlags |= 0x10000000L;
                }
                else{
                    dirtyFlags |= 0x8000000L;
                }
            }
            v__booleanIsSaleOrderBill = v__intBillGetBillType == 14;
            v__booleanBillTypeIs44 = v__intBillGetBillType == 44;
            // A null delivery way unboxes to 0 and counts as none, so tvDeliveryWay is GONE.
            int v__intDeliveryWay = ViewDataBinding.safeUnbox(billGetDeliveryWay);
            v__stringDeliveryWayText = DeliveryWayUtils.getWayName(v__intDeliveryWay);
            footerPanelVisibility = v__booleanBillIsShowPercentage ? View.VISIBLE : View.GONE;
            // A deleted bill swaps the two status views, making tvState VISIBLE and tvStatus GONE;
            // otherwise the reverse applies.
            tvStateVisibility = v__booleanBillIsDeleted ? View.VISIBLE : View.GONE;
            tvStatusVisibility = v__booleanBillIsDeleted ? View.GONE : View.VISIBLE;
            layoutBluePercentVisibility = v__booleanBillIsHideBluePercentage ? View.GONE : View.VISIBLE;
            billInfoVisibility = v__booleanBillIsHideBillInfo ? View.GONE : View.VISIBLE;
            // The formatted amount feeds both tvAmount and tvAmountAlt.
            v__stringFormattedAmount = DecimalMath.formatAmountString(v__stringBillGetAmount);
            v__stringFormattedQty = DecimalMath.normalizeQuantity(v__stringBillGetQty);
            layoutCollectionVisibility = v__booleanBillIsShowCollectionInfo ? View.VISIBLE : View.GONE;
            // Type 14 sets 0x4000 and 0x40000, which select the bill's sale order status text and
            // status color below. Any other type sets 0x2000 and 0x20000, which select the short
            // type name and the bill type color.
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanIsSaleOrderBill){
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                else{
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // The 0x200 bit, set for every type other than 44, gates the type 60 check below.
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanBillTypeIs44){
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                }
                else{
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Type 44 shows layoutPercent. Every other type hides it, including the 0 read from a
            // null bill.
            layoutPercentVisibility = v__booleanBillTypeIs44 ? View.VISIBLE : View.GONE;
            // A delivery way of 2 gives VISIBLE, with its name from DeliveryWayUtils. A way of 0
            // gives GONE, although the name is still looked up and set on the hidden view.
            boolean v__booleanDeliveryWayIsZero = v__intDeliveryWay == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanDeliveryWayIsZero){
                    dirtyFlags |= 0x10000L;
                }
                else{
                    dirtyFlags |= 0x8000L;
                }
            }
            tvDeliveryWayVisibility = v__booleanDeliveryWayIsZero ? View.GONE : View.VISIBLE;
        }
        else{
            v__stringBillGetHandler = null;
            v__stringBillGetBillNo = null;
            v__stringBillGetWarehouseName = null;
            v__stringDeliveryWayText = null;
            v__stringBillGetCustomerName = null;
            v__stringBillGetInputWarehouseName = null;
            v__stringFormattedAmount = null;
            v__stringFormattedQty = null;
            v__intBillGetBillType = 0;
            v__booleanIsSaleOrderBill = false;
            v__booleanBillTypeIs44 = false;
            tvDeliveryWayVisibility = 0;
            footerPanelVisibility = 0;
            tvStatusVisibility = 0;
            layoutBluePercentVisibility = 0;
            billInfoVisibility = 0;
            layoutCollectionVisibility = 0;
            tvStateVisibility = 0;
            layoutPercentVisibility = 0;
        }
        // Each lookup runs only when its branch bit is set. Type 14 leaves the short name null and
        // the type color 0, and fetches the status text and color from the bill instead. Type 3,
        // for example, computes the short name and the BillListUtils color and skips the bill's
        // status methods. The bill null checks protect a rebind that has no bill.
        String v__stringBillTypeShortName = (dirtyFlags & 0x2000L) != 0 ? BillTypes.billTypeShortName(v__intBillGetBillType) : null;
        int v__intStatusColor = (dirtyFlags & 0x40000L) != 0 && bill != null ? bill.getSaleOrderBillStatusColor() : 0;
        int v__intBillTypeColor = (dirtyFlags & 0x20000L) != 0 ? BillListUtils.getBillTypeColor(v__intBillGetBillType) : 0;
        int warehouseAltVisibility;
        if((dirtyFlags & 0x5L) != 0) {
            // This is true for type 44 or 14, and then tvSaleOrderStatusHint and
            // tvWarehouseNameAlt, which share this visibility, are both GONE.
            boolean v__booleanIs44OrSaleOrderBill = v__booleanBillTypeIs44 ? true : v__booleanIsSaleOrderBill;
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanIs44OrSaleOrderBill){
                    dirtyFlags |= 0x40000000L;
                }
                else{
                    dirtyFlags |= 0x20000000L;
                }
            }
            warehouseAltVisibility = v__booleanIs44OrSaleOrderBill ? View.GONE : View.VISIBLE;
        }
        else{
            warehouseAltVisibility = 0;
        }
        String v__stringSaleOrderBillStatus = (dirtyFlags & 0x4000L) != 0 && bill != null ? bill.getSaleOrderBillStatus() : null;
        // For type 44 the 0x200 bit is clear, so this is false, but hideDeliveryWay keeps its
        // initial true value.
        boolean v__booleanBillTypeIs60 = (dirtyFlags & 0x200L) != 0 && v__intBillGetBillType == 60;
        String v__stringStatusText;
        int layoutDeliveryWayVisibility;
        // Type 44 keeps hideDeliveryWay true, type 60 sets it to true, and any other type sets it
        // to false. So layoutDeliveryWay is GONE only for types 44 and 60.
        if((dirtyFlags & 0x5L) != 0) {
            if(!v__booleanBillTypeIs44){
                v__booleanHideDeliveryWay = v__booleanBillTypeIs60;
            }
            // type 14 shows the sale order status, other types their short type name and color
            v__stringStatusText = v__booleanIsSaleOrderBill ? v__stringSaleOrderBillStatus : v__stringBillTypeShortName;
            // For types other than 14 the status color is replaced with the bill type color. Type
            // 14 keeps the color read from the bill.
            if(!v__booleanIsSaleOrderBill){
                v__intStatusColor = v__intBillTypeColor;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(v__booleanHideDeliveryWay){
                    dirtyFlags |= 0x1000000L;
                }
                else{
                    dirtyFlags |= 0x800000L;
                }
            }
            layoutDeliveryWayVisibility = v__booleanHideDeliveryWay ? View.GONE : View.VISIBLE;
        }
        else{
            v__stringStatusText = null;
            v__intStatusColor = 0;
            layoutDeliveryWayVisibility = 0;
        }
        // Bit 0x4 comes only from invalidateAll, so the row's click listener is attached on the
        // first bind and again after each full invalidation.
        if((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener( this.clickListener );
        }
        // The warehouse name feeds two text views, as do the handler and the formatted amount.
        // layoutWarehouse and layoutCustomer share billInfoVisibility, so they show and hide
        // together.
        if((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText( this.tvWarehouseName, v__stringBillGetWarehouseName);
            TextViewBindingAdapter.setText( this.tvInputWarehouseName, v__stringBillGetInputWarehouseName);
            this.layoutWarehouse.setVisibility( billInfoVisibility);
            this.tvSaleOrderStatusHint.setVisibility( warehouseAltVisibility);
            TextViewBindingAdapter.setText( this.tvWarehouseNameAlt, v__stringBillGetWarehouseName);
            this.tvWarehouseNameAlt.setVisibility( warehouseAltVisibility);
            TextViewBindingAdapter.setText( this.tvHandler,v__stringBillGetHandler);
            this.layoutCustomer.setVisibility( billInfoVisibility);
            TextViewBindingAdapter.setText( this.tvQty,v__stringFormattedQty);
            TextViewBindingAdapter.setText( this.tvAmount,v__stringFormattedAmount);
            this.layoutCollection.setVisibility( layoutCollectionVisibility);
            this.layoutBluePercent.setVisibility( layoutBluePercentVisibility);
            TextViewBindingAdapter.setText( this.tvHandlerAlt,v__stringBillGetHandler);
            TextViewBindingAdapter.setText( this.tvAmountAlt, v__stringFormattedAmount);
            TextViewBindingAdapter.setText( this.tvBillNo,v__stringBillGetBillNo);
            TextViewBindingAdapter.setText( this.tvStatus, v__stringStatusText);
            this.tvStatus.setTextColor( v__intStatusColor);
            this.tvStatus.setVisibility( tvStatusVisibility);
            this.layoutDeliveryWay.setVisibility( layoutDeliveryWayVisibility);
            TextViewBindingAdapter.setText( this.tvDeliveryWay, v__stringDeliveryWayText);
            this.tvDeliveryWay.setVisibility( tvDeliveryWayVisibility);
            TextViewBindingAdapter.setText( this.tvCustomerName,v__stringBillGetCustomerName);
            this.tvState.setVisibility( tvStateVisibility);
            this.layoutPercent.setVisibility( layoutPercentVisibility);
            this.footerPanel.setVisibility( footerPanelVisibility);
        }
    }

    /**
     * Only this binding's own bits count, since it holds no child bindings.
     */
    @Override public boolean hasPendingBindings(){
        synchronized(this) {
            if(this.dirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending bits with 0x4. Both the 0x5 mask and the click block include that bit,
     * so this one bit forces every write.
     */
    @Override public void invalidateAll(){
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
