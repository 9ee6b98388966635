/*
 * Wraps a layout whose only exposed view is a ConstraintLayout, stored as rootLayout at
 * construction. No data variables are declared.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;


    /**
     * Only the rootLayout argument is kept.
     */
    protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badgeView, ConstraintLayout rootLayout, TextView contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
