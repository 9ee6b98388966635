/*
 * Binds the store_fragment layout, which holds a title, content and header layouts, a scroll view
 * with a form section, a logo image, a footer and two nested bindings. A StoreBean and a click
 * listener are pushed in through setStore and setClickHandler, which the concrete subclass
 * implements, and getStore reads the store back. inflate resolves R.layout.store_fragment with the
 * caller's parent and attach flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.StoreBean;

/**
 * Base binding for the store screen. toolbar is an BaseImagePickerBinding and actionBar is a
 * ToolbarBinding, so the names do not follow the types.
 */
public abstract class StoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final BaseImagePickerBinding toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ToolbarBinding actionBar;
    /**
     * Both start null; only store can be read back, through getStore.
     */
    protected StoreBean store;
    protected View.OnClickListener clickHandler;

    /**
     * Every argument is kept, but the statusLayout argument is stored as headerLayout, so code
     * looking for the status section must use that field.
     */
    protected StoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleView, ConstraintLayout contentLayout,
                                   LinearLayout statusLayout, BaseImagePickerBinding toolbar,
                                   NestedScrollView scrollView, LinearLayout formLayout,
                                   ImageView logoView, LinearLayout footerLayout, ToolbarBinding actionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.headerLayout = statusLayout;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.logoView = logoView;
        this.footerLayout = footerLayout;
        this.actionBar = actionBar;
    }

    public abstract void setStore(@Nullable StoreBean store);

    @Nullable
    public StoreBean getStore() {
        return store;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // Returns the inflated binding typed as StoreFragmentBinding; inflateInternal supplies the
        // concrete class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.store_fragment,
                root, attachToRoot, component);
    }
}
