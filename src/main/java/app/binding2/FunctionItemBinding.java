/*
 * Exposes the icon and title views of a function item. It also holds the item and a ValueConsumer
 * typed for it, for a concrete subclass to fill and use.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.function.FunctionBean;

import app.listener.ValueConsumer;
public abstract class FunctionItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    protected ValueConsumer<FunctionBean> functionItemHolder;

    protected FunctionBean functionItem;


    /**
     * imgIcon becomes iconView and titleText becomes titleView.
     */
    protected FunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imgIcon;
        this.titleView = titleText;
    }

}
