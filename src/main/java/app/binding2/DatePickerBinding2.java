/*
 * Binds a date picker dialog's header and buttons. One click listener is shared by the cancel,
 * confirm, title and hint views, and an Integer position decides which of confirmView and
 * titleView is drawn in the normal text color. setClickListener and setPosition set bits 1 and 2
 * of mDirtyFlags and request a rebind. invalidateAll sets bit 4, which both masks in
 * executeBindings include. Clicks pass through one reused ClickForwarder.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class DatePickerBinding2 extends DatePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id alone go to slots 5 to 8. The DatePicker is slot 7 and receives no
        // binding here.
        sViewsWithIds.put(R.id.line_bottom, 5);
        sViewsWithIds.put(R.id.lineTop, 6);
        sViewsWithIds.put(R.id.datePicker, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    private final ConstraintLayout mRoot;
    /**
     * Created on the first pass that has a non-null listener and kept afterwards, so later passes
     * only swap its delegate.
     */
    private ClickForwarder mClickWrapper;
    private long mDirtyFlags;

    public DatePickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DatePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (DatePicker) bindings[7]
                , (TextView) bindings[2]
                , (View) bindings[8]
                , (View) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        mDirtyFlags = -1L;
        cancelView.setTag(null);
        confirmView.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        titleView.setTag(null);
        hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.mClickListener;
        ClickForwarder clickListener2 = null;
        java.lang.Integer position = this.mPosition;

        // 5 = 1 | 4, so this runs when the listener changed or on a full rebind. When the listener
        // is null, clickListener2 stays null and all four views have their listeners cleared.
        if ((dirtyFlags & 5) != 0 && clickListener != null) {
            ClickForwarder clickWrapper = mClickWrapper;
            if (clickWrapper == null) {
                clickWrapper = new ClickForwarder();
                mClickWrapper = clickWrapper;
            }
            clickListener2 = clickWrapper.bind(clickListener);
        }

        int p = 0;
        int hintViewColorBGPrimary1;
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null position into 0, which matches neither case, so both views
            // use text_hint. Example: position 1 gives titleView text and confirmView text_hint;
            // position 2 gives the reverse.
            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean positionEqualInt2 = (positionValue) == (2);
            boolean positionEqualInt1 = (positionValue) == (1);
            dirtyFlags |= positionEqualInt2 ? 16 : 8;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= positionEqualInt1 ? 64 : 32;
            }
            // the selected side is drawn in the normal text color, the other one as hint
            p = positionEqualInt2
                    ? ViewDataBinding.getColorFromResource(confirmView, R.color.text)
                    : ViewDataBinding.getColorFromResource(confirmView, R.color.text_hint);
            hintViewColorBGPrimary1 = positionEqualInt1
                    ? ViewDataBinding.getColorFromResource(titleView, R.color.text)
                    : ViewDataBinding.getColorFromResource(titleView, R.color.text_hint);
        } else {
            // The colors are applied only under the same 6 mask, so this zero never reaches a
            // view.
            hintViewColorBGPrimary1 = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            cancelView.setOnClickListener(clickListener2);
            confirmView.setOnClickListener(clickListener2);
            titleView.setOnClickListener(clickListener2);
            hintView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 6) != 0) {
            confirmView.setTextColor(p);
            titleView.setTextColor(hintViewColorBGPrimary1);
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
    public void setClickListener(View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener mDelegate;


        /**
         * Returns null for a null listener, so the views get no listener at all instead of a
         * forwarder with nothing to call.
         */
        public ClickForwarder bind(View.OnClickListener listener) {
            mDelegate = listener;
            return (listener == null) ? null : this;
        }

        /**
         * Calls whichever delegate was bound last, so views already holding this forwarder follow
         * each new listener without being reset.
         */
        @Override
        public void onClick(android.view.View arg0) {
            mDelegate.onClick(arg0);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with bit 4. Since both the 5 and 6 masks include bit 4,
            // the next pass reapplies the listeners and the colors.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }


}
