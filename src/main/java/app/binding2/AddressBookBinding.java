/*
 * Binds an address-book screen: a root ConstraintLayout, a list, a count label, a swipe container
 * and an included toolbar. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and calls requestRebind. Later, executeBindings takes and clears those bits and
 * updates only the views whose mask matches. Bit 2 tracks the click listener, bit 4 the refreshing
 * flag and bit 8 a full invalidation, which is why 8 appears in every mask. The toolbar is a
 * nested binding, and this class drives its pending state and its rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public class AddressBookBinding extends CustomerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static
    {
        // Slot 0, the root, includes the toolbar layout, whose binding is stored at index 3 of the
        // bindings array.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {
                "toolbar"}, new int[] {
                3}, new int[] {
                R.layout.toolbar
        });
        sViewsWithIds = new SparseIntArray();
        // The swipe container has no binding expression, so it is found by id and stored at index
        // 4; mapBindings fills 5 slots in all.
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }

    public AddressBookBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddressBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Index 0 is the root, 3 the toolbar from sIncludes and 4 the swipe layout from
        // sViewsWithIds; 1 and 2 come from the layout's binding tags.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[4]
                , (TextView) bindings[1]
                , (ToolbarBinding) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.countText.setTag(null);
        // Registers the toolbar as a child binding, so a rebind requested by the toolbar is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-invalidation bit, so the first
        // executeBindings sets every view.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {

            // Bit 8 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 8;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        int countViewVisibilityA = 0;
        boolean booleanRefreshing = false;
        android.view.View.OnClickListener clickListener = null;
        int countViewVisibilityB = 0;
        synchronized(this)
        {
            // Copying and zeroing the flags under the lock means a setter running at the same time
            // sets bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        booleanRefreshing = this.refreshing;

        long dv1 = dirtyFlags & 12;
        if (dv1 != 0L)
        {
            if (dv1 != 0L)
            {
                if (booleanRefreshing) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            boolean descLessThanThree;
            descLessThanThree = !booleanRefreshing;

            // Example: refreshing true gives 0 (VISIBLE) for the list and 4 (INVISIBLE) for the
            // count text; false swaps them, so exactly one of the two is visible.
            countViewVisibilityA = booleanRefreshing ? 0 : 4;

            if ((dirtyFlags & 12L) != 0L)
            {
                if (descLessThanThree) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            countViewVisibilityB = descLessThanThree ? 0 : 4;
        }
        if ((dirtyFlags & 12L) != 0L)
        {
            this.itemList.setVisibility(countViewVisibilityA);
            this.countText.setVisibility(countViewVisibilityB);
        }
        long dv2 = dirtyFlags & 10L;
        if (dv2 != 0L)
        {
            this.toolbar.setClickHandler(clickListener);
        }
        long dv3 = dirtyFlags & 8L;
        if (dv3 != 0L)
        {
            // Runs only on a full invalidation, since no setter sets bit 8.
            String address_book = getRoot().getResources().getString(R.string.address_book);
            this.toolbar.setRightText(address_book);
        }
        // Flushes the toolbar's pending values now, so they appear in the same frame as this
        // binding's.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        synchronized(this)
        {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
        synchronized(this)
        {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(78);

        super.requestRebind();
    }
}
