/*
 * Abstract binding for a preview screen with a title, a preview image, a scrollable container and
 * a toolbar. inflate builds it from print_bluetooth_preview_fragment and attaches it only when a
 * parent is given and attachToRoot is true. The subclass implements setOnClickListener and stores
 * the listener in mClickListener for its binding expressions.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class VelmeLioPreviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Null until setOnClickListener is called.
     */
    protected OnClickListener mClickListener;

    protected VelmeLioPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, ImageView ivPreview, LinearLayout llContainer, NestedScrollView scrollView,
        TextView tvTip, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivPreview = ivPreview;
        this.llContainer = llContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener Listener);
    @NonNull
    public static VelmeLioPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VelmeLioPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        return inflateInternal(inflater, R.layout.print_bluetooth_preview_fragment, root, attachToRoot, bindingComponent);
    }
}
