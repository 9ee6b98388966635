/*
 * Binds a single string choice to a row. setText, setEnabled and setListener each store their
 * value, mark a flag bit and request a rebind. executeBindings then sets the title text and, from
 * the enabled state, the colour of both the title and the divider. A click on the root layout
 * comes back through a PositionClickListener to onItemClick, which reports the current text to the
 * listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;

public class SelectItemBinding extends StringValueBinding implements PositionClickListener.OnItemClickListener {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Bits: 0x1 enabled, 0x2 text, 0x4 listener, 0x8 full refresh; the value is -1 until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final View dividerView;
    private final View.OnClickListener clickListener;

    public SelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x4 is in no mask of executeBindings, because the listener is read only at click time.
     */
    @Override
    public void setListener(IndexedItemCallback<String> listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Reports R.id.constraint with the current text whatever position the click carried; nothing
     * happens without a listener.
     */
    @Override
    public final void onItemClick(int position, View view) {

        String text = this.text;

        IndexedItemCallback<String> listener_ = this.listener;
        if (listener_ != null) {

            listener_.onIndexedItem(R.id.constraint, text);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean enabled = this.enabled;
        String text = this.text;

        int textColor = 0;
        int normalColor = 0;
        // Mask 0x9 is enabled changed or full refresh. Enabled picks R.color.app_theme for both
        // the divider background and the title text, and disabled picks R.color.text for both.
        if ((dirtyFlags & 0x9L) != 0L) {

            if ((dirtyFlags & 0x9L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            textColor = enabled ? ViewDataBinding.getColorFromResource(this.dividerView, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.dividerView, R.color.text);
            normalColor = enabled ? ViewDataBinding.getColorFromResource(this.titleText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.titleText, R.color.text);
        }

        if ((0x8L & dirtyFlags) != 0L) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // The colour int is wrapped in a ColorDrawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(textColor));

            this.titleText.setTextColor(normalColor);
        }
        // Mask 0xa is text changed or full refresh, so a change to enabled alone leaves the text
        // as it was.
        if ((0xaL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, text);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Slot 2 is the divider, which this class holds itself; slots 0 and 1 go to the superclass.
     */
    private SelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);

        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Id 1 comes back as the position argument of onItemClick.
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);

        invalidateAll();
    }

}
