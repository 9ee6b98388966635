/*
 * Binds one SKU list row from mSku and the mSelected flag: name, lack quantity and quantity text,
 * plus a selection icon. Clicks on the icon and the quantity go through two PositionClickListener
 * callbacks, built with ids 1 and 2, into onItemClick. onItemClick reports the row's SkuEntity to
 * mSkuCallback together with a view id. In executeBindings, mask 9 refreshes icon visibility from
 * mSelected and mask 10 refreshes texts and the icon drawable from mSku. Bit 8, set by
 * invalidateAll, is part of both masks and also attaches the click callbacks.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class SkuItemBinding15 extends SkuSelectItemBinding implements PositionClickListener.OnItemClickListener {
    /**
     * There are no included layouts and no id-only views, so all five slots are views with
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView skuTV;
    private final TextView lackQtyTV;
    /**
     * Created once in the constructor with ids 1 and 2 and attached on full passes.
     */
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback65;
    private long mDirtyFlags = -1L;

    public SkuItemBinding15(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int vId, View view) {
        boolean flag = false;
        SkuEntity item;
        IndexedItemCallback<SkuEntity> callback;
        // Id 1 comes from the icon's callback and is reported as R.id.selectIV; id 2 comes from
        // nameText's callback and is reported as R.id.quantityTV. With no callback set the click
        // is ignored, as is any other id.
        switch (vId) {
            case 1:
                item = mSku;
                callback = mSkuCallback;
                flag = callback != null ? true : false;
                if (flag) callback.onIndexedItem(R.id.selectIV, item);
                break;
            case 2:
                item = mSku;
                callback = mSkuCallback;
                flag = callback != null ? true : false;
                if (flag) callback.onIndexedItem(R.id.quantityTV, item);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean selected;
        SkuEntity item;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selected = this.mSelected;
        item = mSku;
        int localSelectedVisibility = 0;
        double dLackQty = 0.0;
        String quantity = null;
        String skuName = null;
        String lackQty = null;
        boolean status = false;
        Drawable iconDrawable = null;
        // the select icon is only shown while selection is enabled
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= selected ? 32 : 16;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so when the row is unselected the icon takes
            // no space.
            localSelectedVisibility = selected ? 0 : 8;
        }
        if ((dirtyFlags & 10) != 0) {
            // With a null item both quantities stay 0, the name stays null and status stays false.
            // The row then shows formatQuantity(0) twice, no name and the ic_select_box drawable.
            double d = 0;
            if (item != null) {
                d = item.getQuantity();
                skuName = item.skuShow;
                dLackQty = item.getLackQty();
                status = item.isSelected;
            }

            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= status ? 128 : 64;
            }
            quantity = DecimalMath.formatQuantity(d);
            lackQty = DecimalMath.formatQuantity(dLackQty);
            iconDrawable = status ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_selected) : AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_select_box);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindings.setTextIfChanged(skuTV, skuName);
            TextViewBindings.setTextIfChanged(lackQtyTV, lackQty);
            // nameText receives the quantity string, not the name.
            TextViewBindings.setTextIfChanged(this.nameText, quantity);
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // The click callbacks never change, so they are attached only on a full pass (bit 8).
        if ((dirtyFlags & 8) != 0) {
            this.nameText.setOnClickListener(mCallback65);
            this.icon.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 9) != 0) {
            this.icon.setVisibility(localSelectedVisibility);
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
            // 8 is part of both masks 9 and 10, so this one bit refreshes the whole row.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    private SkuItemBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the icon and slot 4 nameText; slots 2 and 3 stay
        // in this class as skuTV and lackQtyTV.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0]);
        skuTV = (TextView) bindings[2];
        skuTV.setTag(null);
        lackQtyTV = (TextView) bindings[3];
        lackQtyTV.setTag(null);
        this.nameText.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first full pass has them to attach.
        mCallback64 = new PositionClickListener(this, 1);
        mCallback65 = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
