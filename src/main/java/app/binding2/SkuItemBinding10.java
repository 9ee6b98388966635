/*
 * Binds one SkuEntity to a list row: the SKU text, the missing quantity, a label showing the
 * formatted quantity, and a selection icon whose visibility follows the shown flag. Setters store
 * their values, set dirty bits and request a rebind; executeBindings applies only the affected
 * parts. Clicks on the quantity label and on the icon go through onItemClick, which reports the
 * current SKU to the callback with a view id.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * Dirty bits: 0x1 shown, 0x2 sku, 0x4 callback, 0x8 everything. The sku, callback and shown
 * fields, and the nameTV, iconIV and contentLL views, come from SkuItemBinding9.
 */
public class SkuItemBinding10 extends SkuItemBinding9 implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = null;
    // variables
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final TextView skuShowTV;
    @NonNull
    private final TextView lackQtyTV;
    @NonNull
    private final View.OnClickListener quantityClickListener;
    @NonNull
    private final View.OnClickListener selectClickListener;

    public SkuItemBinding10(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five slots. Slots 2 and 3 are kept in this class's own fields; the
        // others are passed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEWS));
    }

    private SkuItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0]);
        skuShowTV = (TextView) bindings[2];
        skuShowTV.setTag(null);
        lackQtyTV = (TextView) bindings[3];
        lackQtyTV.setTag(null);
        nameTV.setTag(null);
        iconIV.setTag(null);
        contentLL.setTag(null);
        setRootTag(root);
        // listeners
        quantityClickListener = new PositionClickListener(this, 2);
        selectClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The SKU is read at click time, so the callback gets the entity stored by the latest
        // setSku.
        SkuEntity sku = this.sku;
        IndexedItemCallback<SkuEntity> callback = this.callback;
        boolean callbackBindingNull = callback != null;
        // The flag is true when a callback exists; with none set, the click is dropped.
        if (callbackBindingNull) {
            switch (position) {
                case 2:
                    // Clicking the label that shows the quantity is reported with the quantityTV
                    // id, even though the view field is named nameTV.
                    callback.onIndexedItem(R.id.quantityTV, sku);
                    break;
                case 1:
                    callback.onIndexedItem(R.id.selectIV, sku);
                    break;
            }
        }
    }

    @Override
    public void setCallback(@Nullable IndexedItemCallback<SkuEntity> callback) {
        this.callback = callback;
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so replacing the callback changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSku(@Nullable SkuEntity sku) {
        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean shown = this.shown;
        boolean isSelected = false;
        int showRes = 0;
        double lackQty = 0;
        String skuShow = null;
        double quantity = 0;
        SkuEntity sku = this.sku;
        if ((dirtyFlags & 0x9L) != 0 && (dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= shown ? 0x20L : 0x10L;
        }
        // Visibility is worked out on every pass but applied only when mask 0x9 matches.
        int visibility = shown ? View.VISIBLE : View.GONE;
        String qtyText = null;
        String lackQtyText = null;
        String nameText = null;
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null SKU leaves quantity and missing quantity at 0 and selection false, so the row
            // still shows formatted zeros and an empty selection box.
            if (sku != null) {
                quantity = sku.getQuantity();
                skuShow = sku.skuShow;
                lackQty = sku.getLackQty();
                isSelected = sku.isSelected;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= isSelected ? 0x80L : 0x40L;
            }
            qtyText = DecimalMath.formatQuantity(quantity);
            lackQtyText = DecimalMath.formatQuantity(lackQty);
            // Example: isSelected true shows the selected drawable on the icon; false shows the
            // empty select box.
            showRes = isSelected ? R.drawable.ic_selected : R.drawable.ic_select_box;
            // The label takes the formatted quantity, not a name.
            nameText = qtyText;
            iconDrawable = AppCompatResources.getDrawable(iconIV.getContext(), showRes);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.setTextIfChanged(skuShowTV, skuShow);
            TextViewBindings.setTextIfChanged(lackQtyTV, lackQtyText);
            TextViewBindings.setTextIfChanged(nameTV, nameText);
            ImageViewBindingAdapter.setImageDrawable(iconIV, iconDrawable);
        }
        // Both listeners are fixed objects, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            nameTV.setOnClickListener(quantityClickListener);
            iconIV.setOnClickListener(selectClickListener);
        }
        // Mask 0x9 is shown or everything. For example, setShown(false) hides the icon with GONE,
        // and the row collapses that space.
        if ((dirtyFlags & 0x9L) != 0) {
            iconIV.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the callback-only bit, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask, so this forces a full rebind, including the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
