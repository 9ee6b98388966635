/*
 * Binds a price-editing form to a PriceBean. Six EditTexts show a bar code and five price strings
 * and write edits back, labels are built from string resources, and four views share one click
 * listener. setPrice sets bit 0x1 and setClickListener sets bit 0x2 under the lock; invalidateAll
 * sets 0x4, which every mask in executeBindings contains. Under 0x5, text flows from the bean into
 * the fields; each field's InverseBindingListener sends edits back into the bean. Under 0x6, the
 * click listener is wrapped in a reused ClickDelegate. Labels and text watchers are set only on a
 * full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.bean.product.PriceBean;

public
class PriceEditBinding3
extends BasePriceBinding {

    /**
     * No included layouts are bound into this form.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the slots for id-only views: line_bottom, titleTV, row1LL, row2LL, row3LL and line
     * take slots 22 through 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line_bottom, 22);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.titleTV, 23);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row1LL, 24);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row2LL, 25);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row3LL, 26);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line, 27);
    }

    /**
     * The priceInput field holds the bar code. It is filled from getBarCode, and its edits go back
     * through setBarCode.
     */
    private InverseBindingListener barCodeListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String barCode = TextViewBindings.getTextString(priceInput);
            PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {
                price.setBarCode(barCode);
            }
        }
    };

    /**
     * This listener and the four after it copy their EditText's raw string into the matching
     * string field of whatever bean is set when the text changes. No parsing is done here, and
     * with a null bean the edit is dropped.
     */
    private
    InverseBindingListener referRetailPriceListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String referRetailPriceString
                    =
                    TextViewBindings.getTextString(referRetailPriceET);
            PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {
                price.referRetailPriceString = referRetailPriceString;
            }
        }
    };

    private
    InverseBindingListener importantPriceListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String importantCustomerPriceString
                    =
                    TextViewBindings.getTextString(importantPriceET);
            PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {
                price.importantCustomerPriceString = importantCustomerPriceString;
            }
        }
    };

    private
    InverseBindingListener generalPriceListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String generalPriceString = TextViewBindings.getTextString(generalPriceET);
            final PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {
                price.generalCustomerPriceString = generalPriceString;
            }
        }
    };

    private
    InverseBindingListener weixinPriceListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String weixinPriceString = TextViewBindings.getTextString(weixinPriceET);
            final PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {

                price.weixinCustomerPriceString = weixinPriceString;

            }
        }
    };

    private InverseBindingListener originalPriceListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String originalPriceString = TextViewBindings.getTextString(originalPriceET);
            final PriceBean price = PriceEditBinding3.this.mPrice;
            if (price != null) {

                price.originalPriceString = originalPriceString;

            }
        }
    };

    /**
     * Views kept in this class rather than the base class, taken from mapped slots 3, 5 through
     * 19, and 0 for rootLayout.
     */
    private final EditText referRetailPriceET;

    private final TextView priceLabelTV;

    private final LinearLayout importantRow;

    private final EditText importantPriceET;

    private final TextView importantPriceLabelTV;

    private final LinearLayout generalRow;

    private final EditText generalPriceET;

    private final TextView generalPriceLabelTV;

    private final LinearLayout weixinRow;

    private final EditText weixinPriceET;

    private final LinearLayout originalRow;

    private final TextView originalPriceLabelTV;

    private final LinearLayout retailRow;

    private final EditText originalPriceET;

    private final TextView retailPriceLabelTV;

    private final LinearLayout barRow;

    /**
     * Created lazily on the first non-null click listener and reused afterwards, so a new listener
     * only swaps the delegate's target.
     */
    private
    ClickDelegate clickDelegate;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public
    PriceEditBinding3(
            DataBindingComponent bindingComponent,
            View
                    root
    ) {
        // mapBindings fills a 28-slot array from the form's root view.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        28,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    public
    void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass rewraps the listener and reattaches
        // it to the four views.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public
    void setPrice(PriceBean price) {
        // Bit 0x1 falls inside the 0x5 mask, so the next pass refills all six fields. The watchers
        // attached earlier read mPrice when they fire, so they follow the new bean without being
        // reattached.
        this.mPrice = price;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All six strings stay null when the bean is null, which puts null text into every field.
        String priceInputJavaLangStringNull = null;
        ClickDelegate nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate = null;
        String referRetailPriceETJavaLangStringNull = null;
        String generalPriceETJavaLangStringNull = null;
        String weixinPriceETJavaLangStringNull = null;
        String originalPriceETJavaLangStringNull = null;
        String importantPriceETJavaLangStringNull = null;

        final PriceBean price = this.mPrice;
        final View.OnClickListener clickListener = this.mClickListener;

        if (((dirtyFlags & 0x5L) != 0)) {
            if (price != null) {

                priceInputJavaLangStringNull = price.getBarCode();
                originalPriceETJavaLangStringNull = price.originalPriceString;
                referRetailPriceETJavaLangStringNull = price.referRetailPriceString;
                weixinPriceETJavaLangStringNull = price.weixinCustomerPriceString;
                importantPriceETJavaLangStringNull = price.importantCustomerPriceString;
                generalPriceETJavaLangStringNull = price.generalCustomerPriceString;
            }
        }
        // With a null click listener, the local stays null and the four views get a null listener.
        // The existing delegate keeps its old target but is no longer attached.
        if (((dirtyFlags & 0x6L) != 0)) {

            if (clickListener != null) {
                if (clickDelegate == null) {
                    clickDelegate = new ClickDelegate();
                }

                // setListener returns the delegate itself for a non-null listener, so the same
                // instance goes to every view.
                nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate = clickDelegate.setListener(clickListener);
            }
        }
        if (((dirtyFlags & 0x5L) != 0)) {

            TextViewBindings.setTextIfChanged(
                    this.priceInput,
                    priceInputJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.referRetailPriceET,
                    referRetailPriceETJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.importantPriceET,
                    importantPriceETJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.generalPriceET,
                    generalPriceETJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.weixinPriceET,
                    weixinPriceETJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.originalPriceET,
                    originalPriceETJavaLangStringNull
            );
        }
        // Runs only on a full invalidation. Each label is two resources joined together: a price
        // string "P" and a price_symbol "S" give "PS". priceLabelTV, importantPriceLabelTV and
        // generalPriceLabelTV all use R.string.price, originalPriceLabelTV uses original_price and
        // retailPriceLabelTV uses retail.
        if (((dirtyFlags & 0x4L) != 0)) {

            TextViewBindings.bindTextWatcher(priceInput,
                    null,
                    null,
                    null,
                    barCodeListener);
            TextViewBindings.bindTextWatcher(referRetailPriceET,
                    null,
                    null,
                    null,
                    referRetailPriceListener);
            TextViewBindings.setTextIfChanged(
                    this.priceLabelTV,
                    priceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price)
                            + priceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price_symbol)
            );
            TextViewBindings.bindTextWatcher(importantPriceET,
                    null,
                    null,
                    null,
                    importantPriceListener);
            TextViewBindings.setTextIfChanged(
                    this.importantPriceLabelTV,
                    importantPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price)
                            + importantPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price_symbol)
            );
            TextViewBindings.bindTextWatcher(generalPriceET,
                    null,
                    null,
                    null,
                    generalPriceListener);
            TextViewBindings.setTextIfChanged(
                    this.generalPriceLabelTV,
                    generalPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price)
                            + generalPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price_symbol)
            );
            TextViewBindings.bindTextWatcher(weixinPriceET,
                    null,
                    null,
                    null,
                    weixinPriceListener);
            TextViewBindings.setTextIfChanged(
                    this.originalPriceLabelTV,
                    originalPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.original_price)
                            + originalPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price_symbol)
            );
            TextViewBindings.bindTextWatcher(originalPriceET,
                    null,
                    null,
                    null,
                    originalPriceListener);
            TextViewBindings.setTextIfChanged(
                    this.retailPriceLabelTV,
                    retailPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.retail)
                            + retailPriceLabelTV.getResources().getString(com.welbelor.jdxs.R.string.price_symbol)
            );
        }
        // One delegate serves all four views, so the outer listener has to tell them apart by the
        // View passed to onClick.
        if (((dirtyFlags & 0x6L) != 0)) {

            this.deleteView.setOnClickListener(nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate);
            this.nameView.setOnClickListener(nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate);
            this.totalView.setOnClickListener(nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate);
            this.unitView.setOnClickListener(nameViewJavaLangObjectNullDeleteViewJavaLangObjectNullTotalViewJavaLangObjectNullUnitViewJavaLangObjectNullClickListenerAndroidViewViewOnClickListenerNullAndNullClickDelegate);
        }
    }

    @Override
    public
    boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public
    void invalidateAll() {
        synchronized (this) {
            // This assigns the bit, which drops other pending bits. Both masks, 0x5 and 0x6, and
            // the 0x4 block contain 0x4, so a full pass still covers everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private
    PriceEditBinding3(
            DataBindingComponent bindingComponent,

            View
                    root,
            Object[] bindings
    ) {
        // The base class receives slots 4, 20, 27, 22, 21, 24, 25, 26, 1, 2 and 23, in that order.
        // Each cast must match the view type at that slot.
        super(
                bindingComponent,
                root,
                0,

                (android.widget.EditText) bindings[4],

                (android.widget.TextView) bindings[20],

                (android.view.View) bindings[27],

                (android.view.View) bindings[22],

                (android.widget.TextView) bindings[21],

                (android.widget.LinearLayout) bindings[24],
                (android.widget.LinearLayout) bindings[25],
                (android.widget.LinearLayout) bindings[26],

                (android.widget.ImageView) bindings[1],

                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[23]

        );

        // Clears the mapping tags on every view that binding expressions touch.
        this.priceInput.setTag(null);

        this.unitView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.referRetailPriceET = (EditText) bindings[10];
        this.referRetailPriceET.setTag(null);

        this.priceLabelTV = (android.widget.TextView) bindings[11];
        this.priceLabelTV.setTag(null);
        this.importantRow = (android.widget.LinearLayout) bindings[12];
        this.importantRow.setTag(null);

        this.importantPriceET = (EditText) bindings[13];
        this.importantPriceET.setTag(null);

        this.importantPriceLabelTV = (android.widget.TextView) bindings[14];
        this.importantPriceLabelTV.setTag(null);

        this.generalRow = (android.widget.LinearLayout) bindings[15];
        this.generalRow.setTag(null);

        this.generalPriceET = (EditText) bindings[16];
        this.generalPriceET.setTag(null);

        this.generalPriceLabelTV = (android.widget.TextView) bindings[17];
        this.generalPriceLabelTV.setTag(null);

        this.weixinRow = (android.widget.LinearLayout) bindings[18];
        this.weixinRow.setTag(null);
        this.weixinPriceET = (EditText) bindings[19];
        this.weixinPriceET.setTag(null);

        this.originalRow = (android.widget.LinearLayout) bindings[3];
        this.originalRow.setTag(null);

        this.originalPriceLabelTV = (android.widget.TextView) bindings[5];
        this.originalPriceLabelTV.setTag(null);

        this.retailRow = (android.widget.LinearLayout) bindings[6];
        this.retailRow.setTag(null);

        this.originalPriceET = (EditText) bindings[7];
        this.originalPriceET.setTag(null);

        this.retailPriceLabelTV = (android.widget.TextView) bindings[8];
        this.retailPriceLabelTV.setTag(null);

        this.barRow = (android.widget.LinearLayout) bindings[9];
        this.barRow.setTag(null);

        this.nameView.setTag(null);
        this.deleteView.setTag(null);

        this.totalView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Forwards clicks to a replaceable listener, so executeBindings can keep one instance attached
     * and only swap its target.
     */
    public static
    class ClickDelegate
            implements View.OnClickListener {

        private View.OnClickListener delegate;

        public
        ClickDelegate setListener(View.OnClickListener listener) {
            delegate = listener;
            // A null listener returns null, so the caller clears the view's listener instead of
            // attaching a delegate with nothing to call.
            return (listener == null) ? null : this;
        }

        @Override
        public
        void onClick(View view) {
            // Needs delegate to be set. executeBindings attaches this only after setListener has
            // been called with a non-null listener.
            delegate.onClick(view);
        }
    }

}
