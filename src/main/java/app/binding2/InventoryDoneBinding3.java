/*
 * Shows one counted inventory product in a list row: name, unit, barcode, a spec line, stock,
 * counted quantity, the signed difference and amount with colors, and a panel that shows only
 * while the row is selected. The setters set bits in dirtyFlags: 0x1 for the product, 0x2 for the
 * callback, 0x8 for selected, and 0x10 from invalidateAll. executeBindings copies and clears the
 * bits, works out texts, colors and visibilities from the product, and writes them only for the
 * masks that matched. Inside that pass it also sets extra local bits that link the later steps
 * together. Row taps go to the callback with the current product.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import inventory.BatchAdapter;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

public class InventoryDoneBinding3 extends InventoryDoneBinding2 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Five row layouts and the product RecyclerView are found by id and go into slots 10 to 15.
     * Slots 0 to 9 come from the layout's binding tags.
     */
    private static final SparseIntArray viewIdsWithIds;

    static {
        viewIdsWithIds = new SparseIntArray();
        viewIdsWithIds.put(R.id.row1LL, 10);
        viewIdsWithIds.put(R.id.row2LL, 11);
        viewIdsWithIds.put(R.id.row3LL, 12);
        viewIdsWithIds.put(R.id.row4LL, 13);
        viewIdsWithIds.put(R.id.row5LL, 14);
        viewIdsWithIds.put(R.id.listRV, 15);
    }

    private final View.OnClickListener clickCallback;
    private final TextView nameView;
    private final TextView unitNameView;
    private final TextView barcodeView;
    private final TextView specView;
    private final TextView stockView;
    private final TextView quantityView;
    private final TextView differenceView;
    private final TextView amountView;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x10.
     */
    private long dirtyFlags = -1L;

    public InventoryDoneBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsWithIds));
    }


    /**
     * Only stores the adapter. It sets no bit and requests no rebind, and executeBindings does not
     * read it.
     */
    @Override
    public void setFilter(BatchAdapter Filter) {
        this.filter = Filter;
    }

    @Override
    public void setProductList(IndexedItemCallback<InventoryDoneProduct> ProductList) {
        this.productList = ProductList;
        synchronized (this) {
            // No view depends on this bit. onItemClick reads the field when a tap arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setDoneProduct(InventoryDoneProduct DoneProduct) {
        this.doneProduct = DoneProduct;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        InventoryDoneProduct doneProduct = this.doneProduct;
        IndexedItemCallback<InventoryDoneProduct> productList = this.productList;

        boolean JavaLangObjectNull = (productList != null);
        if (JavaLangObjectNull) {
            productList.onIndexedItem(R.id.constraint, doneProduct);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter that runs during this pass
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InventoryDoneProduct doneProduct = this.doneProduct;
        boolean selected = this.selected;
        boolean specShown = true;
        int specVisibility = 0;

        String unitName;
        String standard;
        boolean standardEmpty;
        boolean differenceZero;
        boolean differencePositive;
        String differenceText;
        String quantityText;
        boolean hasStandard;
        String stockText;
        String name;
        String barcode;
        boolean amountZero;
        boolean amountPositive;
        String amountText;

        // Mask 0x11 matches a new product or invalidateAll. Every product-derived view is updated
        // only under this mask.
        long productDirty = dirtyFlags & 0x11L;
        if (productDirty != 0) {
            double quantity;
            double amount;
            double stock;
            if (doneProduct != null) {
                unitName = doneProduct.unitName;
                standard = doneProduct.standard;
                quantity = doneProduct.quantity;
                barcode = doneProduct.barcode;
                amount = doneProduct.amount;
                name = doneProduct.name;
                stock = doneProduct.stock;
            } else {
                barcode = null;
                name = null;
                unitName = null;
                standard = null;
                amount = 0.0;
                stock = 0.0;
                quantity = 0.0;
            }
            standardEmpty = TextUtils.isEmpty(standard);
            quantityText = DecimalMath.formatQuantity(quantity);
            String amountValueText = DecimalMath.formatAmount(amount);
            amountPositive = amount > 0.0;
            amountZero = amount == 0.0;
            // The difference is counted minus stock. For example, quantity 10 and stock 8 give 2,
            // while quantity 8 and stock 10 give -2.
            double difference = quantity - stock;
            stockText = DecimalMath.formatQuantity(stock);
            if (productDirty != 0) {
                // Bit 0x400 marks an empty standard and 0x200 a non-empty one.
                dirtyFlags |= standardEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= amountPositive ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= amountPositive ? 0x400000L : 0x200000L;
            }
            // Bit 0x20000 is set only for a non-zero amount, and the amount color below is looked
            // up only when it is set.
            if ((dirtyFlags & 0x11L) != 0) {
                if (amountZero) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            hasStandard = !standardEmpty;
            // Only a positive amount gets an added "+".
            String amountSign = amountPositive ? "+" : "";
            differenceZero = difference == 0.0;
            differencePositive = difference > 0.0;
            String differenceValueText = DecimalMath.formatQuantity(difference);
            if ((dirtyFlags & 0x11L) != 0) {
                if (hasStandard) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x80000 marks a missing standard and is read when deciding whether the model
            // alone can be shown.
            if ((dirtyFlags & 0x11L) != 0) {
                // Bit 0x8000 is set only for a non-zero difference and guards the red or green
                // lookup below.
                if (differenceZero) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= differencePositive ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= differencePositive ? 0x1000000L : 0x800000L;
            }
            amountText = amountSign + amountValueText;
            // For a difference of 2 the text is "+" followed by formatQuantity(2). A negative or
            // zero difference gets no added prefix.
            differenceText = (differencePositive ? "+" : "") + differenceValueText;
        } else {
            amountText = null;
            barcode = null;
            name = null;
            stockText = null;
            differenceText = null;
            unitName = null;
            standard = null;
            quantityText = null;
            amountPositive = false;
            amountZero = false;
            hasStandard = false;
            differencePositive = false;
            differenceZero = false;
            standardEmpty = false;
        }

        // Mask 0x18 matches setSelected or invalidateAll.
        long selectedDirty = dirtyFlags & 0x18L;
        int selectedVisibility;
        if (selectedDirty != 0) {
            if (selectedDirty != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The scroll panel is shown only for a selected row. setSelected(false) hides it.
            if (!selected) {
                selectedVisibility = View.GONE;
            } else {
                selectedVisibility = View.VISIBLE;
            }
        } else {
            selectedVisibility = 0;
        }

        // true when the standard or the model is empty; the spec line then has no separator
        boolean standardOrModelEmpty;
        boolean modelShown;
        String model;
        // Either 0x200 or 0x80000 is set on every product pass, so the model is read whenever the
        // product is rebound.
        if ((dirtyFlags & 0x80200L) != 0) {
            if (doneProduct != null) {
                model = doneProduct.model;
            } else {
                model = null;
            }
            standardOrModelEmpty = TextUtils.isEmpty(model);
            // The model is shown by itself only when the standard is empty and the model is not.
            modelShown = (dirtyFlags & 0x80000L) != 0 && !standardOrModelEmpty;
        } else {
            model = null;
            modelShown = false;
            standardOrModelEmpty = false;
        }

        int amountColor;
        // A positive amount is red and a negative one green. A zero amount is recolored below.
        if ((dirtyFlags & 0x20000L) != 0) {
            int amountColorRes;
            if (amountPositive) {
                amountColorRes = R.color.text_red;
            } else {
                amountColorRes = R.color.text_green;
            }
            amountColor = ViewDataBinding.getColorFromResource(amountView, amountColorRes);
        } else {
            amountColor = 0;
        }

        int differenceColor;
        // A positive difference is red and a negative one green. A zero difference is recolored in
        // the next block.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (differencePositive) {
                differenceColor = ViewDataBinding.getColorFromResource(differenceView, R.color.text_red);
            } else {
                differenceColor = ViewDataBinding.getColorFromResource(differenceView, R.color.text_green);
            }
        } else {
            differenceColor = 0;
        }

        long productDirtyForSpec = dirtyFlags & 0x11L;
        boolean joinWithoutSlash = false;
        int amountTextColor;
        if (productDirtyForSpec != 0) {
            // Combined with the model check above, this flag ends up true when either part is
            // empty.
            if (standardEmpty) {
                standardOrModelEmpty = true;
            }
            if (differenceZero) {
                // A zero difference, such as quantity 5 with stock 5, uses the plain text color.
                differenceColor = ViewDataBinding.getColorFromResource(differenceView, R.color.text);
            }
            // A zero amount uses the plain text color. Any other amount takes the red or green
            // picked above.
            amountTextColor = amountZero ? ViewDataBinding.getColorFromResource(amountView, R.color.text) : amountColor;
            // specShown stays true when a standard exists. Otherwise it follows the model, so the
            // spec line is hidden only when both are empty.
            if (!hasStandard) {
                specShown = modelShown;
            }
            if (productDirtyForSpec != 0) {
                if (standardOrModelEmpty) {
                    // Bit 0x40 selects the joined text and 0x20 the text with a slash.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= specShown ? 0x4000000L : 0x2000000L;
            }
            if (!specShown) {
                specVisibility = View.GONE;
            }
            joinWithoutSlash = standardOrModelEmpty;
        } else {
            differenceColor = 0;
            amountTextColor = 0;
            specVisibility = 0;
        }

        long slashDirty = dirtyFlags & 0x20L;
        String standardWithSlash;
        if (slashDirty != 0) {
            // Built only when both standard and model are non-empty.
            standardWithSlash = standard + "/";
        } else {
            standardWithSlash = null;
        }

        String slashSpecText;
        String joinedSpecText;
        if ((dirtyFlags & 0x60L) != 0) {
            if (doneProduct != null) {
                // Reads the model again because this block can run on its own bits.
                model = doneProduct.model;
            }
            // For example, standard "500ml" and model "A1" give "500ml/A1".
            slashSpecText = slashDirty != 0 ? standardWithSlash + model : null;
            // With one part missing, null becomes "". For example, standard "500ml" and a null
            // model give "500ml". If both are empty the text is "" and the view is hidden.
            joinedSpecText = (dirtyFlags & 0x40L) != 0 ? (standard == null ? "" : standard) + (model == null ? "" : model) : null;
        } else {
            joinedSpecText = null;
            slashSpecText = null;
        }

        long productDirtyForViews = dirtyFlags & 0x11L;
        String specText = productDirtyForViews != 0 ? (joinWithoutSlash ? joinedSpecText : slashSpecText) : null;

        if ((dirtyFlags & 0x10L) != 0) {
            // clickCallback never changes, so it is attached only on the invalidateAll pass.
            this.rootLayout.setOnClickListener(clickCallback);
        }

        if (productDirtyForViews != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, name);
            TextViewBindings.setTextIfChanged(this.unitNameView, unitName);
            TextViewBindings.setTextIfChanged(this.barcodeView, barcode);
            TextViewBindings.setTextIfChanged(this.specView, specText);
            this.specView.setVisibility(specVisibility);
            TextViewBindings.setTextIfChanged(this.stockView, stockText);
            TextViewBindings.setTextIfChanged(this.quantityView, quantityText);
            TextViewBindings.setTextIfChanged(this.differenceView, differenceText);
            this.differenceView.setTextColor(differenceColor);
            TextViewBindings.setTextIfChanged(this.amountView, amountText);
            this.amountView.setTextColor(amountTextColor);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Selection changes touch only the scroll panel, not the product views.
            this.scrollView.setVisibility(selectedVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of ORing, because that bit lies inside both the product mask
            // 0x11 and the selection mask 0x18.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private InventoryDoneBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the root layout, the RecyclerView, the five row layouts and the
        // scroll panel from slot 9.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (NestedScrollView) bindings[9]
        );
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.unitNameView = (TextView) bindings[2];
        this.unitNameView.setTag(null);
        this.barcodeView = (TextView) bindings[3];
        this.barcodeView.setTag(null);
        this.specView = (TextView) bindings[4];
        this.specView.setTag(null);
        this.stockView = (TextView) bindings[5];
        this.stockView.setTag(null);
        this.quantityView = (TextView) bindings[6];
        this.quantityView.setTag(null);
        this.differenceView = (TextView) bindings[7];
        this.differenceView.setTag(null);
        this.amountView = (TextView) bindings[8];
        this.amountView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Taps on the root reach onItemClick through this listener.
        this.clickCallback = new PositionClickListener(this, 0x1);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

}
