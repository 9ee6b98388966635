/*
 * Binds one product visitor record to a row. setVisitor stores the record, marks bit 0x2 and
 * requests a rebind. executeBindings then puts the date, customer name and visit time into hints
 * and the name and mobile into texts, loads the avatar through ViewBinder.loadImage, and hides one
 * of two layouts based on showType.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBinder;
import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorBean;

public class VisitorItemBinding extends ProductVisitorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // phoneIV has an id but no binding expression, so it gets slot 9, after the bound views in
        // slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneIV, 9);

    }

    /**
     * The root and the two toggled layouts are held here and not in the superclass.
     */
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout timeLayout;
    private final ConstraintLayout avatarLayout;
    /**
     * Bits: 0x2 visitor changed, 0x4 full refresh; the value is -1 until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public VisitorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVisitor(ProductVisitorBean visitor) {
        this.visitor = visitor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(IndexedItemCallback<ProductVisitorBean> listener) {

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProductVisitorBean visitor = this.visitor;

        String showVisitTime = null;
        String avatar = null;
        String date = null;
        String customerName = null;
        String name = null;
        String mobile = null;
        boolean isOrder = false;
        boolean isTime = false;
        int type = 0;
        int visible1 = 0;
        int visible2 = 0;

        // With a null visitor every string stays null and type stays 0, so the row's texts and
        // hints are cleared and both layouts are shown.
        if ((dirtyFlags & 0x6L) != 0L) {

            if (visitor != null) {

                showVisitTime = visitor.showVisitTime;

                avatar = visitor.getAvatar();

                date = visitor.date;

                customerName = visitor.getCustomerName();

                name = visitor.getName();

                mobile = visitor.getMobile();
                type = visitor.showType;
            }

            // showType 2 hides timeLayout and showType 1 hides avatarLayout; any other value, such
            // as 0, leaves both visible. Bits 0x8 to 0x40 only record which branch was taken.
            isOrder = type == 2;

            isTime = type == 1;

            if ((dirtyFlags & 0x6L) != 0L) {
                if (isOrder) {

                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0L) {
                if (isTime) {

                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            visible1 = isTime ? 8 : 0;
            visible2 = isOrder ? 8 : 0;
        }

        // Date, customerName and showVisitTime go into hints, not texts, so they show only while
        // those views hold no text.
        if ((dirtyFlags & 0x6L) != 0L) {

            this.nameText.setHint(date);

            // Called on every visitor change, even when the avatar is null; ViewBinder.loadImage
            // decides how a null is handled.
            ViewBinder.loadImage(this.avatarImage, avatar);

            this.timeLayout.setVisibility(visible2);

            this.avatarLayout.setVisibility(visible1);

            TextViewBindingAdapter.setText(this.phoneText, name);

            TextViewBindingAdapter.setText(this.addressText, mobile);

            this.dateText.setHint(customerName);

            this.countText.setHint(showVisitTime);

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slots 0, 1 and 3 become this class's layouts; the other slots, including the id-only slot 9,
     * go to the superclass.
     */
    private VisitorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.nameText.setTag(null);

        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.timeLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.timeLayout.setTag(null);

        this.avatarLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.avatarLayout.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);

        // Sets bit 0x4 so the first pass binds every view.
        invalidateAll();
    }

}
