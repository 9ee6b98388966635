/*
 * Binds six variables (hint, click listener, a visible flag, subtitle, keyword, title) onto four
 * private text views and onto views held by the superclass. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose bits are set. Bit 0x40 means a full pass and is part of every mask
 * tested, so invalidateAll refreshes everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class AppBarListBinding extends ProductReportVisitorFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts. Slots 8, 9 and 10 of the binding array are found by resource
     * id, and mapBindings resolves the other slots from the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final TextView mAmountView;
    private final TextView mCountView;
    // variables
    private ClickWrapper mClickWrapper;
    /**
     * Starts as -1 so every bit is set and the first pass updates every view. The bits are 0x1
     * hint, 0x2 click listener, 0x4 visible, 0x8 subtitle, 0x10 keyword, 0x20 title and 0x40 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.headerLL, 9);
        sViewsWithIds.put(R.id.swipeLayout, 10);
    }

    public AppBarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
        );
        // The tags are cleared on each bound view once the array is built, and setRootTag links
        // the root back to this binding.
        this.coordinatorLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        this.mAmountView = (android.widget.TextView) bindings[4];
        this.mAmountView.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[5];
        this.mCountView.setTag(null);
        this.titleView.setTag(null);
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
            // This assigns the flags rather than ORing them, since 0x40 alone is enough when every
            // mask in executeBindings contains it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener and clear it; otherwise the same wrapper comes back with its
            // target swapped.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to whichever listener the latest wrap call stored.
            this.listener.onClick(arg0);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Flag writes use the same lock that executeBindings uses to take and clear the flags,
            // so a setter that races a pass is picked up by the next pass instead of being lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means any setter called after this point
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hint = this.hint;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;
        String subtitle = this.subtitle;
        String keyword = this.keyword;
        String title = this.title;
        ClickWrapper viewClick = null;
        if ((dirtyFlags & 0x42L) != 0) {

            // With a null listener viewClick stays null, and the later setOnClickListener call
            // removes any listener left on contentLayout.
            if (clickListener != null) {
                // read onClickListener::wrap
                ClickWrapper onClickListenerWrapper = mClickWrapper;
                if (onClickListenerWrapper == null) {
                    onClickListenerWrapper = new ClickWrapper();
                    this.mClickWrapper = onClickListenerWrapper;
                }
                viewClick = onClickListenerWrapper.wrap(clickListener);
            }
        }
        long dirtyFlagsVisible = dirtyFlags & 0x44L;
        int listVisibility = 0;
        boolean visibleRead = false;
        int titleVisibility = 0;
        if (dirtyFlagsVisible != 0) {

            if (dirtyFlagsVisible != 0) {
                if(visible) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The two visibilities are complementary. With visible true the list is VISIBLE and
            // titleView INVISIBLE; with visible false the list is INVISIBLE and titleView VISIBLE.
            // INVISIBLE keeps each view's layout space.
            visibleRead = (visible) ? (false) : (true);
            listVisibility = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            dirtyFlags |= (visibleRead) ? (0x100L) : (0x80L);
            titleVisibility = ((visibleRead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        long dirtyFlagsSubtitle = dirtyFlags & 0x48L;
        long dirtyFlagsKeyword = dirtyFlags & 0x50L;
        long dirtyFlagsTitle = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x42L) != 0) {

            this.contentLayout.setOnClickListener(viewClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.recyclerView.setVisibility(listVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
        // Keyword goes to mTitleView, subtitle to mSubtitleView, hint to mAmountView and title to
        // mCountView, each only when its own bit or 0x40 is set. Example: setHint("x") alone sets
        // 0x1, so only the 0x41 test passes and only mAmountView changes.
        if ((dirtyFlagsKeyword) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, keyword);
        }
        if ((dirtyFlagsSubtitle) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAmountView, hint);
        }
        if ((dirtyFlagsTitle) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountView, title);
        }
    }
}
