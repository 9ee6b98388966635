/*
 * Abstract data-binding holder for a product creation layout. It keeps a root LinearLayout, two
 * titles, a SupViewPage and a nested ToolbarBinding, and holds a showAll flag, a page index and a
 * click listener in @Bindable fields with abstract setters. Unlike the other inflate methods here,
 * these take no parent and inflate R.layout.product_create_fragment unattached.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupViewPage;

public abstract class ProductCreateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final SupViewPage pageView;

    @NonNull
    public final ToolbarBinding includeBar;

    /**
     * showAll is false and pageIndex is 0 until their setters run.
     */
    @Bindable
    protected boolean showAll;

    @Bindable
    protected int pageIndex;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The base constructor runs first; then each kept view is assigned once.
     */
    protected ProductCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView titleView, TextView subtitleView, LinearLayout headerLayout,
            LinearLayout footerLayout, SupViewPage pageView, ToolbarBinding includeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pageView = pageView;
        this.includeBar = includeBar;
    }

    public abstract void setShowAll(boolean showAll);

    /**
     * A primitive int, so there is no null case; no range check against the pages of pageView is
     * made in this class.
     */
    public abstract void setPageIndex(int pageIndex);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ProductCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so LayoutInflater applies no parent layout
        // parameters and the root view's layout_width and layout_height attributes are ignored
        // until the view is added to a parent.
        return ViewDataBinding.<ProductCreateFragmentBinding>inflateInternal(inflater, R.layout.product_create_fragment, null, false, component);
    }
}
