/*
 * Concrete binding for one SKU row. It fills the row's texts and inputs from the item, tints the
 * row background when the item is selected, and routes clicks on the row, the delete icon and the
 * add icon to an IndexedItemCallback. Setters record each change in dirtyFlags and request a
 * rebind, and executeBindings consumes the bits and refreshes only the affected views. Clicks go
 * through three PositionClickListener instances built in the constructor. Each carries an id that
 * onItemClick maps to a view id before calling the callback with the current item.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.sku.SkuBodyItemBean;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
public class SkuBodyItemBinding2 extends SkuBodyItemBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final TextView stockText;

    @NonNull
    private final TextView saleableText;

    // Dirty bits: 1 item, 2 callback, 4 rebind all
    private long dirtyFlags = -1L;

    /**
     * These listeners are created once in the constructor and read mSkuItem and mSkuList only when
     * clicked, so changing either never requires reattaching them.
     */
    @NonNull
    private final View.OnClickListener deleteListener;

    @NonNull
    private final View.OnClickListener itemListener;

    @NonNull
    private final View.OnClickListener addListener;

    public SkuBodyItemBinding2(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    /**
     * Sets only bit 2, and no mask in executeBindings tests it. The new callback takes effect at
     * the next click, because onItemClick reads mSkuList then.
     */
    @Override
    public void setSkuList(@Nullable IndexedItemCallback<SkuBodyItemBean> skuList) {
        mSkuList = skuList;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSkuItem(@Nullable SkuBodyItemBean skuItem) {
        mSkuItem = skuItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    // Ids: 1 whole item, 2 delete icon, 3 add icon
    @Override
    public final void onItemClick(int id, @NonNull View view) {
        // The id comes from the PositionClickListener that fired, and any id other than 1, 2 or 3
        // has no effect. A null callback skips the call; a null item is passed through as is.
        switch (id) {
            case 1:
                SkuBodyItemBean skuBodyItemBean4 = mSkuItem;
                IndexedItemCallback<SkuBodyItemBean> skuList4 = mSkuList;
                boolean viewModelNull4 = skuList4 != null;
                if (viewModelNull4) {
                    // Each branch passes a different view id, which is how the callback can tell
                    // row, delete and add clicks apart.
                    skuList4.onIndexedItem(R.id.itemLL, skuBodyItemBean4);
                }
                break;
            case 2:
                SkuBodyItemBean skuBodyItemBean5 = mSkuItem;
                IndexedItemCallback<SkuBodyItemBean> skuList5 = mSkuList;
                boolean viewModelNull5 = skuList5 != null;
                if (viewModelNull5) {
                    skuList5.onIndexedItem(R.id.deleteIV, skuBodyItemBean5);
                }
                break;
            case 3:
                SkuBodyItemBean skuBodyItemBean6 = mSkuItem;
                IndexedItemCallback<SkuBodyItemBean> skuList6 = mSkuList;
                boolean viewModelNull6 = skuList6 != null;
                if (viewModelNull6) {
                    skuList6.onIndexedItem(R.id.addIV, skuBodyItemBean6);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock, so a setter running during binding sets its bit again
        // and gets another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int quantityLayoutColor = 0;
        String name = null;
        String stockSummary = null;
        String quantityStore = null;
        String quantitySaleable = null;
        String quantity = null;
        String price = null;
        boolean isSelected = false;

        SkuBodyItemBean skuBodyItemBean = this.mSkuItem;
        // 5 is the item bit (1) plus rebind-all (4). A change to the callback alone (dirtyFlags 2)
        // gives 5 & 2 = 0 and skips all item work.
        long p0 = 5L & dirtyFlags;
        if (p0 != 0L) {
            // With a null item every string stays null and isSelected stays false, so the row
            // shows the unselected state.
            if (skuBodyItemBean != null) {
                quantity = skuBodyItemBean.quantity;
                quantityStore = skuBodyItemBean.quantityStore;
                quantitySaleable = skuBodyItemBean.quantitySaleable;
                isSelected = skuBodyItemBean.isSelected;
                name = skuBodyItemBean.name;
                price = skuBodyItemBean.price;
            }
            if (p0 != 0) {
                dirtyFlags |= isSelected ? 16L : 8L;
            }
            // "store/saleable"; without an item both parts read "null"
            stockSummary = quantityStore + "/" + quantitySaleable;
            // Selected rows get R.color.app_theme_20 as background, and others stay transparent.
            // The color is resolved against quantityLayout, the view it is applied to.
            quantityLayoutColor = getColorFromResource(quantityLayout, isSelected ? R.color.app_theme_20 : android.R.color.transparent);
        }
        // Listeners are attached only on a full rebind, because they are the same objects for the
        // whole life of the binding.
        if ((dirtyFlags & 4L) != 0) {
            addIcon.setOnClickListener(addListener);
            removeIcon.setOnClickListener(deleteListener);
            quantityLayout.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            ViewBindingAdapter.setBackground(quantityLayout, Converters.convertColorToDrawable(quantityLayoutColor));
            TextViewBindings.setTextIfChanged(this.stockText, name);
            TextViewBindings.setTextIfChanged(saleableText, stockSummary);
            TextViewBindings.setTextIfChanged(quantityInput, price);
            TextViewBindings.setTextIfChanged(priceInput, quantity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone both attaches the listeners and, through mask 5, refreshes the item
            // views.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private SkuBodyItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[0], (EditText) bindings[3], (EditText) bindings[5]);

        this.addIcon.setTag(null);
        this.removeIcon.setTag(null);
        this.quantityLayout.setTag(null);

        this.stockText = (TextView) bindings[1];
        this.stockText.setTag(null);

        this.saleableText = (TextView) bindings[2];
        this.saleableText.setTag(null);

        this.quantityInput.setTag(null);
        this.priceInput.setTag(null);

        setRootTag(root);

        // Ids 2, 1 and 3 must match the cases in onItemClick; swapping them would report delete,
        // row and add clicks under the wrong view id.
        deleteListener = new PositionClickListener(this, 2);
        itemListener = new PositionClickListener(this, 1);
        addListener = new PositionClickListener(this, 3);

        // Comes after listener creation so that the first full bind attaches non-null listeners.
        invalidateAll();
    }
}
