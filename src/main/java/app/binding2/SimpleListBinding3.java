/*
 * Binding base for a dialog list with a title, a RecyclerView and an empty-state text, plus a
 * click listener behind an abstract setter; it has no inflate helper.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding3
        extends ViewDataBinding {

    public final TextView dialogTitleText, emptyText;
    public final RecyclerView recyclerView;

    /**
     * emptyText is taken from the dialogText argument; the other arguments after root are
     * positional views.
     */
    protected SimpleListBinding3(Object obj, View root, int vId, TextView dialogTitleText, View divider, View spaceView, RecyclerView recyclerView, TextView dialogText, TextView cancelText) {
        super(obj, root, vId);

        this.dialogTitleText = dialogTitleText;
        this.recyclerView = recyclerView;
        this.emptyText = dialogText;
    }

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);
}
