/*
 * Concrete binding that fills a toolbar layout from seven variables declared on ToolbarBinding.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and requests a
 * rebind; executeBindings then reads and clears those bits and updates only the views tied to the
 * bits that are set. Text and icon variables also drive visibility, hiding a view with GONE when
 * its text is empty or its drawable is null. The click handler goes through one reused
 * ClickListenerWrapper attached to six views. Bit 0x80, set by invalidateAll, is part of every
 * mask, so a full invalidate refreshes every view.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.ImageViewBindingAdapter;
public class ProductDetailBinding2 extends ToolbarBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts or extra view ids to resolve
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private ClickListenerWrapper mBindingToolbarHandlerNewClickListener;
    /**
     * One bit per variable: title 0x1, tipText 0x2, rightIcon 0x4, leftText 0x8, clickHandler
     * 0x10, rightText 0x20, leftIcon 0x40, and 0x80 from invalidateAll. Starting at -1L marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the layout's 8 bound views into an array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries are cast and passed in the superclass's parameter order, so the index
        // order here decides which view each ToolbarBinding field refers to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // Clears the tags mapBindings used to find each view, and setRootTag then links this
        // binding to the root view.
        this.backIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.titleText.setTag(null);
        this.searchIcon.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.tipTextView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view text, icon or listener is set until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into 0x80, which every
                // mask in executeBindings contains.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for an unknown id. The cast
     * throws ClassCastException on a wrong type, for example an Integer passed with id 116, which
     * expects a String.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else if (142 == variableId) {
            setLeftText((String) variable);
        }
        else if (141 == variableId) {
            setRightText((String) variable);
        }
        else if (143 == variableId) {
            setTipText((String) variable);
        }
        else if (17 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setRightIcon((Drawable) variable);
        }
        else if (45 == variableId) {
            setLeftIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setLeftText(@Nullable String leftText) {
        this.leftText = leftText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable String rightText) {
        this.rightText = rightText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setTipText(@Nullable String tipText) {
        this.tipText = tipText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRightIcon(@Nullable Drawable RightIcon) {
        this.rightIcon = RightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setLeftIcon(@Nullable Drawable LeftIcon) {
        this.leftIcon = LeftIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * The local field count is 0, so no observed field can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed together under the lock, so a setter that runs during this
        // pass sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String tipText = this.tipText;
        Drawable rightIcon = this.rightIcon;
        String leftText = this.leftText;
        View.OnClickListener clickHandler = this.clickHandler;
        String rightText = this.rightText;
        Drawable leftIcon = this.leftIcon;
        // Visibility values below use 8 for View.GONE and 0 for View.VISIBLE.
        int gone = 8;
        // each dirty bit selects the views that have to be refreshed
        long titleFlags = dirtyFlags & 0x81L;
        int titleVisibility;
        // Example: setTitle("") leaves 0x1 set, TextUtils.isEmpty is true, so titleVisibility is 8
        // and actionText is hidden. When neither 0x1 nor 0x80 is set, the default 0 is never
        // applied because the matching update block below is skipped too.
        if (titleFlags != 0L) {
            boolean titleEmpty = TextUtils.isEmpty(title);
            if (titleFlags != 0L) {
                dirtyFlags |= titleEmpty ? 0x20000L : 0x10000L;
            }
            if (titleEmpty) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        long tipTextFlags = dirtyFlags & 0x82L;
        int tipTextVisibility;
        if (tipTextFlags != 0L) {
            boolean tipTextEmpty = TextUtils.isEmpty(tipText);
            if (tipTextFlags != 0L) {
                dirtyFlags |= tipTextEmpty ? 0x2000L : 0x1000L;
            }
            tipTextVisibility = tipTextEmpty ? 8 : 0;
        } else {
            tipTextVisibility = 0;
        }
        // The left icon counts as missing until a non-null drawable is seen further down.
        int leftIconMissing = 1;
        long rightIconFlags = dirtyFlags & 0x84L;
        int rightIconVisibility;
        if (rightIconFlags != 0L) {
            int rightIconMissing;
            // A null right icon gives visibility 8 for menuIcon, a non-null one gives 0.
            if (rightIcon == null) {
                rightIconMissing = 1;
            } else {
                rightIconMissing = 0;
            }
            if (rightIconFlags != 0L) {
                dirtyFlags |= rightIconMissing != 0 ? 0x200L : 0x100L;
            }
            rightIconVisibility = rightIconMissing != 0 ? 8 : 0;
        } else {
            rightIconVisibility = 0;
        }
        long leftTextFlags = dirtyFlags & 0x88L;
        int leftTextVisibility;
        if (leftTextFlags != 0L) {
            boolean leftTextEmpty = TextUtils.isEmpty(leftText);
            if (leftTextFlags != 0L) {
                dirtyFlags |= leftTextEmpty ? 0x800L : 0x400L;
            }
            if (leftTextEmpty) {
                leftTextVisibility = 8;
            } else {
                leftTextVisibility = 0;
            }
        } else {
            leftTextVisibility = 0;
        }
        ClickListenerWrapper clickListener;
        // The wrapper is created on first use and then reused with the new handler swapped in;
        // with a null handler clickListener stays null.
        if ((dirtyFlags & 0x90L) != 0L && clickHandler != null) {
            ClickListenerWrapper wrapper = mBindingToolbarHandlerNewClickListener;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                mBindingToolbarHandlerNewClickListener = wrapper;
            }
            clickListener = wrapper.wrap(clickHandler);
        } else {
            clickListener = null;
        }
        long leftIconFlags = dirtyFlags & 0xc0L;
        int leftIconVisibility;
        if (leftIconFlags != 0L) {
            // Only a non-null leftIcon clears the missing flag, so a null icon yields gone (8) for
            // searchIcon.
            if (leftIcon != null) {
                leftIconMissing = 0;
            }
            if (leftIconFlags != 0L) {
                dirtyFlags |= leftIconMissing != 0 ? 0x8000L : 0x4000L;
            }
            leftIconVisibility = leftIconMissing == 0 ? 0 : gone;
        } else {
            leftIconVisibility = 0;
        }

        // One listener serves six views, and the handler tells them apart by the View it receives;
        // tipTextView and the toolbar root get no listener here.
        if ((dirtyFlags & 0x90L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.menuIcon.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.searchIcon.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Drawable and visibility are written together, each pair only when its own bit or
            // 0x80 is set.
            ImageViewBindingAdapter.setImageDrawable(this.menuIcon, rightIcon);
            this.menuIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // tipText drives titleText, and an empty tip hides it, while title drives actionText
            // further down.
            this.titleText.setVisibility(tipTextVisibility);
            this.titleText.setText(tipText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, leftIcon);
            this.searchIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.actionText.setVisibility(titleVisibility);
            this.actionText.setText(title);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.subtitleText.setVisibility(leftTextVisibility);
            this.subtitleText.setText(leftText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // rightText only sets the text of tipTextView and never changes its visibility, unlike
            // the other text variables.
            this.tipTextView.setText(rightText);
        }
    }

    // forwards clicks to the currently bound handler
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        /**
         * The handler that onClick forwards to; wrap replaces it on each rebind while the views
         * keep the same wrapper instance.
         */
        private android.view.View.OnClickListener value;

        public ClickListenerWrapper wrap(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the views receive this wrapper only while it
            // holds a handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
