/*
 * Binds a product and a click listener onto a product detail form, in both directions. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots the bits, pushes product fields, derived labels and the batch icon into the views, and
 * attaches clicks through one reused ProductClickDelegate. Three inverse listeners, attached on a
 * full rebind, copy what the user types in the bar code, name and self code fields back into
 * whichever product is bound at that moment. There are no included layouts, so pending work is
 * tracked by this object's flags alone.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

import product.price2.PriceUtils;

public class ProductDetailBinding6 extends ProductCreateBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 19 to 35 of the 36-entry bindings array, while slots 0 to 18
        // are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.line9, 22);
        sViewsWithIds.put(R.id.line10, 23);
        sViewsWithIds.put(R.id.line4, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.line6, 26);
        sViewsWithIds.put(R.id.line7, 27);
        sViewsWithIds.put(R.id.row1LL, 28);
        sViewsWithIds.put(R.id.row2LL, 29);
        sViewsWithIds.put(R.id.methodRG, 30);
        sViewsWithIds.put(R.id.method1RB, 31);
        sViewsWithIds.put(R.id.method2RB, 32);
        sViewsWithIds.put(R.id.row5LL, 33);
        sViewsWithIds.put(R.id.picHintTV, 34);
        sViewsWithIds.put(R.id.imageRV, 35);
    }
    // views
    private final EditText nameET;
    private final TextView classifyTV;
    private final TextView statusTV;
    private final TextView unitTV;
    private final TextView setPriceTV;
    // variables
    private ProductClickDelegate clickDelegate;
    // listeners
    private androidx.databinding.InverseBindingListener barCodeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when searchEdit's text changes and copies the current text into product.barCode. If
        // no product is bound, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of product.barCode
            //         is product.setBarCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // product != null
            boolean productJavaLangObjectNull = false;
            // product
            ProductBean product = ProductDetailBinding6.this.product;



            // The product is read when the text changes, so edits reach the product bound now, not
            // the one bound when the watcher was attached.
            productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {



                // Nothing here raises a dirty bit, so this write by itself schedules no rebind of
                // this binding.
                product.setBarCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for nameET: typed text is written through product.setName only while a
        // product is bound.
        @Override
        public void onChange() {
            // Inverse of product.name
            //         is product.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameET);
            // product != null
            boolean productJavaLangObjectNull = false;
            // product
            ProductBean product = ProductDetailBinding6.this.product;



            productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {



                product.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener selfCodeListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for codeEdit: typed text is written through product.setSelfCode only while
        // a product is bound.
        @Override
        public void onChange() {
            // Inverse of product.selfCode
            //         is product.setSelfCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // product != null
            boolean productJavaLangObjectNull = false;
            // product
            ProductBean product = ProductDetailBinding6.this.product;



            productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {



                product.setSelfCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ProductDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // sIncludes is null because this layout embeds no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Product changes reach the views only
        // through setProduct or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[22]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find these views.
        searchEdit.setTag(null);
        rootLayout.setTag(null);
        this.classifyTV = (android.widget.TextView) bindings[11];
        this.classifyTV.setTag(null);
        this.statusTV = (android.widget.TextView) bindings[14];
        this.statusTV.setTag(null);
        this.unitTV = (android.widget.TextView) bindings[16];
        this.unitTV.setTag(null);
        this.setPriceTV = (android.widget.TextView) bindings[18];
        this.setPriceTV.setTag(null);
        this.nameET = (android.widget.EditText) bindings[4];
        this.nameET.setTag(null);
        scrollView.setTag(null);
        searchLayout.setTag(null);
        headerLayout.setTag(null);
        nameLayout.setTag(null);
        priceLayout.setTag(null);
        stockLayout.setTag(null);
        unitLayout.setTag(null);
        remarkLayout.setTag(null);
        clearImage.setTag(null);
        codeEdit.setTag(null);
        scanImage.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        // Requests the first full pass, which also attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every branch, since the masks 0x5 and 0x6 used in
                // executeBindings both contain it.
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

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 makes the next pass rebuild the delegate target and reassign it to nine views.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setProduct(ProductBean Product) {
        // Bit 0x1 refreshes the displayed texts and icon. The text watchers stay in place because
        // they read this field when they fire.
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so setters running during this pass raise bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field product
        ProductBean product = this.product;
        java.lang.String productName = null;
        boolean productIsBatch = false;
        boolean productIsSetPrise = false;
        java.lang.String productUnitNames = null;
        java.lang.String productIndustryLabel = null;
        // field clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String productBarCode = null;
        java.lang.String productClassifyName = null;
        java.lang.String productSelfCode = null;
        java.lang.String setPriceText = null;
        java.lang.String productStatusName = null;
        Drawable productIsBatchDrawable = null;
        ProductClickDelegate clickListenerOnClick = null;

        // 0x5 means product or full rebind. With a null product the strings stay null and both
        // booleans stay false, so the scan image gets ic_close and the price label uses the empty
        // string. PriceUtils is still called, with null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(product != null) {
                // read product.name
                productName = product.getName();
                // read product.isBatch
                productIsBatch = product.isBatch();
                // read product.classifyName
                productClassifyName = product.classifyName;
                // read product.isSetPrice
                productIsSetPrise = product.isSetPrice;
                // read product.barCode
                productBarCode = product.getBarCode();
                // read product.statusName
                productStatusName = product.statusName;
                // read product.selfCode
                productSelfCode = product.getSelfCode();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productIsBatch) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productIsSetPrise) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read PriceUtils.unitNames(product)
                productUnitNames = PriceUtils.unitNames(product);
                // read PriceUtils.industryLabel(product)
                productIndustryLabel = PriceUtils.industryLabel(product);

                // Example: isBatch true loads ic_open for scanImage and false loads ic_close, both
                // through scanImage's own context.
                if(productIsBatch) {

                    // read AppCompatResources.getDrawable(scanImage.getContext(), R.drawable.ic_open)
                    productIsBatchDrawable = AppCompatResources.getDrawable(scanImage.getContext(), R.drawable.ic_open);
                }
                else {

                    // read AppCompatResources.getDrawable(scanImage.getContext(), R.drawable.ic_close)
                    productIsBatchDrawable = AppCompatResources.getDrawable(scanImage.getContext(), R.drawable.ic_close);
                }
                // read product.isSetPrice ? @string/set : @string/empty
                setPriceText = setPriceTV.getResources().getString((productIsSetPrise) ? (R.string.set) : (R.string.empty));
        }
        // 0x6 means listener or full rebind. The delegate is created once and reused.
        // clickListenerOnClick stays null when no listener is set, which detaches clicks below.
        if ((dirtyFlags & 0x6L) != 0) {


            if (clickListener != null) {
                // read (clickDelegate ?: new ProductClickDelegate()).setListener(clickListener)
                clickListenerOnClick = ((clickDelegate == null) ? (clickDelegate = new ProductClickDelegate()) : clickDelegate).setListener(clickListener);
            }
        }
        // searchEdit shows the bar code and codeEdit the self code. unitTV takes
        // PriceUtils.industryLabel, while countText takes PriceUtils.unitNames.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.searchEdit, productBarCode);
            TextViewBindingAdapter.setText(this.classifyTV, productClassifyName);
            TextViewBindingAdapter.setText(this.statusTV, productStatusName);
            TextViewBindingAdapter.setText(this.unitTV, productIndustryLabel);
            TextViewBindingAdapter.setText(this.setPriceTV, setPriceText);
            TextViewBindingAdapter.setText(this.nameET, productName);
            TextViewBindingAdapter.setText(this.codeEdit, productSelfCode);
            ImageViewBindingAdapter.setImageDrawable(this.scanImage, productIsBatchDrawable);
            TextViewBindingAdapter.setText(this.countText, productUnitNames);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Watchers are attached only on a full rebind. Passing null before, on and after
            // callbacks installs just the inverse listener. On the first pass the setText calls
            // above run before these watchers exist.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (null), (null), (null), barCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameET, (null), (null), (null), nameListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (null), (null), (null), selfCodeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All nine views share one delegate, and a null delegate removes their handlers.
            this.searchLayout.setOnClickListener(clickListenerOnClick);
            this.headerLayout.setOnClickListener(clickListenerOnClick);
            this.nameLayout.setOnClickListener(clickListenerOnClick);
            this.priceLayout.setOnClickListener(clickListenerOnClick);
            this.stockLayout.setOnClickListener(clickListenerOnClick);
            this.unitLayout.setOnClickListener(clickListenerOnClick);
            this.remarkLayout.setOnClickListener(clickListenerOnClick);
            this.clearImage.setOnClickListener(clickListenerOnClick);
            this.scanImage.setOnClickListener(clickListenerOnClick);
        }
    }
    // Forwards clicks to the bound click listener
    public static class ProductClickDelegate implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks, set by executeBindings before the delegate is attached.
         */
        private android.view.View.OnClickListener listener;

        public ProductClickDelegate setListener(android.view.View.OnClickListener value) {
            listener = value;
            // Null in gives null out, so setOnClickListener receives null when there is no
            // listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards unchecked, since the delegate is attached only after a non-null listener is
            // set.
            this.listener.onClick(arg0); }
    }
    // dirty flag: 0x1 product, 0x2 click listener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
