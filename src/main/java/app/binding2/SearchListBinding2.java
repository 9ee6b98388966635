/*
 * Binds a list screen with an included toolbar. A loading flag swaps visibility between the check
 * list and the empty text, a click handler is passed to the toolbar, and a full rebind also gives
 * the toolbar a filter icon and a search label. Setters set bits 0x2 (click handler) and 0x4
 * (loading). invalidateAll sets 0x8, which every mask includes and which alone sets the toolbar's
 * icon and text. executeBindings ends by running the toolbar's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public class SearchListBinding2 extends AccountCheckListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included in the root view, and its binding fills slot 3 of the
        // 5-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {3},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            , (TextView) bindings[1]
            , (ToolbarBinding) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.checkList.setTag(null);
        this.emptyText.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the toolbar, whose icon and text are set again under 0x8.
                mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // The loading value is stored in the mLoading field; true shows the list, false shows the
        // empty text.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickHandler = this.mClickHandler;
        boolean expanded = this.mLoading;
        int listVisibility = 0;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {
                // Mask 0xc covers a loading change or a full rebind. The branch bits recorded here
                // exist only on the local copy and are not read later.
                if ((dirtyFlags & 0xcL) != 0) {
                        dirtyFlags |= expanded ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        dirtyFlags |= !expanded ? 0x20L : 0x10L;
                }
                // list and empty text swap places, both stay in the layout (INVISIBLE, not GONE)
                listVisibility = expanded ? View.VISIBLE : View.INVISIBLE;
                emptyVisibility = expanded ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.checkList.setVisibility(listVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        // Mask 0xa covers a click handler change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setClickHandler(ClickHandler);
        }
        // The icon and string are looked up from the root view's context and resources only on a
        // full rebind. Later property changes leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.account_check_bill_search));
        }
        // Runs the toolbar's pending bindings after its variables have been set in this pass.
        executeBindingsOn(toolbar);
    }
}
