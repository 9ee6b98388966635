/*
 * Implements the Android data binding for a list dialog layout that has 14 view slots. Each setter
 * stores its value, sets one bit in dirtyFlags (name 1, code 2, click listener 4) and requests a
 * rebind. executeBindings then updates only the views whose bits are set. invalidateAll sets bit
 * 8, and every mask in executeBindings includes that bit, so a full refresh redraws everything.
 * The click listener reaches five text views through one reused DialogClickWrapper; name fills
 * titleTV and code fills codeText.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
public class DialogListBinding extends SummaryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression go into slots 8 to 13 of the bindings
        // array, and the constructor casts them from those slots.
        sViewsWithIds.put(R.id.line_bottom, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
        sViewsWithIds.put(R.id.butLL, 10);
        sViewsWithIds.put(R.id.titleLL, 11);
        sViewsWithIds.put(R.id.listRV, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    @Nullable
    private DialogClickWrapper listenerWrapper;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleTV;
    /**
     * Bits: 1 name, 2 code, 4 click listener, 8 full refresh; the constructor's invalidateAll
     * replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1;

    public DialogListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-element array indexed by binding
        // tag or by the slots in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters; slot 0 (root) and
        // slot 4 (titleTV) are kept as fields here instead.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (TextView) bindings[6], (View) bindings[13], (View) bindings[8], (RecyclerView) bindings[12], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[11], (TextView) bindings[9], (TextView) bindings[5]);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTV = (TextView) bindings[4];
        this.titleTV.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.codeText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);

        // Ensures the first executeBindings pass writes every bound value, not just those whose
        // setters were called.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The lock pairs with the one in executeBindings, which reads and clears the same mask.
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCode(@Nullable String code) {
        this.code = code;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.name;
        DialogClickWrapper wrapper = null;
        String code = this.code;
        View.OnClickListener clickListener = this.clickListener;
        // Example: after only setName, flags = 1, so nameDirty = 1 while codeDirty and
        // listenerDirty are 0; after invalidateAll, flags = 8 and all three are nonzero.
        long nameDirty = dirtyFlags & 9;
        long codeDirty = dirtyFlags & 10;
        long listenerDirty = dirtyFlags & 12;
        // The wrapper object is created once and re-pointed on each change; with a null listener,
        // wrapper stays null.
        if (listenerDirty != 0 && clickListener != null) {
            DialogClickWrapper listenerWrapper = this.listenerWrapper;
            if (listenerWrapper == null) {
                listenerWrapper = new DialogClickWrapper();
                this.listenerWrapper = listenerWrapper;
            }
            wrapper = listenerWrapper.wrap(clickListener);
        }
        // A null wrapper here removes click handling from all five views.
        if (listenerDirty != 0) {
            this.priceText.setOnClickListener(wrapper);
            this.amountText.setOnClickListener(wrapper);
            this.nameText.setOnClickListener(wrapper);
            this.countText.setOnClickListener(wrapper);
            this.totalText.setOnClickListener(wrapper);
        }
        if (nameDirty != 0) {
            TextViewBindings.setTextIfChanged(this.titleTV, name);
        }
        if (codeDirty != 0) {
            TextViewBindings.setTextIfChanged(this.codeText, code);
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
            // Overwriting rather than OR-ing drops no pending change, because bit 8 alone
            // satisfies every mask.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to the listener last passed to wrap. wrap returns null for a null listener,
     * so callers clear the view's listener instead of installing a wrapper with nothing to call.
     */
    public static class DialogClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public DialogClickWrapper wrap(View.OnClickListener clickListener) {
            this.listener = clickListener;
            if (clickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
