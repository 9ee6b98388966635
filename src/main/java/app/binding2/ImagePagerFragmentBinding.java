/*
 * Abstract binding for an image pager screen with a circle indicator and a toolbar, inflated from
 * image_pager_fragment. Neither inflate overload takes a parent, so the root view is never
 * attached and the caller must place it itself. The subclass implements setOnClickListener and
 * keeps the listener in mCallback.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.image.circle.CircleIndicator;

public abstract class ImagePagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Holds the listener given to setOnClickListener; null until set.
     */
    protected OnClickListener mCallback;

    protected ImagePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleIndicator indicator, ViewPager viewPager, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener Callback);
    @NonNull
    public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the runtime's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so no parent's layout params are applied at
        // inflate time.
        return inflateInternal(inflater, R.layout.image_pager_fragment, null, false, bindingComponent);
    }
}
