/*
 * Binds a text row that has a clickable icon. setText sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings writes the text when either bit is set, and attaches the icon listener only on a
 * full rebind. Clicking the icon passes the clicked view to ViewUtils.hideParent and ignores the
 * position.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
public class IconItemBinding extends TextItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only iconIV is mapped by id, into slot 3. Slots 0 to 2 come from binding tags, which
        // gives an array of 4 in the public constructor.
        viewIdMap.put(R.id.iconIV, 3);
    }

    public IconItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private IconItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3]);
        this.clRoot.setTag(null);
        this.tvText.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(view);
        // A single listener instance is kept for the lifetime of the binding.
        iconClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. It makes executeBindings rewrite the text and reattach the
            // icon listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 0x1 refreshes only the text view, and the icon listener is left as is.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = mText;
        // The mask 0x3 covers a text change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvText, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivIcon.setOnClickListener(iconClickCallback);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The clicked view is handed to hideParent, and the position is not used.
        ViewUtils.hideParent(view);
    }

    private final android.view.View.OnClickListener iconClickCallback;
}
