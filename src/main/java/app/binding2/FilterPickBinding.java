/*
 * Binds a pick-filter form: a PickParams object fills five text labels, and one click handler is
 * attached to the form rows, the date fields, the bottom row and an included toolbar. Setters
 * store a value, set a bit in mDirtyFlags and request a rebind; executeBindings takes the bits and
 * updates only the matching views. The rows get the handler through one FilterClickWrapper kept in
 * mCallback and reused across rebinds, while the toolbar gets the handler itself. invalidateAll
 * sets bit 0x8, which also applies the toolbar's constant right-hand text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.PickParams;

import ui.binding.TextViewBindings;
public class FilterPickBinding extends DeliveryPickFilterFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 binding slots: the toolbar include sits in slot 13 and the bottom button row, found
        // by id, in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0
            , new String[] {"toolbar"}
            , new int[] {13}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomButLL, 14);
    }
    // views
    private final LinearLayout footerLayout;
    private final TextView productNameText;
    private final TextView dateBeginText;
    private final TextView dateEndText;
    private final TextView warehouseNameText;
    private final TextView billNoText;
    // listeners
    private FilterClickWrapper mCallback;
    /**
     * Bits are 0x2 pick params, 0x4 click handler and 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FilterPickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FilterPickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[2]
            , (ToolbarBinding) bindings[13]
            , (LinearLayout) bindings[5]
            );
        this.firstRow.setTag(null);
        this.filterLayout.setTag(null);
        // Slot 1 is held locally and only has its tag cleared.
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.productNameText = (TextView) bindings[10];
        this.productNameText.setTag(null);
        this.dateBeginText = (TextView) bindings[3];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) bindings[4];
        this.dateEndText.setTag(null);
        this.warehouseNameText = (TextView) bindings[6];
        this.warehouseNameText.setTag(null);
        this.billNoText = (TextView) bindings[8];
        this.billNoText.setTag(null);
        this.secondRow.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.thirdRow.setTag(null);
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.toolbar);
        this.bottomRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts too, because executeBindings runs it at the end.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks 0xa and 0xc contain 0x8, so one pass sets every text and listener.
                mDirtyFlags = 0x8L;
        }
        // The toolbar has its own flags and is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPickParams(PickParams PickParams) {
        this.pickParams = PickParams;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickParams PickParams = this.pickParams;
        String warehouseNameTextJava = null;
        String dateBeginTextJava = null;
        String productNameTextJava = null;
        String dateEndTextJava = null;
        String billNoTextJava = null;
        View.OnClickListener ClickHandler = this.clickHandler;
        FilterClickWrapper clickHandlerFilterClickWrapper = null;

        // 0xa is the params bit or a full refresh. A null PickParams leaves all five strings null,
        // and each label is then set from null. The dates come from getters and the other three
        // values from fields.
        if ((dirtyFlags & 0xaL) != 0) {

                if (PickParams != null) {
                    // read PickParams.warehouseName
                    warehouseNameTextJava = PickParams.warehouseName;
                    // read PickParams.getDateBegin()
                    dateBeginTextJava = PickParams.getDateBegin();
                    // read PickParams.productName
                    productNameTextJava = PickParams.productName;
                    // read PickParams.getDateEnd()
                    dateEndTextJava = PickParams.getDateEnd();
                    // read PickParams.billNo
                    billNoTextJava = PickParams.billNo;
                }

        }
        // 0xc is the handler bit or a full refresh. A null handler leaves the local wrapper null,
        // so the views below get a null listener, which removes any earlier one.
        if ((dirtyFlags & 0xcL) != 0) {

                if (ClickHandler != null) {
                    // read ClickHandler::onClick
                    {
                        FilterClickWrapper clickHandlerFilterClickWrapperTemp = mCallback;
                        if (clickHandlerFilterClickWrapperTemp == null) {
                            clickHandlerFilterClickWrapperTemp = new FilterClickWrapper();
                            mCallback = clickHandlerFilterClickWrapperTemp;
                        }
                        clickHandlerFilterClickWrapper = clickHandlerFilterClickWrapperTemp.setListener(ClickHandler);
                    }
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.firstRow.setOnClickListener(clickHandlerFilterClickWrapper);
            this.secondRow.setOnClickListener(clickHandlerFilterClickWrapper);
            this.startDateText.setOnClickListener(clickHandlerFilterClickWrapper);
            this.endDateText.setOnClickListener(clickHandlerFilterClickWrapper);
            this.thirdRow.setOnClickListener(clickHandlerFilterClickWrapper);
            // The toolbar gets the unwrapped handler, null included.
            this.toolbar.setClickHandler(ClickHandler);
            this.bottomRow.setOnClickListener(clickHandlerFilterClickWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.setTextIfChanged(this.productNameText, productNameTextJava);
            TextViewBindings.setTextIfChanged(this.dateBeginText, dateBeginTextJava);
            TextViewBindings.setTextIfChanged(this.dateEndText, dateEndTextJava);
            TextViewBindings.setTextIfChanged(this.warehouseNameText, warehouseNameTextJava);
            TextViewBindings.setTextIfChanged(this.billNoText, billNoTextJava);
        }
        // Constant text, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }
        // Applies the toolbar's pending values in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Forwards clicks to the currently bound handler.
    public static class FilterClickWrapper implements View.OnClickListener{
        private View.OnClickListener listener;

        public FilterClickWrapper setListener(View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear it; otherwise the caller gets this same wrapper back.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
