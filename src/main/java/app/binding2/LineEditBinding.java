/*
 * Binds a settings row made of a label, an input, a unit text and two clickable texts. Each setter
 * stores its value in a field whose name differs from the setter: setTitle fills mHint, which
 * becomes tvLabel's text and visibility. setHint fills mValue, the input's text; setValue fills
 * mSubtitle, the input's hint; and setSubtitle fills mTitle, the unit text. setTextRes and
 * setIconRes supply resource ids for tvExtra and tvAction. The dirty bits are 0x1 for textRes, 0x2
 * for the listener, 0x4 for mValue, 0x8 for iconRes, 0x10 for mHint, 0x20 for mSubtitle and 0x40
 * for mTitle, with 0x80 as the full rebind.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
public class LineEditBinding extends SettingItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The two divider lines have no expressions, so their ids map them to slots 6 and 7.
        viewIdMap.put(R.id.line_bottom, 6);
        viewIdMap.put(R.id.line, 7);
    }

    public LineEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, viewIdMap));
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction.
     */
    private long dirtyFlags = -1;

    private LineEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slot 0, the root layout, is kept in this
        // class instead.
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4], (android.view.View) bindings[7],
                (android.view.View) bindings[6], (android.widget.TextView) bindings[5],
                (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[1]);
        this.tvLabel.setTag(null);
        this.tvAction.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExtra.setTag(null);
        this.etInput.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full rebind rewrites every view.
            dirtyFlags = 0x80L;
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
    public void setTextRes(@androidx.annotation.Nullable java.lang.Integer TextRes) {
        this.mTextRes = TextRes;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        this.mCallback = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIconRes(@androidx.annotation.Nullable java.lang.Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        // The value lands in mHint, which drives tvLabel's text and visibility through bit 0x10.
        this.mHint = Title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setHint(@androidx.annotation.Nullable java.lang.String Hint) {
        // The value lands in mValue, the text of etInput, under bit 0x4.
        this.mValue = Hint;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setValue(@androidx.annotation.Nullable java.lang.String Value) {
        // The value lands in mSubtitle, which becomes etInput's hint under bit 0x20.
        this.mSubtitle = Value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        // The value lands in mTitle, which becomes tvUnit's text under bit 0x40.
        this.mTitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickDelegate clickHandler = null;
        java.lang.Integer textRes = mTextRes;
        android.view.View.OnClickListener onClickListener = mCallback;
        java.lang.String value = mValue;
        java.lang.Integer iconRes = mIconRes;
        java.lang.String hint = mHint;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        // safeUnbox turns a null Integer into 0, so an unset resource id becomes 0.
        int textResValue = (dirtyFlags & 0x81L) != 0 ? ViewDataBinding.safeUnbox(textRes) : 0;
        if ((dirtyFlags & 0x82L) != 0 && onClickListener != null) {
            ClickDelegate delegate = clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                clickDelegate = delegate;
            }
            clickHandler = delegate.attach(onClickListener);
        }
        int iconResValue = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(iconRes) : 0;
        // An empty or null label hides tvLabel. For example, setTitle("") gives GONE and
        // setTitle("Name") gives VISIBLE with "Name". Bits 0x100 and 0x200 only record the branch
        // on the local copy.
        long hintFlags = dirtyFlags & 0x90L;
        int labelVisibility;
        if (hintFlags != 0) {
            boolean hintEmpty = TextUtils.isEmpty(hint);
            if (hintFlags != 0) {
                if (hintEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            labelVisibility = hintEmpty ? View.GONE : View.VISIBLE;
        } else {
            labelVisibility = 0;
        }
        long subtitleFlags = dirtyFlags & 0xa0L;
        long titleFlags = dirtyFlags & 0xc0L;
        // The label's text and visibility are written together because both depend on mHint.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindings.setTextIfChanged(this.tvLabel, hint);
            this.tvLabel.setVisibility(labelVisibility);
        }
        // Both clickable texts share one delegate, or get null when no listener is set.
        if ((dirtyFlags & 0x82L) != 0) {
            this.tvAction.setOnClickListener(clickHandler);
            this.tvExtra.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The int overload of setText is used here, so the value is read as a string resource
            // id and not as an icon.
            this.tvAction.setText(iconResValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.tvExtra.setText(textResValue);
        }
        if (subtitleFlags != 0) {
            this.etInput.setHint(subtitle);
        }
        // The mask 0x84 makes a change to mValue, or a full rebind, rewrite the input text.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindings.setTextIfChanged(this.etInput, value);
        }
        if (titleFlags != 0) {
            TextViewBindings.setTextIfChanged(this.tvUnit, title);
        }
    }

    /**
     * Keeps one stable listener object and forwards each click to whichever listener was attached
     * last.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickDelegate attach(
                android.view.View.OnClickListener listener) {
            this.listener = listener;
            // A null listener returns null, so executeBindings leaves the views without a
            // listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a listener, then reused.
     */
    private ClickDelegate clickDelegate;
}
