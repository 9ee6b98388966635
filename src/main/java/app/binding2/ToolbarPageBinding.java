/*
 * Binds a two-tab page header with an included toolbar. pageIndex 1 or 2 highlights titleView or
 * saveView with the theme color and the selected state. One click listener is shared by both tabs
 * and also handed to the toolbar, and the toolbar's left text is set to the save string.
 * setPageIndex sets bit 2, setClickListener bit 4 and invalidateAll bit 8; the 10 and 12 masks
 * include bit 8, so a full rebind redoes everything. The toolbar binding is registered as a child,
 * invalidated along with this one, run at the end of every pass and checked in hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupViewPage;

public class ToolbarPageBinding extends ClientCreateFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The root (slot 0) includes the toolbar layout, whose binding is placed in slot 4 of the
        // 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider lines and the pager are found by id at slots 5 to 7 and are only passed to
        // the superclass.
        sViewsWithIds.put(R.id.lineTop, 5);
        sViewsWithIds.put(R.id.lineBottom, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    private final ConstraintLayout mRoot;
    private ClickForwarder mClickWrapper;
    private long mDirtyFlags;

    public ToolbarPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (SupViewPage) bindings[7]
                , (ToolbarBinding) bindings[4]
        );
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        titleView.setTag(null);
        saveView.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(ToolbarPageBinding.this.toolbar);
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

        ClickForwarder clickListener1 = null;
        int pageIndex = this.mPageIndex;
        View.OnClickListener clickListener = this.mClickListener;
        int titleViewColorAppTheme;
        int saveViewColorAppTheme;
        boolean pageIndexEqualInt1;
        boolean pageIndexEqualInt2;

        if ((dirtyFlags & 10) != 0) {
            // Example: pageIndex 1 gives titleView app_theme and selected, and saveView text and
            // unselected. 2 swaps them, and any other value leaves both in text and unselected.
            pageIndexEqualInt1 = (pageIndex) == (1);
            pageIndexEqualInt2 = (pageIndex) == (2);
            dirtyFlags |= pageIndexEqualInt1 ? 32 : 16;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= pageIndexEqualInt2 ? 128 : 64;
            }
            // the tab of the current page is drawn in the theme color
            titleViewColorAppTheme = pageIndexEqualInt1
                    ? ViewDataBinding.getColorFromResource(titleView, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(titleView, R.color.text);
            saveViewColorAppTheme = pageIndexEqualInt2
                    ? ViewDataBinding.getColorFromResource(saveView, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(saveView, R.color.text);
        } else {
            // These defaults are used only under the same 10 mask, so they never reach a view.
            titleViewColorAppTheme = 0;
            saveViewColorAppTheme = 0;
            pageIndexEqualInt1 = false;
            pageIndexEqualInt2 = false;
        }

        // 12 = 4 | 8. A null listener leaves clickListener1 null, which clears both tab listeners.
        if ((dirtyFlags & 12) != 0 && clickListener != null) {
            ClickForwarder clickWrapper = mClickWrapper;
            if (clickWrapper == null) {
                clickWrapper = new ClickForwarder();
                mClickWrapper = clickWrapper;
            }
            clickListener1 = clickWrapper.bind(clickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            titleView.setOnClickListener(clickListener1);
            saveView.setOnClickListener(clickListener1);
            // The toolbar gets the raw listener rather than the forwarder, and gets it even when
            // it is null.
            toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 10) != 0) {
            titleView.setTextColor(titleViewColorAppTheme);
            titleView.setSelected(pageIndexEqualInt1);
            saveView.setTextColor(saveViewColorAppTheme);
            saveView.setSelected(pageIndexEqualInt2);
        }
        if ((dirtyFlags & 8) != 0) {
            // No setter marks bit 8, so only a full rebind sets the left text.
            toolbar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        // Runs the toolbar's pending bindings on every pass, so its handler and text are applied
        // in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change also counts, so this binding stays pending until the child is
        // bound too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setPageIndex(int PageIndex) {
        this.mPageIndex = PageIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }


    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener mDelegate;


        /**
         * Null in, null out: the tabs get no listener rather than a forwarder with nothing to
         * call.
         */
        public ClickForwarder bind(View.OnClickListener listener) {
            mDelegate = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mDelegate.onClick(arg0);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the toolbar as well, so the next pass also redoes the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public void setClickListener(View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


}
