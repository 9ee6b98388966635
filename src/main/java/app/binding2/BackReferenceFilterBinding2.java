/*
 * Binds a filter screen's views to a BackReferenceParams object and a click listener, and tracks
 * what changed in a bit set so that each rebind touches only the affected views. Each setter
 * stores its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, then pushes values into the views and the
 * included toolbar. The bill number also flows back the other way: a text watcher hands user edits
 * to billNoChanged, which writes them into params.billNo. invalidateAll runs at the end of
 * construction and sets the full-refresh bit, so the first pass binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;
import ui.binding.TextViewBindings;

public class BackReferenceFilterBinding2 extends BackReferenceFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x2 means params changed, 0x4 means the click listener changed and 0x8 means full
     * refresh. The field starts at -1, but the constructor's invalidateAll overwrites it with 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * Cached wrapper around clickListener, created on the first pass that has a non-null listener
     * and reused on later passes.
     */
    private FilterClickListener filterClickListener;
    private final LinearLayout bottomLayout;
    private final TextView dateBeginView;
    private final TextView dateEndView;
    private final EditText billNoView;
    private final TextView productNameView;

    static {
        // Twelve binding slots. The toolbar layout is included under the root view (slot 0) into
        // slot 10, and the view with id bottomButLL lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomButLL, 11);
    }

    public BackReferenceFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a 12-element array laid out as declared in the
        // static block; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BackReferenceFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[11], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[2],
                (ToolbarBinding) bindings[10]);
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // empty once binding is set up.
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.dateBeginView = (TextView) bindings[3];
        this.dateBeginView.setTag(null);
        this.dateEndView = (TextView) bindings[4];
        this.dateEndView.setTag(null);
        this.billNoView = (EditText) bindings[5];
        this.billNoView.setTag(null);
        this.productNameView = (TextView) bindings[7];
        this.productNameView.setTag(null);
        this.sectionLayout.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.dateLayout.setTag(null);

        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come last: the views and the toolbar must already be assigned before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x8. Every
            // mask in executeBindings (0xA, 0xC, 0x8) contains 0x8, so the next pass refreshes
            // every group.
            this.dirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; the included toolbar is asked only when
            // none are set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setParams(BackReferenceParams Params) {
        this.params = Params;
        synchronized (this) {
            // The params bit matches mask 0xA, so the four texts are rebound. The click wiring is
            // left alone: for example, 0x2 & 0xC = 0.
            dirtyFlags |= 0x2L;
        }
        // Observers are notified before the rebind that actually updates the views is requested.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener bit matches mask 0xC, so the four click targets and the toolbar handler
            // are rewired, while the texts stay as they are.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared in one locked step. A setter that runs during this pass
        // therefore sets fresh bits, which trigger the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read once into locals, so the whole pass works with one consistent
        // pair even if a setter replaces them meanwhile.
        BackReferenceParams params = this.params;
        View.OnClickListener clickListener = this.clickListener;
        FilterClickListener filterClickListener = null;

        String dateBegin = null;
        String productName = null;
        String dateEnd = null;
        String billNoString = null;

        if ((dirtyFlags & 0xAL) != 0L) {
            // With null params, the four strings stay null and are passed as null to the text
            // views below.
            if (params != null) {
                dateBegin = params.dateBegin;
                productName = params.productName;
                dateEnd = params.dateEnd;
                billNoString = params.billNo;
            }
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            if (clickListener != null) {
                // The wrapper is created once and then reused; setListener with a non-null
                // listener returns the wrapper itself. When clickListener is null this branch is
                // skipped and the local stays null, so the views below get a null listener.
                if (this.filterClickListener == null) {
                    this.filterClickListener = new FilterClickListener();
                }
                filterClickListener = this.filterClickListener.setListener(clickListener);
            }
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            TextViewBindings.setTextIfChanged(this.dateBeginView, dateBegin);
            TextViewBindings.setTextIfChanged(this.dateEndView, dateEnd);
            TextViewBindings.setTextIfChanged(this.billNoView, billNoString);
            TextViewBindings.setTextIfChanged(this.productNameView, productName);
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on full refresh, so the watcher that feeds billNoChanged is attached once
            // rather than on every params change.
            TextViewBindings.bindTextWatcher(this.billNoView, null, null, null, billNoChanged);
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            // One shared wrapper serves the four date and section views and forwards to
            // clickListener; the toolbar receives clickListener directly.
            this.sectionLayout.setOnClickListener(filterClickListener);
            this.startDateText.setOnClickListener(filterClickListener);
            this.endDateText.setOnClickListener(filterClickListener);
            this.dateLayout.setOnClickListener(filterClickListener);
            this.toolbar.setClickHandler(clickListener);
        }
        // Runs the included toolbar's pending bindings, including the right text and click handler
        // that were set on it above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Writes the edited bill number back into the bound params
    private androidx.databinding.InverseBindingListener billNoChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Sets no dirty bit and requests no rebind, so the edit is stored in params without
            // being written back into the view. When params is null, the edit is dropped.
            String billNo = TextViewBindings.getTextString(billNoView);
            BackReferenceParams params = BackReferenceFilterBinding2.this.params;
            if (params != null) {
                params.billNo = billNo;
            }
        }
    };

    /**
     * Forwards each click to the delegate that was set last, which lets executeBindings keep one
     * instance attached across listener changes.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public FilterClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null delegate, so the caller attaches null instead of a wrapper
            // with nothing to forward to.
            return  this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
