/*
 * Binds a sku row that shows its name, a quantity pair and an editable quantity field, with
 * two-way binding on that field. setSku marks dirty bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings refreshes all three texts for either bit but attaches the text watcher only on a
 * full invalidation. Edits typed into the field flow back through the inverse listener into the
 * sku's virtual quantity.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalMath;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;
import ui.binding.TextViewBindings;

public class OnlineSkuItemBinding2 extends OnlineSkuItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final TextView mboundView1;
    private final TextView mboundView2;
    // writes the edited quantity back into the bound sku
    private InverseBindingListener quantityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindings.getTextString(quantityInput);
            boolean skuJavaLangObjectNull = false;
            // mSku is read when the change fires, so an edit goes to whichever sku is bound at
            // that moment; with no sku the typed text is dropped.
            OnlineSkuBean sku = OnlineSkuItemBinding2.this.mSku;

            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {
                sku.setVirtualQty(callbackArg0);
            }
        }
    };

    public OnlineSkuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private OnlineSkuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (EditText) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quantityInput.setTag(null);
        setRootTag(root);
        // Narrows the all-bits field initializer to bit 0x2, so the first bind both fills the
        // texts and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public void setSku(OnlineSkuBean Sku) {
        // Only the dirty bit is set under the lock; the sku itself is read again in
        // executeBindings.
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setSku arriving mid-bind schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineSkuBean sku = this.mSku;
        String skuVirtualQty = null;
        String skuSkuName = null;
        String quantityText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String skuOpenableQty = null;
                String skuQty = null;

                // With a null sku every value stays null, and those nulls are still passed to
                // normalizeQuantity.
                if (sku != null) {
                    skuVirtualQty = sku.getVirtualQty();
                    skuOpenableQty = sku.getOpenableQty();
                    skuSkuName = sku.getSkuName();
                    skuQty = sku.getQty();
                }

                String appUtilDecimalMathNormalizeQuantityStrictOpenableQty = DecimalMath.normalizeQuantity(skuOpenableQty);
                // The normalized total quantity goes before the slash and the normalized openable
                // quantity after it, so normalized values X and Y read "X/Y".
                String appUtilDecimalMathNormalizeQuantityQty = DecimalMath.normalizeQuantity(skuQty) + "/";
                quantityText = appUtilDecimalMathNormalizeQuantityQty + appUtilDecimalMathNormalizeQuantityStrictOpenableQty;
            }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView1, skuSkuName);
            TextViewBindings.setTextIfChanged(this.mboundView2, quantityText);
            // The field shows the sku's virtual quantity, the same value the inverse listener
            // writes back when the user edits it.
            TextViewBindings.setTextIfChanged(this.quantityInput, skuVirtualQty);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation, so the watcher is registered once rather than
            // on every sku change.
            TextViewBindings.bindTextWatcher(this.quantityInput, null, null, null, quantityInputandroidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
