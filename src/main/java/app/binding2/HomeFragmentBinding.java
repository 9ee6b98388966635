/*
 * Abstract data-binding holder for the home layout. It keeps final references to about two dozen
 * views, among them a MotionLayout, a SwipeRefreshLayout, two RecyclerViews and a
 * NestedScrollView. @Bindable fields hold two activity flags, a store name, focus and title
 * strings and a click listener, written through abstract setters. inflate passes
 * R.layout.home_fragment to ViewDataBinding.inflateInternal, and callers then fill the screen
 * through the setters and public views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView codeView;

    /**
     * The two RecyclerView fields, listView and actionList, each need their own adapter and layout
     * manager; sharing one adapter between them would not work.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * Holding the MotionLayout lets code start its transitions, for example with transitionToEnd
     * or setProgress, on the scene described by the layout.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final TextView panelText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Its spinner stays on until setRefreshing(false) is called, so a refresh handler must clear
     * it when loading ends.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView actionList;

    /**
     * A RecyclerView nested inside a NestedScrollView lays out all its rows at once, so a long
     * list placed in it loses row recycling.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView countText;

    /**
     * The flags start false, and the strings and listener start null, until their setters run.
     */
    @Bindable
    protected boolean statusActive;

    @Bindable
    protected boolean orderActive;

    @Bindable
    protected String storeName;

    @Bindable
    protected String focusTotal;

    /**
     * One listener for the whole screen; handlers can use View.getId() to tell the clicked views
     * apart.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected String focusLast;

    @Bindable
    protected String orderTitle;

    @Bindable
    protected String statusTitle;

    @Bindable
    protected String priceTitle;

    /**
     * The base constructor runs first; then only the views the class keeps as fields are assigned,
     * once each.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout,
            ImageView bannerIcon, LinearLayout bannerLayout, TextView bannerText, ConstraintLayout rootLayout,
            TextView codeText, TextView nameText, ImageView logoView, TextView nameView, TextView codeView,
            View dividerView, RecyclerView listView, MotionLayout motionLayout, ImageView headerIcon,
            LinearLayout menuLayout, TextView menuText, ImageView menuIcon, ImageView arrowIcon,
            ImageView badgeIcon, LinearLayout cardLayout, TextView cardText, ImageView cardIcon,
            LinearLayout panelLayout, TextView panelText, LinearLayout footerLayout, RelativeLayout emptyLayout,
            SwipeRefreshLayout refreshLayout, TextView emptyText, LinearLayout actionLayout,
            RecyclerView actionList, NestedScrollView scrollView, LinearLayout bottomLayout,
            TextView summaryText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bannerLayout = bannerLayout;
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.nameView = nameView;
        this.codeView = codeView;
        this.listView = listView;
        this.motionLayout = motionLayout;
        this.menuLayout = menuLayout;
        this.menuText = menuText;
        this.menuIcon = menuIcon;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.cardLayout = cardLayout;
        this.cardText = cardText;
        this.cardIcon = cardIcon;
        this.panelLayout = panelLayout;
        this.panelText = panelText;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.actionLayout = actionLayout;
        this.actionList = actionList;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.summaryText = summaryText;
        this.countText = countText;
    }

    /**
     * Setters are abstract; the subclass carries each value to the views.
     */
    public abstract void setOrderActive(boolean orderActive);

    public abstract void setStatusActive(boolean statusActive);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setFocusLast(@Nullable String focusLast);

    public abstract void setOrderTitle(@Nullable String orderTitle);

    public abstract void setStatusTitle(@Nullable String statusTitle);

    public abstract void setPriceTitle(@Nullable String priceTitle);

    public abstract void setCount(int count);

    public abstract void setStoreName(@Nullable String storeName);

    public abstract void setFocusTotal(@Nullable String focusTotal);

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is typed to this class through the type argument, so the layout id must
        // belong to it.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
}
