/*
 * Binds a bill editing screen. Each setter records its value and marks one bit in a shared dirty
 * mask, and a later executeBindings pass copies only the marked values onto the views.
 * Construction maps 26 view slots, resets their tags, links the included toolbar and calls
 * invalidateAll so that the first pass touches every view. The search edit text works both ways: a
 * pass writes the bill's comment into it, and commentWatcher writes typed text back into the bill.
 * Clicks from eleven views go through one reusable ClickDelegate, while the toolbar receives the
 * raw listener.
 */
package app.binding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.database.entity.bill.BillEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillEditBinding extends BillBackFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The slot table has 26 entries. The include tagged toolbar, found inside the view at
        // index 0, is bound into slot 18 using R.layout.toolbar.
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar"}, 
            new int[] {18}, 
            new int[] {R.layout.toolbar});
        // Views with no binding expression are located by id and placed in slots 19 to 25,
        // alongside the tagged views.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.appBar, 19);
        SPARSE_VIEW_IDS.put(R.id.searchLL, 20);
        SPARSE_VIEW_IDS.put(R.id.productRV, 21);
        SPARSE_VIEW_IDS.put(R.id.bottomRL, 22);
        SPARSE_VIEW_IDS.put(R.id.image, 23);
        SPARSE_VIEW_IDS.put(R.id.doneTV, 24);
        SPARSE_VIEW_IDS.put(R.id.discountET, 25);
    }
    /**
     * Slot 16 has no superclass field, so it is kept here. Its visibility follows the creatable
     * flag.
     */
    private final android.widget.LinearLayout bottomLayout;
    /**
     * Created on the first pass that has a non-null listener and reused afterwards, so a new
     * listener only replaces the target inside the same object.
     */
    private ClickDelegate clickDelegate;

    /**
     * Installed on searchET during a full pass. On each text change it copies the current text
     * into the bill's comment, and it does nothing while no bill is set.
     */
    private InverseBindingListener commentWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // writes the edited comment back into the bill
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchET);
            BillEntity oldBill = mBill;
            boolean billJavaLangObjectNull = (oldBill) != (null);
            if (billJavaLangObjectNull) {
                oldBill.setComment(callbackArg_0);
            }
        }
    };
    // bit set of the bindings that still have to be applied
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks _root once and fills a 26-element array by tag, include and id. 26 is one
     * more than the highest slot used, 25.
     */
    public BillEditBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 26, INCLUDES, SPARSE_VIEW_IDS));
    }
    private BillEditBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Each cast assumes the slot table's view type. If the layout put a different view at a
        // slot, construction would fail with ClassCastException.
        super(_bindingComponent, _root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ToolbarBinding) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The layout tags are only needed to locate views during mapBindings, so each bound view's
        // tag is reset to null afterwards.
        this.backIV.setTag(null);
        this.titleTV.setTag(null);
        this.searchET.setTag(null);
        this.searchLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[16];
        this.bottomLayout.setTag(null);
        this.bottomLL.setTag(null);
        this.addIV.setTag(null);
        this.totalTV.setTag(null);
        this.scanIV.setTag(null);
        this.dateTV.setTag(null);
        this.customerTV.setTag(null);
        this.moreIV.setTag(null);
        this.footerLL.setTag(null);
        this.refreshIV.setTag(null);
        this.noteTV.setTag(null);
        // Marks the toolbar as contained in this binding, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.toolbar);
        this.statusTV.setTag(null);
        this.amountTV.setTag(null);
        this.setRootTag(_root);
        // Sets only the full-refresh bit. The watcher install and the toolbar's left text run on
        // no other bit.
        this.invalidateAll();
    }
    /**
     * Reports pending work when any local bit is set or the toolbar still has its own pending
     * bindings. Only the local mask is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
            }
            if (toolbar.hasPendingBindings()) {
                return true;
            }

        return false;
    }
    /**
     * Replaces the mask with 0x800 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x800, so the next pass refreshes all views whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    /**
     * Every setter follows the same pattern: store the value, OR in its own bit under the lock,
     * notify, then request a rebind. Views change only when executeBindings runs. Bit 0x200 here
     * drives the customer name, comment and warehouse texts.
     */
    @Override
    public void setBill(BillBean bill) {
        this.mBill = bill;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100. The listener reaches eleven views through ClickDelegate and reaches the toolbar
     * unwrapped.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 chooses the toolbar's right text.
     */
    @Override
    public void setShowPrint(boolean showPrint) {
        this.mShowPrint = showPrint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x80 shows or hides bottomLayout.
     */
    @Override
    public void setCreatable(boolean canCreateState) {
        this.mCreatable = canCreateState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x20 chooses moreIV's drawable.
     */
    @Override
    public void setShowDelete(boolean showDelete) {
        this.mShowDelete = showDelete;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x40 shows or hides moreIV and footerLL together.
     */
    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x400 shows or hides bottomLL, separately from the creatable flag.
     */
    @Override
    public void setCanCreate(boolean canCreate) {
        this.mCanCreate = canCreate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x2. The number is shown in customerTV.
     */
    @Override
    public void setBillNo(String billNo) {
        this.mBillNo = billNo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Bit 0x4. The name is shown in statusTV.
     */
    @Override
    public void setCustomerName(String customerName) {
        this.mCustomerName = customerName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x10. The name is shown in amountTV.
     */
    @Override
    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * The mask is copied and zeroed under the lock, so bits set by setters during the pass carry
     * over to the next pass. Each view group is then updated only when its bit or 0x800 is
     * present. For example, after setShowPrint(true) alone the mask is 0x8. Only the 0x808 test
     * passes, so the toolbar gets the back_buy string and every other view is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String billNo = this.mBillNo;
        String customerName = this.mCustomerName;
        boolean showPrint = this.mShowPrint;
        String storeName = this.mStoreName;
        boolean showDelete = this.mShowDelete;
        boolean editable = this.mEditable;
        boolean canCreateState = this.mCreatable;
        View.OnClickListener clickListener = this.mClickListener;
        BillEntity bill = this.mBill;
        boolean canCreate = this.mCanCreate;
        // With showPrint true the title is R.string.back_buy, otherwise R.string.back_sale. When
        // neither bit is set, backTitle stays null but is never applied.
        long showPrintFlags = dirtyFlags & 0x808L;
        String backTitle;
        if (showPrintFlags != 0L) {
            if (showPrintFlags != 0L) {
                dirtyFlags |= showPrint ? 32768L : 16384L;
            }
            Resources resources;
            int titleRes;
            if (showPrint) {
                resources = getRoot().getResources();
                titleRes = R.string.back_buy;
            } else {
                resources = getRoot().getResources();
                titleRes = R.string.back_sale;
            }
            backTitle = resources.getString(titleRes);
        } else {
            backTitle = null;
        }
        // moreIV shows ic_selected when showDelete is true and ic_select_box otherwise. The
        // drawable is resolved with moreIV's own context.
        long showDeleteFlags = dirtyFlags & 0x820L;
        Drawable moreDrawable;
        if (showDeleteFlags != 0L) {
            if (showDeleteFlags != 0L) {
                dirtyFlags |= showDelete ? 8192L : 4096L;
            }
            Context context;
            int drawableRes;
            if (showDelete) {
                context = moreIV.getContext();
                drawableRes = R.drawable.ic_selected;
            } else {
                context = moreIV.getContext();
                drawableRes = R.drawable.ic_select_box;
            }
            moreDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            moreDrawable = null;
        }
        // Visibility values follow View: 0 is VISIBLE and 8 is GONE.
        int visibleValue = 0;
        long editableFlags = dirtyFlags & 0x840L;
        int moreVisibility;
        if (editableFlags != 0L) {
            if (editableFlags != 0L) {
                dirtyFlags |= editable ? 524288L : 262144L;
            }
            if (!editable) {
                moreVisibility = 8;
            } else {
                moreVisibility = 0;
            }
        } else {
            moreVisibility = 0;
        }
        long canCreateStateFlags = dirtyFlags & 0x880L;
        int bottomVisibility;
        if (canCreateStateFlags != 0L) {
            if (canCreateStateFlags != 0L) {
                dirtyFlags |= canCreateState ? 2097152L : 1048576L;
            }
            if (!canCreateState) {
                bottomVisibility = 8;
            } else {
                bottomVisibility = 0;
            }
        } else {
            bottomVisibility = 0;
        }
        ClickDelegate clickListenerAndroidViewViewOnClickListenerNull;
        // A null listener yields null, so the views lose their click handling.
        if ((dirtyFlags & 0x900L) != 0L && clickListener != null) {
            ClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                clickDelegate = delegate;
            }
            clickListenerAndroidViewViewOnClickListenerNull = delegate.wrap(clickListener);
        } else {
            clickListenerAndroidViewViewOnClickListenerNull = null;
        }
        String billCustomerName;
        String billComment;
        String billWarehouseName;
        // With no bill, all three texts become null, which clears titleTV, searchET and noteTV.
        if ((dirtyFlags & 0xa00L) != 0L && bill != null) {
            billComment = bill.getComment();
            billWarehouseName = bill.getWarehouseName();
            billCustomerName = bill.getCustomerName();
        } else {
            billCustomerName = null;
            billComment = null;
            billWarehouseName = null;
        }
        long canCreateFlags = dirtyFlags & 0xc00L;
        int bottomLLVisibility;
        if (canCreateFlags != 0L) {
            if (canCreateFlags != 0L) {
                dirtyFlags |= canCreate ? 131072L : 65536L;
            }
            bottomLLVisibility = !canCreate ? 8 : visibleValue;
        } else {
            bottomLLVisibility = 0;
        }
        // All eleven views share one delegate, so the listener must tell clicks apart by the view
        // it receives. The toolbar gets the unwrapped listener, null included.
        if ((dirtyFlags & 0x900L) != 0L) {
            this.backIV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            titleTV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            contentLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            addIV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            totalTV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            scanIV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            dateTV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            customerTV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            moreIV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            refreshIV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            noteTV.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            toolbar.setClickHandler(clickListener);
        }
        // titleTV shows the bill's customer name, searchET its comment and noteTV its warehouse
        // name.
        if ((dirtyFlags & 0xa00L) != 0L) {
            TextViewBindingAdapter.setText(titleTV, billCustomerName);
            TextViewBindingAdapter.setText(searchET, billComment);
            TextViewBindingAdapter.setText(noteTV, billWarehouseName);
        }
        // Runs only on a full refresh, that is after construction or invalidateAll.
        if ((0x800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchET, null, null, null, commentWatcher);
            toolbar.setLeftText(getRoot().getResources().getString(R.string.reference_bill));
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            bottomLayout.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.bottomLL.setVisibility(bottomLLVisibility);
        }
        // Each of these text views uses its own bit combined with 0x800.
        if ((0x802L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(customerTV, billNo);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(moreIV, moreDrawable);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            moreIV.setVisibility(moreVisibility);
            footerLL.setVisibility(moreVisibility);
        }
        if ((0x808L & dirtyFlags) != 0L) {
            toolbar.setRightText(backTitle);
        }
        if ((0x804L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(statusTV, customerName);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            TextViewBindingAdapter.setText(amountTV, storeName);
        }
        // Runs the toolbar's pending bindings now, so the handler and texts pushed into it during
        // this pass reach its views in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns this delegate for a non-null listener and null otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public ClickDelegate wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        /**
         * Forwarding needs a non-null target, and executeBindings attaches this delegate only
         * after wrapping a non-null listener.
         */
        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
