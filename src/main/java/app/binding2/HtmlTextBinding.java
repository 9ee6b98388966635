/*
 * Shows an HTML string as styled text in one view and reports a tap, with the stored index and
 * text, to a callback. Bits: 0x1 means the index changed, 0x2 the callback changed, 0x4 the text
 * changed and 0x8 a full rebind. Only a text change or a full rebind changes what the view shows;
 * the index and the callback are read at tap time.
 */
package app.binding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import app.listener.IndexedItemCallback;

import app.ui.click.PositionClickListener;
public class HtmlTextBinding extends TextPickerBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so the map is null, and the binding array has just two slots:
     * the root and the text view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView htmlTV;
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HtmlTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HtmlTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.pickerRoot.setTag(null);
        this.htmlTV = (android.widget.TextView) bindings[1];
        this.htmlTV.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTextObservable(IndexedItemCallback<String> TextObservable) {
        this.textObservable = TextObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in no mask that executeBindings tests; onItemClick reads the index field when
        // the tap happens.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceType, View v) {
        // All three values are read at tap time; with no callback the tap is ignored. The index is
        // passed on as the stored Integer.
        Integer arg0 = this.selectedIndex;
        IndexedItemCallback<String> arg1 = this.textObservable;
        String arg2 = this.text;
        boolean pointer__ = arg1 != null;
        if (pointer__) {
            arg1.onIndexedItem(arg0, arg2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        Spanned text_ = null;
        // Mask 0xc means the text changed or a full rebind; the string is parsed with
        // Html.fromHtml again on each such pass.
        long a1x = dirtyFlags & 0xcL;
        if (a1x != 0) {
            text_ = Html.fromHtml(text);
        }
        long a2x = dirtyFlags & 0x8L;
        // Attached only on a full rebind, and to the text view rather than the root.
        if (a2x != 0) {
            this.htmlTV.setOnClickListener(clickListener);
        }
        if (a1x != 0) {
            TextViewBindings.setTextIfChanged(this.htmlTV, text_);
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
            // Bit 0x8 alone enables both blocks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
