/*
 * Pushes the share poster's texts onto its views through a dirty-bit scheme: each setter stores
 * its value, sets one bit and requests a rebind, and executeBindings later takes and clears the
 * bits under the lock and rewrites only the views whose bits are set. The name goes to labelView,
 * the subtitle to nameView, the unit to countView, the price to valueView and the quantity to
 * extraText. invalidateAll sets the full-rebind bit 0x20, which every mask in executeBindings
 * includes, so the first pass after construction fills all five views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;

/**
 * Binds the product share poster (dialog_share): product name, model, standard, the preferential
 * price and the original price beside it.
 */
public class DialogShareBinding extends SummaryInfoBinding {
    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView extraText;
    private String name;
    /**
     * Bits: 0x1 name, 0x2 subtitle, 0x4 unit, 0x8 price, 0x10 quantity, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 13 views into an array indexed 0 to 12, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        this.countView.setTag(null);
        this.labelView.setTag(null);
        // Index 12 is the same view the base class received as its last argument; this class keeps
        // its own reference to it for the quantity.
        this.extraText = (TextView) bindings[12];
        this.extraText.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with the full-rebind bit alone, so the first
        // executeBindings writes all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed: 0x20 alone already matches every mask, so
            // any pending single bits are redundant.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including 0x20, still waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The index reaches no view.
     */
    @Override
    public void setIndex(Integer index) {
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setQuantity(String quantity) {
        this.quantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so bits set after this point wait for
            // the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one field bit with 0x20. For example, after setPrice alone the flags are
        // 0x8, which only the 0x28 mask matches, so only valueView is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, this.subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelView, this.name);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindings.setTextIfChanged(this.extraText, this.quantity);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindings.setTextIfChanged(this.valueView, this.price);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The original price; the dialog strikes it through.
            TextViewBindings.setTextIfChanged(this.countView, this.unit);
        }
    }
}
