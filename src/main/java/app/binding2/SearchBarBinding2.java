/*
 * Exposes the title, hint, clear icon and input views of a search bar. Abstract setters let a
 * concrete subclass store the keyword and the click handler.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public final TextView hintView;

    public final ImageView clearIcon;

    public final EditText inputView;

    protected String keyword;

    protected View.OnClickListener clickHandler;


    /**
     * Of the seven view arguments, the titleView, hintView, clearIcon and inputView arguments
     * become fields.
     */
    protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, View searchLayout, View menuLayout, TextView hintView
        , ImageView clearIcon, EditText inputView, TextView menuText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.hintView = hintView;
        this.clearIcon = clearIcon;
        this.inputView = inputView;
    }

    public abstract void setKeyword(String keyword);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
