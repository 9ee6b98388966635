/*
 * Abstract data-binding holder for a delivery management layout with a pull-to-refresh list, two
 * CheckBoxes, a title, a bottom bar and a nested ToolbarBinding. Two @Bindable booleans and a
 * click listener hold the screen state, and each has an abstract setter. Callers inflate the
 * layout, keep the returned binding, and drive it through those setters and the public view
 * fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public abstract class DeliveryManageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Two CheckBox fields; reading their checked state goes through the CheckBox itself, since no
     * bindable field here mirrors it.
     */
    @NonNull
    public final CheckBox firstCheck;

    @NonNull
    public final CheckBox secondCheck;

    @NonNull
    public final RecyclerView listView;

    /**
     * The refresh spinner stays on until setRefreshing(false) is called on this view.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ToolbarBinding includeBar;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Both booleans are false until their setters run.
     */
    @Bindable
    protected boolean showChecked;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected boolean selectable;

    /**
     * super records the component, root and observed-field count; each view field is then set once
     * and is final.
     */
    protected DeliveryManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CheckBox firstCheck, CheckBox secondCheck, RecyclerView listView,
            SwipeRefreshLayout refreshLayout, TextView titleView, ToolbarBinding includeBar,
            LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.includeBar = includeBar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Abstract, so the subclass decides which views the flag affects.
     */
    public abstract void setShowChecked(boolean showChecked);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSelectable(boolean selectable);

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static DeliveryManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeliveryManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.delivery_manage_fragment and returns its binding, typed by the type
        // argument.
        return ViewDataBinding.<DeliveryManageFragmentBinding>inflateInternal(inflater, R.layout.delivery_manage_fragment, root, attachToRoot, component);
    }
}
