/*
 * Abstract data binding base for a delivery process screen, holding the root layout, a title text,
 * a process RecyclerView and an included toolbar binding. Two bindable values feed it, a click
 * handler and a delivery management bean, through abstract setters that a subclass implements. The
 * static inflate methods inflate the delivery process fragment layout and cast the result to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;

public abstract class DeliveryProcessBinding extends ViewDataBinding {
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final RecyclerView processRecycler;
    /**
     * toolbarInclude is the binding of an included layout; its own views and setters are reached
     * through this nested object.
     */
    @Nullable
    public final ToolbarBinding toolbarInclude;
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean mDelivery;

    /**
     * Views are passed by position and only the four needed as fields are stored after the
     * superclass is initialised.
     */
    protected DeliveryProcessBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout rootLayout, TextView titleView
        , ConstraintLayout unused, RecyclerView processRecycler, LinearLayout unused3
        , LinearLayout unused2, ToolbarBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.processRecycler = processRecycler;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

    public abstract void setDelivery(@Nullable com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean Delivery);
    @NonNull
    public static DeliveryProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeliveryProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the delivery process fragment layout being bound to a subclass of
        // this type.
        return (DeliveryProcessBinding)inflateInternal(inflater, R.layout.delivery_process_fragment, root, attachToRoot, component);
    }
}
