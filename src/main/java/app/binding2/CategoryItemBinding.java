/*
 * Binds one item view: its icon and title come from the resource ids of a HomeFunction. Clicks on
 * the root go through a PositionClickListener that calls back onItemClick. onItemClick passes
 * R.id.constraint and the current item to the IndexedItemCallback. Dirty bits are 0x1 for the
 * listener, 0x2 for the item and 0x4 for full invalidation. executeBindings reads and clears them
 * under the lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.ViewBinder;
import app.home.HomeFunction;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;

public class CategoryItemBinding extends SelectItemBinding2 implements PositionClickListener.OnItemClickListener{

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;
    private final OnClickListener clickForwarder;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id-only views, so the three slots hold the root, the icon
        // and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setListener(IndexedItemCallback<HomeFunction> listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 is outside every mask that executeBindings checks, so this triggers a pass
            // that changes no view. onItemClick reads the listener field when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(HomeFunction item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read when the click happens, so the latest item and listener are used.
        // The position argument is not used, and a null item is passed on as it is.
        final IndexedItemCallback<HomeFunction> listener = this.listener;
        final HomeFunction item = this.item;

        final boolean listenerNonNull = listener != null;
        if (listenerNonNull) {
            listener.onIndexedItem(R.id.constraint, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeFunction item = this.item;
        int titleRes = 0;
        int iconRes = 0;

        // Mask 0x6 covers an item change or a full invalidation. A null item leaves both resource
        // ids at 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                titleRes = item.getTitleRes();
                iconRes = item.getIconRes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click forwarder never changes after construction, so it is attached only on full
            // invalidation.
            root.setOnClickListener(clickForwarder);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBinder.setImageResourceId(icon, iconRes);
            titleText.setText(titleRes);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.root.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        // The forwarder is created before invalidateAll, so the first bind pass attaches a
        // non-null listener to the root.
        clickForwarder = new PositionClickListener(this, 1);
        invalidateAll();
    }
   
}
