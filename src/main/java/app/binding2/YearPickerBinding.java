/*
 * Binds a number-picker dialog's title and click listener. The title string goes into
 * confirmButton, and the listener goes through one reused wrapper onto titleText and cancelButton.
 * Setters mark 0x2 (title) or 0x4 (listener) under the lock and request a rebind. invalidateAll
 * sets 0x10, which is part of both masks, so a full pass refreshes both. The NumberPicker in slot
 * 5 is only located and passed to the superclass here, never bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;

public class YearPickerBinding extends NumberPickerDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views with ids but no binding expressions, in slots 4 to 6 of the 7-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set and is overwritten with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout constraintRoot;
    private PickerClickListener mClickWrapper;

    static {
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.picker_year, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public YearPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        PickerClickListener pickerClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        title = this.mTitle;
        View.OnClickListener clickListener = this.mClickListener;


        // Mask 0x14 covers a listener change or a full pass, and a null listener leaves both views
        // without a click listener.
        if ((dirtyFlags & 0x14L) != 0) {
            if (clickListener != null) {
                {
                    PickerClickListener listenerWrapper = mClickWrapper;
                    if (listenerWrapper == null) {
                        listenerWrapper = new PickerClickListener();
                        mClickWrapper = listenerWrapper;
                    }
                    pickerClickListener = listenerWrapper.wrap(clickListener);
                }
            }
            this.titleText.setOnClickListener(pickerClickListener);
            this.cancelButton.setOnClickListener(pickerClickListener);
        }
        // Mask 0x12 covers a title change or a full pass; the title is shown on confirmButton, not
        // titleText.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindings.setTextIfChanged(this.confirmButton, title);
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
            // Assigning 0x10 is enough because it matches both masks in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private YearPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; slot 0, the
        // ConstraintLayout root, stays in this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[4]
                , (NumberPicker) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        titleText.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reusable click wrapper that forwards clicks to the current delegate.
     */
    public static class PickerClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public PickerClickListener wrap(final View.OnClickListener value) {
            this.delegate = value;
            // Null in gives null out, so callers clear the listener instead of installing a
            // wrapper with no delegate.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
