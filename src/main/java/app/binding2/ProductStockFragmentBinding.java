/*
 * Concrete binding for a product stock report screen. It pushes a ProductStockBean's totals into
 * two text views and wires an export icon to a click handler. Each setter stores its value, sets a
 * dirty bit, notifies a property id and requests a rebind. executeBindings later copies and clears
 * those bits under the lock, calls only the bean getters the current bits need, and updates only
 * the affected views. The loading flag chooses between the bean's big totals and its plain totals.
 */
package app.binding2;

import android.view.View;

import com.welbelor.jdxs.R;

public class ProductStockFragmentBinding extends app.binding2.ProductReportStorageFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 of the bindings array are found through these view ids. mapBindings fills
        // an array of 11 slots, and the private constructor unpacks it by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalLL, 6);
        sViewsWithIds.put(R.id.list1LL, 7);
        sViewsWithIds.put(R.id.list1RV, 8);
        sViewsWithIds.put(R.id.list2LL, 9);
        sViewsWithIds.put(R.id.list2RV, 10);
    }
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Reused forwarding wrapper around the click handler. It is created lazily, on the first pass
     * that has a non-null handler.
     */
    private app.binding2.ProductStockFragmentBinding.StockClickListener mAndroidViewViewOnClickListener;

    public ProductStockFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductStockFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. Slot positions must line up with the parent constructor's
        // parameter order, because each argument is cast from a fixed index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags on the mapped views are reset to null. setRootTag then links the root view to this
        // binding.
        this.headerLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollView.setTag(null);
        this.exportIcon.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pass sets both texts and the
        // export listener.
        invalidateAll();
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
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x8 alone reaches every section of executeBindings,
            // because masks 0xb and 0xc include it and the getter section is entered through the
            // branch bits that 0xb sets.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setStock(com.welbelor.jdxs.bean.product.report.stock.ProductStockBean Stock) {
        this.stock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen under the lock, so a setter called while binding runs marks
        // a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stockBigOpenQtyTotal = null;
        java.lang.String stockOpenQtyTotal = null;
        java.lang.String stockBigStockTotal = null;
        java.lang.String stockStockTotal = null;
        java.lang.String totalText = null;
        java.lang.String openQtyText = null;
        boolean loading = this.loading;
        com.welbelor.jdxs.bean.product.report.stock.ProductStockBean stock = this.stock;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        app.binding2.ProductStockFragmentBinding.StockClickListener androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener = null;

        // For example, setStock while loading is false gives dirty 0x2. That meets mask 0xb and
        // adds 0x10 and 0x40, so only getStockTotal and getOpenQtyTotal are called below.
        if ((dirtyFlags & 0xbL) != 0) {
            // mark which side of the loading choice has to be read
            if (loading) {
                dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L;
            }
        }
        // When the handler is null, the local stays null and the export icon's listener is
        // cleared, rather than a wrapper holding null being installed.
        if ((dirtyFlags & 0xcL) != 0) {
                if (clickHandler != null) {
                    androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new StockClickListener()) : mAndroidViewViewOnClickListener).setListener(clickHandler);
                }
        }

        // 0xf0 covers the four branch bits set above. Each getter runs only when its own bit is
        // set and stock is non-null.
        if ((dirtyFlags & 0xf0L) != 0) {
                if ((dirtyFlags & 0x80L) != 0 && stock != null) {
                    stockBigOpenQtyTotal = stock.getBigOpenQtyTotal();
                }
                if ((dirtyFlags & 0x40L) != 0 && stock != null) {
                    stockOpenQtyTotal = stock.getOpenQtyTotal();
                }
                if ((dirtyFlags & 0x20L) != 0 && stock != null) {
                    stockBigStockTotal = stock.getBigStockTotal();
                }
                if ((dirtyFlags & 0x10L) != 0 && stock != null) {
                    stockStockTotal = stock.getStockTotal();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // loading true selects the big totals and false the plain ones. With a null stock,
                // both texts are null.
                totalText = loading ? stockBigStockTotal : stockStockTotal;
                openQtyText = loading ? stockBigOpenQtyTotal : stockOpenQtyTotal;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView1, totalText);
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView2, openQtyText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.exportIcon.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwarding listener that lets one instance stay on the view while the wrapped handler is
     * swapped through setListener. setListener returns null for a null handler, and
     * executeBindings calls it only with a non-null one, so onClick always has a target to forward
     * to.
     */
    public static class StockClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public app.binding2.ProductStockFragmentBinding.StockClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // bit 0x1: loading, 0x2: stock, 0x4: clickHandler, 0x8: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
