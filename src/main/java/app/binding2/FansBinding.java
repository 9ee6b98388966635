/*
 * Abstract data binding base for a fans list screen with search, holding fifteen view references:
 * two RecyclerViews, a search field with its search and clear icons, a swipe refresh layout, and
 * header, count, total and empty texts. Three bindable values, an int mode, a loading flag and a
 * click handler, are set through abstract setters that a subclass implements. The static inflate
 * methods inflate the fans fragment layout, with the default or an explicit binding component, and
 * cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class FansBinding extends ViewDataBinding {
    @Nullable
    public final TextView titleView;
    @Nullable
    public final LinearLayout headerLayout;
    @Nullable
    public final TextView countView;
    @Nullable
    public final LinearLayout listLayout;
    @Nullable
    public final TextView emptyView;
    @Nullable
    public final TextView totalView;
    @Nullable
    public final ImageView addIcon;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LinearLayout searchLayout;
    /**
     * fansRecycler and levelRecycler are separate lists, so each needs its own adapter and layout
     * manager before it shows items.
     */
    @Nullable
    public final RecyclerView fansRecycler;
    @Nullable
    public final RecyclerView levelRecycler;
    @Nullable
    public final ImageView searchIcon;
    /**
     * searchEdit is an EditText, so any text the user types lives in the view itself and not in a
     * bindable field of this class.
     */
    @Nullable
    public final EditText searchEdit;
    @Nullable
    public final ImageView clearIcon;
    @Nullable
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Mode is an int with no range checked at this level; loading and click handler start at false
     * and null.
     */
    @Bindable
    protected int mMode;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Views are matched by position, and two RecyclerViews sit next to each other in the list, so
     * swapping them would still compile.
     */
    protected FansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, LinearLayout headerLayout, TextView countView
        , LinearLayout listLayout, TextView emptyView, TextView totalView, ImageView addIcon
        , ConstraintLayout rootLayout, LinearLayout searchLayout, RecyclerView fansRecycler
        , RecyclerView levelRecycler, ImageView searchIcon, EditText searchEdit
        , ImageView clearIcon, RelativeLayout unused2, SwipeRefreshLayout refreshLayout
        , TextView unused1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.countView = countView;
        this.listLayout = listLayout;
        this.emptyView = emptyView;
        this.totalView = totalView;
        this.addIcon = addIcon;
        this.rootLayout = rootLayout;
        this.searchLayout = searchLayout;
        this.fansRecycler = fansRecycler;
        this.levelRecycler = levelRecycler;
        this.searchIcon = searchIcon;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setMode(int Mode);

    public abstract void setLoading(boolean Loading);

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
    @NonNull
    public static FansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only because the fans fragment layout is bound to a subclass of this
        // type.
        return (FansBinding)inflateInternal(inflater, R.layout.fans_fragment, root, attachToRoot, component);
    }
}
