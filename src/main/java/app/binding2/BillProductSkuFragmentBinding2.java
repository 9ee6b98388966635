/*
 * Binds the bill product editor screen from a BillProduct and five view-state values, and passes
 * one click handler to its icons, its footer and the included toolbar. setPosition and setSkuCode
 * only store their values. Every other setter sets a dirty bit and schedules a rebind.
 * executeBindings reads and clears the bits under a lock and then updates each group whose bits
 * are set: the amount and inputs from the product, the containers from selected and showPrice, the
 * edit icon from showStock, the label from skuName and the listeners from the handler. It then
 * runs the toolbar's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.util.DecimalMath;
import ui.binding.TextViewBindings;

/**
 * Binds the product editing screen of a bill (bill_product_sku_fragment): the SKU area for SKU
 * products and the stock area otherwise, the price area for a product without SKUs and while
 * prices are shown, the selected SKU's name, the select-all icon, the product amount, and one
 * click handler for the icons, the footer and the included toolbar.
 */
public class BillProductSkuFragmentBinding2 extends BillProductSkuFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // There are 26 slots, and the toolbar layout included under the view in slot 0 is bound
        // into slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{23}, new int[]{R.layout.toolbar});
    }

    /**
     * Bits: 0x1 product, 0x2 selected, 0x4 show stock, 0x8 SKU name, 0x10 click handler, 0x20 show
     * price, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillProductSkuFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private BillProductSkuFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (EditText) bindings[9]
                , (ImageView) bindings[10]
                , (RecyclerView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (EditText) bindings[14]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (EditText) bindings[18]
                , (EditText) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[22]
                , (ToolbarBinding) bindings[23]
                , (RecyclerView) bindings[24]
                , (LinearLayout) bindings[25]
        );
        this.skuRoot.setTag(null);
        this.backIcon.setTag(null);
        this.addIcon.setTag(null);
        this.skuContainer.setTag(null);
        this.deleteIcon.setTag(null);
        this.editIcon.setTag(null);
        this.scanIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.priceContainer.setTag(null);
        this.priceLabel.setTag(null);
        this.stockContainer.setTag(null);
        this.helpIcon.setTag(null);
        this.totalLabel.setTag(null);
        this.footerContainer.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds run through
        // this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask below, so this one bit forces every block, including the
            // toolbar text that only a full pass writes.
            mDirtyFlags = 0x40L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setProduct(BillProduct product) {
        // Bit 0x1 refreshes the amount and, for a product without SKUs, the price and quantity
        // inputs. Fields changed on the same object in place show only after another setProduct.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // This value feeds two blocks: the SKU and stock container swap (0x42) and the price
        // container (0x62).
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * The bill type is only stored; no view reads it.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setShowStock(boolean showStock) {
        // Only the edit icon's drawable reads this value.
        this.showStock = showStock;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setSkuName(String skuName) {
        this.skuName = skuName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * The SKU title is only stored; no view reads it.
     */
    @Override
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Only the price container reads this value, together with selected.
     */
    @Override
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter after this point stay in the field and are bound in the next
            // pass.
            mDirtyFlags = 0;
        }
        BillProduct product = this.product;
        View.OnClickListener clickHandler = this.clickHandler;
        String amountText = null;
        if ((dirtyFlags & 0x41L) != 0) {
            // A null product binds an amount of zero.
            amountText = DecimalMath.formatAmount(product != null ? product.amount : 0.0);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindings.setTextIfChanged(this.totalLabel, amountText);
        }
        // This block is skipped for a null product or an SKU product, which leaves both inputs
        // holding whatever text they last had.
        if ((dirtyFlags & 0x41L) != 0 && product != null && !product.isSku) {
            // A product without SKUs shows its price and quantity; a field whose text already
            // reads the value (as it is being typed) is left as it is.
            if (DecimalMath.parseDecimal(this.priceInput.getText().toString()) != product.price) {
                TextViewBindings.setTextIfChanged(this.priceInput, DecimalMath.formatPrice(product.price));
            }
            if (DecimalMath.parseDecimal(this.stockInput.getText().toString()) != product.quantity) {
                TextViewBindings.setTextIfChanged(this.stockInput, DecimalMath.formatQuantity(product.quantity));
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // SKU products edit per SKU; other products edit the stock row.
            this.skuContainer.setVisibility(this.selected ? View.VISIBLE : View.GONE);
            this.stockContainer.setVisibility(this.selected ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // showStock true shows ic_selected and false shows ic_select_box. The drawable is
            // loaded from the icon's own context.
            ImageViewBindingAdapter.setImageDrawable(this.editIcon, AppCompatResources.getDrawable(
                    this.editIcon.getContext(), this.showStock ? R.drawable.ic_selected : R.drawable.ic_select_box));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindings.setTextIfChanged(this.priceLabel, this.skuName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.addIcon.setOnClickListener(clickHandler);
            this.deleteIcon.setOnClickListener(clickHandler);
            this.editIcon.setOnClickListener(clickHandler);
            // The select-all header has no field, so it is looked up by id on each pass that sets
            // the handler. The layout must contain it, because the lookup result is used directly.
            getRoot().findViewById(R.id.selectALLHeaderTV).setOnClickListener(clickHandler);
            this.scanIcon.setOnClickListener(clickHandler);
            this.clearIcon.setOnClickListener(clickHandler);
            this.helpIcon.setOnClickListener(clickHandler);
            this.footerContainer.setOnClickListener(clickHandler);
            this.priceLabel.setOnClickListener(clickHandler);
            this.emptyContainer.setOnClickListener(clickHandler);
            // The toolbar binds this handler when executeBindingsOn runs at the end of the method.
            this.toolbarBinding.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // the editor's confirm (rightTV) in the toolbar
            this.toolbarBinding.setLeftText(getRoot().getResources().getString(R.string.sure));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // For example, selected false shows the price container whatever showPrice is, while
            // selected true shows it only when showPrice is true.
            this.priceContainer.setVisibility(this.showPrice || !this.selected ? View.VISIBLE : View.GONE);
        }
        // This runs last so the toolbar binds the handler and the left text set above in the same
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }
}
