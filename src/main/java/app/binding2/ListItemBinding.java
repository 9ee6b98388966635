/*
 * Binds a list screen made of a RecyclerView and an empty-state text view, and holds one nullable
 * click listener set through an abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView emptyView;

    /**
     * listView and emptyView are taken from the second and third view arguments, in that order;
     * the click listener field starts null.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View statusBar, @NonNull RecyclerView listView, @NonNull TextView emptyView, @NonNull TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener mClickListener;

}
