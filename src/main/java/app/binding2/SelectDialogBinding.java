/*
 * Binds a dialog layout whose close icon dismisses the dialog passed to setDialog. The close icon
 * gets one PositionClickListener, attached when the full-refresh bit 2 set by invalidateAll is
 * processed. Clicks reach onItemClick, which reads the dialog at that moment. setDialog sets bit
 * 1, which executeBindings never tests, since the dialog is needed only when a click arrives.
 */
package app.binding2;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

import app.ui.click.PositionClickListener;

public class SelectDialogBinding extends DialogContainerBinding implements PositionClickListener.OnItemClickListener {

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full refresh attaches the listener; the listener is final, so it never needs
        // replacing.
        if ((flags & 2L) != 0L) {
            this.closeIcon.setOnClickListener(clickListener);
        }
    }


    @Override
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The click number is ignored. Without a dialog set, a click does nothing.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 drops any pending bit 1, which is harmless because no step uses it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    static {
        // The list is found by id into slot 2, after slot 0 (the root) and slot 1 (the close
        // icon).
        sViewsWithIds.put(R.id.listRV, 2);
    }

    public SelectDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SelectDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (ConstraintLayout) objArr[0], (RecyclerView) objArr[2]);
        this.closeIcon.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the requested pass finds it non-null.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
