/*
 * Concrete binding that pushes five values (an expanded flag, title, subtitle, caption and click
 * listener) into its views through a dirty-bit scheme. Each setter stores its value, sets one bit
 * under the binding's lock, notifies property observers and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose bits were set. Bit 32 from
 * invalidateAll refreshes every group, and the starting value -1 has every bit set, so the first
 * pass does the same.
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

import ui.binding.TextViewBindings;

public class DetailInfoBinding extends ProductFeatureBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout actionLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView valueText;

    // Dirty bits: 1 expanded, 2 mTitle, 4 click listener, 8 caption, 16 mSubtitle, 32 rebind all
    private long dirtyFlags = -1L;

    /**
     * Created lazily on the first bind that has a non-null listener and reused afterwards, so a
     * rebind only swaps the wrapped listener.
     */
    private DetailInfoBinding.ClickListenerWrapper cachedClickListener;

    /**
     * mapBindings collects the 9 tagged views under root into an array, which the private
     * constructor unpacks by index.
     */
    public DetailInfoBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, includes, viewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {
        mSubtitle = title;
        // The lock stops this update from racing with executeBindings, which reads and resets
        // dirtyFlags under the same monitor.
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mTitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        mCaption = caption;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together: a setter that runs after this point sets its bit
        // again and gets another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int captionVisibility = 0;
        boolean expanded = this.mExpanded;
        String title = this.mTitle;
        View.OnClickListener clickListener = this.mClickListener;
        String caption = this.mCaption;
        String subtitle = this.mSubtitle;
        DetailInfoBinding.ClickListenerWrapper clickWrapper = null;
        // 33 is the expanded bit (1) plus rebind-all (32). For example, after setExpanded(false)
        // dirtyFlags is 1, 33 & 1 = 1, and captionVisibility becomes 8 (View.GONE); with expanded
        // true it is 0 (View.VISIBLE).
        long p0 = 33L & dirtyFlags;
        long p1 = 0L;
        if (p0 != p1) {
            p0 = !expanded ? 64L : 128L;
            dirtyFlags |= p0;
            captionVisibility = !expanded ? 8 : 0;
        }
        long titleFlags = 34L & dirtyFlags;
        // 36 covers the listener bit (4) and rebind-all. When the listener is null, clickWrapper
        // stays null and the four views below lose their click handling.
        long clickFlags = 36L & dirtyFlags;
        if (clickFlags != p1 && clickListener != null) {
            DetailInfoBinding.ClickListenerWrapper wrapper = this.cachedClickListener;
            if (wrapper == null) {
                wrapper = new DetailInfoBinding.ClickListenerWrapper();
                this.cachedClickListener = wrapper;
            }
            clickWrapper = wrapper.bind(clickListener);
        }
        p0 = 40L & dirtyFlags;
        p1 = 48L & dirtyFlags;
        // All four views share one wrapper instance, so a single listener receives clicks from any
        // of them.
        if (clickFlags != 0) {
            this.titleView.setOnClickListener(clickWrapper);
            this.subtitleView.setOnClickListener(clickWrapper);
            this.valueView.setOnClickListener(clickWrapper);
            this.captionView.setOnClickListener(clickWrapper);
        }
        if (titleFlags != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }
        if (p0 != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, caption);
        }
        if (p1 != 0) {
            TextViewBindings.setTextIfChanged(this.valueText, subtitle);
        }
        if ((33L & dirtyFlags) != 0) {
            this.captionView.setVisibility(captionVisibility);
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
            // Assigns instead of ORing, because bit 32 alone is enough: every mask in
            // executeBindings (33, 34, 36, 40, 48) includes it.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    private DetailInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);

        titleView.setTag(null);
        rootLayout.setTag(null);

        this.actionLayout = (LinearLayout) bindings[2];
        this.actionLayout.setTag(null);

        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);

        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);

        subtitleView.setTag(null);
        valueView.setTag(null);
        captionView.setTag(null);

        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {

        private View.OnClickListener listener;

        public ClickListenerWrapper bind(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the caller installs no handler rather than a
            // wrapper with nothing to forward to.
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }
}
