/*
 * Binds one product row of a return bill to a BillProduct, a count and a selection flag, and turns
 * taps on its controls into indexed callbacks. Setters that affect views store the value, set a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits under the lock
 * and refreshes only the views whose bit, or the full-rebind bit, is set. Five
 * PositionClickListener instances, each carrying a fixed number, route back to onItemClick, which
 * maps the number to a view id and hands it with the current product to the product list callback.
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

import app.bill.back2.BillBackSkuAdapter;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

/**
 * Binds one product row of a return bill (bill_back_product_item): row number, name, codes, price,
 * stock, amount and quantity, the SKU area for SKU products, the select icon while the page selects
 * lines, and the add, delete, unit, row and select clicks, which report R.id.addIV, R.id.deleteIV,
 * R.id.unitTV, R.id.constraint and R.id.selectIV with the product to the product list callback.
 */
public class BillBackProductItemBinding extends BillProductBinding implements PositionClickListener.OnItemClickListener {
    /**
     * Null because the row has no included layouts and no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener addClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener unitClickListener;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener selectClickListener;
    /**
     * Kept here rather than in the base class; it is bindings[27], the last of the 28 mapped
     * views.
     */
    private final ImageView selectIcon;
    /**
     * Bits: 0x1 product, 0x2 count, 0x4 selected, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public BillBackProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 28 views from the inflated root into an array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BillBackProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing observable is registered and only the setters trigger
        // rebinds; bindings[0] is the row root.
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
        // Each mapped view's tag is cleared once the views are collected, since the library marks
        // views by tag during inflation.
        this.backIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.priceText.setTag(null);
        this.iconView.setTag(null);
        this.addIcon.setTag(null);
        this.unitText.setTag(null);
        this.deleteIcon.setTag(null);
        this.stockText.setTag(null);
        this.actionLayout.setTag(null);
        this.listView.setTag(null);
        this.totalText.setTag(null);
        this.subtotalText.setTag(null);
        this.searchInput.setTag(null);
        this.bottomLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.scrollView.setTag(null);
        this.summaryLayout.setTag(null);
        this.countText.setTag(null);
        this.taxIcon.setTag(null);
        this.amountText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.selectIcon = (ImageView) bindings[27];
        this.selectIcon.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed number from 1 to 5 that onItemClick receives as its
        // position argument and switches on; renumbering here means updating that switch.
        this.addClickListener = new PositionClickListener(this, 1);
        this.deleteClickListener = new PositionClickListener(this, 2);
        this.unitClickListener = new PositionClickListener(this, 3);
        this.rowClickListener = new PositionClickListener(this, 4);
        this.selectClickListener = new PositionClickListener(this, 5);
        // Schedules the first full binding, which is also the pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by the full-rebind bit, which every
            // branch of executeBindings tests, so all views refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The adapter is only stored; the adapter fills the SKU list itself.
     */
    @Override
    public void setSelector(BillBackSkuAdapter Selector) {
        this.mSelector = Selector;
    }

    /**
     * The quantity decimals are only stored; the quantity text uses the shared quantity format.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    /**
     * Read at click time, so no rebind is needed.
     */
    @Override
    public void setProductList(IndexedItemCallback<BillProduct> productList) {
        this.mProductList = productList;
    }

    @Override
    public void setProduct(BillProduct Product) {
        // Sets bit 0x1, notifies observers of the property, then requests a rebind; the product
        // texts refresh on the next executeBindings, not inside this call.
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        // Only bit 0x2, so the next pass rewrites the count text but skips the product views: 0x2
        // & 0x9 is 0 while 0x2 & 0xa is 2.
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 0x4 drives only the action layout and the select icon's visibility; the select
        // icon's image follows product.isSelected instead.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * 1 is the add icon, 2 the delete icon, 3 the unit text, 4 the row and 5 the select icon; the
     * product may be null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read when the tap happens, so the product and callback used are the ones
        // set most recently.
        BillProduct product = this.mProduct;
        IndexedItemCallback<BillProduct> productList = this.mProductList;
        // With no callback the tap is ignored; a number outside 1 to 5 also falls through the
        // switch with no call.
        if (productList == null) {
            return;
        }
        switch (position) {
            case 1:
                productList.onIndexedItem(R.id.addIV, product);
                break;
            case 2:
                productList.onIndexedItem(R.id.deleteIV, product);
                break;
            case 3:
                productList.onIndexedItem(R.id.unitTV, product);
                break;
            case 4:
                productList.onIndexedItem(R.id.constraint, product);
                break;
            case 5:
                productList.onIndexedItem(R.id.selectIV, product);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter running during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillProduct product = this.mProduct;
        String name = null;
        String barcode = null;
        String priceText = null;
        String unitName = null;
        String formula = null;
        String stockShow = null;
        String amountText = null;
        String quantityText = null;
        int skuVisibility = View.GONE;
        int giftVisibility = View.GONE;
        // Bit 0x1 or 0x8. With a null product every text stays null and the numbers are 0.0, so
        // the price shows the symbol followed by formatPrice(0.0).
        if ((dirtyFlags & 0x9L) != 0) {
            double price = 0.0;
            double amount = 0.0;
            double quantity = 0.0;
            boolean isSku = false;
            if (product != null) {
                name = product.getName();
                barcode = product.barcode;
                unitName = product.unitName;
                formula = product.formulaShow;
                stockShow = product.stockShow;
                price = product.price;
                amount = product.amount;
                quantity = product.quantity;
                isSku = product.isSku;
            }
            // Resources come from the price view itself, and the symbol string is prefixed with no
            // separator.
            priceText = this.priceText.getResources().getString(R.string.price_symbol) + DecimalMath.formatPrice(price);
            amountText = DecimalMath.formatAmount(amount);
            quantityText = DecimalMath.formatQuantity(quantity);
            // Only SKU products show their SKU list.
            skuVisibility = isSku ? View.VISIBLE : View.GONE;
            // Only gift lines show the gift icon.
            giftVisibility = product != null && product.isDonate() ? View.VISIBLE : View.GONE;
        }
        // Same mask as the block above, so every value computed there is written here in the same
        // pass.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, name);
            TextViewBindings.setTextIfChanged(this.codeText, barcode);
            TextViewBindings.setTextIfChanged(this.priceText, priceText);
            TextViewBindings.setTextIfChanged(this.totalText, unitName);
            TextViewBindings.setTextIfChanged(this.unitText, formula);
            TextViewBindings.setTextIfChanged(this.stockText, stockShow);
            TextViewBindings.setTextIfChanged(this.subtotalText, amountText);
            TextViewBindings.setTextIfChanged(this.searchInput, quantityText);
            this.scrollView.setVisibility(skuVisibility);
            this.iconView.setVisibility(giftVisibility);
            // The image depends on the product's own isSelected field, so it changes only on a
            // product or full rebind, never through setSelected.
            this.selectIcon.setImageResource(product != null && product.isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on bit 0x2 or 0x8; String.valueOf shows the raw int, so a count of 3 becomes
            // "3".
            TextViewBindings.setTextIfChanged(this.countText, String.valueOf(this.mCount));
        }
        // Bit 0x4 or 0x8; both views take the same visibility from mSelected.
        if ((dirtyFlags & 0xcL) != 0) {
            // The add and delete controls show only while the bill is editable.
            this.actionLayout.setVisibility(this.mSelected ? View.VISIBLE : View.GONE);
            // As on the bill row, the select icon shows only while the page selects lines.
            this.selectIcon.setVisibility(this.mSelected ? View.VISIBLE : View.GONE);
        }
        // Only the full-rebind bit attaches listeners; they are final and never change, so later
        // passes need not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backIcon.setOnClickListener(this.addClickListener);
            this.deleteIcon.setOnClickListener(this.deleteClickListener);
            this.totalText.setOnClickListener(this.unitClickListener);
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.selectIcon.setOnClickListener(this.selectClickListener);
        }
    }
}
