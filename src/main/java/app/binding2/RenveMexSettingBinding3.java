/*
 * Binds a settings screen that contains an included toolbar binding. Setting the entity or the
 * click listener marks a bit and requests a rebind; executeBindings then writes the entity's
 * printer IP and port and routes clicks to container and nameText through a reused
 * PrintClickWrapper. The raw listener goes to the toolbar. On a full refresh it also sets the
 * toolbar's icons and right text, then runs the toolbar's own pending bindings. hasPendingBindings
 * and invalidateAll cover both this binding and the toolbar, so the two refresh together.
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
import com.welbelor.jdxs.database.entity.RenveMexEntity;

import ui.binding.TextViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
public class RenveMexSettingBinding3 extends RenveMexSettingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in total; the toolbar include inside the root (slot 0) occupies slot 5 and
        // is inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row2LL, 6);
        sViewsWithIds.put(R.id.listRV, 7);
    }

    @Nullable
    private PrintClickWrapper listenerWrapper;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView printerIpTV;
    @NonNull
    private final TextView printerPortTV;
    /**
     * Bit 2 is renveMex, 4 is clickListener and 8 is the full refresh. Bit 1 is never set by the
     * setters here.
     */
    private long dirtyFlags = -1;

    public RenveMexSettingBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RenveMexSettingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (ToolbarBinding) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.printerIpTV = (TextView) bindings[2];
        this.printerIpTV.setTag(null);
        this.printerPortTV = (TextView) bindings[3];
        this.printerPortTV.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        // Registers the toolbar as a child binding so it is treated as part of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setRenveMex(@Nullable RenveMexEntity cloud) {
        this.renveMex = cloud;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RenveMexEntity cloud = this.renveMex;
        View.OnClickListener clickListener = this.clickListener;
        PrintClickWrapper wrapper = null;
        long cloudDirty = dirtyFlags & 10;
        String portString;
        String ipString;
        // A null entity while dirty yields null strings, and the writes below are gated only on
        // cloudDirty. So setRenveMex(null) (flags = 2) clears both the IP and port text.
        if (cloudDirty != 0 && cloud != null) {
            portString = cloud.getPrinterPort();
            ipString = cloud.getPrinterIp();
        } else {
            ipString = null;
            portString = null;
        }
        long listenerDirty = dirtyFlags & 12;
        // Same reuse pattern as the wrapper field: one PrintClickWrapper instance, re-pointed
        // whenever the listener bit or the refresh bit is set.
        if (listenerDirty != 0 && clickListener != null) {
            PrintClickWrapper listenerWrapper = this.listenerWrapper;
            if (listenerWrapper == null) {
                listenerWrapper = new PrintClickWrapper();
                this.listenerWrapper = listenerWrapper;
            }
            wrapper = listenerWrapper.wrap(clickListener);
        }
        if (cloudDirty != 0) {
            TextViewBindings.setTextIfChanged(this.printerIpTV, ipString);
            TextViewBindings.setTextIfChanged(this.printerPortTV, portString);
        }
        if (listenerDirty != 0) {
            this.container.setOnClickListener(wrapper);
            this.nameText.setOnClickListener(wrapper);
            // The toolbar receives the listener itself, not the wrapper, so a null listener is
            // passed on as null.
            this.toolbar.setClickHandler(clickListener);
        }
        // These toolbar values are constant resources, so they are applied only on a full refresh.
        if ((8 & dirtyFlags) != 0) {
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_big));
            this.toolbar.setRightIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_scan));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.print_cloud_setting));
        }
        // Runs after the toolbar setters above, so the toolbar's views reflect them in this same
        // pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the toolbar also counts as pending for this
        // binding.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Keeps the toolbar in step, so a full refresh redraws both layouts.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to the listener last passed to wrap; wrap returns null for a null listener
     * so the view's listener is cleared.
     */
    public static class PrintClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public PrintClickWrapper wrap(View.OnClickListener clickListener) {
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
