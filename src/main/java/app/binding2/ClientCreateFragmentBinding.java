/*
 * Binds the client-creation screen: a root layout, title and save text views, a SupViewPage pager
 * and an included ToolbarBinding. A click listener and a page index come in through abstract
 * setters. The static helpers build the binding by inflating the client_create_fragment layout
 * without a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupViewPage;

public abstract class ClientCreateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView saveView;
    @NonNull
    public final SupViewPage viewPager;
    @NonNull
    public final ToolbarBinding toolbar;

    protected ClientCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout rootLayout, @NonNull TextView titleView, @NonNull TextView saveView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightButton, @NonNull SupViewPage viewPager, @NonNull ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.saveView = saveView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * The short form, which supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static ClientCreateFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view to
     * a hierarchy itself. The cast assumes the layout is bound to this class.
     */
    @Deprecated
    @NonNull
    public static ClientCreateFragmentBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ClientCreateFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.client_create_fragment, null, false, bindingComponent);
    }

    public abstract void setPageIndex(int pageIndex);

    protected android.view.View.OnClickListener mClickListener;

    /**
     * Page index as an int with no range check in this class; it starts at 0.
     */
    protected int mPageIndex;

}
