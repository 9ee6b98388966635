/*
 * Binds a bill list screen to a ValroZoBillBean. The screen has a search input, a RecyclerView
 * inside a SwipeRefreshLayout, total, count and empty text views, a content layout and an included
 * ToolbarBinding. The bill, a click listener and a loading flag come in through abstract setters
 * and are stored in protected fields; getBill returns the stored bill, or null. The static helpers
 * inflate the inventory_merge_fragment layout and return it as this binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;

public abstract class ValroZoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews such as
     * totalView and countView would compile but bind the wrong views.
     */
    protected ValroZoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppBarLayout appbar, @NonNull EditText searchView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView, @NonNull TextView totalView, @NonNull TextView countView, @NonNull LinearLayout footerLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyView, @NonNull ToolbarBinding toolbar, @NonNull LinearLayout statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.totalView = totalView;
        this.countView = countView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    public abstract void setBill(@Nullable ValroZoBillBean bill);

    @Nullable
    public ValroZoBillBean getBill() {
        return mBill;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setLoading(boolean loading);

    /**
     * Supplies DataBindingUtil's default component and forwards root and attachToRoot unchanged.
     */
    @NonNull
    public static ValroZoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ValroZoFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ValroZoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.inventory_merge_fragment, root, attachToRoot, bindingComponent);
    }

    protected ValroZoBillBean mBill;

    protected android.view.View.OnClickListener mClickListener;

    /**
     * Both booleans start false; mLoading holds the value given to setLoading.
     */
    protected boolean mLoading;

    protected boolean mRefreshing;

}
