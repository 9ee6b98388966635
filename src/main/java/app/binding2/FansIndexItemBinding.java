/*
 * Binds one index row of the fans list by putting the FansIndexBean's latter field into
 * letterText. setFansIndex sets bit 1 and invalidateAll sets bit 4, and executeBindings clears the
 * flags under the lock and rewrites the text when either bit is present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.fans.FansIndexBean;
import ui.binding.TextViewBindings;

public class FansIndexItemBinding extends FansIndexBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views in this layout are tagged, so mapBindings needs no extra id map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView letterText;
    
    public FansIndexItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Two slots: the root layout at 0 and the letter text at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    
    private FansIndexItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.letterText = (TextView)array[1];
        this.letterText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String latter = null;
        final FansIndexBean fansIndex = this.mFansIndex;
        // Mask 0x5 covers bit 1 (setFansIndex) and bit 4 (invalidateAll).
        final long fansIndexDirty = dirtyFlags & 0x5L;
        // With a null bean, latter stays null, and that null is what setTextIfChanged receives.
        if (fansIndexDirty != 0L && fansIndex != null) {
            latter = fansIndex.latter;
        }
        if (fansIndexDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.letterText, latter);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 0x5, so a full invalidation rewrites the letter from the
            // current bean.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setFansIndex(final FansIndexBean fansIndex) {
        this.mFansIndex = fansIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }
}
