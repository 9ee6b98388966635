/*
 * Binds an inventory list screen that includes a toolbar. setKeyword (0x2), setTitle (0x4) and
 * setOnClickListener (0x8) store a value and mark a bit, and invalidateAll marks a full rebind
 * (0x10). executeBindings writes the keyword into titleTV and the title into subtitleTV. It wraps
 * the listener in a single reusable ClickDelegate shared by five views, gives the raw listener to
 * the toolbar, and sets the toolbar's icon and text on a full rebind. The toolbar child binding is
 * invalidated, checked for pending work and executed together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
public class InventoryListBinding extends InventoryDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // The array has 12 slots, and the included toolbar layout under the root goes into slot 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{8},
                new int[]{R.layout.toolbar});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The swipe layout, the list and the save row are located by id, in slots 9 to 11.
        viewIdMap.put(R.id.swipeLayout, 9);
        viewIdMap.put(R.id.listRV, 10);
        viewIdMap.put(R.id.saveLL, 11);
    }

    public InventoryListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private InventoryListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one field slot in the base class. Slots 2, 4 and 5 are not passed up and
        // are kept in this class's own fields below.
        super(bindingComponent, view, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (android.widget.TextView) bindings[7],
                (android.widget.LinearLayout) bindings[11],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9],
                (android.widget.LinearLayout) bindings[3],
                (app.binding2.ToolbarBinding) bindings[8], (android.widget.LinearLayout) bindings[1]);
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.titleTV = (android.widget.TextView) bindings[2];
        this.titleTV.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.subtitleTV = (android.widget.TextView) bindings[5];
        this.subtitleTV.setTag(null);
        this.tvEmpty.setTag(null);
        this.llFilter.setTag(null);
        setContainedBinding(this.toolbar);
        this.llBottom.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so all views
            // are refreshed.
            dirtyFlags = 0x10L;
        }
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
    public void setKeyword(@androidx.annotation.Nullable java.lang.String Keyword) {
        // The keyword is shown in titleTV, not in the view the superclass calls tvTitle.
        this.mKeyword = Keyword;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        // The title is shown in subtitleTV.
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        // A new listener (0x8) is rewrapped and reattached to all five views and to the toolbar.
        this.mClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        // Stays null when the listener is null, so the views below get a null click listener.
        ClickDelegate clickHandler = null;
        java.lang.String keyword = mKeyword;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickListener = mClickListener;
        // Each mask pairs a value's own bit with 0x10: 0x12 for the keyword, 0x14 for the title
        // and 0x18 for the listener.
        long keywordFlags = dirtyFlags & 0x12L;
        long titleFlags = dirtyFlags & 0x14L;
        long listenerFlags = dirtyFlags & 0x18L;
        // The delegate is created on first use and then reused. attach only swaps the listener
        // inside it.
        if (listenerFlags != 0 && onClickListener != null) {
            ClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                clickDelegate = delegate;
            }
            clickHandler = delegate.attach(onClickListener);
        }
        // These views get the delegate, or null when no listener is set. The toolbar receives the
        // raw listener instead.
        if (listenerFlags != 0) {
            this.tvTitle.setOnClickListener(clickHandler);
            this.footerLayout.setOnClickListener(clickHandler);
            this.tvEmpty.setOnClickListener(clickHandler);
            this.llFilter.setOnClickListener(clickHandler);
            this.toolbar.setClickHandler(onClickListener);
            this.llBottom.setOnClickListener(clickHandler);
        }
        if (keywordFlags != 0) {
            TextViewBindings.setTextIfChanged(this.titleTV, keyword);
        }
        if (titleFlags != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleTV, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The add icon and the warehouse text are constant resources, so they are applied only
            // on a full rebind.
            this.toolbar.setRightIcon(AppCompatResources.getDrawable(InventoryListBinding.this.getRoot().getContext(), R.drawable.ic_add_big));
            this.toolbar.setRightText(
                    this.getRoot().getResources().getString(R.string.inventory_warehouse)
            );
        }
        // Applies the toolbar changes made above within this same pass.
        ViewDataBinding
                .executeBindingsOn(this.toolbar);
    }

    /**
     * Holds the current listener behind one stable object, so changing the listener does not
     * create a new object for each view.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickDelegate attach(
                android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so executeBindings installs no delegate whose
            // onClick would forward to null.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

    private final android.widget.LinearLayout footerLayout;
    private final android.widget.TextView subtitleTV;
    private final android.widget.TextView titleTV;
    /**
     * Created lazily in executeBindings and kept for later passes.
     */
    private ClickDelegate clickDelegate;
}
