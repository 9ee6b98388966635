/*
 * Binds one BillBean and four screen settings onto a bill header layout that includes a toolbar,
 * and routes taps back to the host through callbacks. Each setter stores its value in a field of
 * the base binding, marks a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and rewrites only the view groups whose bits are set. Taps
 * on four views reach onItemClick through PositionClickListener ids and are passed to the
 * selection callback with a view id and the current bill. The toolbar binding is rebound,
 * invalidated and polled together with this one.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

public class BillDetailBinding3 extends BillBackReferenceFragmentBinding implements PositionClickListener.OnItemClickListener {

    /**
     * Slot 14 of the binding array holds the included toolbar. Slots 15 and 16 hold views that are
     * found by their ids rather than by binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private ClickListenerImpl clickListenerImpl;
    private final TextView tvLackQty;
    private final TextView tvBillDate;
    private final View.OnClickListener callbackDetail;
    private final View.OnClickListener callbackSelect;
    private final View.OnClickListener callbackBillNo;
    private final View.OnClickListener callbackData;
    /**
     * Pending-change bits are 0x2 bill, 0x4 selection callback, 0x20 click listener, 0x40
     * showDetail, 0x80 editable and 0x100 full rebind. The field starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    static {
        // The 17 slots match the array size that mapBindings uses below. The toolbar include hangs
        // off the root at index 0 and is stored in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{14}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLL, 15);
        sViewsWithIds.put(R.id.searchET, 16);
    }

    public BillDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,17, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the views found by mapBindings, indexed by slot. Each cast must match the
     * layout's view type, or construction throws ClassCastException.
     */
    private BillDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (LinearLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[12]
                , (ImageView) bindings[3]
                , (EditText) bindings[16]  // searchET
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[15]  // searchLL
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (ToolbarBinding) bindings[14] );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.scanButton.setTag(null);
        this.billList.setTag(null);
        this.tvLackQty = (TextView) bindings[10];
        this.tvLackQty.setTag(null);
        this.tvBillDate = (TextView) bindings[9];
        this.tvBillDate.setTag(null);
        this.searchIcon.setTag(null);
        this.clearButton.setTag(null);
        this.filterButton.setTag(null);
        this.emptyText.setTag(null);
        this.totalText.setTag(null);

        // Registers the toolbar as a child binding, so that its rebind requests go through this
        // binding. It is rebound at the end of executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);

        // The second argument is the id passed back to onItemClick. Ids 1 to 4 must stay distinct, or
        // clicks on different views reach the same branch.
        this.callbackDetail = new PositionClickListener(this, 3);
        this.callbackSelect = new PositionClickListener(this, 1);
        this.callbackBillNo = new PositionClickListener(this, 4);
        this.callbackData = new PositionClickListener(this, 2);
        // Construction ends with a full rebind request, so the first executeBindings fills every
        // view group and wires the fixed listeners.
        invalidateAll();
    }

    /**
     * All setters follow one pattern: store the value, set its bit under the lock, notify property
     * observers, then request a rebind. Bit 0x20 falls in mask 0x120, so the next pass resets the
     * listeners on container, searchIcon, clearButton, emptyText and the toolbar.
     */
    @Override public void setClickListener(View.OnClickListener clickListener){
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in none of the masks in executeBindings. The callback is read from
     * mSelectionCallback only when onItemClick runs, so a new one takes effect on the next tap
     * without any view update.
     */
    @Override public void setSelectionCallback(IndexedItemCallback<BillBean> selectionCallback){
        this.mSelectionCallback = selectionCallback;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x80 triggers only the emptyText hint branch, which uses mask 0x180.
     */
    @Override public void setEditable(boolean editable){
        this.mEditable = editable;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Bit 0x40 triggers only the billList and totalText visibility branch, which uses mask 0x140.
     */
    @Override public void setShowDetail(boolean showDetail){
        this.mShowDetail = showDetail;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Bit 0x2 triggers the bill branch, which uses mask 0x102. That branch sets the bill number,
     * lack quantity, date, select icon and bottomLayout visibility.
     */
    @Override public void setBill(BillBean bill){
        this.mBill = bill;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    // position is the id given to each PositionClickListener in the constructor
    @Override public final void onItemClick(int position, View view){
        // Each case reports a fixed view id plus the bill held at tap time; with a null callback
        // the tap is dropped. For example, a tap on filterButton (id 1) calls
        // onIndexedItem(R.id.selectIV, bill). A tap on backButton (id 2) reports R.id.billNoTV,
        // scanButton (id 3) reports R.id.detailIV, and headerLayout (id 4) reports R.id.dataLL.
        switch(position) {
            case 1:
                BillBean bill = this.mBill;
                int index = this.mSelectionCallback != null?1:0;
                if(index != 0){
                    this.mSelectionCallback.onIndexedItem(R.id.selectIV, bill);
                }
                break;
            case 2:
                bill = this.mBill;
                index = this.mSelectionCallback != null?1:0;
                if(index != 0){
                    this.mSelectionCallback.onIndexedItem(R.id.billNoTV, bill);
                }
                break;
            case 3:
                bill = this.mBill;
                index = this.mSelectionCallback != null?1:0;
                if(index != 0){
                    this.mSelectionCallback.onIndexedItem(R.id.detailIV, bill);
                }
                break;
            case 4:
                bill = this.mBill;
                index = this.mSelectionCallback != null?1:0;
                if(index != 0){
                    this.mSelectionCallback.onIndexedItem(R.id.dataLL, bill);
                }
                break;
        }
    }

    /**
     * Copies dirtyFlags and clears it under the lock, so a setter called during binding sets a
     * fresh bit and schedules another pass instead of being lost. Each block below runs only when
     * its mask matches, and the view writes further down test the same masks.
     */
    @Override protected void executeBindings(){
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BillBean bill = this.mBill;
        double v__doubleBillGetLackQty = 0.0;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean showDetail = this.mShowDetail;
        boolean editable = this.mEditable;
        String v__stringBillGetBillNo;
        String v__stringFormatQuantityDoubleToStr;
        Drawable v__drawableSelectState;
        int v__intBottomPanelVisibility;
        String v__stringBillGetBillDate;
        // With a null bill the strings stay null and the lack quantity stays 0.0, so it is still
        // formatted from 0.0. The unselected ic_select_box drawable is chosen and bottomLayout
        // becomes GONE. A non-null bill makes bottomLayout VISIBLE.
        if((dirtyFlags & 0x102L) != 0) {
            boolean v__booleanBillIsSelected;
            if(bill != null){
                v__doubleBillGetLackQty = bill.getLackQty();
                v__stringBillGetBillNo = bill.getBillNo();
                v__booleanBillIsSelected = bill.isSelected;
                v__stringBillGetBillDate = bill.getBillDate();
            }
            else{
                v__stringBillGetBillNo = null;
                v__booleanBillIsSelected = false;
                v__stringBillGetBillDate = null;
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(v__booleanBillIsSelected){
                    dirtyFlags |= 0x40000L;
                }
                else{
                    dirtyFlags |= 0x20000L;
                }
            }
            boolean v__booleanBillEqualsNull = bill == null;
            if((dirtyFlags & 0x102L) != 0) {
                if(v__booleanBillEqualsNull){
                    dirtyFlags |= 0x400L;
                }
                else{
                    dirtyFlags |= 0x200L;
                }
            }
            v__stringFormatQuantityDoubleToStr = DecimalMath.formatQuantity(v__doubleBillGetLackQty);
            // The drawable is loaded with the context of filterButton, which is the same view that
            // receives it below.
            v__drawableSelectState = AppCompatResources.getDrawable(this.filterButton.getContext()
                    , v__booleanBillIsSelected
                            ? R.drawable.ic_selected
                                : R.drawable.ic_select_box);
            v__intBottomPanelVisibility = v__booleanBillEqualsNull ? View.GONE : View.VISIBLE;
        }
        else{
            // These defaults are never written to views, because each write block below uses the
            // same mask as the branch that computes its value.
            v__intBottomPanelVisibility = 0;
            v__stringFormatQuantityDoubleToStr = null;
            v__drawableSelectState = null;
            v__stringBillGetBillNo = null;
            v__stringBillGetBillDate = null;
        }
        android.view.View.OnClickListener v__onClickListener;
        // A wrapper is used only when a listener is set. With a null listener the four views get
        // null, which clears any earlier listener. The wrapper is created once and reused, and
        // only its target changes on each pass.
        if((dirtyFlags & 0x120L) != 0 && clickListener != null) {
            ClickListenerImpl clickListenerImpl = this.clickListenerImpl;
            if(clickListenerImpl == null){
                clickListenerImpl = new ClickListenerImpl();
                this.clickListenerImpl = clickListenerImpl;
            }
            v__onClickListener = clickListenerImpl.setListener( clickListener );
        }
        else{
            v__onClickListener = null;
        }
        int v__intBillListVisibility;
        int v__intTotalTextVisibility;
        // If showDetail is true, billList is VISIBLE and totalText is INVISIBLE. If it is false,
        // billList is INVISIBLE and totalText is VISIBLE, so exactly one of the two shows.
        if((dirtyFlags & 0x140L) != 0) {
            if((dirtyFlags & 0x140L) != 0) {
                if(showDetail){
                    dirtyFlags |= 0x1000L;
                }
                else{
                    dirtyFlags |= 0x800L;
                }
            }
            boolean v__booleanShowDetailNot = !showDetail;
            v__intBillListVisibility = showDetail ? View.VISIBLE : View.INVISIBLE;
            if((dirtyFlags & 0x140L) != 0) {
                if(v__booleanShowDetailNot){
                    dirtyFlags |= 0x4000L;
                }
                else{
                    dirtyFlags |= 0x2000L;
                }
            }
            v__intTotalTextVisibility = !v__booleanShowDetailNot ? View.INVISIBLE : View.VISIBLE;
        }
        else{
            v__intBillListVisibility = 0;
            v__intTotalTextVisibility = 0;
        }
        String v__stringEmptyTextHint;
        if((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(editable){
                    dirtyFlags |= 0x10000L;
                }
                else{
                    dirtyFlags |= 0x8000L;
                }
            }
            // When editable is true the hint is the bill_number string; otherwise it is the
            // product string.
            v__stringEmptyTextHint = editable ? this.emptyText.getResources().getString(R.string.bill_number) : this.emptyText.getResources().getString(R.string.product);
        }
        else{
            v__stringEmptyTextHint = null;
        }
        // Bit 0x100 is set only by invalidateAll. So the fixed wiring below (four position
        // listeners, the toolbar icon and its right text) runs on the first bind and after each
        // full invalidation, but not on ordinary setter changes.
        if((dirtyFlags & 0x100L) != 0) {
            this.backButton.setOnClickListener( callbackData );
            this.headerLayout.setOnClickListener( callbackBillNo );
            this.scanButton.setOnClickListener( callbackDetail );
            this.filterButton.setOnClickListener( callbackSelect );
            this.toolbar.setLeftIcon( AppCompatResources.getDrawable(
                    this.getRoot().getContext(), R.drawable.ic_filter) );
            this.toolbar.setRightText( this.getRoot().getResources()
                            .getString(R.string.reference_bill) );
        }
        if((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText( this.backButton,v__stringBillGetBillNo );
            this.bottomLayout.setVisibility( v__intBottomPanelVisibility );
            TextViewBindingAdapter.setText( this.tvLackQty,v__stringFormatQuantityDoubleToStr );
            TextViewBindingAdapter.setText( this.tvBillDate,v__stringBillGetBillDate );
            ImageViewBindingAdapter.setImageDrawable( this.filterButton, v__drawableSelectState );
        }
        if((dirtyFlags & 0x120L) != 0) {
            this.container.setOnClickListener( v__onClickListener );
            this.searchIcon.setOnClickListener( v__onClickListener );
            this.clearButton.setOnClickListener( v__onClickListener );
            this.emptyText.setOnClickListener( v__onClickListener );
            // The toolbar receives the raw listener, which may be null, and not the wrapper.
            this.toolbar.setClickHandler( clickListener );
        }
        if((dirtyFlags & 0x140L) != 0) {
            this.billList.setVisibility( v__intBillListVisibility );
            this.totalText.setVisibility( v__intTotalTextVisibility );
        }
        if((dirtyFlags & 0x180L) != 0) {
            this.emptyText.setHint( v__stringEmptyTextHint );
        }
        // Runs the toolbar's pending bindings after this binding's own, including the icon and
        // text set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Reports pending work when either this binding or the included toolbar has changes not yet
     * applied.
     */
    @Override public boolean hasPendingBindings(){
        synchronized(this) {
            if(this.dirtyFlags != 0L){
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()){
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x100, which every mask in executeBindings contains, so this one bit forces all
     * groups to rebind. It also invalidates the toolbar so that both bindings rebind.
     */
    @Override public void invalidateAll(){
        synchronized(this) {
            this.dirtyFlags = 0x100L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // forwards clicks to the currently bound listener
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public ClickListenerImpl setListener(android.view.View.OnClickListener listener){
            this.listener = listener;
            return listener == null?null:this;
        }

        /**
         * The wrapper reaches views only after setListener was called with a non-null target, so
         * listener is set whenever this runs.
         */
        @Override public void onClick(View view){
            this.listener.onClick(view);
        }

    }
}
