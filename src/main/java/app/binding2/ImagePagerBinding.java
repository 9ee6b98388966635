/*
 * Binds an image pager screen that includes a toolbar layout. The toolbar has its own child
 * binding: invalidateAll and hasPendingBindings also cover it. executeBindings passes the click
 * listener and a right-side title to it, then runs its pending bindings in the same pass. Bit 0x2
 * marks a listener change and 0x4 a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.image.circle.CircleIndicator;

public class ImagePagerBinding extends ImagePagerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // The array has 4 slots. setIncludes records that the root (index 0) contains the
        // "toolbar" layout, whose binding goes into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The pager and the indicator have no binding expressions, so their ids map them to slots
        // 2 and 3.
        viewIdMap.put(R.id.pager, 2);
        viewIdMap.put(R.id.indicator, 3);
    }

    public ImagePagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private ImagePagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one field slot in the base class. The indicator, the pager and the
        // toolbar binding are handed to the superclass.
        super(bindingComponent, view, 1, (CircleIndicator) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[2],
                (app.binding2.ToolbarBinding) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind also redraws its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because this binding runs the toolbar's
        // bindings itself.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored in mCallback. Bit 0x2 pushes it to the toolbar on the next pass.
        this.mCallback = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mCallback;
        // The mask 0x6 covers a listener change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setClickHandler(onClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a fixed string resource, so it is set only on a full rebind.
            this.toolbar.setRightText(
                    this.getRoot().getResources().getString(R.string.show_picture)
            );
        }
        // The toolbar setters above only mark the toolbar dirty. Running its bindings here applies
        // them within this same pass.
        ViewDataBinding
                .executeBindingsOn(this.toolbar);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
