/*
 * Exposes the price, discount, quantity, tax, remark and name edit texts of a price editing
 * layout, along with its clear icon and unit text. A concrete subclass implements the abstract
 * setters for the PriceBean and for two IndexedItemCallback holders, one typed for the bean and
 * one for strings.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.product.PriceBean;

import app.listener.IndexedItemCallback;
/**
 * Price editing binding. The number pad is an included BaseImagePickerBinding exposed as numberPad.
 */
public abstract class PriceEditBinding extends ViewDataBinding {

    public final EditText priceEdit;

    public final ConstraintLayout rootLayout;

    public final EditText discountEdit;

    public final BaseImagePickerBinding numberPad;

    public final EditText quantityEdit;

    public final EditText taxEdit;

    public final EditText remarkEdit;

    public final ImageView clearIcon;

    public final TextView unitText;

    public final EditText nameEdit;

    /**
     * Two holders with different type arguments, each set through its own abstract setter.
     */
    protected IndexedItemCallback<PriceBean> priceHolder;

    protected IndexedItemCallback<String> priceTextHolder;

    protected PriceBean price;


    /**
     * Arguments are positional. priceLayout is exposed as rootLayout and imageOption as numberPad,
     * while the other kept views keep their argument names.
     */
    protected PriceEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText priceEdit
        , ConstraintLayout priceLayout, EditText discountEdit, BaseImagePickerBinding imageOption, EditText quantityEdit
        , EditText taxEdit, EditText remarkEdit, LinearLayout quantityLayout
        , LinearLayout discountLayout, LinearLayout taxLayout, ImageView clearIcon
        , TextView unitText, EditText nameEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceEdit = priceEdit;
        this.rootLayout = priceLayout;
        this.discountEdit = discountEdit;
        this.numberPad = imageOption;
        this.quantityEdit = quantityEdit;
        this.taxEdit = taxEdit;
        this.remarkEdit = remarkEdit;
        this.clearIcon = clearIcon;
        this.unitText = unitText;
        this.nameEdit = nameEdit;
    }

    public abstract void setPriceHolder(IndexedItemCallback<PriceBean> priceHolder);

    public abstract void setPriceTextHolder(IndexedItemCallback<String> priceTextHolder);

    public abstract void setPrice(PriceBean price);

}
