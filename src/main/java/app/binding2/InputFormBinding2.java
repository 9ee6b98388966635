package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the number input dialog with title, subtitle, input value and click listener.
 */
public abstract class InputFormBinding2 extends ViewDataBinding {

    protected String inputValue;
    protected String title;
    protected String subtitle;
    protected View.OnClickListener clickListener;
    public final TextView titleText;
    public final TextView hintText;
    public final EditText inputEdit;
    public final TextView submitText;
    public final TextView cancelText;

    /**
     * The two line views are dropped. enEdit becomes submitText and thumbnailImage becomes
     * cancelText.
     */
    protected InputFormBinding2(Object component, View root
            , int localFieldCount
            , android.widget.TextView titleText, android.view.View bootomLine
            , android.view.View topLine, android.widget.TextView hintText
            , android.widget.EditText inputEdit, android.widget.TextView enEdit
            , android.widget.TextView thumbnailImage) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.submitText = enEdit;
        this.cancelText = thumbnailImage;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);

    public abstract void setInputValue(String InputValue);

    public abstract void setSubtitle(String Subtitle);

}
