/*
 * Concrete binding for a SKU row built on SkuInfoBinding. It binds a click handler and a SkuEntity
 * into three views: the root LinearLayout, a name TextView held by this class, and the quantity
 * text from the superclass. Each setter stores its value, sets a dirty bit (click 0x1, sku 0x2)
 * and requests a rebind, while invalidateAll sets 0x4, which both masks include. executeBindings
 * writes skuShow and the formatted quantity into the two text views and attaches the click handler
 * to the root through one reused ClickListenerWrapper.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import ui.binding.TextViewBindings;
import app.util.DecimalMath;

public class SkuItemBinding8 extends SkuInfoBinding  {

    /**
     * Both tables are null, so no included layouts or extra ids are resolved when mapping views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private ClickListenerWrapper mBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener;
    /**
     * Starting at -1L marks everything dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * The name view is held here rather than in SkuInfoBinding, and only this class writes the SKU
     * name into it.
     */
    @NonNull
    private final TextView skuNameView;

    public SkuItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root; entries 0 and 2 go to the superclass and entry 1
        // becomes skuNameView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkuItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags used to locate each view, and setRootTag links this binding to root.
        this.skuRoot.setTag(null);
        this.skuNameView = (TextView) bindings[1];
        this.skuNameView.setTag(null);
        this.skuText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which lies in both the click mask 0x5 and
                // the sku mask 0x6, so the next pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 17 maps to the click handler and 122 to the SKU; any other id returns false so the
        // caller knows it was not handled here.
        boolean variableSet = true;
        if (17 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (122 == variableId) {
            setSku((com.welbelor.jdxs.database.entity.bill.SkuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSku(@Nullable com.welbelor.jdxs.database.entity.bill.SkuEntity Sku) {
        this.sku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * The local field count is 0, so no observed field can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter racing with this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickHandlerJavaLangObjectNull = this.clickHandler;
        com.welbelor.jdxs.database.entity.bill.SkuEntity SkuNull = this.sku;
        // Defaults used when sku is null: the name text becomes null, and a quantity of 0.0 is
        // still passed to DecimalMath.formatQuantity and shown.
        double SkuQuantityDouble = 0.0;
        java.lang.String SkuSkuShow = null;
        long clickFlags = dirtyFlags & 0x5L;
        ClickListenerWrapper ClickHandlerJavaLangObjectNullBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener;
        // The wrapper field is created once and reused with only its target changed; a null
        // handler leaves the listener variable null, which clears the root's listener.
        if (clickFlags != 0 && ClickHandlerJavaLangObjectNull != null) {
            ClickListenerWrapper wrapper = mBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                mBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener = wrapper;
            }
            ClickHandlerJavaLangObjectNullBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener = wrapper.wrap(ClickHandlerJavaLangObjectNull);
        }
        else {
            ClickHandlerJavaLangObjectNullBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener = null;
        }
        long skuFlags = dirtyFlags & 0x6L;
        java.lang.String MathFormatQuantityDouble;
        // Example: after setSku with a non-null entity, skuFlags is 0x2, so skuShow and
        // getQuantity() are read and the quantity is formatted once before both text views are
        // updated.
        if (skuFlags != 0) {
                    if(SkuNull != null) {
                        SkuSkuShow = SkuNull.skuShow;
                        SkuQuantityDouble = SkuNull.getQuantity();
                    }

                    MathFormatQuantityDouble = DecimalMath.formatQuantity(SkuQuantityDouble);
        }
        else {
            MathFormatQuantityDouble = null;
        }

        if (clickFlags != 0) {
            // Only the root LinearLayout gets the listener, so taps anywhere on the row reach the
            // handler unless a child consumes them.
            this.skuRoot.setOnClickListener(ClickHandlerJavaLangObjectNullBindingViewAndroidxDatabindingViewDataBindingCONVERTERCLICKHANDLERNEWANDROIDXDATABINDINGViewSetOnClickListener);
        }
        if (skuFlags != 0) {
            // The name and the formatted quantity both go through
            // TextViewBindings.setTextIfChanged.
            TextViewBindings.setTextIfChanged(this.skuNameView, SkuSkuShow);
            TextViewBindings.setTextIfChanged(this.skuText, MathFormatQuantityDouble);
        }
    }

    // forwards clicks to the currently bound handler
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * The handler that onClick forwards to; wrap swaps it on each rebind while the root keeps
         * the same wrapper instance.
         */
        private android.view.View.OnClickListener value;

        public ClickListenerWrapper wrap(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler means the wrapper is attached only while it holds
            // a handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
