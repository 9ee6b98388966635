/*
 * Fills one bill product row from a BillProduct and the row's state, and turns the row's clicks
 * into callbacks. Each setter stores its value, sets its bit in mDirtyFlags and schedules a
 * rebind. executeBindings then reads and clears the flags in one synchronized step and updates
 * only the views whose inputs are flagged. The seven click listeners are built once in the
 * constructor and attached only on a full rebind. Each listener hands its number back to
 * onItemClick, which reads the product list callback at click time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.bill.product.BillSkuAdapter;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

/**
 * Binds one product row of a bill (bill_item): row number, name, code, price, unit, quantity (or
 * the formula text), stock, amount and the SKU area for SKU products. The edit controls show only
 * on the row being edited and the stock only while the list is editable. Clicks report the view's
 * id and the product to the product list callback.
 */
public class BillItemBinding7 extends BillEditBinding2 implements PositionClickListener.OnItemClickListener {
    /**
     * There are no included layouts and no views found by id alone, so mapBindings finds every
     * view through its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Each listener is tied to this binding with a fixed number, and onItemClick turns that number
     * into a view id.
     */
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener unitClickListener;
    private final View.OnClickListener controlClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener batchClickListener;
    /**
     * Bits: 0x1 product, 0x2 position, 0x4 editable, 0x8 show stock, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillItemBinding7(DataBindingComponent bindingComponent, View root) {
        // The layout has 27 bound views, so the array holds slots 0 to 26, each cast to its view
        // type below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private BillItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (EditText) bindings[17]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[19]
                , (NestedScrollView) bindings[20]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
        );
        // The tags were needed only while mapBindings located the views, so clearing them leaves
        // each view's tag empty.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.totalView.setTag(null);
        this.closeIcon.setTag(null);
        this.discountView.setTag(null);
        this.scanIcon.setTag(null);
        this.unitView.setTag(null);
        this.stockView.setTag(null);
        this.inputEdit.setTag(null);
        this.scrollView.setTag(null);
        this.actionLayout.setTag(null);
        this.noteView.setTag(null);
        this.arrowIcon.setTag(null);
        this.subtotalView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // The numbers 1 to 7 are the cases onItemClick matches, so a new listener needs a matching
        // case there as well.
        this.rowClickListener = new PositionClickListener(this, 1);
        this.deleteClickListener = new PositionClickListener(this, 2);
        this.addClickListener = new PositionClickListener(this, 3);
        this.unitClickListener = new PositionClickListener(this, 4);
        this.controlClickListener = new PositionClickListener(this, 5);
        this.imageClickListener = new PositionClickListener(this, 6);
        this.batchClickListener = new PositionClickListener(this, 7);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is overwritten rather than ORed because 0x10 alone passes every mask in
            // executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from the first setter or invalidateAll until executeBindings swaps
            // the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The adapter is only stored; the adapter fills the SKU list itself.
     */
    @Override
    public void setPresenter(BillSkuAdapter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * The selected position is only stored; no view reads it.
     */
    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
    }

    @Override
    public void setProduct(BillProduct Product) {
        // Bit 0x1 drives all the product texts and the SKU area. The product is read only in
        // executeBindings, so two calls before a rebind bind only the last product, and changing
        // fields of the same object in place needs another setProduct to show.
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Read at click time, so no rebind is needed.
     */
    @Override
    public void setProductList(IndexedItemCallback<BillProduct> ProductList) {
        this.mProductList = ProductList;
    }

    @Override
    public void setPosition(int Position) {
        // Only the row number reads this value, so position 3 shows "3" in totalView.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        // Only the action layout's visibility reads this flag.
        this.mEditable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setShowStock(boolean ShowStock) {
        // Only the stock text's visibility reads this flag. The stock text itself comes from the
        // product.
        this.mShowStock = ShowStock;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * 1 is the row, 2 the delete icon, 3 the add icon, 4 the unit, 5 the expand icon, 6 the
     * image and 7 the batch row; the product may be null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // The product and callback are read when the click happens, so later setProduct or
        // setProductList calls take effect without a rebind.
        BillProduct product = this.mProduct;
        IndexedItemCallback<BillProduct> productList = this.mProductList;
        // With no callback set, every click is ignored.
        if (productList == null) {
            return;
        }
        // A number outside 1 to 7 reports nothing.
        switch (position) {
            case 1:
                productList.onIndexedItem(R.id.constraint, product);
                break;
            case 2:
                productList.onIndexedItem(R.id.deleteIV, product);
                break;
            case 3:
                productList.onIndexedItem(R.id.addIV, product);
                break;
            case 4:
                productList.onIndexedItem(R.id.unitTV, product);
                break;
            case 5:
                productList.onIndexedItem(R.id.controlTV, product);
                break;
            case 6:
                productList.onIndexedItem(R.id.imageIV, product);
                break;
            case 7:
                productList.onIndexedItem(R.id.batchLL, product);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen under one lock. A setter that runs during the rest of
            // this method sets its bit again on the cleared field, so that change is bound in the
            // next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null and the SKU area as GONE, which is exactly what a null product
        // binds to.
        BillProduct product = this.mProduct;
        String name = null;
        String barcode = null;
        String priceText = null;
        String unitName = null;
        String quantityText = null;
        String stockShow = null;
        String amountText = null;
        String inputText = null;
        int skuVisibility = View.GONE;
        // Mask 0x11 means the product changed or a full rebind is due.
        if ((dirtyFlags & 0x11L) != 0) {
            double price = 0.0;
            double amount = 0.0;
            double quantity = 0.0;
            boolean isSku = false;
            // With a null product these defaults make the price, amount and quantity texts show a
            // DecimalMath-formatted zero and keep the SKU area hidden.
            boolean quantityShow = true;
            String formula = null;
            if (product != null) {
                name = product.getName();
                barcode = product.barcode;
                unitName = product.unitName;
                stockShow = product.stockShow;
                formula = product.formulaShow;
                price = product.price;
                amount = product.amount;
                quantity = product.quantity;
                isSku = product.isSku;
                quantityShow = product.isQuantityShow;
            }
            // The currency symbol comes from the price view's resources and is prefixed to the
            // formatted price.
            priceText = this.priceView.getResources().getString(R.string.price_symbol) + DecimalMath.formatPrice(price);
            amountText = DecimalMath.formatAmount(amount);
            // The same formatted quantity fills the edit field and, when it is shown as a number,
            // the quantity text.
            inputText = DecimalMath.formatQuantity(quantity);
            // The quantity shows as a number or, for mixed prices, as the formula text.
            quantityText = quantityShow ? inputText : formula;
            // Only isSku decides whether the SKU scroll area is visible.
            skuVisibility = isSku ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, name);
            TextViewBindings.setTextIfChanged(this.noteView, barcode);
            TextViewBindings.setTextIfChanged(this.priceView, priceText);
            TextViewBindings.setTextIfChanged(this.unitView, unitName);
            TextViewBindings.setTextIfChanged(this.discountView, quantityText);
            TextViewBindings.setTextIfChanged(this.stockView, stockShow);
            TextViewBindings.setTextIfChanged(this.subtotalView, amountText);
            // The quantity edit field is rewritten on every product or full rebind, so it shows
            // the product's current quantity.
            TextViewBindings.setTextIfChanged(this.inputEdit, inputText);
            this.scrollView.setVisibility(skuVisibility);
        }
        // For example, after setPosition(3) alone the flags are 0x2, so only this block runs and
        // totalView reads "3", while the product texts are not touched.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindings.setTextIfChanged(this.totalView, String.valueOf(this.mPosition));
        }
        // Mask 0x14 means editable changed or a full rebind is due.
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionLayout.setVisibility(this.mEditable ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.stockView.setVisibility(this.mShowStock ? View.VISIBLE : View.GONE);
        }
        // Only a full rebind attaches listeners. The listener fields never change, so one
        // attachment per invalidateAll is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.closeIcon.setOnClickListener(this.deleteClickListener);
            this.arrowIcon.setOnClickListener(this.addClickListener);
            this.unitView.setOnClickListener(this.unitClickListener);
            this.iconView.setOnClickListener(this.controlClickListener);
            this.scanIcon.setOnClickListener(this.imageClickListener);
            this.headerLayout.setOnClickListener(this.batchClickListener);
        }
    }
}
