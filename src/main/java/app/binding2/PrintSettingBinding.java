/*
 * Binds a print settings screen whose only bound content is an included toolbar.
 * setOnClickListener sets bit 0x2 and invalidateAll sets the full-rebind bit 0x4, which also
 * invalidates the toolbar. executeBindings gives the listener to the toolbar, sets its left and
 * right texts from string resources on a full rebind, and then runs the toolbar's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class PrintSettingBinding extends VelmeLioPreviewFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // The array has 7 slots. The toolbar included under the root goes into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The five plain views are located by id into slots 2 to 6. None of them is touched after
        // construction.
        viewIdMap.put(R.id.noteTV, 2);
        viewIdMap.put(R.id.nestedScrollView, 3);
        viewIdMap.put(R.id.layoutLL, 4);
        viewIdMap.put(R.id.dataTV, 5);
        viewIdMap.put(R.id.imageIV, 6);
    }

    public PrintSettingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private PrintSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one field slot in the base class. The id-mapped views and the toolbar
        // binding go to the superclass.
        super(bindingComponent, view, 1, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[4],
                (androidx.core.widget.NestedScrollView) bindings[3], (android.widget.TextView) bindings[2],
                (app.binding2.ToolbarBinding) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well makes a full rebind redraw it.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored in mClickListener. Bit 0x2 pushes it to the toolbar on the next pass.
        this.mClickListener = OnClickListener;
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
        android.view.View.OnClickListener onClickListener = mClickListener;
        // The mask 0x6 covers a listener change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setClickHandler(onClickListener);
        }
        // Both toolbar texts are fixed string resources, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setRightText(
                    this.getRoot().getResources().getString(R.string.print_bluetooth_setting_title)
            );
            this.toolbar.setLeftText(
                    this.getRoot().getResources().getString(R.string.setting)
            );
        }
        // Runs the toolbar bindings now, so the setters above take effect within this pass.
        ViewDataBinding
                .executeBindingsOn(this.toolbar);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
