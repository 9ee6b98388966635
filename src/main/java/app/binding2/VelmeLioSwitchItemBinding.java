/*
 * Binds one on/off option to a row with a hint text and a status icon, and passes a tap on the row
 * to a callback along with a view id. Each setter stores the bean or the callback, sets a dirty
 * bit, notifies observers and requests a rebind. executeBindings later snapshots and clears the
 * bits, reads the bean's title and isOpened, picks the open or close drawable, and applies the
 * title and the drawable. The row's click listener is attached only on a full rebind and reads the
 * bean and the callback when the row is tapped.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioSwitchBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class VelmeLioSwitchItemBinding extends VelmeLioSwitchBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout container;
    private final TextView hintView;
    private final ImageView iconView;
    // 1 = switch bean, 2 = switch bean holder, 4 = full rebind
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public VelmeLioSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout at 0, the hint text at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private VelmeLioSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll below replaces this value with bit 4 alone.
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.hintView = (TextView) bindings[1];
        this.hintView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSwitchBeanHolder(IndexedItemCallback<VelmeLioSwitchBean> SwitchBeanHolder) {
        // executeBindings never tests bit 2, since onItemClick reads the holder when the row is
        // tapped.
        this.switchBeanHolder = SwitchBeanHolder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSwitchBean(VelmeLioSwitchBean SwitchBean) {
        this.switchBean = SwitchBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }


    private final View.OnClickListener callback;

    @Override
    public final void onItemClick(int id, View view) {
        VelmeLioSwitchBean switchBean = VelmeLioSwitchItemBinding.this.switchBean;
        IndexedItemCallback<VelmeLioSwitchBean> switchBeanHolder = VelmeLioSwitchItemBinding.this.switchBeanHolder;
        if (switchBeanHolder != null) {
            // Sends R.id.constraint and the current bean, which may be null. A null holder drops
            // the tap.
            switchBeanHolder.onIndexedItem(R.id.constraint, switchBean);
        }
    }

    @Override
    protected void executeBindings() {
        Drawable statusIDrawable;
        String hint = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults apply when the bean is null: no hint and the closed state.
        boolean isOpened = false;
        VelmeLioSwitchBean switchBean = VelmeLioSwitchItemBinding.this.switchBean;
        // Mask 5 is the bean bit 1 plus the full-rebind bit 4. Example: setSwitchBean with
        // isOpened true gives 1 & 5 = 1, so the title is read and R.drawable.ic_open is loaded.
        // With isOpened false, or with no bean, ic_close is loaded.
        long dirtyFlagsv5 = dirtyFlags & 5L;
        if (dirtyFlagsv5 != 0) {
            if (switchBean != null) {
                hint = switchBean.title;
                isOpened = switchBean.isOpened;
            }
            if (dirtyFlagsv5 != 0) {
                if (isOpened) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            int statusId = isOpened ? R.drawable.ic_open : R.drawable.ic_close;
            // The drawable is loaded through AppCompatResources with the icon's own context, so it
            // resolves against that view's theme.
            statusIDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), statusId);
        } else {
            statusIDrawable = null;
        }
        if ((4 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.callback);
        }
        if ((5 & dirtyFlags) != 0) {
            // The title is set as the hint, not the text, so it shows only while the view holds no
            // text of its own.
            this.hintView.setHint(hint);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, statusIDrawable);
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
