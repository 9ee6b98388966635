/*
 * Binds a search screen by writing the current keyword into the empty-result TextView; the list
 * view is only located, never bound. setKeyword sets bit 2 and invalidateAll() sets bit 4, and
 * executeBindings() rewrites the text when either is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MoreTabAdapter;

import com.welbelor.jdxs.R;

import androidx.databinding.DataBindingComponent;
import ui.binding.TextViewBindings;
public class ListFragmentBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * listRV has an id but no binding expression, so mapBindings finds it by id and stores it in
     * slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listRV, 2);
    }

    private long dirtyFlags = -1L;

    public ListFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSearchState(MoreTabAdapter s) {
        // Stores the adapter with no dirty bit and no rebind; nothing in this class binds it to a
        // view.
        this.searchState = s;
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String keywordValue;

        keywordValue = this.keyword;

        // 6 covers bit 2 (keyword) and bit 4 (first bind); a null keyword is passed through
        // unchanged.
        final var dirtyFlagsIsSix = (dirtyFlags & 6L) != 0;
        if (dirtyFlagsIsSix) {
            TextViewBindings.setTextIfChanged(this.resultEmptyText, keywordValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root, 1 the empty-result text and 2 the RecyclerView; only the first two
        // have their tags cleared here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.searchRoot.setTag(null);
        this.resultEmptyText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
