/*
 * Binds a sales product filter screen. It shows the chosen product name and category from a
 * ProductParams, sends clicks from the date and product rows and both date texts through one
 * listener, and drives an included toolbar binding. The setters set a dirty bit and request a
 * rebind. executeBindings updates only what those bits cover and then runs the toolbar's own
 * pending bindings. Pending state and invalidation are passed on to the toolbar, so the two
 * bindings refresh together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.ProductParams;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class SaleProductFilterBinding extends ClientStatementFilterBinding {

    /**
     * Slot 8 of the 10-slot array holds the binding for the toolbar layout included in the root at
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout filterLayout;
    private final TextView productNameTV;
    private final TextView categoryNameTV;
    private ClickDelegate clickDelegate;
    /**
     * Bits: 2 for productParams, 4 for clickListener, 8 for a full rebind.
     */
    private long dirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}
                , new int[]{8}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomButLL, 9);
    }

    public SaleProductFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SaleProductFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[9], (ConstraintLayout) bindings[0], (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[7]
                , (ToolbarBinding) bindings[8]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.filterLayout = (LinearLayout) bindings[1];
        this.filterLayout.setTag(null);
        this.productNameTV = (TextView) bindings[3];
        this.productNameTV.setTag(null);
        this.categoryNameTV = (TextView) bindings[5];
        this.categoryNameTV.setTag(null);
        this.dateLayout.setTag(null);
        this.productLayout.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        // Registers the toolbar binding as one contained in this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 4 is in mask 0xc, which reattaches the row listeners and the toolbar handler.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProductParams(ProductParams productParams) {
        this.productParams = productParams;
        synchronized (this) {
            // Bit 2 is only in mask 0xa: the two texts change, while the listeners and the toolbar
            // text stay as they are.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String productCategory = null;
        String productName = null;
        View.OnClickListener listener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductParams params = this.productParams;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0xaL) != 0L) {
            if (params != null) {
                productName = params.productName;
                productCategory = params.productCategoryName;
            }
        }
        // The views get the delegate, not the listener itself. A null listener leaves listener
        // null, and each view's click handler is cleared.
        if ((dirtyFlags & 0xcL) != 0L) {
            if (clickListener != null) {
                // reuse one delegate for every rebind
                ClickDelegate clickDelegate = this.clickDelegate;
                if (clickDelegate == null) {
                    clickDelegate = new ClickDelegate();
                    this.clickDelegate = clickDelegate;
                }
                listener = clickDelegate.setDelegate(clickListener);
            }
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.productNameTV, productName);
            TextViewBindingAdapter.setText(this.categoryNameTV, productCategory);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.dateLayout.setOnClickListener(listener);
            this.productLayout.setOnClickListener(listener);
            this.startDateText.setOnClickListener(listener);
            this.endDateText.setOnClickListener(listener);
            // The toolbar gets the raw listener rather than the delegate.
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The right text is a fixed resource string, so it is set only on a full rebind.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }
        // Runs the toolbar's pending bindings in the same pass, including the values set just
        // above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding has no bits of its own pending, the answer comes from the toolbar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full rebind covers both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to a replaceable listener, so the one object kept in clickDelegate can serve
     * every rebind.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public ClickDelegate setDelegate(View.OnClickListener clickListener) {
            this.delegate = clickListener;
            // Returns null for a null listener, so no forwarder is installed whose onClick would
            // dereference a null delegate.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

}
