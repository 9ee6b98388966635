/*
 * Binds the client_detail_fragment layout, keeping its content ConstraintLayout, its item
 * RecyclerView and a nested ToolbarBinding. A ClientBean and a click listener flow into the layout
 * through setClient and setClickHandler, which the concrete subclass implements. Instances come
 * from inflate, which passes R.layout.client_detail_fragment to ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

public abstract class ClientDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Only subclass code can write or read these, since this class neither assigns nor returns
     * them.
     */
    protected ClientBean client;
    protected View.OnClickListener clickHandler;

    /**
     * Every argument is stored, so no view here is reachable only through the root.
     */
    protected ClientDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout contentLayout, RecyclerView itemList,
                                          ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    public abstract void setClient(@Nullable ClientBean client);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static ClientDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() and forwards root and attachToRoot
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClientDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // The component argument may be null; the result is typed as this binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.client_detail_fragment,
                root, attachToRoot, component);
    }
}
