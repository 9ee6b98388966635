/*
 * Exposes the cancel, confirm, input, title and subtitle views of a dialog form. Each of the four
 * abstract setters stores a value that the generated subclass pushes into the layout when it
 * rebinds.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the number input dialog with title, subtitle, input value and click listener.
 */
public abstract class InputFormBinding2 extends ViewDataBinding {

    /**
     * Text pushed into the form through setInputValue; what the user types later sits in
     * inputEdit, not in this field.
     */
    protected String inputValue;
    protected String title;
    protected String subtitle;
    /**
     * The only click listener the form carries; cancelButton and confirmButton are both public, so
     * the listener can compare the clicked view against them.
     */
    protected View.OnClickListener clickListener;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Public so callers can read the typed text or change input settings directly.
     */
    public final EditText inputEdit;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The two line views are dropped.
     */
    protected InputFormBinding2(Object component, View root
            , int localFieldCount
            , android.widget.TextView cancelButton, android.view.View buttonLine
            , android.view.View bottomLine, android.widget.TextView confirmButton
            , android.widget.EditText inputEdit, android.widget.TextView subtitleText
            , android.widget.TextView titleText) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);

    public abstract void setInputValue(String InputValue);

    public abstract void setSubtitle(String Subtitle);

}
