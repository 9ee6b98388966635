/*
 * Binds an icon-and-caption row. It sets iconView from mIconRes, hides the icon when no usable
 * resource is set, and puts mCaption into captionText. A PositionClickListener on captionText
 * calls onItemClick, which passes mColorRes and the caption to the holder set by setCaptionHolder.
 * The setters set bits 1, 2, 4 and 8, and invalidateAll sets bit 16. executeBindings clears the
 * flags under the lock, then updates the icon on bit 4 or 16, the caption on bit 8 or 16, and the
 * listener on bit 16 only.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBinder;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

public class SelectableCountItemBinding extends IconTextBinding implements PositionClickListener.OnItemClickListener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback5;
    
    public SelectableCountItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Three slots: the root layout at 0, the icon at 1 and the caption at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    
    private SelectableCountItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[1], (ConstraintLayout)array[0], (TextView)array[2]);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.setRootTag(view);
        this.mCallback5 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer iconRes = this.mIconRes;
        final String caption = this.mCaption;
        boolean showIcon = true;
        int visibility = 0;
        // Mask 0x14 covers bit 4 (setIconRes) and bit 16 (invalidateAll).
        final long iconDirty = dirtyFlags & 0x14L;
        int iconResId;
        boolean hasIconRes;
        if (iconDirty != 0L) {
            // safeUnbox turns a null Integer into 0, so a missing resource reaches the view as id
            // 0.
            iconResId = ViewDataBinding.safeUnbox(iconRes);
            hasIconRes = iconRes != null;
            if (iconDirty != 0L) {
                if (hasIconRes) {
                    // Bit 0x40 marks, in the local copy only, that iconRes was non-null. The
                    // showIcon check below reads it.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            hasIconRes = false;
            iconResId = 0;
        }
        // showIcon stays true only when iconRes was non-null and its id is not 0. For example,
        // null hides the icon with visibility 8, 0 also hides it, and any other id shows it.
        if ((dirtyFlags & 0x40L) == 0L || iconResId == 0) {
            showIcon = false;
        }
        final long visibilityDirty = dirtyFlags & 0x14L;
        if (visibilityDirty != 0L) {
            if (!hasIconRes) {
                showIcon = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showIcon ? 256L : 128L;
            }
            if (!showIcon) {
                visibility = 8;
            }
        }
        // The image id and the visibility are written together, so a hidden icon still receives id
        // 0 through setImageResourceId.
        if ((dirtyFlags & 0x14L) != 0L) {
            ViewBinder.setImageResourceId(this.iconView, iconResId);
            this.iconView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.captionText.setOnClickListener(this.mCallback5);
        }
        // Mask 0x18 covers bit 8 (setCaption) and bit 16 (invalidateAll).
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindings.setTextIfChanged(this.captionText, caption);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // The first argument given to the holder is the value last passed to setColorRes. The
        // caption is read when the click happens.
        final Integer position = this.mColorRes;
        final IndexedItemCallback<String> captionHolder = this.mCaptionHolder;
        final String caption = this.mCaption;
        if (captionHolder != null) {
            captionHolder.onIndexedItem(position, caption);
        }
    }
    
    @Override
    public void setCaption(final String caption) {
        this.mCaption = caption;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(138);
        super.requestRebind();
    }
    
    @Override
    public void setCaptionHolder(final IndexedItemCallback<String> captionHolder) {
        this.mCaptionHolder = captionHolder;
        synchronized (this) {
            // Bits 1 and 2 fall outside every mask in executeBindings, so setColorRes and
            // setCaptionHolder redraw nothing. onItemClick reads both fields when captionText is
            // clicked.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setIconRes(final Integer iconRes) {
        this.mIconRes = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    public void setColorRes(final Integer position) {
        this.mColorRes = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
}
