/*
 * Binds one ValroZoBean inventory row: product name, quantity, unit, barcode, a formatted stock
 * amount and a combined standard/model line. Row clicks go to an IndexedItemCallback. setInventory
 * sets bit 0x1 and invalidateAll sets 0x4; executeBindings reads and clears the bits and, for
 * either one, recomputes every text from the bean. While it builds the standard/model line it adds
 * more bits to its local copy of the flags to pick branches. The selection callback is bound to no
 * view; onItemClick reads it when a click arrives.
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

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBean;
import app.valrozo.ValroZoFormatter;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

public class ValroZoItemBinding2 extends ValroZoItemBinding implements PositionClickListener.OnItemClickListener {

    /**
     * No layouts are included; only the three row containers are found by id, into slots 7 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row1LL, 7);
        sViewsWithIds.put(R.id.row2LL, 8);
        sViewsWithIds.put(R.id.row3LL, 9);
    }

    private final TextView productNameText;
    private final TextView quantityText;
    private final TextView unitNameText;
    private final TextView barcodeText;
    private final TextView amountText;
    private final TextView standardModelText;
    private final View.OnClickListener clickListener;

    // Bits of the bound values that still have to be applied to the views
    private long mDirtyFlags = -1L;

    public ValroZoItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setInventorySelection(IndexedItemCallback<ValroZoBean> inventorySelection) {
        this.inventorySelection = inventorySelection;
        synchronized (this) {
            // The callback is read live in onItemClick, so no view needs updating when it changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setInventory(ValroZoBean inventory) {
        this.inventory = inventory;
        synchronized (this) {
            // Bit 0x1 marks a new bean; mask 0x5 (bean or full invalidation) rebinds every text
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ValroZoBean bean = this.inventory;
        IndexedItemCallback<ValroZoBean> selection = this.inventorySelection;

        if (selection != null) {
            // The click position is ignored; the callback gets R.id.constraint as its first
            // argument along with the current bean, which may be null.
            selection.onIndexedItem(R.id.constraint, bean);
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String productName = null;
        ValroZoBean bean = this.inventory;
        boolean standardEmpty = false;
        String unitName = null;
        boolean modelEmpty = false;
        String quantity = null;
        String barcode = null;
        String stockWithUnit = null;
        String standard = null;
        boolean standardExisted = false;

        boolean standardModelExisted = false;
        String model = null;
        String standardModel = null;
        String standardModelText = null;
        // Fields are read only from a non-null bean, but formatStock and normalizeQuantity are
        // still called with a null bean or a null quantity.
        if ((dirtyFlags & 5L) != 0L) {
            if (bean != null) {
                unitName = bean.unitName;
                quantity = bean.quantity;
                barcode = bean.barcode;
                productName = bean.productName;
                standard = bean.standard;
            }
            stockWithUnit = ValroZoFormatter.formatStock(bean);
            quantity = DecimalMath.normalizeQuantity(quantity);
            standardEmpty = TextUtils.isEmpty(standard);
            if ((dirtyFlags & 5L) != 0L) {
                // Bit 0x8 (standard present) or 0x10 (standard empty) is added only to the local
                // copy, to steer the steps below.
                if (standardEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Bit 0x20 is added when the standard is empty and 0x40 when it is present.
            standardExisted = !standardEmpty;
            if ((dirtyFlags & 5L) != 0L) {
                if (standardExisted) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // This mask is hit whenever the block above ran, because that block always adds 0x8 or
        // 0x20; with 0x20 the standard is empty, so visibility depends on the model alone.
        if ((dirtyFlags & 0x28L) != 0L) {
            if (bean != null) {
                model = bean.model;
            }
            modelEmpty = TextUtils.isEmpty(model);
            if ((dirtyFlags & 0x20L) != 0L) {
                standardModelExisted = !modelEmpty;
            }

        }

        // After this block modelEmpty means the standard or the model is empty, and
        // standardModelExisted means at least one is present; e.g. standard "S" with a null model
        // gives modelEmpty true and a visible line.
        if ((dirtyFlags & 5L) != 0L) {
            if (standardEmpty) {
                modelEmpty = true;
            }
            if (standardExisted) {
                standardModelExisted = true;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // Bit 0x80 means both values are present and picks the slash-joined form; 0x100
                // picks the plain concatenation below.
                if (modelEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (standardModelExisted) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // Computed on every pass but applied to the view only under mask 0x5.
        int standardModelTextVisibility = standardModelExisted ? View.VISIBLE : View.GONE;
        // standard and model are joined with "/" only when both are present
        String standardPlusSlash = null;
        if ((dirtyFlags & 0x80L) != 0L) {
            standardPlusSlash = standard + "/";
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            if (bean != null) {
                model = bean.model;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                // E.g. standard "S1" and model "M2" give "S1/M2".
                standardModelText = standardPlusSlash +  model;

            }
            // Reached when standard is empty, so e.g. standard "" and model "A" give "A"; a null
            // value contributes no text.
            if ((dirtyFlags & 0x100L) != 0L) {
                standardModel = (standard == null ? "" : standard) + (model == null ? "" : model);
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            // Uses the plain concatenation whenever either value is empty; when both are empty the
            // text is "" and the view is GONE.
            if (modelEmpty) {
                standardModelText = standardModel;
            }
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            // Only full invalidation attaches the row click listener, so it is set once after
            // construction.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((0x5L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.productNameText, productName);
            TextViewBindings.setTextIfChanged(this.quantityText, quantity);
            TextViewBindings.setTextIfChanged(this.unitNameText, unitName);
            TextViewBindings.setTextIfChanged(this.barcodeText, barcode);

            TextViewBindings.setTextIfChanged(this.amountText, stockWithUnit);
            TextViewBindings.setTextIfChanged(this.standardModelText, standardModelText);
            this.standardModelText.setVisibility(standardModelTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it holds no child bindings.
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
            // Assigning 4 replaces the other bits; the masks 0x4 and 0x5 both include it, so a
            // full pass follows.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ValroZoItemBinding2(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The base gets the root layout and the three row containers; the six text views are kept
        // in this class's fields.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9]);

        this.rootLayout.setTag(null);

        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.unitNameText = (TextView) bindings[3];
        this.unitNameText.setTag(null);
        this.barcodeText = (TextView) bindings[4];
        this.barcodeText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.standardModelText = (TextView) bindings[6];
        this.standardModelText.setTag(null);
        setRootTag(root);

        // The listener is built with this binding as its item-click target and the value 1, before
        // invalidateAll, so the first pass can attach it to the root layout.
        this.clickListener = new PositionClickListener(this, 0x1);
        invalidateAll();
    }
}
