/*
 * Binds a click listener and a search-enabled flag onto a search screen with an included toolbar,
 * a result list, an empty-state text, and add and clear buttons. Setters store a value, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then updates
 * the listener group through mask 0xa and the visibility group through mask 0xc. On a full
 * invalidation it also sets the toolbar's fixed texts. The toolbar child binding is executed at
 * the end of every pass.
 */
package app.binding2;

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

/**
 * 资料 - 搜索
 */
public class SearchBinding3 extends ClientContactFragmentBinding {
    // Views
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The root includes one toolbar layout bound into slot 5, and three id-only views take
        // slots 6 to 8, giving 9 slots in all.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[] {R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.searchLL, 6);
        VIEWS_WITH_IDS.put(R.id.searchET, 7);
        VIEWS_WITH_IDS.put(R.id.swipeLayout, 8);
    }
    private final ConstraintLayout rootLayout;
    // Values
    private SearchClickDelegate clickDelegate;
    private long mDirtyFlags = -1;

    public SearchBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSearchEnabled(boolean searchEnabled) {
        this.mSearchEnabled = searchEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        boolean searchEnabled = this.mSearchEnabled;

        SearchClickDelegate clickListenerGetClickListenerAndroidViewViewOnClickListener = null;
        // The delegate is created once and reused; with a null listener the local stays null, so
        // both buttons are given a null listener.
        if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
            if ((clickDelegate == null)) {
                clickDelegate = new SearchClickDelegate();
            }
            clickListenerGetClickListenerAndroidViewViewOnClickListener = clickDelegate.setListener(clickListener);
        }

        int contactListVisibility = 0;
        int emptyVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= searchEnabled ? 0x20L | 0x80L : 0x10L | 0x40L;
            }
            // The two views get opposite states: enabled shows the list and hides the empty text,
            // and disabled does the reverse. INVISIBLE keeps each view's layout space, so the
            // screen does not shift when they swap.
            contactListVisibility = searchEnabled ? View.VISIBLE : View.INVISIBLE;
            emptyVisibility = searchEnabled ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.contactList.setVisibility(contactListVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.addButton.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.toolbar.setClickHandler(clickListener);
        }
        // The toolbar texts come from string resources and depend on no variable, so only a full
        // invalidation through bit 0x8 sets them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.address_book));
            this.toolbar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        return (this.toolbar.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces earlier bits and matches every mask in executeBindings, so
            // the next pass refreshes all groups.
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    // Constructor
    private SearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[4],
                (ImageView) bindings[2],
                (EditText) bindings[7],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[6],
                (SwipeRefreshLayout) bindings[8],
                (TextView) bindings[3],
                (ToolbarBinding) bindings[5]);
        this.contactList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton.setTag(null);
        this.clearButton.setTag(null);
        this.emptyText.setTag(null);
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Runs after the tags are cleared and the toolbar is registered, scheduling the first full
        // bind.
        invalidateAll();
    }

    // delegate
    public static class SearchClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null listener and this delegate otherwise, so the result can be
         * attached to a view directly.
         */
        public SearchClickDelegate setListener(View.OnClickListener listener) {
            delegate = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }

}
