/*
 * Binding base for a dialog-style list with a title, a RecyclerView, a footer and an empty-state
 * text, plus abstract setters for a click listener, count bounds and a keyword; it has no inflate
 * helper, so it must be built elsewhere, for example through DataBindingUtil.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonListBinding
        extends ViewDataBinding {

    public final TextView titleText, footerText, emptyText;
    public final RecyclerView listView;

    protected CommonListBinding(Object obj, View root, int vId, TextView titleText, View divider1, View spaceView, TextView dialogText, RecyclerView listView, TextView footerText) {
        super(obj, root, vId);
        this.titleText = titleText;
        // emptyText is filled from the dialogText argument.
        this.emptyText = dialogText;
        this.listView = listView;
        this.footerText = footerText;
    }

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * minCount and maxCount are boxed Integers, so null means unset, and unboxing a null into an
     * int would throw.
     */
    protected Integer minCount;

    public abstract void setMinCount(Integer minCount);

    protected Integer maxCount;

    public abstract void setMaxCount(Integer maxCount);

    protected String keyword;

    public abstract void setKeyword(String keyword);
}
