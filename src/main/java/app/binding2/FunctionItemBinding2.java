/*
 * Binds one function entry to a row that holds an icon and a title, and passes a tap on the row to
 * a consumer. invalidateAll marks a full rebind and requests a rebind pass. executeBindings later
 * takes a snapshot of the dirty bits, clears them under the object lock, copies the bean's name
 * and image id into the views, and on a full rebind attaches the click listener to the root. A tap
 * reads functionItem and functionItemHolder at that moment and hands the item to the holder.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.function.FunctionBean;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import app.ui.click.PositionClickListener;
import app.listener.ValueConsumer;
public class FunctionItemBinding2 extends FunctionItemBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    // 4 = full rebind
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public FunctionItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the layout: slot 0 is the root
        // ConstraintLayout, slot 1 the icon and slot 2 the title, matching the reads in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FunctionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll at the end of this constructor overwrites this value, leaving only the
        // full-rebind bit 4.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }


    private final View.OnClickListener callback;

    @Override
    public final void onItemClick(int id, View view) {
        FunctionBean item = FunctionItemBinding2.this.functionItem;
        ValueConsumer<FunctionBean> itemHolder = FunctionItemBinding2.this.functionItemHolder;
        if (itemHolder != null) {
            itemHolder.accept(item);
        }
    }

    @Override
    protected void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FunctionBean item = FunctionItemBinding2.this.functionItem;
        int imageUrl = 0;
        // Mask 5 covers bit 1 and the full-rebind bit 4. After invalidateAll the flags are 4, so 4
        // & 5 = 4 and the name and image id are read and bound.
        long dirtyFlagsv5 = dirtyFlags & 5L;
        if (dirtyFlagsv5 != 0 && item != null) {
            title = item.getName();
            imageUrl = item.getImageUrl();
        } else {
            // A null item with dirty flags binds a null title and image id 0.
            title = null;
        }
        if (dirtyFlagsv5 != 0) {
            ViewBinder.setImageResourceId(this.iconView, imageUrl);
            TextViewBindings.setTextIfChanged(this.titleView, title);
        }
        // The listener reads the item when the row is tapped, so attaching it once per full rebind
        // is enough and later item changes need no re-attach.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
