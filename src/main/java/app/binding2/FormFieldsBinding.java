/*
 * Exposes the title, subtitle, prefix, suffix, input and error views of a form field row. It
 * declares abstract setters for input type, hint, maximum length, row index, label, value text and
 * click handler, which a concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView prefixView;

    public final TextView suffixView;

    public final EditText inputView;

    public final TextView errorView;

    /**
     * inputType, maxLength and rowIndex are boxed Integers, so each may be null, which is distinct
     * from zero.
     */
    protected Integer inputType;

    protected String hintText;

    protected Integer maxLength;

    protected Integer rowIndex;

    protected String label;

    protected String unitText;

    protected String valueText;

    protected View.OnClickListener clickHandler;


    /**
     * The titleText, zoneText, prefixCountText, suffixAddText, priceEdit and oweTipText arguments
     * are exposed under the view field names.
     */
    protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView zoneText, View rowLayout, View checkWrapper
        , View checkLayout, TextView prefixCountText, TextView suffixAddText
        , EditText priceEdit, TextView oweTipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleText;
        this.subtitleView = zoneText;
        this.prefixView = prefixCountText;
        this.suffixView = suffixAddText;
        this.inputView = priceEdit;
        this.errorView = oweTipText;
    }

    public abstract void setInputType(Integer inputType);

    public abstract void setHint(String hintText);

    public abstract void setMaxLength(Integer maxLength);

    public abstract void setRowIndex(Integer rowIndex);

    public abstract void setLabel(String label);

    public abstract void setValueText(String valueText);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
