/*
 * Binds a list header layout: maxCount goes to titleText, minCount to footerText and keyword to
 * emptyText, and one click forwarder is set on both titleText and footerText. Each setter stores
 * its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates only the views whose own bit, or the full-rebind bit 0x10,
 * is set. The RecyclerView and the two line views are only located and passed on, never bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

/**
 * Binds a titled list: the keyword goes into the dialog text (the title), the min and max counts go
 * into the footer and max-count texts, and one click listener is shared by both texts.
 */
public class TextListBinding extends CommonListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with ids but no expressions (line_bottom, textRV, line) go to slots 4 to 6; slots 0 to
     * 3 are the root and the tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.textRV, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    // listeners
    private TextListClickForwarder mClickListenerOnTitleTextJavaLangObjectNullViewOnClickListener;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public TextListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count; the slot views are passed in the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
        );
        this.footerText.setTag(null);
        // The root ConstraintLayout is held only in this class's own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.titleText.setTag(null);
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
        synchronized (this) {
            // Assigns 0x10, which is part of every mask in executeBindings (0x11, 0x12, 0x14,
            // 0x18), so one call refreshes all three texts and both click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setMaxCount(Integer MaxCount) {
        this.maxCount = MaxCount;
        synchronized(this) {
            // Each setter ORs its own bit, so several calls before the next pass are merged into a
            // single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setMinCount(Integer MinCount) {
        this.minCount = MinCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs later sets fresh bits and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextListClickForwarder clickListenerOnTitleTextJavaLangObjectNullViewOnClickListener = null;
        Integer maxCount = this.maxCount;
        Integer minCount = this.minCount;
        String keyword = this.keyword;
        View.OnClickListener clickListener = this.clickListener;
        int minCountInt = 0;
        long maxCountDirtyFlags = 0x11L & dirtyFlags;
        // safeUnbox turns a null Integer into 0, so after setMaxCount(null) the pass hands 0 to
        // setText instead of throwing NullPointerException; minCount below is handled the same
        // way.
        int maxCountInt = maxCountDirtyFlags != 0L ? ViewDataBinding.safeUnbox(maxCount) : 0;
        long minCountDirtyFlags = 0x12L & dirtyFlags;
        if (minCountDirtyFlags != 0L) {
            minCountInt = ViewDataBinding.safeUnbox(minCount);
        }
        long keywordDirtyFlags = 0x14L & dirtyFlags;
        long clickListenerDirtyFlags = dirtyFlags & 0x18L;
        // One forwarder is created lazily and reused; it is re-pointed only for a non-null
        // listener.
        if (clickListenerDirtyFlags != 0L && clickListener != null) {
            TextListClickForwarder cachedForwarder = mClickListenerOnTitleTextJavaLangObjectNullViewOnClickListener;
            if (cachedForwarder == null) {
                cachedForwarder = new TextListClickForwarder();
                mClickListenerOnTitleTextJavaLangObjectNullViewOnClickListener = cachedForwarder;
            }
            clickListenerOnTitleTextJavaLangObjectNullViewOnClickListener = cachedForwarder.forward(clickListener);
        }
        // When the listener bit is set but the listener is null, the forwarder local stays null
        // and both texts have their click listeners cleared.
        if (clickListenerDirtyFlags != 0L) {
            this.footerText.setOnClickListener(clickListenerOnTitleTextJavaLangObjectNullViewOnClickListener);
            this.titleText.setOnClickListener(clickListenerOnTitleTextJavaLangObjectNullViewOnClickListener);
        }
        if (minCountDirtyFlags != 0L) {
            this.footerText.setText(minCountInt);
        }
        if (maxCountDirtyFlags != 0L) {
            this.titleText.setText(maxCountInt);
        }
        // The keyword is written only when its bit or 0x10 is set; TextViewBindingAdapter.setText
        // skips the write when the text is unchanged.
        if (keywordDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, keyword);
        }
    }
    // Listener Stub Implementations
    public static class TextListClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns this forwarder for a non-null listener and null otherwise, ready to pass to
         * setOnClickListener.
         */
        public TextListClickForwarder forward(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            // Calls whichever listener forward stored most recently, so both texts follow the
            // re-pointing.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): maxCount
        flag 1 (0x2L): minCount
        flag 2 (0x4L): keyword
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
