/*
 * Builds the account check list screen from the account_check_list_fragment layout and exposes its
 * list, swipe-refresh container, empty-state text and toolbar binding as final fields. A caller
 * first gets an instance through inflate, then supplies a click listener and the loading flag
 * through the abstract setters. The concrete subclass turns those values into view updates.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class AccountCheckListBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView checkList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * A primitive, so it reads false until setLoading is called and never holds a null state.
     */
    @Bindable
    protected boolean mLoading;

    protected AccountCheckListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView checkList, SwipeRefreshLayout refreshLayout,
            TextView emptyText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.checkList = checkList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setLoading(boolean loading);

    /**
     * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), so
     * callers need not supply a binding component.
     */
    @NonNull
    public static AccountCheckListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
     * true, and returns the binding typed to this class.
     */
    @NonNull
    @Deprecated
    public static AccountCheckListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_check_list_fragment, root, attachToRoot, component);
    }
}
