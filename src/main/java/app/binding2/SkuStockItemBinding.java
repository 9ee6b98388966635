/*
 * Binds a stock row for a SkuEntity: its display text, the stock, the quantity, and the signed
 * difference of quantity minus stock. setSku marks dirty bit 0x1 and invalidateAll marks bit 0x2,
 * and either bit recomputes everything. A zero difference uses the plain text color, a positive
 * one red and a negative one green. A positive difference also gets a leading plus sign.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import ui.binding.TextViewBindings;

public class SkuStockItemBinding extends SkuLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Slots 1 to 4 show, in order, skuShow, stock, quantity and the difference.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public SkuStockItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    private SkuStockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Narrows the all-bits initializer to bit 0x2, so the first bind runs.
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
    public void setSku(SkuEntity Sku) {
        // Stored outside the lock; only bit 0x1 is guarded.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuEntity sku = this.mSku;
        String androidxDatabindingViewDataBindingSafeUnboxSkuSkuShow = null;
        String appUtilDecimalMathFormatQuantityStock = null;
        // Doubles default to 0.0, so a null sku shows zero stock, zero quantity and a zero
        // difference in the plain text color.
        double javaLangMathSubtractQuantityStock = 0.0;
        String appUtilDecimalMathFormatQuantityQuantity = null;
        double quantity = 0.0;
        double stock = 0.0;
        String differenceText = null;
        boolean difference = false;
        boolean strictDifferenceEmpty = false;
        int differenceColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (sku != null) {
                    stock = sku.getStock();
                    // skuShow is read as a field rather than through a getter.
                    androidxDatabindingViewDataBindingSafeUnboxSkuSkuShow = sku.skuShow;
                    quantity = sku.getQuantity();
                }

                appUtilDecimalMathFormatQuantityStock = DecimalMath.formatQuantity(stock);
                // For example, quantity 5 and stock 3 give 2.0, which is positive, while quantity
                // 3 and stock 5 give -2.0, which is neither zero nor positive.
                javaLangMathSubtractQuantityStock = quantity - stock;
                appUtilDecimalMathFormatQuantityQuantity = DecimalMath.formatQuantity(quantity);
                // Exact comparison with 0.0: any nonzero result counts as a difference and gets
                // red or green.
                strictDifferenceEmpty = javaLangMathSubtractQuantityStock == 0.0;
                difference = javaLangMathSubtractQuantityStock > 0.0;
                differenceText = DecimalMath.formatQuantity(javaLangMathSubtractQuantityStock);
        // 0x40 marks that the difference is not zero and the red/green color applies
        if((dirtyFlags & 0x3L) != 0) {
            if(strictDifferenceEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Bits 0x8/0x4 and 0x20/0x10 record the sign on the local copy only; the color below is
        // chosen from the difference flag directly.
        if((dirtyFlags & 0x40L) != 0) {
            if(difference) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(difference) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Only positive values get "+": 2.0 becomes "+" followed by formatQuantity(2.0), while
        // -2.0 and 0.0 keep formatQuantity's text unchanged.
        differenceText = (difference ? "+" : "") + differenceText;
            }

        // Looked up only when bit 0x40 was set above, that is when the difference is nonzero;
        // otherwise 0 is kept and not shown.
        int differenceSignColor = ((dirtyFlags & 0x40L) != 0) ? ViewDataBinding.getColorFromResource(this.mboundView4, difference ? R.color.text_red : R.color.text_green) : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A zero difference overrides the sign color with the plain text color resource.
            differenceColor = strictDifferenceEmpty ? ViewDataBinding.getColorFromResource(this.mboundView4, R.color.text) : differenceSignColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSkuSkuShow);
            TextViewBindings.setTextIfChanged(this.mboundView2, appUtilDecimalMathFormatQuantityStock);
            TextViewBindings.setTextIfChanged(this.mboundView3, appUtilDecimalMathFormatQuantityQuantity);
            TextViewBindings.setTextIfChanged(this.mboundView4, differenceText);
            // The color is applied on every rebind, not compared first the way the text is.
            this.mboundView4.setTextColor(differenceColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
