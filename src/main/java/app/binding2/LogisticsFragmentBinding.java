/*
 * Abstract data-binding holder for a logistics layout. It keeps a title, the root
 * ConstraintLayout, a RecyclerView and a nested ToolbarBinding, and exposes a single @Bindable
 * click listener through an abstract setter. inflate passes R.layout.logistics_fragment to
 * ViewDataBinding.inflateInternal; callers then attach an adapter to listView and supply the
 * listener.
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

import com.welbelor.jdxs.R;

public abstract class LogisticsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The adapter and layout manager for this list are set by the caller; without a layout manager
     * a RecyclerView shows no rows.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ToolbarBinding includeBar;

    /**
     * Null until setClickListener runs; one listener serves the layout, and View.getId() tells the
     * clicked views apart.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The base constructor runs first, then each of the four views is assigned once.
     */
    protected LogisticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ConstraintLayout rootLayout, RecyclerView listView, ToolbarBinding includeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.includeBar = includeBar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is typed to this class through the type argument.
        return ViewDataBinding.<LogisticsFragmentBinding>inflateInternal(inflater, R.layout.logistics_fragment, root, attachToRoot, component);
    }
}
