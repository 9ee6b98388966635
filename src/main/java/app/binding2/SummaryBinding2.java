/*
 * Abstract binding for a summary view. It keeps a code text, a name text, four value texts and a
 * recycler as public finals, and declares setters for a name string, a code string and a click
 * listener. A subclass stores those values in the protected fields and maps them onto the views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SummaryBinding2 extends ViewDataBinding {
    public final TextView codeText;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final TextView totalText;
    public final TextView amountText;
    public final TextView priceText;
    public final TextView countText;
    protected String name;
    protected android.view.View.OnClickListener clickListener;
    protected String code;

    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout codeLayout, TextView codeText, View codeLine, View countLine,
                              RecyclerView recyclerView, TextView nameText, TextView totalText,
                              TextView amountText, TextView priceText, LinearLayout summaryLayout,
                              TextView summaryText, TextView countText) {
        // Of the views passed in, the seven that are exposed are stored unchanged after the
        // superclass call.
        super(_bindingComponent, _root, _localFieldCount);

        this.codeText = codeText;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.totalText = totalText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.countText = countText;
    }

    /**
     * The abstract setters leave name, code and clickListener at null until a subclass
     * implementation assigns them.
     */
    public abstract void setName(String name);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setCode(String code);
}
