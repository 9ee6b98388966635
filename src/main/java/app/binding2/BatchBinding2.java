/*
 * Binds a batch editing view to a BatchBean and a click listener. Customer, produce date and valid
 * date go to TextViews, and the batch number goes to an EditText whose edits are written back
 * through setBatchNo. The dirty bits are 0x1 for the listener, 0x2 for the batch and 0x4 for a
 * full pass; setters OR in their bit under the lock, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits in one locked step, then refreshes listeners for mask 0x5 and texts
 * for mask 0x6, and attaches the watcher only for 0x4. No layout is included, so pending work
 * means this binding's own flags alone.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;

public class BatchBinding2 extends BatchBindingBase {
    /**
     * No layouts are included; the four ids in sViewsWithIds (slots 10 to 13) are views that have
     * ids but no binding expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final EditText batchNoET;
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set and is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Reused across listener changes, so all eight clickable views share this one instance.
     */
    private BatchClickListener mClickWrapper;

    static {
        sViewsWithIds.put(R.id.line_bottom, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.contentLL, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    public BatchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBatch(BatchBean batch) {
        this.batch = batch;
        // Uses the same lock as executeBindings, so the bit cannot be cleared before a pass has
        // read it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // writes the edited batch number back into the bound batch
    private InverseBindingListener mBatchNoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(batchNoET);
            boolean modelJavaLangObjectNull = false;
            BatchBean model = batch;

            // With no batch bound, the typed number is discarded rather than stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setBatchNo(textString);
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String customerName;
        String validDate;
        String batchNo;
        String produceDate;
        BatchClickListener pickerClickListener = null;
        View.OnClickListener clickListener = null;
        BatchBean model = null;

        // Reading and zeroing the flags together means a setter called mid-pass sets a fresh bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        model = this.batch;
        customerName = null;
        validDate = null;
        batchNo = null;
        produceDate = null;

        // Mask 0x5 covers a listener change (0x1) or a full pass (0x4). A null listener leaves
        // pickerClickListener null, which clears the listener on all eight views.
        if ((dirtyFlags & 0x5L) != 0) {

            if (clickListener != null) {
                BatchClickListener listenerWrapper = mClickWrapper;
                if (listenerWrapper == null) {
                    listenerWrapper = new BatchClickListener();
                    mClickWrapper = listenerWrapper;
                }
                pickerClickListener = listenerWrapper.wrap(clickListener);
            }

            this.customerTV.setOnClickListener(pickerClickListener);
            this.customerTitleTV.setOnClickListener(pickerClickListener);
            this.cancelTV.setOnClickListener(pickerClickListener);
            this.produceDateTV.setOnClickListener(pickerClickListener);
            this.produceDateTitleTV.setOnClickListener(pickerClickListener);
            this.confirmTV.setOnClickListener(pickerClickListener);
            this.validDateTV.setOnClickListener(pickerClickListener);
            this.validDateTitleTV.setOnClickListener(pickerClickListener);
        }

        // Mask 0x6 covers a batch change (0x2) or a full pass (0x4). A null batch leaves all four
        // strings null, and those nulls are what the four fields receive below.
        if ((dirtyFlags & 0x6L) != 0) {
            customerName = model != null ? model.getCustomerName() : null;
            validDate = model != null ? model.getValidDate() : null;
            batchNo = model != null ? model.getBatchNo() : null;
            produceDate = model != null ? model.getProduceDate() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindings.setTextIfChanged(this.customerTV, customerName);
            TextViewBindings.setTextIfChanged(this.produceDateTV, produceDate);
            TextViewBindings.setTextIfChanged(this.batchNoET, batchNo);
            TextViewBindings.setTextIfChanged(this.validDateTV, validDate);
        }

        // Attached only on a full pass, so the watcher is set up once per invalidateAll rather
        // than on each batch change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindings.bindTextWatcher(batchNoET
                    , null, null, null
                    , mBatchNoWatcher);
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
            // Assigning 0x4 is enough because it matches every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private BatchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 holds the content layout and slots 10, 11 and 13 the id-only views. Slot 0 (the
        // root) and slot 1 (batchNoET) are kept in this class instead of the superclass.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (View) bindings[13]
                , (View) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[6]);
        this.customerTV.setTag(null);
        this.customerTitleTV.setTag(null);
        this.cancelTV.setTag(null);
        this.produceDateTV.setTag(null);
        this.produceDateTitleTV.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.batchNoET = (EditText) bindings[1];
        this.batchNoET.setTag(null);
        this.confirmTV.setTag(null);
        this.validDateTV.setTag(null);
        this.validDateTitleTV.setTag(null);
        // Every field used by executeBindings is assigned above, before invalidateAll, so the
        // first full pass has each view it touches.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reusable click wrapper that forwards clicks to the current delegate.
     */
    public static class BatchClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public BatchClickListener wrap(final View.OnClickListener value) {
            // Null in gives null out, so views get no listener instead of a wrapper with a null
            // delegate.
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
