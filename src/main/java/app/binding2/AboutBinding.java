/*
 * Binds the about screen: one click handler reaches the avatar, logo and info views and the
 * included toolbar, and a version text is built from the app's version name. Each setter stores
 * its value, sets a bit in dirtyFlags under the object lock and requests a rebind. executeBindings
 * takes and clears those bits, then updates only the views whose bits are set. Bit 2 marks a new
 * click handler and bit 4 a full refresh, which the constructor requests. The included toolbar
 * binding is invalidated, checked for pending work and run together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import app.util.AppVersion;
import ui.binding.TextViewBindings;

public class AboutBinding extends AboutFragmentBinding {

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // dirtyFlags, so a bit set from another thread is not lost between that read and
            // clear.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Forwards each click to whichever handler was last set, so one instance can be kept and
     * reused when the handler changes.
     */
    public static class ClickDelegate implements View.OnClickListener {

        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }

        /**
         * A null handler returns null rather than this, so the caller then gives the views no
         * listener and their clicks are cleared.
         */
        public ClickDelegate setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes a copy of the bits and resets them in one locked step, so changes that arrive
            // during this pass schedule another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ClickDelegate delegate = null;
        long versionDirty = 4L & flags;
        String versionText;
        // No setter changes the version text, so it is rebuilt only on a full refresh (bit 4).
        // Otherwise it stays null and is not applied below.
        if (versionDirty != 0L) {
            String versionPrefix = "\u7248\u672c v" + AppVersion.getVersionName();
            String versionWithSpace = versionPrefix + " ";
            versionText = versionWithSpace + "2022-01-20-15-31-26";
        } else {
            versionText = null;
        }
        // Mask 6 covers the handler bit and the full-refresh bit. Example: after only
        // setClickHandler, flags is 2, so 2 & 6 = 2 reattaches the listeners, while 2 & 4 = 0
        // leaves the version text and title untouched.
        long clickDirty = flags & 6L;
        if (clickDirty != 0L && clickHandler != null) {
            ClickDelegate clickDelegate = this.clickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                this.clickDelegate = clickDelegate;
            }
            delegate = clickDelegate.setListener(clickHandler);
        }
        if (clickDirty != 0L) {
            this.avatarView.setOnClickListener(delegate);
            this.logoView.setOnClickListener(delegate);
            // The toolbar binding receives the raw handler rather than the delegate and applies it
            // to its own views.
            this.toolbar.setClickListener(clickHandler);
            this.infoLayout.setOnClickListener(delegate);
        }
        if (versionDirty != 0L) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.about_us));
            TextViewBindings.setTextIfChanged(this.versionView, versionText);
        }
        // Runs the included toolbar's pending bindings inside this pass, so the handler and title
        // set on it above reach its views.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's views are updated from this binding's pass, so its pending work also
        // counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 4 falls inside both masks that
            // executeBindings checks (4 and 6).
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ClickDelegate clickDelegate;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with bit 4.
     */
    private long dirtyFlags = -1;
    private final LinearLayout mboundView2;

    static {
        // Sets up nine view slots. Slot 0 holds the toolbar_blue include, which is placed in slot
        // 6, and the views with ids logoTitleIV and barcodeTitleTV are found by id into slots 7
        // and 8.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar_blue"}, new int[]{6}, new int[]{R.layout.toolbar_blue});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.logoTitleIV, 7);
        sViewsWithIds.put(R.id.barcodeTitleTV, 8);
    }


    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated layout and returns the nine slots, which the private
        // constructor then casts to typed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (ImageView) objArr[4], (TextView) objArr[8], (ConstraintLayout) objArr[0],
                (ImageView) objArr[1], (ImageView) objArr[7], (ToolbarTitleBinding) objArr[6],
                (LinearLayout) objArr[3], (TextView) objArr[5]);
        // Clears the tags that were used to find the bound views while mapping.
        // setContainedBinding then makes the toolbar a child of this binding.
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.logoView.setTag(null);
        this.mboundView2 = (LinearLayout) objArr[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        this.infoLayout.setTag(null);
        this.versionView.setTag(null);
        setRootTag(view);
        // Requests the first full pass, which fills the version text and attaches the listeners.
        invalidateAll();
    }
}
