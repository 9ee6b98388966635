/*
 * Binds a list screen made of a swipe layout, a RecyclerView, an empty-state text and an included
 * toolbar. setClickHandler marks 0x4, setRefreshing marks 0x8, and invalidateAll marks 0x20 and
 * also invalidates the toolbar binding. executeBindings switches visibility between the list and
 * the empty view based on refreshing, forwards the click handler to the toolbar, and sets the
 * toolbar icons and text on a full pass. It always ends by running the toolbar's own pending
 * bindings.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

import app.util.MenuPermissionHolder;

import androidx.appcompat.content.res.AppCompatResources;
public class ListFragmentBinding2 extends InventoryFragmentBinding {
	// variables
	private long mDirtyFlags = -1L;

	/**
	 * Constructor
	 * @param bindingComponent bindingComponent
	 * @param root root
	 */
	public ListFragmentBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ListFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 is not a plain view. It is the included toolbar's binding, which mapBindings
		// creates from sIncludes.
		super(bindingComponent, root, 1
			, (ConstraintLayout) bindings[0]
			, (RecyclerView) bindings[2]
			, (SwipeRefreshLayout) bindings[4]
			, (TextView) bindings[1]
			, (ToolbarBinding) bindings[3]
		);
        this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.emptyView.setTag(null);
        // Makes the toolbar binding rebind as part of this binding's passes instead of on its own.
        setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void setClickHandler(View.OnClickListener arg) {
		this.clickHandler = arg;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setRefreshing(boolean arg) {
		this.refreshing = arg;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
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
		// -- initialize variables
		View.OnClickListener clickHandler = this.clickHandler;
		boolean refreshing = this.refreshing;
		boolean refreshingNot = false;
		int recyclerViewVisibilityValue = 0;
		String toolbarRightText = null;
		int refreshingNotBooleanFalse4EmptyViewV = 0;
		boolean moduleMenu$40035000 = false;
		Drawable drawableToolbarRightIcon = null;
		Drawable drawableToolbarLeftIcon = null;
		// -- update variables
		if ((dirtyFlags & 0x28L) != 0) {
			if ((dirtyFlags & 0x28L) != 0) {
				if (refreshing) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			refreshingNot = !refreshing;
			recyclerViewVisibilityValue = refreshing ? View.VISIBLE : View.INVISIBLE;
			if ((dirtyFlags & 0x28L) != 0) {
				if (refreshingNot) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			refreshingNotBooleanFalse4EmptyViewV = refreshingNot ? View.VISIBLE : View.INVISIBLE;
		}
		// The toolbar content depends only on the permission holder and on resources, so it is
		// recomputed only on a full pass (0x20). A change in permissions shows only after the next
		// invalidateAll.
		if ((dirtyFlags & 0x20L) != 0) {
			moduleMenu$40035000 = MenuPermissionHolder.getInstance().hasMenu("40035000");
			if ((dirtyFlags & 0x20L) != 0) {
				if (moduleMenu$40035000) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			// The right icon is the add icon when the holder reports the menu code, and null
			// otherwise.
			drawableToolbarRightIcon = MenuPermissionHolder.getInstance().hasMenu("40035000")
				? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_big)
				: null;
			drawableToolbarLeftIcon = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter);
			// The right text is always the inventory_manage string, whether or not the add icon is
			// shown.
			toolbarRightText = getRoot().getResources().getString(R.string.inventory_manage);
		}
		// -- bindings
		if ((dirtyFlags & 0x28L) != 0) {
			this.recyclerView.setVisibility(recyclerViewVisibilityValue);
			this.emptyView.setVisibility(refreshingNotBooleanFalse4EmptyViewV);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			// A null clickHandler is forwarded as it is.
			this.toolbar.setClickHandler(clickHandler);
		}
		if ((dirtyFlags & 0x20L) != 0) {
			this.toolbar.setLeftIcon(drawableToolbarLeftIcon);
			this.toolbar.setRightIcon(drawableToolbarRightIcon);
			this.toolbar.setRightText(toolbarRightText);
		}
		// This runs on every pass, even when none of this binding's bits were set, so pending
		// toolbar changes are flushed here.
		executeBindingsOn(toolbar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The binding also counts as pending when only the included toolbar has work.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x20L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

    /**
     * The static initializer below runs when the class loads, so both tables are ready before any
     * constructor uses them.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // Layout index 0 includes R.layout.toolbar under the tag toolbar and stores it in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // swipeLayout is found by id only and takes slot 4, the last of the five slots.
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
}
