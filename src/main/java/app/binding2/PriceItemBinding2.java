/*
 * Binds a price row from one PriceBean: an image, an item-name block, a bar code and five
 * formatted prices. setPrice marks dirty bit 0x1 and invalidateAll marks bit 0x2. Either bit (mask
 * 0x3) makes executeBindings read every getter, format the prices and push values to all views.
 * The name block is hidden when item names are empty, and only the original price gets the
 * currency symbol resource in front.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBinder;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import ui.binding.TextViewBindings;

public class PriceItemBinding2 extends PriceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Slot 0 is the root and slot 2 is the name block whose visibility is bound; slots 3 to 9 show
     * the texts.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public PriceItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    private PriceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Clears the binding tags the layout placed on these views for mapBindings.
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the all-bits field initializer with bit 0x2 and schedules the first bind.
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
    public void setPrice(PriceBean Price) {
        // The bean is stored outside the lock; executeBindings reads it after taking a snapshot of
        // the bits.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means a setPrice during this pass queues
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxPriceBarCode = null;
        int androidxDatabindingViewDataBindingSafeUnboxVISIBLEGONE = 0;
        PriceBean price = this.mPrice;
        String priceImagesPriceImageUrl = null;
        String appUtilDecimalMathFormatPriceReferRetailPrice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPriceItemNamesEmpty = false;
        String androidxDatabindingViewDataBindingSafeUnboxPriceItemNames = null;
        String appUtilDecimalMathFormatPriceWeixinCustomerPric = null;
        // Numeric prices default to 0.0, so a null bean still formats five zero prices.
        double priceImportantCustomerPrice = 0;
        double priceGeneralCustomerPrice = 0;
        String originalPriceText = null;
        String appUtilDecimalMathFormatPriceGeneralCustomerPr = null;
        double priceReferRetailPrice = 0;
        String appUtilDecimalMathFormatPriceOriginalPrice = null;
        String appUtilDecimalMathFormatPriceImportantCustome = null;
        double priceOriginalPrice = 0;
        double priceWeixinCustomerPrice = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, the image url, names and bar code stay null while every price
                // stays 0.0.
                if (price != null) {
                    priceImportantCustomerPrice = price.getImportantCustomerPrice();
                    priceImagesPriceImageUrl = price.getImageUrl();
                    priceGeneralCustomerPrice = price.getGeneralCustomerPrice();
                    priceReferRetailPrice = price.getReferRetailPrice();
                    androidxDatabindingViewDataBindingSafeUnboxPriceItemNames = price.getItemNames();
                    priceWeixinCustomerPrice = price.getWeixinCustomerPrice();
                    androidxDatabindingViewDataBindingSafeUnboxPriceBarCode = price.getBarCode();
                    priceOriginalPrice = price.getOriginalPrice();
                }

                appUtilDecimalMathFormatPriceImportantCustome = DecimalMath.formatPrice(priceImportantCustomerPrice);
                appUtilDecimalMathFormatPriceGeneralCustomerPr = DecimalMath.formatPrice(priceGeneralCustomerPrice);
                appUtilDecimalMathFormatPriceReferRetailPrice = DecimalMath.formatPrice(priceReferRetailPrice);
                // TextUtils.isEmpty treats both null and "" as empty, so a missing name list also
                // hides the block.
                androidxDatabindingViewDataBindingSafeUnboxPriceItemNamesEmpty = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxPriceItemNames);
                appUtilDecimalMathFormatPriceWeixinCustomerPric = DecimalMath.formatPrice(priceWeixinCustomerPrice);
                appUtilDecimalMathFormatPriceOriginalPrice = DecimalMath.formatPrice(priceOriginalPrice);
                // Bits 0x8 (empty) and 0x4 (non-empty) are recorded only on the local copy; the
                // visibility below is decided directly from the empty flag.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPriceItemNamesEmpty) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // For example, item names "" give View.GONE for the name block, and any non-empty
                // string gives View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxPriceItemNamesEmpty) ? (View.GONE) : (View.VISIBLE));

                // The symbol string comes from the resources of the view that shows it, so an
                // original price of 12.5 reads as that symbol followed by formatPrice(12.5).
                originalPriceText = this.mboundView5.getResources().getString(R.string.price_symbol) + appUtilDecimalMathFormatPriceOriginalPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is reloaded on every price change; with a null bean a null url is passed.
            ViewBinder.loadImage(this.icon, priceImagesPriceImageUrl);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVISIBLEGONE);
            TextViewBindings.setTextIfChanged(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxPriceItemNames);
            TextViewBindings.setTextIfChanged(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxPriceBarCode);
            // Only the original price carries the symbol; views 6 to 9 get the plain formatted
            // reference retail, important customer, general customer and remaining customer
            // prices, in that order.
            TextViewBindings.setTextIfChanged(this.mboundView5, originalPriceText);
            TextViewBindings.setTextIfChanged(this.mboundView6, appUtilDecimalMathFormatPriceReferRetailPrice);
            TextViewBindings.setTextIfChanged(this.mboundView7, appUtilDecimalMathFormatPriceImportantCustome);
            TextViewBindings.setTextIfChanged(this.mboundView8, appUtilDecimalMathFormatPriceGeneralCustomerPr);
            TextViewBindings.setTextIfChanged(this.mboundView9, appUtilDecimalMathFormatPriceWeixinCustomerPric);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
