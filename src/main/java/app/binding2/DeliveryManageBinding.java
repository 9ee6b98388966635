/*
 * Binds a delivery management screen with an included toolbar. setDelivery sets bit 0x2 and
 * setClickHandler sets 0x4, while invalidateAll sets 0x8 and also invalidates the toolbar.
 * executeBindings writes the express company and number into two text views and wraps the click
 * handler for titleView. It hands the raw handler to the toolbar and sets the toolbar's right-hand
 * text from a string resource. It then executes the toolbar's bindings, so both update in one
 * pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;

public class DeliveryManageBinding extends DeliveryProcessBinding 
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the 9-slot array holds the toolbar include inside root slot 0; slots 5 to 8
        // are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCL, 5);
        sViewsWithIds.put(R.id.row1LL, 6);
        sViewsWithIds.put(R.id.row2LL, 7);
        sViewsWithIds.put(R.id.listRV, 8);
    }
    /**
     * Slot 1 shows the express company and slot 2 the express number.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    private ClickListenerWrapper mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DeliveryManageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDelivery(DeliveryManageBean delivery) {
        this.mDelivery = delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These stay null when delivery is null, so both text views are then cleared.
        java.lang.String deliveryExpressCompany = null;
        DeliveryManageBean delivery = null;
        android.view.View.OnClickListener clickHandler = null;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener1 = null;
        java.lang.String deliveryExpressNo = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        delivery = this.mDelivery;
        clickHandler = this.mClickHandler;


        // Mask 0xa is the delivery bit 0x2 together with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                if (delivery != null) {
                    deliveryExpressCompany = delivery.expressCompany;
                    deliveryExpressNo = delivery.expressNo;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                boolean clickHandlerJavaLangObjectNull = false;

                // A null handler leaves the wrapped listener null, which removes titleView's click
                // listener.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                        if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                            mClickHandlerOnClickAndroidViewViewOnClickListener = new ClickListenerWrapper();
                        }
                        clickHandlerOnClickAndroidViewViewOnClickListener1 = mClickHandlerOnClickAndroidViewViewOnClickListener.setDelegate(clickHandler);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener1);
            // The toolbar gets the unwrapped handler, even when it is null.
            this.toolbarInclude.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, deliveryExpressCompany);
            TextViewBindingAdapter.setText(this.mboundView2, deliveryExpressNo);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh sets this text, because it comes from a fixed string resource
            // and no setter changes it.
            this.toolbarInclude.setRightText(getRoot().getResources().getString(R.string.delivery_check));
        }
        // Runs the toolbar's pending work after its setters above, so the values passed in this
        // pass are applied straight away.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        // The toolbar is invalidated separately because its state is held in its own binding.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * The superclass gets the root, title, header, list, two rows and toolbar from their fixed
     * slots; slots 1 and 2 are kept here as private text views.
     */
    private DeliveryManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (ConstraintLayout) bindings[5], (RecyclerView) bindings[8], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (ToolbarBinding) bindings[4]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        // Makes the toolbar a contained child, so its rebind requests go through this binding.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Lets titleView keep one listener instance while the handler behind it is swapped;
     * setDelegate returns null for a null handler.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegate;

        public ClickListenerWrapper setDelegate(android.view.View.OnClickListener delegate){
            mDelegate = delegate;
            return mDelegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mDelegate.onClick(arg0); 
        }
    }
}
