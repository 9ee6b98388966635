/*
 * Abstract binding for the delivery management filter screen. It holds the header, date range,
 * type, status and footer layouts, the start and end date texts, and an included toolbar binding.
 * The bindable DeliveryManageParams and click handler are set through abstract setters. getParams
 * returns the params bean last bound, so callers can read it back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageParams;

public abstract class DeliveryManageFilterFragmentBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;

    public final LinearLayout startLayout;

    public final LinearLayout endLayout;

    public final ConstraintLayout containerLayout;

    public final LinearLayout typeLayout;

    public final LinearLayout statusLayout;

    public final LinearLayout dateLayout;

    public final TextView startText;

    public final TextView endText;

    /**
     * The toolbar is a nested binding for an included layout rather than a plain view, so its own
     * views are reached through this object.
     */
    public final ToolbarBinding toolbar;

    public final LinearLayout footerLayout;

    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected DeliveryManageParams params;

    protected DeliveryManageFilterFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout searchLayout, LinearLayout headerLayout, LinearLayout startLayout, LinearLayout endLayout, ConstraintLayout containerLayout, LinearLayout typeLayout, LinearLayout statusLayout
            , LinearLayout dateLayout, TextView startText, TextView endText, ToolbarBinding toolbar, LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.containerLayout = containerLayout;
        this.typeLayout = typeLayout;
        this.statusLayout = statusLayout;
        this.dateLayout = dateLayout;
        this.startText = startText;
        this.endText = endText;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);


    public abstract void setParams(@Nullable DeliveryManageParams Params);


    /**
     * Returns the protected params field, which stays null until the subclass's setParams assigns
     * it.
     */
    public DeliveryManageParams getParams() {
        return params;
    }

    @NonNull
    public static DeliveryManageFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, so the four-argument overload is the
        // only one that inflates.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static DeliveryManageFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates R.layout.delivery_manage_filter_fragment with the given component and casts the
        // result to this abstract type.
        return (DeliveryManageFilterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delivery_manage_filter_fragment, parent, attachToParent, bindingComponent);
    }
}
