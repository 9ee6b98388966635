/*
 * Describes one product line of a bill. The constructor keeps the name, code, price, amount,
 * discount, unit and remark texts plus the image and layouts as final fields. Three abstract
 * setters supply a BillProduct, an int quantity and an Integer-typed callback, and the subclass
 * applies them to the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillProductItemBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView remarkText;
    /**
     * Typed on Integer, the boxed counterpart of the int quantity property below; its setter
     * accepts null.
     */
    @Bindable
    protected IndexedItemCallback<Integer> mQuantityHolder;
    /**
     * Primitive, so it is 0 until setQuantity is called; nothing in this class rejects negative
     * values.
     */
    @Bindable
    protected int mQuantity;
    @Bindable
    protected BillProduct mBillProduct;

    /**
     * The classifyText argument is stored as nameText; each other stored field takes the argument
     * of the same name.
     */
    protected BillProductItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout checkBoxLayout, TextView classifyText, ConstraintLayout rootLayout, TextView codeText,
            TextView colorText, LinearLayout priceLayout, TextView priceText, TextView quantityText,
            TextView amountText, LinearLayout discountLayout, TextView discountText, ImageView productImage,
            TextView unitText, TextView remarkText, TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = classifyText;
        this.rootLayout = rootLayout;
        this.codeText = codeText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.amountText = amountText;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.productImage = productImage;
        this.unitText = unitText;
        this.remarkText = remarkText;
    }

    public abstract void setQuantityHolder(@Nullable IndexedItemCallback<Integer> quantityHolder);

    public abstract void setQuantity(int quantity);

    /**
     * Accepts null per its annotation; the subclass decides what the row shows in that case.
     */
    public abstract void setBillProduct(@Nullable BillProduct billProduct);
}
