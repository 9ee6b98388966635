/*
 * Abstract holder for a row with title, subtitle, value and caption text views inside a root
 * ConstraintLayout. It declares five protected variables (expanded flag, subtitle, click listener,
 * title, caption) for a subclass's setters to store and bind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductFeatureBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView captionView;
    protected boolean mExpanded;
    protected String mSubtitle;
    protected View.OnClickListener mClickListener;
    protected String mTitle;
    protected String mCaption;

    /**
     * The parameter order differs from the field order. The four TextViews can be swapped without
     * a compile error, so callers must follow this list.
     */
    protected ProductFeatureBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ConstraintLayout rootLayout
        , TextView subtitleView
        , TextView valueView
        , TextView captionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
    }

    public abstract void setExpanded(boolean Expanded);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setTitle(String Title);

    public abstract void setCaption(String Caption);
}
