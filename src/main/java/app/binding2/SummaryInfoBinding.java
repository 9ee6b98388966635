/*
 * Abstract data-binding holder for a summary info block. It keeps final references to a root
 * ConstraintLayout, name, value, count and label texts, an icon and three LinearLayouts. It holds
 * subtitle, unit, price, quantity and note as @Bindable strings. Abstract setters take an index, a
 * name and four of those strings; the subclass decides how they reach the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView labelView;

    /**
     * The values are strings, so callers pass text ready to display.
     */
    @Bindable
    protected String subtitle;

    @Bindable
    protected String unit;

    @Bindable
    protected String price;

    @Bindable
    protected String quantity;

    @Bindable
    protected String note;

    /**
     * super stores the component, root and observed-field count before the kept views are assigned
     * once each.
     */
    protected SummaryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleIcon,
            LinearLayout titleLayout, ConstraintLayout rootLayout, View divider, TextView nameView,
            ImageView iconView, TextView valueView, TextView countView, LinearLayout leftLayout,
            LinearLayout centerLayout, LinearLayout rightLayout, TextView labelView, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.countView = countView;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.labelView = labelView;
    }

    /**
     * Takes a boxed Integer, so null is a valid input distinct from 0; no field for it is declared
     * in this class.
     */
    public abstract void setIndex(@Nullable Integer index);

    public abstract void setName(@Nullable String name);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setUnit(@Nullable String unit);

    /**
     * price and quantity are passed as text, so no arithmetic between them happens here.
     */
    public abstract void setPrice(@Nullable String price);

    public abstract void setQuantity(@Nullable String quantity);
}
