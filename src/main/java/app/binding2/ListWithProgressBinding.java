/*
 * Binds a list screen's header views to one click handler. setClickHandler sets bit 0x1 and
 * invalidateAll sets 0x2; either one makes executeBindings point radioAll, titleView, radioTwo and
 * radioThree at a shared forwarding listener. The top row, list, progress bar and line are mapped
 * by id only and get no bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class ListWithProgressBinding extends RadioListFragmentBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 5 to 8; slots 0 to 4 are the views whose tags the constructor resets.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLL, 5);
        sViewsWithIds.put(R.id.listRV, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    /**
     * Bit 0x1 alone is enough for the next pass to rewire all four listeners; property id 17 is
     * announced first.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Kept across passes and retargeted by bindListener, which returns null for a null listener so
     * the result can clear a view's listener directly.
     */
    public static class ProductListClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ProductListClickForwarder bindListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    // reused forwarder for the click handler
    private ProductListClickForwarder clickHandlerForwarder;
    private long dirtyFlags = -1L;
    /**
     * mapBindings returns 9 slots, indices 0 to 8.
     */
    public ListWithProgressBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListWithProgressBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The 0 is the count of locally observed fields, so only setClickHandler and invalidateAll
        // mark work.
        super(bindingComponent, root, 0
                ,(android.widget.RadioButton) bindings[3]
                ,(android.widget.TextView) bindings[4]
                ,(android.widget.RadioButton) bindings[2]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.view.View) bindings[8]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[6]
                ,(android.widget.ProgressBar) bindings[7]
                ,(android.widget.RadioButton) bindings[1]
                ,(android.widget.LinearLayout) bindings[5]
                );
        this.radioAll.setTag(null);
        this.titleView.setTag(null);
        this.radioTwo.setTag(null);
        this.rootLayout.setTag(null);
        this.radioThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        ListWithProgressBinding.ProductListClickForwarder ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener = null;


        // Both blocks test mask 0x3, so any pass with a bit set rewires all four views. For
        // example, after setClickHandler(null) dirtyFlags is 0x1, 0x1 & 0x3 is 1, and each view
        // gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (clickHandler != null) {
                if (clickHandlerForwarder == null) {
                    clickHandlerForwarder = new ProductListClickForwarder();
                }
                ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener = clickHandlerForwarder.bindListener(clickHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four views share one forwarder, so the handler tells them apart by the View
            // passed to onClick.
            this.radioAll.setOnClickListener(ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener);
            this.titleView.setOnClickListener(ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener);
            this.radioTwo.setOnClickListener(ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener);
            this.radioThree.setOnClickListener(ProductListClickForwarderandroidviewviewOnClickListenerclickHandler0ANDandroidviewviewOnClickListenerclickHandlerAllCheckProductListClickListener00002ProductListClickListener);
        }
    }
    /**
     * True while any dirty bit is set, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A full pass needs only 0x2, which mask 0x3 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0b10L;
        }
        requestRebind();
    }

}
