/*
 * Abstract base for an inventory row binding. It keeps a root layout, a recycler and a scroll view
 * as public finals. It declares setters for a selection flag, an IndexedItemCallback over
 * InventoryDoneProduct, a done product and a BatchAdapter. The subclass that implements those
 * setters decides how the values reach the views; getFilter returns whichever adapter was stored.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import inventory.BatchAdapter;

public abstract class InventoryDoneBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    protected boolean selected;
    protected app.listener.IndexedItemCallback<InventoryDoneProduct> productList;
    protected InventoryDoneProduct doneProduct;
    protected BatchAdapter filter;

    protected InventoryDoneBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout, RecyclerView recyclerView, LinearLayout countLayout,
                                    LinearLayout discountLayout, LinearLayout statusLayout, LinearLayout fillActionLayout, LinearLayout fillStatusLayout,
                                    NestedScrollView scrollView) {
        // Only rootLayout, recyclerView and scrollView are kept in fields, each unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    public abstract void setSelected(boolean selected);
    public abstract void setProductList(app.listener.IndexedItemCallback<InventoryDoneProduct> productList);
    public abstract void setDoneProduct(InventoryDoneProduct doneProduct);
    public abstract void setFilter(BatchAdapter filter);
    /**
     * Returns the stored BatchAdapter, which is null until a subclass setter assigns it.
     */
    public BatchAdapter getFilter() {
        return filter;
    }
}
