/*
 * Abstract binding for a one-line text row with an icon. The subclass constructor supplies the
 * root, text and icon views, and the subclass's setText stores the text in mText.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final ImageView ivIcon;


    /**
     * Null until setText is called.
     */
    protected String mText;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, TextView tvText, ImageView ivIcon, ImageView ivArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tvText = tvText;
        this.ivIcon = ivIcon;
    }
    public abstract void setText(@Nullable String Text);
}
