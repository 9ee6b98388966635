/*
 * Binds one product index entry, a checked flag and a handler onto a selectable list row.
 * setChecked, setProductIndex and setHandler set bits 0x1, 0x2 and 0x4, and invalidateAll sets
 * 0x8. executeBindings uses mask 0x9 for the selection icon's visibility, 0xA for the texts and
 * the icon drawable, and 0x8 alone for attaching the row click listener. A tap on the row reaches
 * onItemClick, which hands the current entry to the handler.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ProductIndexItemBinding extends BillProductIndexItemBinding implements
        PositionClickListener.OnItemClickListener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id, placed in slots 4 to 10 of the 11-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.imageIV, 4);
        sViewsWithIds.put(R.id.titleStockTV, 5);
        sViewsWithIds.put(R.id.stockTV, 6);
        sViewsWithIds.put(R.id.titleSalesTV, 7);
        sViewsWithIds.put(R.id.salesTV, 8);
        sViewsWithIds.put(R.id.titlePriceTV, 9);
        sViewsWithIds.put(R.id.priceTV, 10);
    }
    
    /**
     * Routes row taps to onItemClick with id 1.
     */
    private final View.OnClickListener clickListener;
    
    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public ProductIndexItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11,
                sIncludes, sViewsWithIds));
    }
    
    private ProductIndexItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[2]);
        this.codeTV.setTag(null);
        this.rootLayout.setTag(null);
        this.selectIV.setTag(null);
        this.nameTV.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void setHandler(IndexedItemCallback<BillProductIndexBean> handler) {
        this.mHandler = handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the handler is read only when a click
            // happens; the rebind runs but rewrites nothing for this bit alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public void setProductIndex(BillProductIndexBean productIndex) {
        this.mProductIndex = productIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // The id is not checked since only one listener exists. A null handler drops the click;
        // with a handler set, a null entry is still passed on.
        final BillProductIndexBean productIndex = this.mProductIndex;
        final IndexedItemCallback<BillProductIndexBean> indexHandler = this.mHandler;
        final boolean indexHandlerNN = indexHandler != null;
        if (indexHandlerNN) {
            indexHandler.onIndexedItem(R.id.constraint, productIndex);
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        final boolean checked = this.mChecked;
        final BillProductIndexBean productIndex = this.mProductIndex;
        boolean picked = false;
        
        long checkedDirty = dirtyFlags & 0x9L;
        int checkboxVis;
        if (checkedDirty != 0) {
            if (checkedDirty != 0) {
                dirtyFlags |= checked ? 0x20L : 0x10L;
            }
            // checked false hides selectIV entirely (GONE); true shows it.
            if (!checked) {
                checkboxVis = View.GONE;
            } else {
                checkboxVis = View.VISIBLE;
            }
        } else {
            checkboxVis = 0;
        }
        
        String codeText = null;
        long indexDirty = dirtyFlags & 0xAL;
        String nameText;
        Drawable icon;
        // A null entry leaves picked false, so the empty select-box icon is shown with null texts.
        if (indexDirty != 0) {
            if (productIndex != null) {
                codeText = productIndex.getBarcode();
                nameText = productIndex.getName();
                picked = productIndex.isSelected;
            } else {
                nameText = null;
            }
            if (indexDirty != 0) {
                dirtyFlags |= picked ? 0x80L : 0x40L;
            }
            Context context;
            int iconRes;
            // isSelected picks the icon: true gives ic_selected, false ic_select_box, each
            // resolved through AppCompatResources with selectIV's context.
            if (picked) {
                context = this.selectIV.getContext();
                iconRes = R.drawable.ic_selected;
            } else {
                context = this.selectIV.getContext();
                iconRes = R.drawable.ic_select_box;
            }
            icon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            nameText = null;
            icon = null;
        }
        
        // Mask 0xA covers both a new entry and a full refresh.
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindings.setTextIfChanged(this.codeTV, codeText);
            ImageViewBindingAdapter.setImageDrawable(this.selectIV, icon);
            TextViewBindings.setTextIfChanged(this.nameTV, nameText);
        }
        
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        
        // Visibility is applied apart from the drawable, so a checked change alone does not reload
        // the icon.
        if ((dirtyFlags & 0x9L) != 0) {
            this.selectIV.setVisibility(checkboxVis);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in all three masks, so this rewrites the whole row.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
