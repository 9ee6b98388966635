/*
 * Binds one selectable filter entry into a list row: its name, plus a title color and a check mark
 * that follow its selected state. A PositionClickListener built with this binding and the number 1
 * is attached to the row, and this binding's onItemClick hands the currently bound item to the
 * current ValueConsumer. Because the click path reads both fields at click time, a new listener
 * needs no view update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ValueConsumer;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.search.ProductFilterItem;

public class ProductFilterItemBinding2 extends ProductFilterItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView checkIV;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ProductFilterItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title and the check image. There are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductFilterItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIV = (android.widget.ImageView) bindings[2];
        this.checkIV.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both branches, since the mask 0x5 contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(ValueConsumer<ProductFilterItem> Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x2 is not tested in executeBindings. onItemClick reads this.listener when a row is
            // clicked, so the new consumer takes effect without rebinding views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProductFilterItem(ProductFilterItem ProductFilterItem) {
        this.productFilterItem = ProductFilterItem;
        synchronized(this) {
            // Bit 0x1 refreshes name, color and check mark. Clicks pick up the new item even
            // before that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field productFilterItem
        ProductFilterItem productFilterItem = this.productFilterItem;
        java.lang.String productFilterItemName = null;
        boolean productFilterItemIsSelected = false;
        int productFilterItemTextColor = 0;
        int productFilterItemIsSelectedViewVISIBLEViewINVISIBLE = 0;

        // A null item counts as unselected. Its name stays null, the title gets text_hint color
        // and the check mark is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if(productFilterItem != null) {
                // read productFilterItem.isSelected
                productFilterItemIsSelected = productFilterItem.isSelected();
                // read productFilterItem.name
                productFilterItemName = productFilterItem.getName();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productFilterItemIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productFilterItemIsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read getColorFromResource(titleView, productFilterItem.isSelected ? @color/app_theme : @color/text_hint)
                productFilterItemTextColor = ViewDataBinding.getColorFromResource(titleView ,((productFilterItemIsSelected) ? (R.color.app_theme) : (R.color.text_hint)));
                // read productFilterItem.isSelected ? View.VISIBLE : View.INVISIBLE
                productFilterItemIsSelectedViewVISIBLEViewINVISIBLE = ((productFilterItemIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The row listener never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // INVISIBLE rather than GONE keeps the check mark's space in the layout when the entry
            // is unselected.
            this.checkIV.setVisibility(productFilterItemIsSelectedViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, productFilterItemName);
            this.titleView.setTextColor(productFilterItemTextColor);
        }
    }
    /**
     * Both fields are read at click time. With no listener the click is ignored, and with a
     * listener but no item the consumer receives null.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // productFilterItem
        ProductFilterItem productFilterItem = this.productFilterItem;
        // listener
        ValueConsumer<ProductFilterItem> listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.accept(productFilterItem);
        }
    }
    // dirty flag: 0x1 productFilterItem, 0x2 listener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
