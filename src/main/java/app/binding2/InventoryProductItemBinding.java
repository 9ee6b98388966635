/*
 * Binds one product index row: name, barcode and a spec line built from the product's standard and
 * model, plus a root click that reports the product to an indexed callback. The spec line is
 * whichever of standard and model is non-empty, or "standard/model" when both are present. The
 * spec view is hidden when both are empty. executeBindings works this out in stages, setting
 * higher bits in its local copy of the flags to record which branch applies. Setters and
 * invalidateAll use the bits 0x1 product, 0x2 listener and 0x4 full invalidate.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryProductIndexBean;

/**
 * Adds the name, barcode and spec texts and the root click handling to the superclass fields.
 */
public class InventoryProductItemBinding extends InventoryProductIndexItemBinding
        implements PositionClickListener.OnItemClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView nameText;
    private final TextView barcodeText;
    private final TextView specText;
    // variables
    private final android.view.View.OnClickListener mClickCallback;
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts; row1LL and row2LL take slots 4 and 5 of the six mapped
        // slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row1LL, 4);
        sViewsWithIds.put(R.id.row2LL, 5);
    }

    public InventoryProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InventoryProductItemBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.barcodeText = (TextView) bindings[2];
        this.barcodeText.setTag(null);
        this.specText = (TextView) bindings[3];
        this.specText.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is not part of any mask in executeBindings; the listener is used only when
     * onItemClick runs.
     */
    @Override
    public void setListener(IndexedItemCallback<InventoryProductIndexBean> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setProductIndex(InventoryProductIndexBean productIndex) {
        this.productIndex = productIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Passes R.id.constraint and the current product to the listener, ignoring the position and
     * the view; a null listener drops the click.
     */
    @Override
    public final void onItemClick(int position, View view) {
        InventoryProductIndexBean productIndex = this.productIndex;
        IndexedItemCallback<InventoryProductIndexBean> listener = this.listener;
        if (listener != null) {
            listener.onIndexedItem(R.id.constraint, productIndex);
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final InventoryProductIndexBean productIndex = this.productIndex;
        String barcode = null;
        String standard = null;
        String name = null;
        String model = null;
        boolean standardEmpty = false;
        boolean standardNonEmpty = false;
        boolean modelEmpty = false;
        boolean modelNonEmpty = false;
        int specVisibility;

        // dirty bits: 0x1 product, 0x2 listener, 0x4 invalidate all; higher bits record branch choices
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null product, all fields stay null, and TextUtils.isEmpty(null) is true, so
            // the row follows the empty-standard path.
            if(productIndex != null) {
                barcode = productIndex.barcode;
                standard = productIndex.standard;
                name = productIndex.name;
            }
            // Bit 0x10 marks an empty standard and 0x8 a non-empty one; 0x20 and 0x40 record the
            // same choice again for the visibility step.
            standardEmpty = TextUtils.isEmpty(standard);
            if(standardEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            standardNonEmpty = !standardEmpty;
            if (standardNonEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // the model is only read when the standard alone does not decide the result
        if ((dirtyFlags & 0x28L) != 0) {
            if(productIndex != null) {
                model = productIndex.model;
            }
            modelEmpty = TextUtils.isEmpty(model);
            // modelNonEmpty is read from the model only on the empty-standard path (0x20). With a
            // standard present, it is forced to true below, because the standard alone already
            // makes the spec visible.
            if ((dirtyFlags & 0x20L) != 0) {
                modelNonEmpty = !modelEmpty;
            }
        }
        // After this step, modelEmpty means "standard or model is empty" and selects the
        // single-value form (0x100); otherwise both are present and 0x80 selects the slash form.
        // For example, standard "500g" with model "" gives 0x100 and "500g", and standard "500g"
        // with model "A1" gives 0x80 and "500g/A1".
        if ((dirtyFlags & 0x5L) != 0) {
            if (standardEmpty) {
                modelEmpty = true;
            }
            if (standardNonEmpty) {
                modelNonEmpty = true;
            }
            if (modelEmpty) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            dirtyFlags |= modelNonEmpty ? 0x400L : 0x200L;
            // The spec is 8 (GONE) only when both standard and model are empty. For example,
            // standard "" with model "" leaves modelNonEmpty false.
            specVisibility = modelNonEmpty ? 0 : 8;
        } else {
            // These defaults are never applied, because the view updates below use the same 0x5
            // mask.
            specVisibility = 0;
            modelEmpty = false;
        }
        // Bit 0x80 is set only when both standard and model are non-empty, which is when the slash
        // joins them.
        final boolean useSlash = (dirtyFlags & 0x80L) != 0;
        final String standardSlash = useSlash ? standard + "/" : null;
        String standardSlashModel;
        String standardModel;
        if ((dirtyFlags & 0x180L) != 0) {
            if (productIndex != null) {
                model = productIndex.model;
            }
            standardSlashModel = useSlash ? standardSlash + model : null;
            if ((dirtyFlags & 0x100L) != 0) {
                // On the 0x100 path, this yields the model when the standard is empty, and the
                // standard when only the model is empty.
                standardModel = TextUtils.isEmpty(standard) ? model : standard;
            } else {
                standardModel = null;
            }
        } else {
            standardSlashModel = null;
            standardModel = null;
        }
        final boolean test5 = (dirtyFlags & 0x5L) != 0;
        // Chooses the single value or the joined form; e.g. standard "" with model "A1" gives
        // "A1".
        final String specLine = test5 ? (modelEmpty ? standardModel : standardSlashModel) : null;
        // Only a full invalidate attaches the final click callback.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mClickCallback);
        }
        if(test5) {
            TextViewBindings.setTextIfChanged(this.nameText, name);
            TextViewBindings.setTextIfChanged(this.barcodeText, barcode);
            TextViewBindings.setTextIfChanged(this.specText, specLine);
            // The visibility is applied together with the text, so a row whose standard and model
            // are both empty is hidden whatever text specText holds.
            this.specText.setVisibility(specVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
