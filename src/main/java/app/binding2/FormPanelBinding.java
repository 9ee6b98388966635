package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A generic form row driven by three text values and one click handler.
 */
public abstract class FormPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView actionView;
    protected String message;
    protected String suggestion;
    protected String inputValue;
    protected View.OnClickListener clickHandler;

    /**
     * firstLayout and secondLayout are taken as parameters but not kept, so they are only
     * reachable through the root view.
     */
    protected FormPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView labelView, View firstLayout, View secondLayout, TextView valueView,
                               EditText inputView, TextView noteView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.inputView = inputView;
        this.noteView = noteView;
        this.actionView = actionView;
    }

    /**
     * A null text is allowed. How null is shown depends on the layout's binding expressions.
     */
    public abstract void setInputValue(@Nullable String inputValue);

    public abstract void setSuggestion(@Nullable String suggestion);

    public abstract void setMessage(@Nullable String message);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
