/*
 * Binds a web view screen whose root layout holds an included toolbar and a WebView. Setting the
 * url or the click listener stores the value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then pushes those values into the toolbar binding and runs the toolbar's pending
 * bindings in the same pass. The toolbar's own pending state counts toward hasPendingBindings, and
 * invalidateAll resets it as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class WebViewFragmentBinding extends WebFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the toolbar layout at index 1, and the WebView is found by
        // its id and placed at index 2, giving three bindings in all.
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }

    public WebViewFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            , (WebView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(toolbar);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the full-rebind bit 0x8, which each mask in executeBindings includes (0xc,
                // 0x8 and 0xa). The next pass therefore pushes the listener, the right-hand text
                // and the url.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = this.url;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String rightText = null;

        // For example, after setClickListener alone the flags are 0x4. Then 0x4 & 0xc is nonzero
        // while 0x4 & 0x8 and 0x4 & 0xa are 0, so only the click handler is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setClickHandler(clickListener);
        }
        // batch: 0x8
        if ((dirtyFlags & 0x8L) != 0) {
            // read @string/operation_records
            rightText = getRoot().getResources().getString(R.string.operation_records);
            this.toolbar.setRightText(rightText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The url is written into the toolbar as its left text.
            this.toolbar.setLeftText(url);
        }
        // Runs after the toolbar setters so the values just set reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): url
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
