/*
 * Binds the search screen's views, with no included layouts and four id-only views in slots 13 to
 * 16. An int mode enables two pairs of text views, and a click handler reaches five clickable
 * views through one shared forwarder. The loading flag sets the visibility of both recycler views.
 * Dirty bits are 0x1 for mode, 0x2 for the handler, 0x4 for loading and 0x8 for full invalidation.
 * executeBindings reads and clears them under the lock and updates only the groups that are dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public class SearchBinding2 extends FansBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The search row, the edit text, the tips text and the swipe layout have ids but no bound
        // expressions, so mapBindings finds them by id into slots 13 to 16.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchLL, 13);
        viewsWithIds.put(R.id.searchET, 14);
        viewsWithIds.put(R.id.tipsTV, 15);
        viewsWithIds.put(R.id.swipeLayout, 16);
    }

    private long dirtyFlags = -1L;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    @Override
    public void setClickHandler(OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setMode(int mode) {
        this.mMode = mode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock keeps any setter call made during the pass for the
            // next one.
            this.dirtyFlags = 0;
        }
        int mode = this.mMode;
        OnClickListener clickHandler = this.mClickHandler;
        boolean loading = this.mLoading;

        boolean userCheck = false;
        boolean levelCheck = false;
        // Mode 1 enables the title and total views, and mode 2 enables the count and empty views.
        // Any other value, such as 0, disables all four.
        if ((dirtyFlags & (0x1L | 0x8L)) != 0) {
            userCheck = mode == 1;
            levelCheck = mode == 2;
        }

        ClickForwarder clickForwarderImpl = null;
        // The forwarder is created once and re-targeted on each change. A null handler leaves
        // clickForwarderImpl null, so the views below lose their click listeners.
        if ((dirtyFlags & (0x2L | 0x8L)) != 0 && clickHandler != null) {
            if (clickForwarder == null) {
                clickForwarder = new ClickForwarder();
            }
            clickForwarderImpl = clickForwarder.wrap(clickHandler);
        }

        int visibility = View.GONE;
        if ((dirtyFlags & (0x4L | 0x8L)) != 0) {
            // The decimal values 32 and 16 are bits 0x20 and 0x10. They only record which branch
            // was taken.
            dirtyFlags |= loading ? 32 : 16;
            // With loading true, both lists become VISIBLE; otherwise they become INVISIBLE. The
            // GONE default is never applied, because setVisibility runs only under this same mask.
            visibility = loading ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & (0x1L | 0x8L)) != 0) {
            titleView.setEnabled(userCheck);
            countView.setEnabled(levelCheck);
            emptyView.setEnabled(levelCheck);
            totalView.setEnabled(userCheck);
        }

        if ((dirtyFlags & (0x2L | 0x8L)) != 0) {
            headerLayout.setOnClickListener(clickForwarderImpl);
            listLayout.setOnClickListener(clickForwarderImpl);
            addIcon.setOnClickListener(clickForwarderImpl);
            searchIcon.setOnClickListener(clickForwarderImpl);
            clearIcon.setOnClickListener(clickForwarderImpl);
        }

        if ((dirtyFlags & (0x4L | 0x8L)) != 0) {
            fansRecycler.setVisibility(visibility);
            levelRecycler.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives every view by slot. Slot 0 is the root, slots 11 and 12 hold the
        // two recycler views, and slots 13 to 16 hold the id-only views.
        super(bindingComponent, root, 0, (TextView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[9],
                (LinearLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[7], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (RecyclerView) bindings[12],
                (RecyclerView) bindings[11], (ImageView) bindings[3], (EditText) bindings[14], (ImageView) bindings[2],
                (RelativeLayout) bindings[13], (SwipeRefreshLayout) bindings[16], (TextView) bindings[15]);

        titleView.setTag(null);
        headerLayout.setTag(null);
        countView.setTag(null);
        listLayout.setTag(null);
        emptyView.setTag(null);
        totalView.setTag(null);
        addIcon.setTag(null);
        rootLayout.setTag(null);
        searchLayout.setTag(null);
        fansRecycler.setTag(null);
        levelRecycler.setTag(null);
        searchIcon.setTag(null);
        clearIcon.setTag(null);

        setRootTag(root);
        // This is called after every field is set, so the first pass applies all groups under bit
        // 0x8.
        invalidateAll();
    }

    private ClickForwarder clickForwarder;

    /**
     * One OnClickListener instance is shared by every clickable view. Each call to wrap swaps the
     * target it forwards to, and returns null for a null delegate so the result can go straight to
     * setOnClickListener.
     */
    public static class ClickForwarder implements OnClickListener {

        @Nullable
        private OnClickListener delegate;

        @Nullable
        public ClickForwarder wrap(@Nullable OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // This forwards to whichever delegate the latest wrap stored.
            delegate.onClick(v);
        }
    }

}
