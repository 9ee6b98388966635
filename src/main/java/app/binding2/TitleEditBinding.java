/*
 * Binds a search bar: a keyword string goes into the edit field, and one click handler reaches the
 * title, hint and clear icon through a reused TitleClickWrapper. setClickHandler marks bit 0x1,
 * setKeyword marks 0x2 and invalidateAll marks 0x4. executeBindings reads and clears those bits,
 * using mask 0x5 for listeners and 0x6 for text, so a keyword change leaves the listeners
 * untouched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
public class TitleEditBinding extends SearchBarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views found by id fill slots 5 to 7 of the 8; slots 0 to 4 are the tagged root and
        // bound views.
        sViewsWithIds.put(R.id.line_bottom, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private TitleClickWrapper mCallback;
    private long mDirtyFlags = -1L;

    public TitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            );
        this.titleView.setTag(null);
        // The root is held as a field here rather than passed to the parent constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        this.clearIcon.setTag(null);
        this.inputView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickHandler = this.clickHandler;
        TitleClickWrapper clickHandlerTitleClickWrapper = null;
        String Keyword = this.keyword;
        // 0x5 is the handler bit or a full refresh. A null handler leaves the wrapper null and
        // clears the three listeners; otherwise mCallback is created once and pointed at the new
        // handler.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ClickHandler != null) {
                    // read ClickHandler::onClick
                    {
                        TitleClickWrapper clickHandlerTitleClickWrapperTemp = mCallback;
                        if (clickHandlerTitleClickWrapperTemp == null) {
                            clickHandlerTitleClickWrapperTemp = new TitleClickWrapper();
                            mCallback = clickHandlerTitleClickWrapperTemp;
                        }
                        clickHandlerTitleClickWrapper = clickHandlerTitleClickWrapperTemp.setListener(ClickHandler);
                    }
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setOnClickListener(clickHandlerTitleClickWrapper);
            this.hintView.setOnClickListener(clickHandlerTitleClickWrapper);
            this.clearIcon.setOnClickListener(clickHandlerTitleClickWrapper);
        }
        // 0x6 is the keyword bit or a full refresh; the keyword goes into the edit field through
        // setTextIfChanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindings.setTextIfChanged(this.inputView, Keyword);
        }
    }

    // Forwards clicks to the currently bound handler.
    public static class TitleClickWrapper implements View.OnClickListener{
        private View.OnClickListener listener;

        public TitleClickWrapper setListener(View.OnClickListener value) {
            this.listener = value;
            // A null value returns null, so the result can go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
