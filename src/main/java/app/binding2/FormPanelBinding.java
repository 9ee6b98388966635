package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The SKU quantity dialog: a message, a suggestion, an input value and one click handler.
 */
public abstract class FormPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextView suggestionView;
    @NonNull
    public final TextView messageView;
    protected String message;
    protected String suggestion;
    protected String inputValue;
    protected View.OnClickListener clickHandler;

    /**
     * topLine and bottomLine are taken as parameters but not kept, so they are only
     * reachable through the root view.
     */
    protected FormPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView cancelButton, View topLine, View bottomLine, TextView confirmButton,
                               EditText inputView, TextView suggestionView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputView = inputView;
        this.suggestionView = suggestionView;
        this.messageView = messageView;
    }

    /**
     * A null text is allowed. How null is shown depends on the layout's binding expressions.
     */
    public abstract void setInputValue(@Nullable String inputValue);

    public abstract void setSuggestion(@Nullable String suggestion);

    public abstract void setMessage(@Nullable String message);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
