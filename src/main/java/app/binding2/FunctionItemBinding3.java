/*
 * Abstract binding for a function entry with an icon view and a title view. It declares setters
 * for the bound FunctionBean and its IndexedItemCallback, which a concrete subclass implements to
 * update those two views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.function.FunctionBean;
import app.listener.IndexedItemCallback;

public abstract class FunctionItemBinding3 extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    @Bindable
    protected IndexedItemCallback<FunctionBean> handler;

    @Bindable
    protected FunctionBean item;

    protected FunctionItemBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Both setters accept null, and the subclass decides how a null value shows.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<FunctionBean> Handler);


    public abstract void setItem(@Nullable FunctionBean Item);

}
