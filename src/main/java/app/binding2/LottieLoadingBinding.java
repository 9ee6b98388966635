/*
 * Binds a loading view whose message text comes from a string resource id held in mIconRes.
 * setIconRes sets bit 1 and requests a rebind; executeBindings then applies the id to tvMessage,
 * with bit 2 meaning a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welbelor.jdxs.R;

public class LottieLoadingBinding extends ProgressIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the animation view is found by id, into slot 2 of the three-slot binding array.
        sViewsWithIds.put(R.id.lottieAnimationView, 2);
    }

    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public LottieLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.mIconRes = iconRes;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }


    private LottieLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[2],
                (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int stringId = 0;
        Integer iconRes = this.mIconRes;

        // Mask 3 is bit 1 (new id) or bit 2 (full rebind); safeUnbox turns a null Integer into 0.
        long mask = dirtyFlags & 3L;
        if (mask != 0) {
            stringId = ViewDataBinding.safeUnbox(iconRes);
        }

        // An id of 0, including a null mIconRes, leaves the current message text in place instead
        // of clearing it.
        if (mask != 0 && stringId != 0) {
            this.tvMessage.setText(stringId);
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
            // Sets only the full-rebind bit, so the first pass applies whatever id was already
            // set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
