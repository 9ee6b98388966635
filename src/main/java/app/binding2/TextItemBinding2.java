/*
 * Binds a single string to an item whose root layout and caption text are exposed; setItemText is
 * the only input and accepts null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView captionText;
    /**
     * Null until setItemText runs.
     */
    @Bindable
    protected String mItemText;

    protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.captionText = captionText;
    }

    public abstract void setItemText(@Nullable String itemText);
}
