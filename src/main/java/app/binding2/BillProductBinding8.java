/*
 * Binds one bill line item, a BillProduct, into a row layout. Each setter stores a value, marks a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, derives texts and visibilities from the snapshot, and writes only the view
 * groups whose bits were set. Bit 1 is the product, 4 is mExpanded, 0x80 is mEditable, and 0x100
 * is a full invalidate that every block also tests, so the first pass after construction binds
 * everything. Eight clickable views each get a PositionClickListener built with an id, and
 * onItemClick turns that id into a resource id passed with the current product to the callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inventory.create.SkuAdapter;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;

import java.util.List;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
/**
 * Passes itself to each PositionClickListener built in the constructor; the ids 1 to 8 given there
 * are exactly the cases handled in onItemClick.
 */
public class BillProductBinding8 extends BillProductBinding7 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expression, together with their slots 23 to 28 in
     * the array that mapBindings fills, so the superclass still receives them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout9;
    private final View.OnClickListener unitClickListener;
    private final View.OnClickListener controlClickListener;
    private final TextView stockTV;
    private final TextView skuTitleTV;
    private final ConstraintLayout donateLayout;
    private final View.OnClickListener batchClickListener;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener unitSelectClickListener;
    private final View.OnClickListener quantityClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener constraintClickListener;
    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which replaces it
     * with 0x100 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.batchNoLL, 23);
        sViewsWithIds.put(R.id.customerTitleTV, 24);
        sViewsWithIds.put(R.id.makeDateTitleTV, 25);
        sViewsWithIds.put(R.id.validDateTitleTV, 26);
        sViewsWithIds.put(R.id.listRV, 27);
        sViewsWithIds.put(R.id.donateIV, 28);
    }

    public BillProductBinding8(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the mapped view array, and slots 23 to 28 are filled through
        // sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {

    }

    @Override
    public void setProductState(SkuAdapter productState) {
        // Only stores the adapter; no dirty bit is set and no rebind is requested.
        this.mProductState = productState;
    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void setCallback(IndexedItemCallback<BillProduct> callback) {
        // onItemClick reads mCallback at click time, so replacing the callback affects the next
        // click without waiting for a rebind.
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        // Stores into mExpanded and marks bit 4. That bit drives the footer, the open/close toggle
        // text, and the batch, SKU and bottom sections in executeBindings.
        this.mExpanded = editable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Stores into mEditable and marks bit 0x80. That bit drives iconView and arrowView
        // visibility, whether inputView is enabled, and the unit selector.
        this.mEditable = expanded;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setBillProduct(BillProduct billProduct) {
        // Bit 1 makes the next pass recompute every product-derived text, the donate layout, the
        // three section visibilities and the unit selector.
        this.mBillProduct = billProduct;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.constraint, billProduct);
                }
                break;
            }
            // Id 2 is the listener placed on taxView, so a tap there reports R.id.unitTV.
            case 2: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.unitTV, billProduct);
                }
                break;
            }
            // Id 3 is on deleteView, which is visible only while the unit selector is allowed.
            case 3: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.unitSelectIV, billProduct);
                }
                break;
            }
            // Id 4 is the listener on priceView, the view that also shows the open/close text.
            case 4: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.controlTV, billProduct);
                }
                break;
            }
            case 5: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.batchLL, billProduct);
                }
                break;
            }
            case 6: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.quantityLL, billProduct);
                }
                break;
            }
            // Id 7 is set on arrowView, whose visibility follows iconView.
            case 7: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.deleteIV, billProduct);
                }
                break;
            }
            case 8: {
                BillProduct billProduct = this.mBillProduct;

                IndexedItemCallback<BillProduct> callbackCallback = mCallback;
                boolean callbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.addIV, billProduct);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one synchronized block means a setter that runs during
        // this pass sets bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot; a value set later marks new bits and is bound again
        // on the following pass.
        BillProduct billProduct = this.mBillProduct;
        boolean expanded = this.mExpanded;
        boolean editable = this.mEditable;
        String skuTitleSkuTitle = null;
        String billProductCustomerName = null;
        String billProductModel = null;
        String billProductProduceDate = null;
        String billProductUnitName = null;
        String billProductFormulaShow = null;
        boolean billProductIsDonate = false;
        String billProductStockShow = null;
        String billProductBarcode = null;
        int footerLayoutInt = 0;
        String billProductBatchNo = null;
        boolean billProductIsSku = false;
        boolean billProductIsBatch = false;
        double billProductQuantity = 0;
        String billProductName = null;
        String billProductStandard = null;
        String billProductValidDate = null;
        String packageList = null;
        boolean notSku = false;
        List<UnitsBean> billProductUnits = null;
        String formatQuantityBillProductQuantity = null;
        boolean billProductUnitsNotNull = false;
        boolean multipleUnits = false;
        String toggle = null;
        int leftLayoutInt = 0;
        int iconViewInt = 0;
        int bottomLayoutInt = 0;
        int donateLayoutInt = 0;
        boolean notEditable = false;
        int deleteViewInt = 0;
        int scrollViewInt = 0;
        // 0x185 is product, mExpanded, mEditable or full invalidate; everything read from the
        // product lives inside it.
        if ((dirtyFlags & 0x185) != 0) {
            if ((dirtyFlags & 0x101) != 0) {
                // With a null product every text stays null and every flag false, so the donate
                // layout, the batch section and the SKU scroll view are hidden.
                if (billProduct != null) {
                    skuTitleSkuTitle = billProduct.skuTitle;
                    billProductCustomerName = billProduct.customerName;
                    billProductModel = billProduct.model;
                    billProductProduceDate = billProduct.produceDate;
                    billProductUnitName = billProduct.unitName;
                    billProductFormulaShow = billProduct.formulaShow;
                    billProductStockShow = billProduct.stockShow;
                    billProductBarcode = billProduct.barcode;
                    billProductBatchNo = billProduct.batchNo;
                    billProductQuantity = billProduct.quantity;
                    billProductName = billProduct.getName();

                    billProductStandard = billProduct.standard;
                    billProductValidDate = billProduct.validDate;
                    billProductIsDonate = billProduct.isDonate();
                }
                if ((dirtyFlags & 0x101) != 0) {
                    if (billProductIsDonate) {
                        // Bits above 0x100 are only ever set on this local copy to record branch
                        // outcomes. Among them, 0x400000 (units present) and 0x100000 (more than
                        // one unit) gate later blocks.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Also runs with a null product, in which case the quantity passed is 0.
                formatQuantityBillProductQuantity = DecimalMath.formatQuantity(billProductQuantity);


                // A null standard or model counts as empty. For example, "500g" and "box" give
                // "500g/box", and a null product gives "/".
                packageList = (billProductStandard == null ? "" : billProductStandard) + "/";


                // VISIBLE only when isDonate() is true; otherwise the layout takes no space
                // because it is GONE.
                if (billProductIsDonate) {
                    donateLayoutInt = View.VISIBLE;
                } else {
                    donateLayoutInt = View.GONE;
                }


                packageList = packageList + (billProductModel == null ? "" : billProductModel);
            }
            if ((dirtyFlags & 0x105) != 0) {
                if (billProduct != null) {
                    // isSku is read as a field and isBatch through a method; both stay false for a
                    // null product.
                    billProductIsSku = billProduct.isSku;
                    billProductIsBatch = billProduct.isBatch();
                }
            }
            if ((dirtyFlags & 0x105) != 0) {
                if (billProductIsSku) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x105) != 0) {

                if (billProductIsBatch) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x105) != 0) {


                // Kept for the bottom-layout rule below, under which a SKU product never shows
                // bottomLayout.
                notSku = !billProductIsSku;


                if (notSku) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }

            }
            if ((dirtyFlags & 0x181) != 0) {

                if (billProduct != null) {
                    // A null list and an empty one both end with multipleUnits false; only a
                    // non-null list reaches the size check.
                    billProductUnits = billProduct.units;
                }

                billProductUnitsNotNull = billProductUnits != null;
                if ((dirtyFlags & 0x181) != 0) {
                    if (billProductUnitsNotNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x104) != 0) {
            if ((dirtyFlags & 0x104) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x1000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x800L | 0x20000L;
                }
            }
            // Footer visibility and toggle text are taken from expanded before the 0x105 block
            // below overwrites that local, so they still follow the stored mExpanded.
            if (expanded) {
                footerLayoutInt = View.VISIBLE;
            } else {
                footerLayoutInt = View.GONE;
            }
            // The string comes from priceView's resources because priceView is the view that
            // displays it.
            toggle = priceView.getResources().getString(expanded ? R.string.close : R.string.open);
        }
        if ((dirtyFlags & 0x180) != 0) {
            if ((dirtyFlags & 0x180) != 0) {
                if (editable) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // mEditable true hides iconView and arrowView and disables inputView, through this
            // inverted value.
            notEditable = !editable;
            if (editable) {
                iconViewInt = View.GONE;
            } else {
                iconViewInt = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x4014000) != 0) {
            if ((dirtyFlags & 0x104) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x1000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x800L | 0x20000L;
                }
            }
        }
        // This runs only when the unit list was found non-null in this pass. For example, a list
        // of two units gives size 2 and multipleUnits true, while one unit gives false.
        if ((dirtyFlags & 0x400000) != 0) {
            int unitsSize = 0;
            if (billProductUnits != null) {
                unitsSize = billProductUnits.size();
            }
            multipleUnits = unitsSize > 1;
        }
        // Worked cases with mExpanded true: a batch product that is not a SKU shows leftLayout and
        // bottomLayout and hides scrollView. A SKU product that is not batch-tracked shows only
        // scrollView. With mExpanded false, all three are GONE.
        if ((dirtyFlags & 0x105) != 0) {

            boolean batchExpanded;
            if (billProductIsBatch) {
                batchExpanded = expanded;
            } else {
                batchExpanded = false;
            }

            boolean skuExpanded;
            if (billProductIsSku) {
                skuExpanded = expanded;
            } else {
                skuExpanded = false;
            }


            // From here the local expanded means "expanded and not a SKU", which is the rule for
            // bottomLayout.
            if (!notSku) {
                expanded = false;
            }
            if ((dirtyFlags & 0x105) != 0) {
                if (batchExpanded) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x105) != 0) {
                if (skuExpanded) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x105) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if (batchExpanded) {
                leftLayoutInt = View.VISIBLE;
            } else {
                leftLayoutInt = View.GONE;
            }
            if (skuExpanded) {
                scrollViewInt = View.VISIBLE;
            } else {
                scrollViewInt = View.GONE;
            }
            if (expanded) {
                bottomLayoutInt = View.VISIBLE;
            } else {
                bottomLayoutInt = View.GONE;
            }
        }
        // When none of product, mEditable or full invalidate is pending, multipleUnits is forced
        // to false, and the unit-selector block below is skipped anyway.
        if ((dirtyFlags & 0x181) != 0) {

            if (!billProductUnitsNotNull) {
                multipleUnits = false;
            }
            if ((dirtyFlags & 0x181) != 0) {
                if (multipleUnits) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            multipleUnits = false;
        }
        // notEditable is otherwise computed only in the 0x180 block, which does not run when only
        // the product changed. Recomputing it here whenever there are several units keeps the
        // selector rule tied to the stored mEditable.
        if ((dirtyFlags & 0x100000) != 0) {
            if ((dirtyFlags & 0x180) != 0) {
                if (editable) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            notEditable = !editable;
        }
        if ((dirtyFlags & 0x181) != 0) {
            // the unit selector is shown only for editable products with more than one unit
            boolean unitSelectable;
            // Worked case: three units with mEditable false give unitSelectable true and
            // deleteView VISIBLE. The same units with mEditable true, or a single unit, give GONE.
            if (multipleUnits) {
                unitSelectable = notEditable;
            } else {
                unitSelectable = false;
            }
            if ((dirtyFlags & 0x181) != 0) {
                if (unitSelectable) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if (unitSelectable) {
                deleteViewInt = View.VISIBLE;
            } else {
                deleteViewInt = View.GONE;
            }
        }
        // The pairing of views to product fields is fixed here; for example, nameView receives the
        // barcode and totalView the value returned by getName().
        if ((dirtyFlags & 0x101) != 0) {
            TextViewBindings.setTextIfChanged(nameView, billProductBarcode);
            TextViewBindings.setTextIfChanged(codeView, billProductBatchNo);
            TextViewBindings.setTextIfChanged(qtyView, billProductCustomerName);
            TextViewBindings.setTextIfChanged(unitView, billProductFormulaShow);
            TextViewBindings.setTextIfChanged(amountView, packageList);
            TextViewBindings.setTextIfChanged(remarkView, billProductProduceDate);
            TextViewBindings.setTextIfChanged(stockTV, billProductStockShow);
            TextViewBindings.setTextIfChanged(skuTitleTV, skuTitleSkuTitle);
            this.donateLayout.setVisibility(donateLayoutInt);
            TextViewBindings.setTextIfChanged(inputView, formatQuantityBillProductQuantity);
            TextViewBindings.setTextIfChanged(totalView, billProductName);
            TextViewBindings.setTextIfChanged(taxView, billProductUnitName);
            TextViewBindings.setTextIfChanged(discountView, billProductValidDate);
        }

        // The listeners are final and never change, so they are attached only on a full
        // invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x100L) != 0) {
            this.iconView.setOnClickListener(addClickListener);
            this.leftLayout.setOnClickListener(batchClickListener);
            this.rootLayout.setOnClickListener(constraintClickListener);
            this.priceView.setOnClickListener(controlClickListener);
            this.arrowView.setOnClickListener(deleteClickListener);
            this.bottomLayout.setOnClickListener(quantityClickListener);
            this.deleteView.setOnClickListener(unitSelectClickListener);
            this.taxView.setOnClickListener(unitClickListener);
        }
        // mEditable drives iconView and arrowView together, and inputView accepts input only while
        // mEditable is false.
        if ((dirtyFlags & 0x180) != 0) {
            this.iconView.setVisibility(iconViewInt);
            this.arrowView.setVisibility(iconViewInt);
            this.inputView.setEnabled(notEditable);
        }
        if ((dirtyFlags & 0x105) != 0) {
            this.leftLayout.setVisibility(leftLayoutInt);
            this.bottomLayout.setVisibility(bottomLayoutInt);
            this.scrollView.setVisibility(scrollViewInt);
        }
        if ((dirtyFlags & 0x104) != 0) {
            TextViewBindings.setTextIfChanged(priceView, toggle);
            this.footerLayout.setVisibility(footerLayoutInt);
        }
        // deleteView carries the id 3 listener, so the unit-select click can only happen while
        // this block leaves it VISIBLE.
        if ((dirtyFlags & 0x181) != 0) {

            this.deleteView.setVisibility(deleteViewInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, including the full-invalidate
        // bit on its own.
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
            // Replaces rather than adds to the pending bits; nothing is lost, because every
            // block's mask includes 0x100.
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    private BillProductBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot of the mapped view array for the matching superclass field; slots
        // 23 to 28 are the views found through sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (android.widget.EditText) bindings[18]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[26]

        );

        // Clears the tags that data binding placed on the layout's views, once those views have
        // been mapped.
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.leftLayout.setTag(null);
        this.codeView.setTag(null);
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.qtyView.setTag(null);
        this.arrowView.setTag(null);
        this.unitView.setTag(null);
        this.amountView.setTag(null);
        this.footerLayout.setTag(null);
        this.remarkView.setTag(null);
        // Slot 0 is the row's root ConstraintLayout.
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.stockTV = (android.widget.TextView) bindings[16];
        this.stockTV.setTag(null);
        this.skuTitleTV = (android.widget.TextView) bindings[21];
        this.skuTitleTV.setTag(null);
        this.donateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.donateLayout.setTag(null);
        this.inputView.setTag(null);
        this.bottomLayout.setTag(null);
        this.scrollView.setTag(null);
        this.totalView.setTag(null);
        this.deleteView.setTag(null);
        this.taxView.setTag(null);
        this.discountView.setTag(null);
        setRootTag(root);
        // Each listener is built with the id that onItemClick switches on; executeBindings
        // attaches them to views, for example 7 to arrowView and 8 to iconView.
        this.deleteClickListener = new PositionClickListener(this, 7);
        this.unitClickListener = new PositionClickListener(this, 2);
        this.addClickListener = new PositionClickListener(this, 8);
        this.batchClickListener = new PositionClickListener(this, 5);
        this.constraintClickListener = new PositionClickListener(this, 1);
        this.controlClickListener = new PositionClickListener(this, 4);
        this.quantityClickListener = new PositionClickListener(this, 6);
        this.unitSelectClickListener = new PositionClickListener(this, 3);
        // Sets 0x100 and requests the first rebind, which runs every block.
        invalidateAll();
    }
}
