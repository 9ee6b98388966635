/*
 * Binds a client search screen: a list, three sort headers, search and clear icons and an included
 * toolbar. mDirtyFlags bits record changes: 2 the selected sort index, 4 the click listener, 8 the
 * editable flag and 16 a full invalidation. From the selected index, executeBindings derives an
 * icon, a text colour and boldness for each header. It also shows or hides the list from the
 * editable flag and routes clicks through a shared ClickForwarder. The toolbar's left icon depends
 * on a menu permission that MenuPermissionHolder reports, checked only on full invalidations.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

import app.binding.ViewBinder;
import client.ClientUtils;
import app.util.MenuPermissionHolder;

import androidx.appcompat.content.res.AppCompatResources;
public class ClientSearchBinding extends ClientFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts mIncludes;

    private static final SparseIntArray mViewsWithIds;

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static
    {
        // Slot 0 includes the toolbar at index 7; views reached only by id take indices 8 to 12,
        // for 13 slots in all.
        mIncludes = new IncludedLayouts(13);
        mIncludes.setIncludes(0, new String[] {
                        "toolbar"}, new int[] {
                        7}, new int[] {
                        R.layout.toolbar}
        );
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.searchLL, 8);
        mViewsWithIds.put(R.id.searchET, 9);
        mViewsWithIds.put(R.id.filterLL, 10);
        mViewsWithIds.put(R.id.tipsTV, 11);
        mViewsWithIds.put(R.id.swipeLayout, 12);
    }

    public ClientSearchBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, mIncludes, mViewsWithIds));
    }

    private ClientSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // filterLL, at index 10, is the first layout passed up; the root at index 0 is kept in
        // mboundView0 instead.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]

                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (EditText) bindings[9]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[8]

                , (SwipeRefreshLayout) bindings[12]
                , (TextView) bindings[11]
                , (ToolbarBinding) bindings[7]
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        this.countText.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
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

            // Bit 16 alone is a full invalidation, because it is part of every mask below.
            mDirtyFlags = 16;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        boolean descGreaterThanThree = false;
        int bBoolean = 0;
        int bBool = 0;
        int numberListSortA = 0;
        int aNumberCount = 0;
        int bNumberCount = 0;
        boolean descGreaterThanTwo = false;
        android.view.View.OnClickListener callBackClick = null;
        boolean descDesc = false;
        boolean aBool = false;
        boolean descLessThanTwoDesc = false;
        int numberListSortB = 0;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bound values are read after the flags are taken, so a setter that runs now leaves its
        // bit for the next pass.
        int selectedIndex = this.mSelectedIndex;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean editable = this.mEditable;
        long j1 = dirtyFlags & 18L; // 010 010
        if (j1 != 0L)
        {
            // Each header gets an icon from ClientUtils.getSortIcon with its own pair of indices:
            // countText (5, 6), totalText (1, 2) and titleText (3, 4).
            numberListSortA = ClientUtils.getSortIcon(selectedIndex, 5, 6);

            // This is the first half of each header's active test; the second index of each pair
            // is checked further down, only when this one fails.
            descGreaterThanThree = selectedIndex == 3;
            numberListSortB = ClientUtils.getSortIcon(selectedIndex, 1, 2);
            descGreaterThanTwo = selectedIndex == 1;
            descLessThanTwoDesc = selectedIndex == 5;

            aNumberCount = ClientUtils.getSortIcon(selectedIndex, 3, 4);
            if (j1 != 0L)
            {
                // The complement bits set in these branches (2048, 512 and 131072) gate the
                // second-index checks below.
                if (descGreaterThanThree)
                {
                    dirtyFlags |= 4096L; // 1 0000 0000 0000
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 18L) != 0)
            {
                if (descGreaterThanTwo)
                {
                    dirtyFlags |= 1024L; // 100 0000 0000
                } else
                {
                    dirtyFlags |= 512L; // 10 0000 0000
                }
            }
            if ((dirtyFlags & 18L) != 0)
            {
                if (descLessThanTwoDesc)
                {
                    dirtyFlags |= 262144L; // 100 0000 0000 0000 0000
                } else {
                    dirtyFlags |= 131072L; // 10 0000 0000 0000 0000
                }
            }

        }
        long j2 = dirtyFlags & 20L;
        // With no listener, callBackClick stays null, so the views' click listeners are cleared.
        if ((j2 != 0L) && (clickListener != null))
        {
            // One forwarder is created lazily and reused; wrap swaps in the current listener.
            if (this.mCallback21 == null)
            {
                this.mCallback21 = new ClickForwarder();
            }
            ClickForwarder clickForwarder = this.mCallback21;
            callBackClick = clickForwarder.wrap(clickListener);
        }
        long j3 = dirtyFlags & 24L;
        int i = 0;
        if (j3 != 0L)
        {
            if (j3 != 0L)
            {
                if (editable) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            // 0 is VISIBLE and 4 INVISIBLE, so a non-editable screen keeps the list's space but
            // hides it.
            i = editable ? 0 : 4;
        }
        long j4 = dirtyFlags & 16L;
        if (j4 != 0L)
        {
            if (j4 != 0L)
            {
                boolean bl = MenuPermissionHolder.getInstance().hasMenu("100301");
                if (bl) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
        }
        // Example: index 2 leaves descGreaterThanTwo false, so bit 512 was set and descDesc
        // becomes true here; index 1 skips this check and is set true in the next block.
        long j5 = dirtyFlags & 512L;
        if (j5 != 0L)
        {
            descDesc = selectedIndex == 2;
        }
        long j12 = dirtyFlags & 131072L; // 10 0000 0000 0000 0000
        if (j12 != 0L)
        {
            aBool = selectedIndex == 6;
        }
        long j13 = dirtyFlags & 2048L;
        if (j13 != 0L)
        {
            descGreaterThanThree = selectedIndex == 4;
        }
        // Merges both halves: totalText is active for index 1 or 2, titleText for 3 or 4 and
        // countText for 5 or 6. An index outside 1 to 6 leaves all three inactive.
        long j6 = dirtyFlags & 18L;
        if (j6 != 0L)
        {
            if (descGreaterThanTwo)
            {
                descDesc = true;
            }
            if (descGreaterThanThree)
            {
                descGreaterThanThree = true;
            }
            if (descLessThanTwoDesc)
            {
                aBool = true;
            }
        }

        long j7 = dirtyFlags & 18L;
        if (j7 != 0L)
        {
            if ((dirtyFlags & 18L) != 0L)
            {
                if (descDesc)
                {
                    dirtyFlags |= 65536L; // 1 0000 0000 0000 0000
                } else
                {
                    dirtyFlags |= 32768L; // 1000 0000 0000 0000
                }
            }
            if ((dirtyFlags & 18L) != 0L)
            {
                if (descGreaterThanThree)
                {
                    dirtyFlags |= 256L;
                } else
                {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 18L) != 0L)
            {
                if (aBool)
                {
                    dirtyFlags |= 1048576L; // 1 0000 0000 0000 0000 0000
                } else
                {
                    dirtyFlags |= 524288L; // 1000 0000 0000 0000 0000
                }
            }
            // Active headers take the app_theme colour and inactive ones take the text colour.
            if (descDesc)
            {
                bBool = getColorFromResource(this.totalText, R.color.app_theme);
            } else {
                bBool = getColorFromResource(this.totalText, R.color.text);
            }
            if (descGreaterThanThree)
            {
                bNumberCount = getColorFromResource(this.titleText, R.color.app_theme);
            } else {
                bNumberCount = getColorFromResource(this.titleText, R.color.text);
            }
            if (aBool)
            {
                bBoolean = getColorFromResource(this.countText, R.color.app_theme);
            } else {
                bBoolean = getColorFromResource(this.countText, R.color.text);
            }
        }

        if ((dirtyFlags & 24L) != 0L)
        {
            this.recyclerView.setVisibility(i);
        }
        long j9 = dirtyFlags & 18L;
        // Example: index 4 makes titleText the only active header, coloured app_theme and bold.
        // totalText and countText get the text colour and normal weight, and each keeps its own
        // sort icon.
        if (j9 != 0L)
        {
            ViewBinder.setRightDrawable(this.titleText, aNumberCount);
            this.titleText.setTextColor(bNumberCount);
            ViewBinder.setBold(this.titleText, descGreaterThanThree);
            ViewBinder.setRightDrawable(this.totalText, numberListSortB);
            this.totalText.setTextColor(bBool);
            ViewBinder.setBold(this.totalText, descDesc);
            ViewBinder.setRightDrawable(this.countText, numberListSortA);
            this.countText.setTextColor(bBoolean);
            ViewBinder.setBold(this.countText, aBool);
        }
        long j10 = dirtyFlags & 20L;
        if (j10 != 0L)
        {
            // All five views share one forwarder, while the toolbar receives the listener itself.
            this.titleText.setOnClickListener(callBackClick);
            this.totalText.setOnClickListener(callBackClick);
            this.countText.setOnClickListener(callBackClick);
            this.searchIcon.setOnClickListener(callBackClick);
            this.clearIcon.setOnClickListener(callBackClick);
            this.toolbar.setClickHandler(clickListener);
        }
        long j11 = dirtyFlags & 16L;
        if (j11 != 0L)
        {
            Drawable drawable = null;
            // The permission is read only here, on a full invalidation, so a change in granted
            // menus appears only after invalidateAll.
            boolean bl = MenuPermissionHolder.getInstance().hasMenu("100301");
            if (bl)
            {
                Context context = (getRoot()).getContext();
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_add_big);
            }
            // Without the permission, the icon is set to null.
            this.toolbar.setLeftIcon(drawable);
            String string = getRoot().getResources().getString(R.string.client_name);
            this.toolbar.setRightText(string);
        }
        // Flushes the toolbar's pending values in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener)
    {
        this.mClickListener = clickListener;
        synchronized(this)
        {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Forwards clicks to the bound listener; wrap returns null when there is no listener.
    public static class ClickForwarder implements android.view.View.OnClickListener {

        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached only after wrap returned it for a non-null listener.
            this.listener.onClick(arg0);
        }
    }
    /**
     * Created lazily in executeBindings and kept for reuse across passes.
     */
    private ClickForwarder mCallback21 = null;

    @Override
    public void setEditable(boolean editable)
    {
        this.mEditable = editable;
        synchronized(this)
        {
            // Bit 8 drives only the list's visibility.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setCount(int selectedIndex)
    {
        this.mSelectedIndex = selectedIndex;
        synchronized(this)
        {
            // The stored value is the selected sort index, and bit 2 drives every header's icon,
            // colour and weight.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(119);

        super.requestRebind();
    }
}
