/*
 * Abstract data binding base for an industry list row: it stores the root layout, an icon
 * ImageView and a name TextView, and declares setters for an IndustryBean and an indexed list
 * callback of IndustryBean that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.industry.IndustryBean;

public abstract class IndustryItemBinding extends ViewDataBinding {
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ImageView iconView;
    @Nullable
    public final TextView nameView;
    /**
     * Both bindable values start as null and are changed only through the two abstract setters
     * below.
     */
    @Bindable
    protected IndustryBean mIndustry;
    @Bindable
    protected IndexedItemCallback<IndustryBean> mIndustryList;

    protected IndustryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView iconView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    public abstract void setIndustry(@Nullable IndustryBean Industry);

    public abstract void setIndustryList(@Nullable IndexedItemCallback<IndustryBean> IndustryList);
}
