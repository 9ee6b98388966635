/*
 * Exposes the root layout, icon and title views of a main tab item. Abstract setters let a
 * concrete subclass store the MainTabItem and the ValueConsumer typed for it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.main.MainTabItem;

import app.listener.ValueConsumer;
public abstract class MainTabItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    protected ValueConsumer<MainTabItem> tabItemHolder;

    protected MainTabItem tabItem;


    /**
     * contentLayout is exposed as rootLayout, ivIcon as iconView and tvTitle as titleView.
     */
    protected MainTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout, ImageView ivIcon, TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = contentLayout;
        this.iconView = ivIcon;
        this.titleView = tvTitle;
    }

    public abstract void setTabItemHolder(ValueConsumer<MainTabItem> tabItemHolder);

    public abstract void setTabItem(MainTabItem tabItem);

}
