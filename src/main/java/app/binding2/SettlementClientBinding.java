/*
 * Builds the screen inflated from settlement_client_fragment. Two RecyclerViews, name and balance
 * texts, an avatar image, a search EditText, several layouts and a toolbar binding become final
 * fields. Five inputs are bound: a SettlementClientBean, a ClientBean, a click listener, and
 * loading and refreshing flags. getSettlementClient, isLoading and isRefreshing read the current
 * field values back, so callers can check state the binding already holds before changing it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementClientBean;

public abstract class SettlementClientBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Null until setSettlementClient runs; getSettlementClient returns it as is.
     */
    @Bindable
    protected SettlementClientBean mSettlementClient;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * Separate from mSettlementClient; the two beans are set through independent setters.
     */
    @Bindable
    protected ClientBean mClient;
    /**
     * Two primitive flags, both false until set; isLoading and isRefreshing expose them so callers
     * can read them without keeping their own copy.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected boolean mRefreshing;

    protected SettlementClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemList, AppBarLayout appBarLayout, TextView nameText, TextView balanceText,
            ConstraintLayout rootLayout, ImageView avatarImage, LinearLayout clientLayout, LinearLayout recordLayout,
            RecyclerView recordList, NestedScrollView scrollView, EditText searchInput, LinearLayout searchButton,
            LinearLayout searchLayout, LinearLayout scrollLayout, LinearLayout contentLayout, LinearLayout footerLayout,
            LinearLayout actionLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.nameText = nameText;
        this.balanceText = balanceText;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.recordList = recordList;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the field's reference itself, so the result reflects whatever value the field holds
     * at the moment of the call.
     */
    @Nullable
    public SettlementClientBean getSettlementClient() {
        return mSettlementClient;
    }

    public abstract void setSettlementClient(@Nullable SettlementClientBean settlementClient);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setClient(@Nullable ClientBean client);

    public abstract void setLoading(boolean loading);

    /**
     * Reads mLoading directly: false at first, afterwards whatever was last stored in the field.
     */
    public boolean isLoading() {
        return mLoading;
    }

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Same pattern as isLoading, for mRefreshing.
     */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static SettlementClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates settlement_client_fragment via inflateInternal and adds it to root only when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static SettlementClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settlement_client_fragment, root, attachToRoot, component);
    }
}
