/*
 * Wraps a layout whose only exposed view is an ImageView, stored as icon at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView icon;


    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

}
