/*
 * Binds an industry selection screen whose only bound input is a click handler. That handler is
 * passed on to an included toolbar, which also gets fixed left and right texts. setClickHandler
 * sets bit 0x2 and requests a rebind. invalidateAll sets bit 0x4, which passes the handler again
 * and also writes the toolbar's two texts. This binding drives the toolbar's pending state,
 * invalidation and execution.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class IndustrySelectBinding extends IndustryFragmentBinding {

    /**
     * Eight slots: the toolbar is included at slot 2, and slots 3 to 7 hold the id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listRV, 3);
        sViewsWithIds.put(R.id.iconIV, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.descriptionTV, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public IndustrySelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IndustrySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (ToolbarBinding) bindings[2]
        );
        this.industryContainer.setTag(null);
        // The root ConstraintLayout at slot 0 is kept in this class, while the container at slot 1
        // goes to the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Mask 0x6 means the handler changed or a full rebind; the handler is passed straight to
        // the toolbar, even when it is null.
        long a1x = dirtyFlags & 0x6L;
        if (a1x != 0) {
            this.toolbarBinding.setClickHandler(clickHandler);
        }
        long a2x = dirtyFlags & 0x4L;
        // The texts come from string resources and never change, so they are set only on a full
        // rebind.
        if (a2x != 0) {
            this.toolbarBinding
                    .setRightText(getRoot().getResources().getString(R.string.industry_select));
            this.toolbarBinding
                    .setLeftText(getRoot().getResources().getString(R.string.next_step));
        }
        // Runs the toolbar's pending bindings in this same pass, so the handler and texts set
        // above apply at once.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar still has work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Marks the toolbar fully dirty as well, so both bindings are rewritten on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
