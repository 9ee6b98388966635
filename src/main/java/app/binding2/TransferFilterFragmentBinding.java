/*
 * Binds a transfer filter screen to TransferParams. It exposes from and to layouts with their text
 * views, date, type and state layouts, and an included ToolbarBinding. The params and a click
 * listener come in through abstract setters. The static helpers inflate the
 * transfer_filter_fragment layout into a parent the caller chooses and return this binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferParams;

public abstract class TransferFilterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout fromLayout;
    @NonNull
    public final TextView fromView;
    @NonNull
    public final LinearLayout toLayout;
    @NonNull
    public final TextView toView;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final LinearLayout stateLayout;

    /**
     * The first view argument is leftLayout, not rootLayout; rootLayout comes second, so callers
     * must keep this order.
     */
    protected TransferFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout leftLayout, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout fromLayout, @NonNull TextView fromView, @NonNull LinearLayout toLayout, @NonNull TextView toView, @NonNull LinearLayout dateLayout, @NonNull ToolbarBinding toolbar, @NonNull LinearLayout typeLayout, @NonNull LinearLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fromLayout = fromLayout;
        this.fromView = fromView;
        this.toLayout = toLayout;
        this.toView = toView;
        this.dateLayout = dateLayout;
        this.toolbar = toolbar;
        this.typeLayout = typeLayout;
        this.stateLayout = stateLayout;
    }

    public abstract void setParams(@Nullable TransferParams params);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Supplies DataBindingUtil's default component and passes root and attachToRoot straight
     * through.
     */
    @NonNull
    public static TransferFilterFragmentBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransferFilterFragmentBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TransferFilterFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transfer_filter_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Both fields start null until their setters store values.
     */
    protected TransferParams mParams;

    protected android.view.View.OnClickListener mClickListener;

}
