/*
 * Binds a BillProduct and its list position onto a product detail layout, and turns taps on the
 * root layout and the batch row into calls on the product handler. setProduct and setPosition set
 * bits 0x1 and 0x4, and invalidateAll sets 0x10. executeBindings reads the product once into
 * locals, formats its numbers with DecimalMath and derives visibilities from its flags and from
 * empty strings. It then writes every product view under mask 0x11 and the position text under
 * mask 0x14. The two click listeners are PositionClickListener instances that call back into
 * onItemClick with ids 1 and 2.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill2.SkuAdapter;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;

public class ProductDetailBinding extends BillProductDetailBinding implements
        PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id rather than by binding tag, placed in slots 21 to 30 of the 31-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lineView, 21);
        sViewsWithIds.put(R.id.priceSymbolTV, 22);
        sViewsWithIds.put(R.id.multiplyTV, 23);
        sViewsWithIds.put(R.id.priceSymbol2TV, 24);
        sViewsWithIds.put(R.id.batchNoLL, 25);
        sViewsWithIds.put(R.id.customerTitleTV, 26);
        sViewsWithIds.put(R.id.makeDateTitleTV, 27);
        sViewsWithIds.put(R.id.validDateTitleTV, 28);
        sViewsWithIds.put(R.id.listRV, 29);
        sViewsWithIds.put(R.id.donateIV, 30);
    }

    private final ConstraintLayout rootLayout4;
    private final LinearLayout commentLayout;
    private final TextView commentTV;
    private final ConstraintLayout donateLayout;
    private final LinearLayout batchLayout;
    /**
     * Both listeners call onItemClick on this binding; the id each was built with (1 or 2) is what
     * onItemClick switches on.
     */
    private final View.OnClickListener constraintClickListener;
    private final View.OnClickListener batchClickListener;

    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 31,
                sIncludes, sViewsWithIds));
    }

    /**
     * Passes the mapped slots to the superclass in its parameter order. Slot 25 is both passed up
     * and kept here as batchLayout, and slots 0, 17, 18 and 19 are views only this class holds.
     */
    private ProductDetailBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[4],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[25],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[26],
                (ImageView) bindings[30],
                (TextView) bindings[20],
                (TextView) bindings[8],
                (View) bindings[21],
                (RecyclerView) bindings[29],
                (TextView) bindings[14],
                (TextView) bindings[27],
                (TextView) bindings[9],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[22],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (NestedScrollView) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[28]);
        this.barcodeTV.setTag(null);
        this.batchLayout = (LinearLayout) bindings[25];
        this.qtyTV.setTag(null);
        this.rootLayout.setTag(null);
        this.stockTV.setTag(null);
        this.totalTV.setTag(null);
        this.dateTV.setTag(null);
        this.remarkTV.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.commentLayout = (LinearLayout) bindings[17];
        this.commentLayout.setTag(null);
        this.commentTV = (TextView) bindings[18];
        this.commentTV.setTag(null);
        this.donateLayout = (ConstraintLayout) bindings[19];
        this.donateLayout.setTag(null);
        this.discountTV.setTag(null);
        this.priceTV.setTag(null);
        this.amountTV.setTag(null);
        this.taxTV.setTag(null);
        this.unitLayout.setTag(null);
        this.subtotalTV.setTag(null);
        this.nameTV.setTag(null);
        this.unitTV.setTag(null);
        this.codeTV.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so both listeners are non-null by the time any pass attaches
        // them.
        this.constraintClickListener = new PositionClickListener(this, 1);
        this.batchClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setUnitPicker(SkuAdapter unitPicker) {
        // Sets no dirty bit and requests no rebind; executeBindings does not read this field.
        this.mUnitPicker = unitPicker;
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 0x4 is caught only by mask 0x14, so a position change rewrites just the position
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setProduct(BillProduct product) {
        this.mProduct = product;
        synchronized (this) {
            // Bit 0x1 falls inside mask 0x11, which rewrites every product-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The switch value is the id given to each PositionClickListener: 1 comes from the root
        // layout, 2 from the batch row. Each case reads the current product and handler at click
        // time and does nothing when no handler is set.
        switch (position) {
        case 1:
            final BillProduct product = this.mProduct;
            final IndexedItemCallback<BillProduct> productHandler = this.mProductHandler;
            if (productHandler != null) {
                productHandler.onIndexedItem(R.id.constraint, product);
            }
            break;
        case 2:
            final BillProduct prd2 = this.mProduct;
            final IndexedItemCallback<BillProduct> handler = this.mProductHandler;
            if (handler != null) {
                handler.onIndexedItem(R.id.batchLL, prd2);
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock so a setter running during this pass schedules another
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ProductEntity product = this.mProduct;
        final int position2 = this.mPosition;
        long productDirty = dirtyFlags & 0x11L;
        boolean isBatch;
        boolean isSku;
        String modelText;
        String customerName;
        String barcode;
        String comment;
        String amount;
        String priceText;
        boolean standardIsEmpty;
        int donateVis;
        int commentVis;
        String unitName;
        String standard;
        int batchLayoutVis;
        int skuVis;
        String batchNo;
        String validDate;
        String name;
        String produceDate;
        String quantity;

        if (productDirty != 0) {
            double qtyVal;
            boolean donate;
            double priceVal;
            double amountVal;
            // With a null product every string is null, numbers are 0.0 and flags false, so texts
            // are cleared and the sku, batch, donate, comment and spec views all end up GONE.
            if (product != null) {
                amountVal = product.amount;
                customerName = product.customerName;
                modelText = product.model;
                isSku = product.isSku;
                priceVal = product.discountPrice;
                produceDate = product.produceDate;
                unitName = product.unitName;
                comment = product.comment;
                barcode = product.barcode;
                qtyVal = product.quantity;
                batchNo = product.batchNo;
                name = product.getName();
                standard = product.standard;
                isBatch = product.isBatch();
                validDate = product.validDate;
                donate = product.isDonate();
            } else {
                priceVal = 0.0;
                qtyVal = 0.0;
                donate = false;
                standard = null;
                validDate = null;
                name = null;
                comment = null;
                customerName = null;
                modelText = null;
                produceDate = null;
                unitName = null;
                batchNo = null;
                isSku = false;
                isBatch = false;
                amountVal = 0.0;
                barcode = null;
            }
            if (productDirty != 0) {
                dirtyFlags |= isSku ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isBatch ? 0x40L | 0x4000L : 0x20L | 0x2000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= donate ? 0x1000L : 0x800L;
            }

            // Amount, discounted price and quantity each go through a separate DecimalMath
            // formatter.
            amount = DecimalMath.formatAmount(amountVal);
            skuVis = isSku ? View.VISIBLE : View.GONE;
            priceText = DecimalMath.formatPrice(priceVal);
            final boolean remarkIsEmpty = TextUtils.isEmpty(comment);
            quantity = DecimalMath.formatQuantity(qtyVal);
            standardIsEmpty = TextUtils.isEmpty(standard);
            batchLayoutVis = isBatch ? View.VISIBLE : View.GONE;
            donateVis = donate ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= remarkIsEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // Bit 0x40000 (standard empty) matters below: it is the only thing that makes the
                // model check run.
                dirtyFlags |= standardIsEmpty ? 0x40000L : 0x20000L;
            }
            // A null or empty comment hides the comment row; any non-empty comment shows it.
            commentVis = remarkIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            donateVis = 0;
            batchLayoutVis = 0;
            quantity = null;
            produceDate = null;
            comment = null;
            barcode = null;
            amount = null;
            batchNo = null;
            priceText = null;
            commentVis = 0;
            customerName = null;
            modelText = null;
            validDate = null;
            name = null;
            standard = null;
            standardIsEmpty = false;
            skuVis = 0;
            isSku = false;
            isBatch = false;
            unitName = null;
        }

        String position;
        // Formatted whenever mask 0x14 fires, e.g. position 3 becomes "3".
        if ((dirtyFlags & 0x14L) != 0) {
            position = String.valueOf(position2);
        } else {
            position = null;
        }

        // the model is only checked when the standard is empty
        boolean modelIsEmpty;
        if ((dirtyFlags & 0x40000L) != 0) {
            modelIsEmpty = TextUtils.isEmpty(modelText);
        } else {
            modelIsEmpty = false;
        }

        // shown for batch-managed products and for products with SKUs
        long skuDirty = dirtyFlags & 0x11L;
        int skuBatchVis;
        if (skuDirty != 0) {
            // Example: isBatch true with isSku false still yields VISIBLE, because isSku is
            // overwritten before the test.
            if (isBatch) {
                isSku = true;
            }
            if (skuDirty != 0) {
                dirtyFlags |= isSku ? 0x400L : 0x200L;
            }
            skuBatchVis = isSku ? View.VISIBLE : View.GONE;
        } else {
            skuBatchVis = 0;
        }

        // hidden only when both the standard and the model are empty
        long specDirty = dirtyFlags & 0x11L;
        int specVis;
        if (specDirty != 0) {
            // Example: standard "" with model "M1" gives VISIBLE; standard "" with model "" gives
            // GONE; standard "S" skips the model check and gives VISIBLE.
            if (!standardIsEmpty) {
                modelIsEmpty = false;
            }
            if (specDirty != 0) {
                dirtyFlags |= modelIsEmpty ? 0x100L : 0x80L;
            }
            specVis = modelIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            specVis = 0;
        }

        // Values reach views as follows: batch number into qtyTV, customer name into stockTV,
        // produce date into remarkTV, model into discountTV, quantity into taxTV, standard into
        // subtotalTV and valid date into codeTV. dateTV takes the spec visibility and scrollView
        // the sku-or-batch visibility.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindings.setTextIfChanged(this.barcodeTV, barcode);
            this.batchLayout.setVisibility(batchLayoutVis);
            TextViewBindings.setTextIfChanged(this.qtyTV, batchNo);
            TextViewBindings.setTextIfChanged(this.stockTV, customerName);
            this.dateTV.setVisibility(specVis);
            this.scrollView.setVisibility(skuBatchVis);
            TextViewBindings.setTextIfChanged(this.remarkTV, produceDate);
            this.commentLayout.setVisibility(commentVis);
            TextViewBindings.setTextIfChanged(this.commentTV, comment);
            this.donateLayout.setVisibility(donateVis);
            TextViewBindings.setTextIfChanged(this.discountTV, modelText);
            TextViewBindings.setTextIfChanged(this.priceTV, priceText);
            TextViewBindings.setTextIfChanged(this.amountTV, amount);
            TextViewBindings.setTextIfChanged(this.taxTV, quantity);
            this.unitLayout.setVisibility(skuVis);
            TextViewBindings.setTextIfChanged(this.subtotalTV, standard);
            TextViewBindings.setTextIfChanged(this.nameTV, name);
            TextViewBindings.setTextIfChanged(this.unitTV, unitName);
            TextViewBindings.setTextIfChanged(this.codeTV, validDate);
        }
        // Listeners are attached only on a full refresh because they are fixed at construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.batchLayout.setOnClickListener(this.batchClickListener);
            this.rootLayout.setOnClickListener(this.constraintClickListener);
        }
        // totalTV shows the position text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindings.setTextIfChanged(this.totalTV, position);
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
            // Assignment is enough because masks 0x11, 0x14 and 0x10 all contain 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
