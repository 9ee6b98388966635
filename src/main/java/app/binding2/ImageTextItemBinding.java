/*
 * Binds an item with an icon and a label text view, and keeps one nullable click listener in a
 * protected field for an implementing subclass to attach.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * The icon and the label are the third and fourth view arguments, after date and left.
     */
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView date, @NonNull View left, @NonNull ImageView iconView, @NonNull TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener mClickListener;

}
