/*
 * Exposes the close icon, content ConstraintLayout and RecyclerView of a dialog layout and carries
 * the owning Dialog as a binding variable, set through the abstract setDialog; it has no inflate
 * factory.
 */
package app.binding2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogContainerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    /**
     * Holds a Dialog reference for the layout's bindings; this class never reads it, and it starts
     * null.
     */
    protected Dialog dialog;

    protected DialogContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView closeIcon, ConstraintLayout contentLayout,
                                     RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

    public abstract void setDialog(@Nullable Dialog dialog);
}
