/*
 * Abstract binding for a titled list block. It holds a title text, a content ConstraintLayout and
 * a RecyclerView, with one setter for a count the subclass binds.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Boxed Integer so that a count can be absent; setCount accepts null.
     */
    protected Integer count;

    protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout contentLayout, View divider, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

    public abstract void setCount(@Nullable Integer count);
}
