/*
 * Binds the feedback screen's count label, two buttons and an included blue toolbar to an int
 * count and a click listener. Setters mark bit 0x2 (count) or 0x4 (listener) under the lock and
 * request a rebind. invalidateAll sets 0x8, which is part of every mask, so a full pass refreshes
 * everything and also sets the fixed toolbar title. executeBindings then runs the included toolbar
 * binding so its own changes apply in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;

public class BarcodeBinding extends FeedbackFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Replaced by 0x8 when the constructor ends with invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 includes the "toolbar_blue" layout, whose binding sits in slot 4 of the 9-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_blue"},
                new int[]{4},
                new int[]
                        {R.layout.toolbar_blue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.contentET, 6);
        sViewsWithIds.put(R.id.imageRV, 7);
        sViewsWithIds.put(R.id.barcodeTitleTV, 8);
    }

    private final TextView countTV;
    /**
     * Created on first use and re-pointed on later listener changes, so the back and submit
     * buttons share one instance.
     */
    private BarcodeClickListener mClickWrapper;

    public BarcodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Uses the same lock as executeBindings, so this bit is either consumed by a running pass
        // or kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String barcodeTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int imageCount = this.mCount;
        View.OnClickListener clickListener = this.mClickListener;
        barcodeTitle = null;
        BarcodeClickListener pickerClickListener = null;


        // Mask 0xa covers a count change (0x2) or a full pass (0x8). A count of 3 becomes the text
        // "3", and a count of 0 becomes "0".
        if ((dirtyFlags & 0xaL) != 0) {
            barcodeTitle = String.valueOf(imageCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener leaves pickerClickListener null, so both buttons lose their listener
            // while the toolbar receives the null directly.
            if (clickListener != null) {

                BarcodeClickListener listenerWrapper = mClickWrapper;
                if (listenerWrapper == null) {
                    listenerWrapper = new BarcodeClickListener();
                    mClickWrapper = listenerWrapper;
                }
                pickerClickListener = listenerWrapper.wrap(clickListener);

            }
            this.backButton.setOnClickListener(pickerClickListener);
            this.submitButton.setOnClickListener(pickerClickListener);
            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.setTextIfChanged(this.countTV, barcodeTitle);
        }
        // The title is fixed, so it is set only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.feedback));
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough, since it matches every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();

        requestRebind();
    }

    private BarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root and slot 4 the included ToolbarTitleBinding, and
        // this order must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[6]
                , (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[2]
                , (ToolbarTitleBinding) bindings[4]);
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.countTV = (TextView) bindings[1];
        this.countTV.setTag(null);
        this.submitButton.setTag(null);
        // Registering the toolbar before invalidateAll lets the first full pass include it.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reusable click wrapper that forwards clicks to the current delegate.
     */
    public static class BarcodeClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public BarcodeClickListener wrap(final View.OnClickListener value) {
            // Returning null for a null value makes callers clear the views' listener instead of
            // installing a wrapper with no delegate.
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
