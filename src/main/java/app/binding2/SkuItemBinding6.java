/*
 * Binds one SKU choice to a row. The sku item supplies the label, its own isSelected state and
 * whether it is an add entry, while the binding's selected flag and row position come from
 * setSelected and setPosition. executeBindings turns these into the label with its background and
 * text colour, and into visibility for the plus image, minus image, content layout and quantity
 * text. Three PositionClickListeners with ids 1 to 3 route taps on the content layout, plus image
 * and minus image back to onItemClick, which reports a view id and the stored position.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;

public class SkuItemBinding6 extends SkuItemBinding5 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // each bit marks a changed variable or a derived branch of the bindings
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor and attached only on a full refresh; their ids (2, 3 and 1)
     * are what onItemClick switches on.
     */
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener addListener;
    private final View.OnClickListener itemClickListener;

    public SkuItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Neither the listener bit 0x8 nor the position bit 0x4 is in any mask of executeBindings;
     * both values are read only when a click arrives.
     */
    @Override
    public void setListener(IndexedItemCallback<Integer> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setSku(SkuItemBean sku) {
        this.sku = sku;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Here position is the listener id, not the row index. The row comes from this.position, so a
     * click reports whatever setPosition last stored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // i serves only as a flag that a listener exists; without a listener the click is dropped.
        int i = 0;
        // the id given to each PositionClickListener tells which view was clicked
        switch (position) {
            case 1: {
                int position_ = this.position;
                IndexedItemCallback<Integer> listener_ = this.listener;
                if (listener_ != null) {
                    i = 1;
                }
                if (i != 0) {
                    // Id 1 belongs to itemClickListener on contentLayout.
                    listener_.onIndexedItem(R.id.itemCL, position_);
                }
                break;
            }
            case 2: {
                int position_ = this.position;
                IndexedItemCallback<Integer> listener_ = this.listener;
                if (listener_ != null) {
                    i = 1;
                }
                if (i != 0) {
                    // Id 2 belongs to deleteListener, which is attached to plusImage.
                    listener_.onIndexedItem(R.id.deleteIV, position_);
                }
                break;
            }
            case 3: {
                int position_ = this.position;
                IndexedItemCallback<Integer> listener_ = this.listener;
                if (listener_ != null) {
                    i = 1;
                }
                if (i != 0) {
                    // Id 3 belongs to addListener, which is attached to minusImage.
                    listener_.onIndexedItem(R.id.itemAddTV, position_);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 selected, 0x2 sku, 0x4 position, 0x8 listener, 0x10 full refresh; 0x12 means
        // sku or full refresh, and 0x13 adds selected. Bits from 0x20 up only record branch
        // choices within this pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.selected;
        SkuItemBean sku = this.sku;

        boolean isSelected = false;
        boolean isAdd = false;
        String label = null;
        boolean add = false;
        Drawable drawable = null;
        int d = 0;

        if ((dirtyFlags & 0x13L) != 0L || (dirtyFlags & 0x12L) != 0L) {
            // Label and colours depend only on the sku's own isSelected, not on the binding's
            // selected flag. For example, isSelected true gives shape_blue_bg with white text, and
            // false gives shape_grey_bg with R.color.text_hint.
            if ((dirtyFlags & 0x12L) != 0L) {
                if (sku != null) {

                    label = sku.getLabel();
                    isSelected = sku.isSelected;
                }
                if (isSelected) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;

                } else {

                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
                drawable = AppCompatResources.getDrawable(this.quantityText.getContext(), isSelected ? R.drawable.shape_blue_bg : R.drawable.shape_grey_bg);
                d = isSelected ? ViewDataBinding.getColorFromResource(this.quantityText, android.R.color.white) : ViewDataBinding.getColorFromResource(this.quantityText, R.color.text_hint);

            }
            // isAdd is read whenever selected or sku changed, because the visibilities below
            // combine it with the binding's selected flag.
            if (sku != null) {

                isAdd = sku.isAdd;
            }

            if ((dirtyFlags & 0x13L) != 0L) {
                if (isAdd) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;

                } else {

                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
            add = !isAdd;

            if ((dirtyFlags & 0x13L) != 0L) {
                if (add) {

                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        int i = 0;
        boolean isItemShow = false;
        // 0x1000 and 0x400 are set only on the isAdd branch, so the quantity visibility and
        // isItemShow are worked out here only for add entries; i = 4 is View.INVISIBLE and 8 is
        // View.GONE.
        if ((dirtyFlags & 0x101440L) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L) {

                dirtyFlags |= selected ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {

                i = selected ? 4 : 8;
            }
            if ((dirtyFlags & 0x400L) != 0L) {

                isItemShow = !selected;
            }
        }

        int visible1 = 0;
        int visible2 = 0;
        int visible3 = 0;
        // Four cases. If the sku is not an add entry, plusImage shows only when selected,
        // minusImage is gone, and content and quantity are visible. If it is an add entry and
        // selected, minusImage and content show, quantity is invisible and plusImage is gone. If
        // it is an add entry and not selected, all four are gone.
        if ((dirtyFlags & 0x13L) != 0L) {
            boolean isDeleteShow = add && selected;

            isItemShow = isAdd && isItemShow;
            i = isAdd ? i : 0;
            // selected is overwritten with isAdd && selected, and from here it means only that
            // minusImage is visible.
            selected = isAdd && selected;
            if ((dirtyFlags & 0x13L) != 0L) {
                if (isDeleteShow) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            if ((dirtyFlags & 0x13L) != 0L) {
                if (isItemShow) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x13L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            visible1 = isDeleteShow ? 0 : 8;
            // visible2 is inverted: isItemShow true hides contentLayout.
            visible2 = isItemShow ? 8 : 0;
            visible3 = selected ? 0 : 8;
        }

        // Listeners are attached only on a full refresh, so they are set once after construction.
        if ((0x10L & dirtyFlags) != 0L) {

            this.plusImage.setOnClickListener(deleteListener);

            this.minusImage.setOnClickListener(addListener);

            this.contentLayout.setOnClickListener(itemClickListener);
        }

        if ((0x13L & dirtyFlags) != 0L) {
            this.plusImage.setVisibility(visible1);
            this.minusImage.setVisibility(visible3);
            this.contentLayout.setVisibility(visible2);
            this.quantityText.setVisibility(i);

        }
        // Mask 0x12 covers sku changes and full refresh; a change to selected alone leaves label
        // and colours as they were.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewBindingAdapter.setBackground(this.quantityText, drawable);

            TextViewBindingAdapter.setText(this.quantityText, label);

            this.quantityText.setTextColor(d);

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
            // The full-refresh bit 0x10 lies in every mask that executeBindings tests, including
            // the listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private SkuItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);

        this.plusImage.setTag(null);

        this.minusImage.setTag(null);

        this.contentLayout.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);

        // Ids 2, 3 and 1 are what each listener hands to onItemClick as its position argument.
        this.deleteListener = new app.ui.click.PositionClickListener(this, 2);

        this.addListener = new app.ui.click.PositionClickListener(this, 3);

        this.itemClickListener = new app.ui.click.PositionClickListener(this, 1);

        invalidateAll();
    }

}
