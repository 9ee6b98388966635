/*
 * Binds a small input form of title, subtitle, editable value and two buttons to four settable
 * values. Each setter sets its own dirtyFlags bit, notifies observers and asks for a rebind.
 * executeBindings then updates only the views whose bit, or the invalidateAll bit, is set. One
 * click listener is shared by both buttons through a ClickForwarder that is reused across passes.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;

/**
 * Binds the number dialog. The views are fields inherited from InputFormBinding2, filled from
 * the array that mapBindings builds.
 */
public class InputFormBinding2Impl extends InputFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The two divider lines are found by id and go into slots 6 and 7. The other slots come from
     * the layout's binding tags.
     */
    private static final SparseIntArray viewIdsWithIds;

    static {
        viewIdsWithIds = new SparseIntArray();
        viewIdsWithIds.put(R.id.line_bottom, 6);
        viewIdsWithIds.put(R.id.line, 7);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public InputFormBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 8 slots, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsWithIds));
    }

    /**
     * Created on the first pass that has a non-null listener, then reused, so later passes only
     * swap its delegate.
     */
    private ClickForwarder clickForwarder;

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Flag bits: 0x1 is subtitle, 0x2 is title, 0x4 is the click listener, 0x8 is
            // inputValue, and 0x10 is set by invalidateAll.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 17, then schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setInputValue(String InputValue) {
        this.inputValue = InputValue;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // marks a bit for a fresh pass instead of losing its change.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        // Stays null when the listener is null, and that null then removes the buttons' listeners.
        ClickForwarder clickListenerForwarder = null;
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        String inputValue = this.inputValue;
        int subtitleVisibility = 0;

        // The mask 0x11 matches the subtitle bit or the invalidate-all bit.
        long subtitleDirty = dirtyFlags & 0x11L;
        if (subtitleDirty != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleDirty != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (subtitleEmpty) {
                // A null or empty subtitle hides subtitleText. Otherwise the visibility stays 0,
                // which is View.VISIBLE.
                subtitleVisibility = View.GONE;
            }
        }

        // Each of these masks pairs one setter bit with 0x10. After invalidateAll (0x10) every
        // view is rebound, while after only setTitle (0x2) just titleText is touched.
        long titleDirty = dirtyFlags & 0x12L;
        long clickListenerDirty = dirtyFlags & 0x14L;

        if ((clickListenerDirty != 0) && (clickListener != null)) {
            ClickForwarder clickForwarder = this.clickForwarder;
            if (clickForwarder == null) {
                clickForwarder = new ClickForwarder();
                this.clickForwarder = clickForwarder;
            }
            // setDelegate returns the forwarder itself for a non-null listener, so both buttons
            // get the same object.
            clickListenerForwarder = clickForwarder.setDelegate(
                    clickListener
            );
        }
        long inputValueDirty = dirtyFlags & 0x18L;

        // Runs even when the listener is null, so clearing the listener also clears it on both
        // buttons.
        if (clickListenerDirty != 0) {
            this.cancelButton.setOnClickListener(clickListenerForwarder);
            confirmButton.setOnClickListener(clickListenerForwarder);
        }
        if (inputValueDirty != 0) {
            TextViewBindings.setTextIfChanged(this.inputEdit, inputValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, subtitle);
            subtitleText.setVisibility(subtitleVisibility);
        }

        if (titleDirty != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of ORing, since that bit already matches every mask in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private InputFormBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are the text and edit views, and slots 6 and 7 are the two divider lines
        // found by id.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (View) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[5]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.inputEdit.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

    /**
     * Holds the current listener and passes each click on to it. Within this class setDelegate is
     * called only with a non-null listener, so an attached forwarder always has a delegate.
     */
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickForwarder setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller attach no listener at all.
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
