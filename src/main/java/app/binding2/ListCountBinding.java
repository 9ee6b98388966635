/*
 * Binds a titled list layout whose only variable is an Integer, shown as the title text through
 * its resource id. Bit 0x1 marks a new count and 0x2 a full invalidation; either bit makes
 * executeBindings set the title. The list and the divider are found by id only and are never
 * touched here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class ListCountBinding extends SimpleListBinding {
    private static final ViewDataBinding.IncludedLayouts mIncludes;
    private static final SparseIntArray mViewsWithIds;
    private long mDirtyFlags = -1L;
    static
    {
        mIncludes = null;
        mViewsWithIds = new SparseIntArray();
        // The list and divider line have no expressions and are found by id at indices 2 and 3;
        // the title is index 1 and the root index 0.
        mViewsWithIds.put(R.id.listRV, 2);
        mViewsWithIds.put(R.id.line, 3);
    }
    public ListCountBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, mIncludes, mViewsWithIds));
    }
    private ListCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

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
            // 0x2 reaches the title branch just as a count change does.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer aInt = null;
        int textRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        aInt = this.count;
        long countValue = dirtyFlags & (0x1 | 0x2);
        textRes = 0;
        if (countValue != 0) {
            // safeUnbox turns a null count into 0, which is then passed to setText as a resource
            // id.
            textRes = safeUnbox(aInt);
        }
        // the count holds a string resource id for the title
        if (countValue != 0)
        {
            this.titleText.setText(textRes);
        }
    }

    @Override
    public void setCount(Integer count)
    {

        this.count = count;
        synchronized(this)
        {
            // 0x1 is one of the two bits that executeBindings tests.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}
