/*
 * Abstract binding for a selectable list row with a title and a root layout. It declares setters
 * for the bound SelectBean and its IndexedItemCallback, which a concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.dialog.SelectBean;
import app.listener.IndexedItemCallback;

public abstract class SelectItemBinding3 extends ViewDataBinding {

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    @Bindable
    protected IndexedItemCallback<SelectBean> handler;

    @Bindable
    protected SelectBean selectItem;

    protected SelectItemBinding3(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    /**
     * Both setters accept null and assign protected fields that the subclass reads when it
     * rebinds.
     */
    public abstract void setHandler(@Nullable IndexedItemCallback<SelectBean> Handler);


    public abstract void setSelectItem(@Nullable SelectBean SelectItem);

}
