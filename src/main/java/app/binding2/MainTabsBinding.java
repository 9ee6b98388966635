/*
 * Binds a list of MainTabItem values and a ValueConsumer selection callback onto four included
 * MainTabItemBinding children, and attaches a click listener to the logo view. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits, pushes only the affected values into the
 * children, then runs the children's own pending bindings. The click listener is built with this
 * binding as its item-click target, so clicks come back through onItemClick and reach the same
 * callback. The constructor ends with invalidateAll so the first pass wires everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;
import app.listener.ValueConsumer;

import java.util.List;

public class MainTabsBinding extends MainFragmentBinding
        implements PositionClickListener.OnItemClickListener {

    /**
     * Eight slots match the count passed to mapBindings; the view in slot 1 holds the four
     * included tab-item layouts, which land in slots 3 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1,
                new String[]{"main_tab_item", "main_tab_item", "main_tab_item", "main_tab_item"},
                new int[]{3, 4, 5, 6},
                new int[]{
                        R.layout.main_tab_item,
                        R.layout.main_tab_item,
                        R.layout.main_tab_item,
                        R.layout.main_tab_item
                });
        // The pager is found by its id rather than by a binding tag and is stored in slot 7.
        sViewsWithIds.put(R.id.pager, 7);
    }

    private final ConstraintLayout mRoot;
    private final View.OnClickListener clickListener;

    // Bits of the bound values that still have to be applied to the views
    private long mDirtyFlags = -1L;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the views and included bindings in the
        // slots that sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTabSelection(ValueConsumer<MainTabItem> tabSelection) {
        this.tabSelection = tabSelection;
        // Bit 0x10 marks the callback; it is set under the same lock that executeBindings uses to
        // read and clear the bits, so a change made during a pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTabItems(List<MainTabItem> tabItems) {
        this.tabItems = tabItems;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {

        // Both fields are copied to locals once, so the null check and the call see the same
        // values.
        ValueConsumer<MainTabItem> selection = this.tabSelection;
        List<MainTabItem> items = this.tabItems;

        if (selection != null && items != null) {

            // The click position is not used: the callback always gets element 0, and getFromList
            // gives null for an empty list, so an empty list still calls accept with null.
            MainTabItem item = ViewDataBinding.getFromList(items, 0);
            selection.accept(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits in one synchronized step means a setter that runs after
            // this point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ValueConsumer<MainTabItem> selection = this.tabSelection;
        List<MainTabItem> items = this.tabItems;

        MainTabItem tabOne = null;
        MainTabItem tabTwo = null;
        MainTabItem tabThree = null;
        MainTabItem tabFour = null;

        // Bit 0x20 (items) or 0x40 (full invalidation) refreshes the tab items; getFromList
        // returns null for an index past the end, so with four items index 4 gives tabFour null,
        // and a null list leaves all four null.
        if ((dirtyFlags & 0x60L) != 0L) {
            if (items != null) {
                tabTwo = getFromList(items, 1);
                tabFour = getFromList(items, 4);
                tabThree = getFromList(items, 2);
                tabOne = getFromList(items, 3);

            }
        }

        // Only full invalidation sets 0x40, so the logo listener is attached once after
        // construction rather than on every data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.logoView.setOnClickListener(this.clickListener);
        }
        // Mask 0x50 is the selection bit or full invalidation; every child receives the same
        // callback reference.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.tabOne.setTabItemHolder(selection);
            this.tabTwo.setTabItemHolder(selection);
            this.tabThree.setTabItemHolder(selection);
            this.tabFour.setTabItemHolder(selection);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            this.tabOne.setTabItem(tabOne);
            this.tabTwo.setTabItem(tabTwo);
            this.tabThree.setTabItem(tabThree);
            this.tabFour.setTabItem(tabFour);
        }
        // The children run their own pending bindings on every pass, even when this binding had no
        // dirty bits.
        executeBindingsOn(this.tabTwo);
        executeBindingsOn(this.tabThree);
        executeBindingsOn(this.tabOne);
        executeBindingsOn(this.tabFour);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops the individual bits, which is enough because 0x40
            // passes every mask checked in executeBindings.
            mDirtyFlags = 0x40L;
        }
        tabTwo.invalidateAll();
        tabThree.invalidateAll();
        tabOne.invalidateAll();
        tabFour.invalidateAll();
        requestRebind();
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: slot 2 is the
        // image view, slot 1 the tab container, slots 3 to 6 the tab bindings and slot 7 the
        // pager.
        super(bindingComponent, root, 0x4,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (MainTabItemBinding) bindings[5],
                (MainTabItemBinding) bindings[3],
                (MainTabItemBinding) bindings[4],
                (SupViewPage) bindings[7],
                (MainTabItemBinding) bindings[6]);

        // Clearing the tags removes the markers mapBindings used to find these views.
        this.logoView.setTag(null);
        this.tabLayout.setTag(null);

        // Links each child to this binding so rebinds the child requests are coordinated with the
        // parent.
        setContainedBinding(tabOne);
        setContainedBinding(tabTwo);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setContainedBinding(tabThree);
        setContainedBinding(tabFour);
        setRootTag(root);
        // The listener must exist before invalidateAll, whose 0x40 bit makes the first pass attach
        // it to the logo.
        this.clickListener = new PositionClickListener(this, 0x1);

        // Replaces the initial all-ones flags with 0x40 and schedules the first binding pass.
        invalidateAll();
    }
}
