/*
 * Exposes a radio group and two text views of a radio filter layout. An abstract setter lets a
 * concrete subclass store the click handler.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFilterBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;

    public final TextView leftText;

    public final TextView rightText;

    protected View.OnClickListener clickHandler;


    /**
     * priceTitleText is exposed as leftText and quantityText as rightText. radioGroup is stored
     * under its own name.
     */
    protected RadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buyingLayout, RadioButton radioBtnIn, RadioButton radioBtnOut
        , RadioGroup radioGroup, TextView priceTitleText, View priceLayout
        , View quantityLayout, TextView quantityText, TextView totalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.leftText = priceTitleText;
        this.rightText = quantityText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
