/*
 * Binds a keyword and an enabled flag to a clickable root layout that holds one label. Setters
 * mark dirty bits and request a rebind. executeBindings then restyles the label for the enabled
 * state and writes the keyword text. A click on the root calls onItemClick, which hands the
 * current keyword to the holder with the constraint view id.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * Dirty bits: 0x1 enabled, 0x2 keyword, 0x4 holder, 0x8 everything. mKeyword, mKeywordHolder,
 * mEnabled and the views come from TextFilterBinding.
 */
public class ConstraintTextBinding extends TextFilterBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = null;
    // variables
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final View.OnClickListener clickListener;

    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the two bound views: slot 0 is the root layout and slot 1 is the
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEWS));
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        rootLayout.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The keyword is read at click time, so the holder gets whatever setKeyword stored last.
        String keyword = this.mKeyword;
        IndexedItemCallback<String> keywordHolder = this.mKeywordHolder;
        boolean keywordHolderBindingNull = keywordHolder != null;
        // The flag is true when a holder exists; with no holder the click is dropped.
        if (keywordHolderBindingNull) {
            keywordHolder.onIndexedItem(R.id.constraint, keyword);
        }
    }

    @Override
    public void setKeywordHolder(@Nullable IndexedItemCallback<String> keywordHolder) {
        this.mKeywordHolder = keywordHolder;
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so a new holder changes no view and is only
            // used at the next click.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 0x1 triggers only the background and colour work under mask 0x9.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.mEnabled;
        Drawable labelBackground = null;
        int labelTextColor = 0;
        String keyword = this.mKeyword;
        // Mask 0x9 is enabled or everything. Example: enabled true gives the blue background and
        // white text; false gives the grey background and the regular text colour.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= enabled ? 0x20L : 0x10L;
                dirtyFlags |= enabled ? 0x80L : 0x40L;
            }
            labelBackground = AppCompatResources.getDrawable(label.getContext(),
                    enabled ? R.drawable.shape_blue_bg : R.drawable.shape_grey_bg);
            labelTextColor = ViewDataBinding.getColorFromResource(label, enabled ? android.R.color.white :
                    R.color.text);
        }
        // The listener object never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(label, labelBackground);
            label.setTextColor(labelTextColor);
        }
        // Mask 0xa is keyword or everything, so a colour change alone does not rewrite the text.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.setTextIfChanged(label, keyword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the holder-only bit, reports pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside all three masks, so this forces a complete rebind.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
