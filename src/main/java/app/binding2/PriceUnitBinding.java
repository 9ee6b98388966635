/*
 * Binds a price-unit editing screen to a product, four PriceBean values (purchase, retail,
 * wholesale and vip), a selected unit index and one click handler. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the lock and requests a rebind. executeBindings later
 * takes and clears those bits, recomputes only the values whose bits are set, and writes them to
 * the views and to the included toolbar and header bindings. Edits flow back through the
 * InverseBindingListener fields, which copy input text into whichever PriceBean is current. Every
 * mask contains the full-refresh bit 0x200, which invalidateAll sets at the end of construction,
 * so the first pass fills every view and attaches the text watchers.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;

import product.price2.PriceUtils;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class PriceUnitBinding extends ProductCreateUnitBinding {

    /**
     * Places the two included layouts under the root (slot 0) into slots 43 and 44 of the binding
     * array; the constructor casts these to ToolbarBinding and TextItemBinding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, with their slots in the array that mapBindings
     * fills; the constructor passes slots 39 to 50 to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 51 is the length of the array mapBindings fills, one more than the highest slot used,
        // which is 50.
        sIncludes = new IncludedLayouts(51);
        sIncludes.setIncludes(0, new String[]{"toolbar", "message"},
                new int[]{43, 44}, new int[]{R.layout.toolbar, R.layout.message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line12, 39);
        sViewsWithIds.put(R.id.line22, 40);
        sViewsWithIds.put(R.id.line32, 41);
        sViewsWithIds.put(R.id.line42, 42);
        sViewsWithIds.put(R.id.nestedScrollView, 45);
        sViewsWithIds.put(R.id.row11LL, 46);
        sViewsWithIds.put(R.id.row21LL, 47);
        sViewsWithIds.put(R.id.row31LL, 48);
        sViewsWithIds.put(R.id.row41LL, 49);
        sViewsWithIds.put(R.id.clickLL, 50);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Title and check views of the four rows. Each title comes from PriceUtils.formatCarriage, and
     * each check icon and text colour shows whether the row matches unitIndex. Rows do not follow
     * index order: index 1 selects row4, 2 selects row1, 3 selects row2 and 4 selects row3.
     */
    private final TextView row1Title;
    private final ImageView row1CheckIcon;
    private final TextView row1CheckText;
    private final TextView row2Title;
    private final ImageView row2CheckIcon;
    private final TextView row2CheckText;
    private final TextView row3Title;
    private final ImageView row3CheckIcon;
    private final TextView row3CheckText;
    private final TextView row4Title;
    private final ImageView row4CheckIcon;
    private final TextView row4CheckText;
    // variables
    private ClickForwarder clickForwarder;
    // listeners
    private InverseBindingListener unitRateWatcherX = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies nameInput's text into the retail price's unit rate. The bean is read when the
            // edit happens, so a bean set later through setRetailPrice receives later edits; with
            // no retail price the edit is dropped.
            String textString = TextViewBindings.getTextString(nameInput);

            PriceBean purchasePrice = retailPrice;
            if (purchasePrice != null) {
                purchasePrice.setUnitRate(textString);
            }
        }
    };
    /**
     * Same write-back as the retail watcher, from codeInput into the wholesale price's unit rate.
     */
    private InverseBindingListener unitRateWatcherY = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(codeInput);

            PriceBean purchasePrice = wholesalePrice;
            if (purchasePrice != null) {
                purchasePrice.setUnitRate(textString);
            }
        }
    };
    /**
     * Same write-back, from barcodeInput into the vip price's unit rate.
     */
    private InverseBindingListener unitRateWatcherZ = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(barcodeInput);

            PriceBean purchasePrice = vipPrice;
            if (purchasePrice != null) {
                purchasePrice.setUnitRate(textString);
            }
        }
    };
    /**
     * Copies unitNameText into the purchase price's unitName field. The local variable shadows the
     * field of the same name, so the field is read through PriceUnitBinding.this.
     */
    private InverseBindingListener unitNameWatcherM = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(unitNameText);

            PriceBean purchasePrice = PriceUnitBinding.this.purchasePrice;
            if (purchasePrice != null) {
                purchasePrice.unitName = text;
            }
        }
    };
    /**
     * Copies baseUnitText into the retail price's unitName; with a null retail price nothing is
     * stored.
     */
    private InverseBindingListener unitNameWatcherN = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(baseUnitText);

            PriceBean purchasePrice = retailPrice;
            if (purchasePrice != null) {
                purchasePrice.unitName = textString;
            }
        }
    };
    /**
     * Copies rateText into the wholesale price's unitName.
     */
    private InverseBindingListener unitNameWatcherO = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(rateText);

            PriceBean purchasePrice = wholesalePrice;
            if (purchasePrice != null) {
                purchasePrice.unitName = textString;
            }
        }
    };
    /**
     * Copies stockText into the vip price's unitName.
     */
    private InverseBindingListener unitNameWatcherP = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(stockText);

            PriceBean purchasePrice = vipPrice;
            if (purchasePrice != null) {
                purchasePrice.unitName = textString;
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this): 0x4 product, 0x8 purchasePrice, 0x10
     * retailPrice, 0x20 clickHandler, 0x40 wholesalePrice, 0x80 vipPrice, 0x100 unitIndex and
     * 0x200 full refresh. The constructor's call to invalidateAll replaces the -1L start value
     * with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 51-slot array with views and included bindings using
     * sIncludes and sViewsWithIds; the private constructor then wires them up.
     */
    public PriceUnitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));

    }

    /**
     * All setters follow the same order: store the field, set their bit under the lock, notify
     * observers with the property id, then request a rebind. Views change later in
     * executeBindings, not here. The purchase price uses bit 0x8.
     */
    @Override
    public void setPurchasePrice(@Nullable PriceBean purchasePrice) {
        this.purchasePrice = purchasePrice;
        // The lock guards only mDirtyFlags. executeBindings takes and clears the bits under the
        // same lock, so a bit set during a pass is kept for the next one.
        synchronized (this) {

            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives the click-listener block, where the handler is wrapped in the shared
     * ClickForwarder.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {

            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x100. A null index unboxes to 0 in executeBindings and matches no row, so all four rows
     * then show as unselected.
     */
    @Override
    public void setUnitIndex(@Nullable Integer unitIndex) {
        this.unitIndex = unitIndex;
        synchronized (this) {

            mDirtyFlags |= 0x100L;
        }

        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Bit 0x10 refreshes the retail title, nameInput and baseUnitText.
     */
    @Override
    public void setRetailPrice(@Nullable PriceBean retailPrice) {
        this.retailPrice = retailPrice;
        synchronized (this) {

            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Bit 0x40 refreshes the wholesale title, codeInput and rateText.
     */
    @Override
    public void setWholesalePrice(@Nullable PriceBean wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
        synchronized (this) {

            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(104);
        super.requestRebind();
    }

    /**
     * Bit 0x80 refreshes the vip title, barcodeInput and stockText.
     */
    @Override
    public void setVipPrice(@Nullable PriceBean vipPrice) {
        this.vipPrice = vipPrice;
        synchronized (this) {

            mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is part of all four title masks, because each row title is formatted from the
     * product together with that row's price.
     */
    @Override
    public void setProduct(@Nullable ProductBean product) {

        this.product = product;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {

            // Takes a snapshot of the bits and clears them in one locked step. A setter called
            // while views are being updated then sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are copied to locals once, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        ProductBean theProduct = this.product;
        PriceBean thePurchasePrice = this.purchasePrice;
        PriceBean theRetailPrice = this.retailPrice;
        View.OnClickListener theClickHandler = this.clickHandler;
        PriceBean theWholesalePrice = this.wholesalePrice;
        PriceBean theVipPrice = this.vipPrice;
        Integer theUnitIndex = this.unitIndex;
        ClickForwarder forwarderClickHandlerVar = null;

        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        boolean flag4 = false;
        String charPriceUnitNameVar = null;
        String formPriceRetailPriceVar = null;
        String charPriceUnitNameVar2 = null;
        String formPriceRetailPriceVar2 = null;
        String formPriceRetailPriceVar3 = null;
        String charPriceUnitNameVar4 = null;
        String formPriceRetailPriceVar4 = null;
        String formPriceRetailPriceVar5 = null;
        String formPriceRetailPriceVar6 = null;
        String charPriceUnitNameVar7 = null;
        String formPriceRetailPriceVar8 = null;
        Drawable unitRowCheckIconVar = null;
        Drawable unitRowCheckIconVar2 = null;
        Drawable unitRowCheckIconVar3 = null;
        Drawable unitRowCheckIconVar4 = null;
        int unitIColorBLValue = 0;
        int unitIColorBLValue2 = 0;
        int unitIColorBLValue3 = 0;
        int unitIColorBLValue4 = 0;
        String charRootGetResourcesGetStringR = null;
        String charRootGetResourcesGetStringR2 = null;
        // 0x20c is 0x200 | 0x8 | 0x4. formatCarriage uses both product and the price, so either one
        // changing reformats the row. The unit name depends only on the price, so it checks 0x208.
        if ((dirtyFlags & 0x20cL) != 0) {

            formPriceRetailPriceVar = PriceUtils.formatCarriage(theProduct, thePurchasePrice);
            if ((dirtyFlags & 0x208L) != 0) {
                if (thePurchasePrice != null) {
                    charPriceUnitNameVar = thePurchasePrice.unitName;
                }
            }
        }
        // Retail row: 0x214 is 0x200 | 0x10 | 0x4. The inner 0x210 test reads the unit name and
        // unit rate only when the retail price or a full refresh asked for them. With a null
        // retail price both stay null and are later written as null to baseUnitText and nameInput.
        if ((dirtyFlags & 0x214L) != 0) {

            formPriceRetailPriceVar2 = PriceUtils.formatCarriage(theProduct, theRetailPrice);
            if ((dirtyFlags & 0x210L) != 0) {
                if (theRetailPrice != null) {
                    // read retailPrice.unitName
                    charPriceUnitNameVar2 = theRetailPrice.unitName;
                    // read retailPrice.getUnitRate()
                    formPriceRetailPriceVar3 = theRetailPrice.getUnitRate();
                }
            }
        }
        // 0x220 is 0x200 | 0x20. One ClickForwarder is created on first use and then reused: wrap
        // swaps its delegate and returns the same object. A null handler skips wrap and leaves
        // forwarderClickHandlerVar null, which clears the listeners below.
        if ((dirtyFlags & 0x220L) != 0) {

            if ((theClickHandler) != (null)) {
                // read clickHandler::wrap
                if (clickForwarder == null) {
                    clickForwarder = new ClickForwarder();
                }
                forwarderClickHandlerVar = clickForwarder
                        .wrap(theClickHandler);
            }
        }
        // Wholesale row, using the retail pattern with bit 0x40 (0x244 is 0x200 | 0x40 | 0x4).
        if ((dirtyFlags & 0x244L) != 0) {

            if ((dirtyFlags & 0x240L) != 0) {
                if (theWholesalePrice != null) {
                    formPriceRetailPriceVar4 = theWholesalePrice.getUnitRate();
                    charPriceUnitNameVar4 = theWholesalePrice.unitName;
                }
            }
            formPriceRetailPriceVar5 = PriceUtils.formatCarriage(theProduct, theWholesalePrice);
        }
        // Vip row, using the same pattern with bit 0x80 (0x284 is 0x200 | 0x80 | 0x4).
        if ((dirtyFlags & 0x284L) != 0) {

            formPriceRetailPriceVar6 = PriceUtils.formatCarriage(theProduct, theVipPrice);
            if ((dirtyFlags & 0x280L) != 0) {
                if (theVipPrice != null) {
                    charPriceUnitNameVar7 = theVipPrice.unitName;
                    formPriceRetailPriceVar8 = theVipPrice.getUnitRate();
                }
            }
        }
        // safeUnbox turns a null unitIndex into 0, and the result is compared with 1 to 4.
        // Example: unitIndex 3 sets only flag4, so row2 gets ic_selected and app_theme text while
        // the other three rows get ic_select_box and text_hint.
        if ((dirtyFlags & 0x300L) != 0) {

            flag1 = ViewDataBinding.safeUnbox(theUnitIndex) == 2;
            flag2 = ViewDataBinding.safeUnbox(theUnitIndex) == 4;
            flag3 = ViewDataBinding.safeUnbox(theUnitIndex) == 1;
            flag4 = ViewDataBinding.safeUnbox(theUnitIndex) == 3;
            if ((dirtyFlags & 0x300L) != 0) {
                if (flag1) {

                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {

                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (flag2) {

                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                } else {

                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (flag3) {

                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                } else {

                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (flag4) {

                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                } else {

                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if (flag1) {

                // Each drawable is loaded through its own icon's context.
                unitRowCheckIconVar = AppCompatResources.getDrawable(row1CheckIcon.getContext(), R.drawable.ic_selected);
            } else {

                unitRowCheckIconVar = AppCompatResources.getDrawable(row1CheckIcon.getContext(), R.drawable.ic_select_box);
            }
            int unitI1 = (flag1) ? R.color.app_theme : R.color.text_hint;
            // getColorFromResource resolves the colour id against the text view's context and
            // returns the colour int that setTextColor needs.
            unitIColorBLValue = getColorFromResource(row1CheckText, unitI1);
            if (flag2) {

                unitRowCheckIconVar2 = AppCompatResources.getDrawable(row3CheckIcon.getContext(), R.drawable.ic_selected);
            } else {

                unitRowCheckIconVar2 = AppCompatResources.getDrawable(row3CheckIcon.getContext(), R.drawable.ic_select_box);
            }
            int unitI2 = (flag2) ? R.color.app_theme : R.color.text_hint;
            unitIColorBLValue2 = getColorFromResource(row3CheckText, unitI2);
            if (flag3) {

                unitRowCheckIconVar3 = AppCompatResources.getDrawable(row4CheckIcon.getContext(), R.drawable.ic_selected);
            } else {

                unitRowCheckIconVar3 = AppCompatResources.getDrawable(row4CheckIcon.getContext(), R.drawable.ic_select_box);
            }
            int unitI3 = (flag3) ? R.color.app_theme : R.color.text_hint;
            unitIColorBLValue3 = getColorFromResource(row4CheckText, unitI3);
            if (flag4) {

                unitRowCheckIconVar4 = AppCompatResources.getDrawable(row2CheckIcon.getContext(), R.drawable.ic_selected);
            } else {

                unitRowCheckIconVar4 = AppCompatResources.getDrawable(row2CheckIcon.getContext(), R.drawable.ic_select_box);
            }
            int unitI4 = (flag4) ? R.color.app_theme : R.color.text_hint;
            unitIColorBLValue4 = getColorFromResource(row2CheckText, unitI4);
        }
        // These strings do not depend on any variable, so they are read only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {

            // read root.getResources().getString(R.string.unit_message)
            charRootGetResourcesGetStringR = getRoot().getResources().getString(R.string.unit_message);
            // read root.getResources().getString(R.string.unit_setting)
            charRootGetResourcesGetStringR2 = getRoot().getResources().getString(R.string.unit_setting);
        }

        // Every clickable container, row, icon and text gets the same forwarder, while the toolbar
        // binding gets the raw handler. Values are all computed before any view is written. Each
        // block below tests the same mask that computed its value, so a variable left null by a
        // skipped computation is never written.
        if ((dirtyFlags & 0x220L) != 0) {

            rootContainer.setOnClickListener(forwarderClickHandlerVar);
            baseUnitContainer.setOnClickListener(forwarderClickHandlerVar);
            unitContainer.setOnClickListener(forwarderClickHandlerVar);
            packageContainer.setOnClickListener(forwarderClickHandlerVar);
            purchaseRow.setOnClickListener(forwarderClickHandlerVar);
            retailRow.setOnClickListener(forwarderClickHandlerVar);
            memberRow.setOnClickListener(forwarderClickHandlerVar);
            stockRow.setOnClickListener(forwarderClickHandlerVar);
            addUnitIcon.setOnClickListener(forwarderClickHandlerVar);
            deleteUnitIcon.setOnClickListener(forwarderClickHandlerVar);
            scanIcon.setOnClickListener(forwarderClickHandlerVar);
            helpIcon.setOnClickListener(forwarderClickHandlerVar);
            toolbarBinding.setClickHandler(theClickHandler);
            unitNameText.setOnClickListener(forwarderClickHandlerVar);
            baseUnitText.setOnClickListener(forwarderClickHandlerVar);
            rateText.setOnClickListener(forwarderClickHandlerVar);
            stockText.setOnClickListener(forwarderClickHandlerVar);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // row1Title shows the retail price's formatted text.
            TextViewBindings.setTextIfChanged(row1Title, formPriceRetailPriceVar2);
        }
        // The text watchers are attached only on a full refresh, so an ordinary rebind does not
        // call bindTextWatcher again. The header text and the toolbar's right text are set in the
        // same step.
        if ((dirtyFlags & 0x200L) != 0) {

            headerBinding.setText(charRootGetResourcesGetStringR);
            TextViewBindings.bindTextWatcher(nameInput, null, null, null, unitRateWatcherX);
            TextViewBindings.bindTextWatcher(codeInput, null, null, null, unitRateWatcherY);
            TextViewBindings.bindTextWatcher(barcodeInput, null, null, null, unitRateWatcherZ);
            toolbarBinding.setRightText(charRootGetResourcesGetStringR2);
            TextViewBindings.bindTextWatcher(unitNameText, null, null, null, unitNameWatcherM);
            TextViewBindings.bindTextWatcher(baseUnitText, null, null, null, unitNameWatcherN);
            TextViewBindings.bindTextWatcher(rateText, null, null, null, unitNameWatcherO);
            TextViewBindings.bindTextWatcher(stockText, null, null, null, unitNameWatcherP);
        }
        // Applies the four selection results; the icon and the text colour of each row always
        // change together.
        if ((dirtyFlags & 0x300L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(row1CheckIcon, unitRowCheckIconVar);
            row1CheckText.setTextColor(unitIColorBLValue);
            ImageViewBindingAdapter.setImageDrawable(row3CheckIcon, unitRowCheckIconVar2);
            row3CheckText.setTextColor(unitIColorBLValue2);
            ImageViewBindingAdapter.setImageDrawable(row4CheckIcon, unitRowCheckIconVar3);
            row4CheckText.setTextColor(unitIColorBLValue3);
            ImageViewBindingAdapter.setImageDrawable(row2CheckIcon, unitRowCheckIconVar4);
            row2CheckText.setTextColor(unitIColorBLValue4);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // row2Title shows the wholesale price, and row3Title below shows the vip price.
            TextViewBindings.setTextIfChanged(row2Title, formPriceRetailPriceVar5);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindings.setTextIfChanged(row3Title, formPriceRetailPriceVar6);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // row4Title shows the purchase price.
            TextViewBindings.setTextIfChanged(row4Title, formPriceRetailPriceVar);
        }

        // Each price's unit rate and unit name go to the same inputs that its watchers read. The
        // purchase price's unit rate is never read in this pass, so no input shows it.
        if ((dirtyFlags & 0x210L) != 0) {

            TextViewBindings.setTextIfChanged(nameInput, formPriceRetailPriceVar3);
            TextViewBindings.setTextIfChanged(baseUnitText, charPriceUnitNameVar2);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            TextViewBindings.setTextIfChanged(codeInput, formPriceRetailPriceVar4);
            TextViewBindings.setTextIfChanged(rateText, charPriceUnitNameVar4);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            TextViewBindings.setTextIfChanged(barcodeInput, formPriceRetailPriceVar8);
            TextViewBindings.setTextIfChanged(stockText, charPriceUnitNameVar7);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            TextViewBindings.setTextIfChanged(unitNameText, charPriceUnitNameVar);
        }
        // The included bindings run their own pending work last, so the handler and texts set on
        // them above take effect in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerBinding);
    }

    /**
     * Reports pending work if this binding has any bit set or if either included binding reports
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x200. Every mask in executeBindings contains this bit, so the next pass
            // recomputes and writes every value. The included bindings are invalidated as well.
            mDirtyFlags = 0x200L;
        }

        toolbarBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    private PriceUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers come from the layout's binding tags and from sViewsWithIds. Each cast
        // must match the view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[36]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[42]
                , (app.binding2.TextItemBinding) bindings[44]
                , (androidx.core.widget.NestedScrollView) bindings[45]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[33]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[31]
                , (app.binding2.ToolbarBinding) bindings[43]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        );

        // setTag(null) removes the tag that mapBindings used to find each view, so the view no
        // longer carries it.
        this.rootContainer.setTag(null);

        this.baseUnitContainer.setTag(null);

        this.unitContainer.setTag(null);

        this.packageContainer.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.row1Title = (android.widget.TextView) bindings[15];
        this.row1Title.setTag(null);

        this.row1CheckIcon = (android.widget.ImageView) bindings[17];
        this.row1CheckIcon.setTag(null);

        this.row1CheckText = (android.widget.TextView) bindings[18];
        this.row1CheckText.setTag(null);

        this.row2Title = (android.widget.TextView) bindings[25];
        this.row2Title.setTag(null);

        this.row2CheckIcon = (android.widget.ImageView) bindings[27];
        this.row2CheckIcon.setTag(null);

        this.row2CheckText = (android.widget.TextView) bindings[28];
        this.row2CheckText.setTag(null);

        this.row3Title = (android.widget.TextView) bindings[35];
        this.row3Title.setTag(null);

        this.row3CheckIcon = (android.widget.ImageView) bindings[37];
        this.row3CheckIcon.setTag(null);

        this.row3CheckText = (android.widget.TextView) bindings[38];
        this.row3CheckText.setTag(null);

        this.row4Title = (android.widget.TextView) bindings[5];
        this.row4Title.setTag(null);

        this.row4CheckIcon = (android.widget.ImageView) bindings[7];
        this.row4CheckIcon.setTag(null);

        this.row4CheckText = (android.widget.TextView) bindings[8];
        this.row4CheckText.setTag(null);
        // Links the included header binding to this binding as its container; the toolbar is
        // linked the same way below.
        setContainedBinding(headerBinding);
        this.nameInput.setTag(null);

        this.codeInput.setTag(null);

        this.barcodeInput.setTag(null);

        this.purchaseRow.setTag(null);

        this.purchasePriceRow.setTag(null);

        this.retailRow.setTag(null);

        this.wholesaleRow.setTag(null);

        this.memberRow.setTag(null);

        this.vipRow.setTag(null);

        this.stockRow.setTag(null);

        this.addUnitIcon.setTag(null);

        this.deleteUnitIcon.setTag(null);

        this.scanIcon.setTag(null);

        this.helpIcon.setTag(null);
        setContainedBinding(toolbarBinding);
        this.unitNameText.setTag(null);

        this.baseUnitText.setTag(null);

        this.rateText.setTag(null);

        this.stockText.setTag(null);

        this.unitSection.setTag(null);

        this.priceSection.setTag(null);

        this.packageSection.setTag(null);

        this.stockSection.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // runs after creation
        invalidateAll();

    }

    /**
     * One listener shared by many views. wrap replaces the target and returns null for a null
     * target, so the caller can set no listener at all rather than a forwarder with nothing to
     * call. onClick passes the clicked view to the handler most recently wrapped.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickForwarder wrap(View.OnClickListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
