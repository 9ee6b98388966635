/*
 * Binds a delivery filter screen to a DeliveryManageParams object and a click handler, and drives
 * an included toolbar binding. The setters set 0x2 for the handler and 0x4 for params, and
 * invalidateAll sets 0x8 for a full pass; each then requests a rebind. executeBindings copies
 * params fields into text views and shows the type and date rows only when params.status is 1. It
 * points nine views and the toolbar at the handler, then runs the toolbar's own pending bindings
 * on every pass. Two edit boxes write typed text straight back into params fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;

import app.delivery.DeliveryWayUtils;
public class DeliveryManageBinding2
        extends DeliveryManageFilterFragmentBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 23 slots, matching the mapBindings size. Slot 0, the root,
        // contains a toolbar layout tagged toolbar, whose binding lands in slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{21}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // bottomButLL carries no expressions and is found by id into slot 22.
        sViewsWithIds.put(R.id.bottomButLL, 22);
    }

    /**
     * Bit 0x2 makes the next pass rewire the forwarded listeners and the toolbar's handler;
     * property id 17 is announced first.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes every params-driven text and both visibility values. Params fields are
     * read only during a pass, so a later change to a field of the same object shows nothing until
     * setParams or invalidateAll runs again.
     */
    @Override
    public void setParams(@Nullable DeliveryManageParams Params) {
        this.params = Params;
        synchronized(this) {
            dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public static class DeliveryClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public DeliveryClickForwarder bindListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }
    // reused forwarder for the click handler
    private DeliveryClickForwarder clickHandlerForwarder;
    /**
     * Copies handlerEdit's text into params.ignoreHandlerName by plain field assignment. That sets
     * no dirty bit, so ignoreHandlerTV, which shows the same field, keeps its old text until the
     * next params-driven pass.
     */
    private androidx.databinding.InverseBindingListener handlerWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.ignoreHandlerName
            //         is params.ignoreHandlerName = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(handlerEdit);
            // localize variables for thread safety
            // params
            DeliveryManageParams params = DeliveryManageBinding2.this.params;
            // params != null
            boolean paramsJavaLangObjectNull = false;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {
                params.ignoreHandlerName = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for commentEdit and params.comment; nothing is written while params is null.
     */
    private androidx.databinding.InverseBindingListener commentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.comment
            //         is params.comment = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEdit);
            // localize variables for thread safety
            // params
            DeliveryManageParams params = DeliveryManageBinding2.this.params;
            // params != null
            boolean paramsJavaLangObjectNull = false;


            paramsJavaLangObjectNull = (params) != (null);
            if (paramsJavaLangObjectNull) {
                params.comment = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout topRow;
    private final TextView ignoreCustomerTV;
    private final TextView ignoreHandlerTV;
    private final EditText handlerEdit;
    private final TextView deliveryWayTV;
    private final EditText commentEdit;
    private final TextView planBeginTV;
    private final TextView planEndTV;
    private final TextView dateBeginTV;
    private final TextView dateEndTV;
    private final LinearLayout dateRow;

    /**
     * mapBindings fills 23 slots, 0 to 22, including slot 21 for the toolbar binding.
     */
    public DeliveryManageBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DeliveryManageBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The 1 is the count of locally observed fields; the casts hand mapped views and the
        // toolbar binding to the superclass in its parameter order.
        super(bindingComponent, root, 1
                ,(android.widget.LinearLayout) bindings[22]
                ,(android.widget.LinearLayout) bindings[9]
                ,(android.widget.LinearLayout) bindings[17]
                ,(android.widget.LinearLayout) bindings[13]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.widget.LinearLayout) bindings[5]
                ,(android.widget.LinearLayout) bindings[11]
                ,(android.widget.LinearLayout) bindings[2]
                ,(android.widget.TextView) bindings[19]
                ,(android.widget.TextView) bindings[20]
                ,(ToolbarBinding) bindings[21]
                ,(android.widget.LinearLayout) bindings[15]
                );
        this.endLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.startLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.typeLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.topRow = (android.widget.LinearLayout) bindings[1];
        this.topRow.setTag(null);
        this.ignoreCustomerTV = (android.widget.TextView) bindings[10];
        this.ignoreCustomerTV.setTag(null);
        this.ignoreHandlerTV = (android.widget.TextView) bindings[12];
        this.ignoreHandlerTV.setTag(null);
        this.handlerEdit = (android.widget.EditText) bindings[14];
        this.handlerEdit.setTag(null);
        this.deliveryWayTV = (android.widget.TextView) bindings[16];
        this.deliveryWayTV.setTag(null);
        this.commentEdit = (android.widget.EditText) bindings[18];
        this.commentEdit.setTag(null);
        this.planBeginTV = (android.widget.TextView) bindings[3];
        this.planBeginTV.setTag(null);
        this.planEndTV = (android.widget.TextView) bindings[4];
        this.planEndTV.setTag(null);
        this.dateBeginTV = (android.widget.TextView) bindings[6];
        this.dateBeginTV.setTag(null);
        this.dateEndTV = (android.widget.TextView) bindings[7];
        this.dateEndTV.setTag(null);
        this.dateRow = (android.widget.LinearLayout) bindings[8];
        this.dateRow.setTag(null);
        this.dateLayout.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(toolbar);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Comes last, after every view field is assigned, because the requested rebind reads them
        // all.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs mid-pass schedules
        // another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        DeliveryManageParams params = this.params;
        int paramsStatus = 0;
        java.lang.String paramsPlanDeliveryDateBegin = null;
        java.lang.String paramsComment = null;
        boolean paramsStatus1 = false;
        java.lang.String paramsIgnoreCustomerName = null;
        java.lang.String paramsDateBegin = null;
        DeliveryManageBinding2.DeliveryClickForwarder DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler = null;
        java.lang.String paramsDateEnd = null;
        java.lang.String paramsPlanDeliveryDateEnd = null;
        java.lang.String paramsIgnoreHandlerName = null;
        int paramsDeliveryWay = 0;
        java.lang.String billlistBillListUtilsgetDeliveryTypeTextParamsDeliveryWay = null;
        int paramsStatus21VISIBLEViewGONE = 0;

        // Mask 0xa means the handler changed or a full pass. A null handler leaves the local null,
        // so the views below lose their listener.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickHandler != null) {
                    if (clickHandlerForwarder == null) {
                        clickHandlerForwarder = new DeliveryClickForwarder();
                    }
                    DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler = clickHandlerForwarder.bindListener(clickHandler);
                }
        }
        // Mask 0xc means params changed or a full pass. With params null every string stays null,
        // and deliveryWay and status stay 0, so getWayName receives 0 and both rows get GONE.
        if ((dirtyFlags & 0xcL) != 0) {


                if (params != null) {
                    // read params.planDeliveryDateBegin
                    paramsPlanDeliveryDateBegin = params.planDeliveryDateBegin;
                    // read params.deliveryWay
                    paramsDeliveryWay = params.deliveryWay;
                    // read params.ignoreCustomerName
                    paramsIgnoreCustomerName = params.ignoreCustomerName;
                    // read params.dateBegin
                    paramsDateBegin = params.dateBegin;
                    // read params.ignoreHandlerName
                    paramsIgnoreHandlerName = params.ignoreHandlerName;
                    // read params.status
                    paramsStatus = params.status;
                    // read params.dateEnd
                    paramsDateEnd = params.dateEnd;
                    // read params.planDeliveryDateEnd
                    paramsPlanDeliveryDateEnd = params.planDeliveryDateEnd;
                    // read params.comment
                    paramsComment = params.comment;
                }


                // read DeliveryWayUtils.getWayName(params.deliveryWay)
                billlistBillListUtilsgetDeliveryTypeTextParamsDeliveryWay = DeliveryWayUtils.getWayName(paramsDeliveryWay);


                // read params.status == 1
                paramsStatus1 = (paramsStatus) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(paramsStatus1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read params.status == 1 ? View.VISIBLE : View.GONE
                paramsStatus21VISIBLEViewGONE = ((paramsStatus) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.headerLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.startLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.endLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.typeLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.statusLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.dateLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.startText.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.endText.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
            // The toolbar receives the handler itself rather than the forwarder.
            this.toolbar.setClickHandler(clickHandler);
            this.footerLayout.setOnClickListener(DeliveryClickForwarderandroidviewviewOnClickListenerclickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.typeLayout.setVisibility(paramsStatus21VISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.ignoreCustomerTV, paramsIgnoreCustomerName);
            TextViewBindingAdapter.setText(this.ignoreHandlerTV, paramsIgnoreHandlerName);
            // The same ignoreHandlerName value feeds both the read-only label and the edit box.
            TextViewBindingAdapter.setText(this.handlerEdit, paramsIgnoreHandlerName);
            TextViewBindingAdapter.setText(this.deliveryWayTV, billlistBillListUtilsgetDeliveryTypeTextParamsDeliveryWay);
            TextViewBindingAdapter.setText(this.commentEdit, paramsComment);
            TextViewBindingAdapter.setText(this.planBeginTV, paramsPlanDeliveryDateBegin);
            TextViewBindingAdapter.setText(this.planEndTV, paramsPlanDeliveryDateEnd);
            TextViewBindingAdapter.setText(this.dateBeginTV, paramsDateBegin);
            TextViewBindingAdapter.setText(this.dateEndTV, paramsDateEnd);
            this.dateRow.setVisibility(paramsStatus21VISIBLEViewGONE);
        }
        // Only a full pass attaches the two watchers and sets the toolbar's right text from the
        // search_filter string. In the first pass the texts above are already set before the
        // watchers exist, so they write nothing back.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.handlerEdit, null, null, null, handlerWatcher);
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentWatcher);
            this.toolbar.setRightText(((java.lang.String) (getRoot().getResources().getString(R.string.search_filter))));
        }
        // Runs whatever the bits are, so pending toolbar changes are flushed together with this
        // binding's pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Also reports pending work in the toolbar, so a clean parent with a dirty toolbar still
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Resets to 0x8, which lies in both the 0xa and 0xc masks, and marks the toolbar for a full
     * pass as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0b1000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
