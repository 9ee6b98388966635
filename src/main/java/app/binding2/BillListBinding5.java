/*
 * Binds a bill, a contact name, a phone, a remark, a selection flag and a click listener onto an
 * inflated layout that includes a toolbar. Setters store a value, set its dirty bit under the lock
 * and request a rebind. executeBindings later copies and clears those bits and writes only the
 * affected values into the views. Four PositionClickListener instances send taps back into
 * onItemClick, which hands the current bill and a view id to billSelector. The constructor ends
 * with invalidateAll, so the first pass binds everything.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.BillBean;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
public class BillListBinding5 extends DeliveryBinding implements PositionClickListener.OnItemClickListener {
    /**
     * Describes where the toolbar include sits, and sViewsWithIds lists views found only by id;
     * mapBindings uses both to fill the view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ClickListenerWrapper mOldClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100. Bits: 0x8
     * contactName, 0x10 phone, 0x20 remark, 0x40 clickListener, 0x80 selected, 0x100 full rebind.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener onRowClick;
    private final View.OnClickListener onDetailClick;
    private final View.OnClickListener onBillNoClick;
    private final View.OnClickListener onSelectClick;

    private final TextView nameTV;

    private final TextView lackQtyTV;

    private final TextView totalQtyTV;

    static {
        // The layout has 20 bound slots; the toolbar include lives inside the root view (index 0),
        // and its binding is stored at index 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {15}
            , new int[] {com.welbelor.jdxs.R.layout.toolbar});
        // Views that are bound only by id get the last slots, 16 to 19, of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbelor.jdxs.R.id.headerCL, 16);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.searchIV, 17);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.searchET, 18);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.butNameTV, 19);
    }

    public BillListBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 20-slot array indexed as the casts in
        // the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BillListBinding5(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each cast must match the view type at that array index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) b[4]
                , (android.widget.TextView) b[6]
                , (android.widget.LinearLayout) b[13]
                , (android.widget.TextView) b[19]
                , (android.widget.TextView) b[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) b[0]
                , (android.widget.LinearLayout) b[8]
                , (android.widget.ImageView) b[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) b[16]
                , (androidx.recyclerview.widget.RecyclerView) b[12]
                , (android.widget.TextView) b[2]
                , (android.widget.TextView) b[18]
                , (android.widget.ImageView) b[17]
                , (android.widget.RelativeLayout) b[3]
                , (android.widget.ImageView) b[5]
                , (android.widget.TextView) b[11]
                , (ToolbarBinding) b[15]
                );
        // Clears the tags that mapBindings read to locate each view, so the views keep no leftover
        // tag.
        this.contentLayout.setTag(null);
        this.deliveryDateText.setTag(null);
        this.statusLayout.setTag(null);
        this.amountText.setTag(null);
        this.bottomLayout.setTag(null);
        this.itemInfoLayout.setTag(null);
        this.itemNoteLayout.setTag(null);
        this.itemList.setTag(null);
        // These three text views are held only by this subclass, not by the base binding.
        this.lackQtyTV = (android.widget.TextView) b[10];
        this.lackQtyTV.setTag(null);
        this.nameTV = (android.widget.TextView) b[14];
        this.nameTV.setTag(null);
        this.totalQtyTV = (android.widget.TextView) b[9];
        this.totalQtyTV.setTag(null);
        this.businessSummaryText.setTag(null);
        this.itemZipImage.setTag(null);
        this.arrowImage.setTag(null);
        this.countText.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);

        // Click source ids: 1 is the select icon on arrowImage, 2 is dateText, 3 is itemZipImage,
        // and 4 is itemNoteLayout. onClick maps each id to the view id it reports.
        onRowClick = new PositionClickListener(this, 2);
        onDetailClick = new PositionClickListener(this, 3);
        onBillNoClick = new PositionClickListener(this, 4);
        onSelectClick = new PositionClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Stores the listener and marks bit 0x40. The bit is set under the same lock that
     * executeBindings uses to read and clear the flags, so a change made during a bind is kept for
     * the next pass. requestRebind schedules the bind rather than running it here.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Marks bit 0x20; only amountText depends on it.
     */
    @Override
    public void setRemark(java.lang.String remark) {
        this.remark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Marks bit 0x80, which drives the visibility of statusLayout, itemList and countText.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8; the name is shown in businessSummaryText.
     */
    @Override
    public void setContactName(java.lang.String contactName) {
        this.contactName = contactName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10; the phone is shown in nameTV.
     */
    @Override
    public void setPhone(java.lang.String phone) {
        this.phone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * Each case reads bill and billSelector at tap time, so the bill reported is the one bound
     * when the tap happens, and it may be null. With no selector, the tap is dropped. For example,
     * a tap on itemZipImage arrives as source 3 and calls onIndexedItem with R.id.detailIV and the
     * bill.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {

                BillBean bill = this.bill;

                IndexedItemCallback<BillBean> billSelector = this.billSelector;

                boolean callbackNotNull = false;

                callbackNotNull = (billSelector) != (null);
                if (callbackNotNull) {

                    billSelector.onIndexedItem(com.welbelor.jdxs.R.id.selectIV, bill);
                }
                break;
            }
            case 2: {

                BillBean bill = this.bill;

                IndexedItemCallback<BillBean> billSelector = this.billSelector;

                boolean callbackNotNull = false;

                callbackNotNull = (billSelector) != (null);
                if (callbackNotNull) {

                    billSelector.onIndexedItem(com.welbelor.jdxs.R.id.billNoTV, bill);
                }
                break;
            }
            case 3: {

                BillBean bill = this.bill;

                IndexedItemCallback<BillBean> billSelector = this.billSelector;

                boolean callbackNotNull = false;

                callbackNotNull = (billSelector) != (null);
                if (callbackNotNull) {

                    billSelector.onIndexedItem(com.welbelor.jdxs.R.id.detailIV, bill);
                }
                break;
            }
            case 4: {

                BillBean bill = this.bill;

                IndexedItemCallback<BillBean> billSelector = this.billSelector;

                boolean callbackNotNull = false;

                callbackNotNull = (billSelector) != (null);
                if (callbackNotNull) {

                    billSelector.onIndexedItem(com.welbelor.jdxs.R.id.dataLL, bill);
                }
                break;
            }
        }
    }

    /**
     * Computes every derived value first and then applies it to the views, each step gated by a
     * mask of the bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so setters that run during this
        // pass mark a fresh bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillBean bill = this.bill;
        java.lang.String contactName = this.contactName;
        java.lang.String phone = this.phone;
        java.lang.String remark = this.remark;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean selected = this.selected;
        ClickListenerWrapper clickListenerWrapper = null;
        boolean billIsNull = false;
        java.lang.String billBillNo = null;
        java.lang.String billTotalQuantity = null;
        double billLackQty = 0;
        Drawable selectIcon = null;
        boolean billIsSelected = false;
        int contentVisibility = 0;
        java.lang.String lackQtyText = null;
        int statusVisibility = 0;
        int countVisibility = 0;

        // The mask includes 0x100, so a full rebind recomputes the bill values. With a null bill,
        // the defaults stay: lack quantity 0, no bill number, no total and not selected.
        if ((dirtyFlags & 0x102L) != 0) {

            if (bill != null) {

                    billLackQty = bill.getLackQty();

                    billBillNo = bill.getBillNo();

                    billIsSelected = bill.isSelected;

                    billTotalQuantity = bill.totalQuantity;
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(billIsSelected) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            billIsNull = bill == null;
            if((dirtyFlags & 0x102L) != 0) {
                if(billIsNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Formats the lack quantity for display; with a null bill, this formats 0.
            lackQtyText = DecimalMath.formatQuantity(billLackQty);
            Context arrowImageContext;
            if(billIsSelected) {
                arrowImageContext = arrowImage.getContext();
            }
            else {
                arrowImageContext = arrowImage.getContext();
            }
            // A selected bill gets ic_selected, and any other bill, including a null one, gets
            // ic_select_box.
            selectIcon = AppCompatResources.getDrawable(arrowImageContext, (billIsSelected) ? com.welbelor.jdxs.R.drawable.ic_selected : com.welbelor.jdxs.R.drawable.ic_select_box);
            // 8 is View.GONE, so contentLayout disappears and frees its space when no bill is
            // bound.
            contentVisibility = (billIsNull) ? 8 : 0;
        }
        // This is the same wrapper reuse as on the sort page. A null clickListener removes the
        // listeners from statusLayout and bottomLayout.
        if ((dirtyFlags & 0x140L) != 0) {

                if((clickListener) != (null)) {
                    if(mOldClickListener == null) {
                        mOldClickListener = new ClickListenerWrapper();
                    }
                    clickListenerWrapper = mOldClickListener.setListener(clickListener);
                }
        }
        if((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            boolean notSelected = !selected;

            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row hides the status
            // area but keeps its space.
            statusVisibility = (selected) ? 0 : 4;
            if((dirtyFlags & 0x180L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // This is the inverse of statusVisibility: with selected true, statusVisibility is 0
            // and countVisibility is 4; with selected false, it is the other way round.
            countVisibility = (!notSelected) ? 4 : 0;
        }
        // The bill's texts, icon and content visibility are applied together, because they all
        // come from the same bill snapshot.
        if ((dirtyFlags & 0x102L) != 0) {

                this.contentLayout.setVisibility(contentVisibility);
            TextViewBindings.setTextIfChanged(this.deliveryDateText, billBillNo);
            TextViewBindings.setTextIfChanged(this.lackQtyTV, lackQtyText);
            TextViewBindings.setTextIfChanged(this.totalQtyTV, billTotalQuantity);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, selectIcon);
        }
        // These four listeners and the toolbar text depend on no property, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

                this.deliveryDateText.setOnClickListener(onRowClick);

                this.itemNoteLayout.setOnClickListener(onBillNoClick);

                this.itemZipImage.setOnClickListener(this.onDetailClick);

                this.arrowImage.setOnClickListener(onSelectClick);

                this.toolbar.setRightText(getRoot().getResources().getString(com.welbelor.jdxs.R.string.delivery));

        }
        if ((dirtyFlags & 0x140L) != 0) {

                // A null wrapper detaches the listener from both views.
                this.statusLayout.setOnClickListener(clickListenerWrapper);
                this.bottomLayout.setOnClickListener(clickListenerWrapper);

                // The toolbar receives the raw listener, not the wrapper, and this can be null.
                this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                this.statusLayout.setVisibility(statusVisibility);
                this.itemList.setVisibility(statusVisibility);
                this.countText.setVisibility(countVisibility);
        }
        // amountText shows the remark.
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountText, remark);
        }
        // nameTV shows the phone.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameTV, phone);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindings.setTextIfChanged(this.businessSummaryText, contactName);
        }
        // Runs the toolbar's pending bindings in this same pass, after its click handler and right
        // text have been set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Reports work pending when this binding has dirty bits or the toolbar binding still has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings contains 0x100, so
            // this bit alone makes the next pass take every branch.
            mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // Forwards clicks to the bound listener
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the result can go straight into setOnClickListener
         * and detach.
         */
        public ClickListenerWrapper setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the listener without a null check; this wrapper is attached to a view only
            // while it holds a non-null listener.
            this.listener.onClick(arg0);
        }
    }
}
