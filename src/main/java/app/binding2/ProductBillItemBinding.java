/*
 * Abstract list-row binding for a product line on a bill. It exposes the name, code, quantity,
 * amount, price, stock and remark texts, the unit and discount areas and a thumbnail image. The
 * subclass implements setters for the BillProduct, its position, an editable flag and an
 * IndexedItemCallback<Integer>, and keeps those values in the protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class ProductBillItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final LinearLayout unitLayout;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView remarkText;

    /**
     * Primitive boolean, so it reads false until setEditable is called.
     */
    protected boolean editable;

    protected BillProduct product;

    /**
     * Row position given to setPosition. As a primitive int it reads 0 until set.
     */
    protected int position;

    /**
     * Its item type is Integer rather than the product bean, so the events it receives carry
     * Integer values.
     */
    protected IndexedItemCallback<Integer> listener;

    protected ProductBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView nameText, ConstraintLayout itemLayout, TextView codeText, TextView codeLabelText, LinearLayout unitLayout, TextView quantityText, TextView quantityLabelText, TextView amountText, LinearLayout discountLayout, TextView priceText, ImageView thumbnailImage, TextView stockText, TextView remarkText, TextView quantityText2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.unitLayout = unitLayout;
        this.nameText = nameText;
        this.itemLayout = itemLayout;
        this.codeText = codeText;
        this.quantityText = quantityText;
        this.amountText = amountText;
        this.discountLayout = discountLayout;
        this.priceText = priceText;
        this.thumbnailImage = thumbnailImage;
        this.stockText = stockText;
        this.remarkText = remarkText;
    }

    /**
     * None of these four setters carries a nullability annotation.
     */
    public abstract void setListener(IndexedItemCallback<Integer> listener);

    public abstract void setPosition(int position);

    public abstract void setEditable(boolean editable);

    public abstract void setProduct(BillProduct product);
}
