/*
 * Holds one bill product row with name, price, unit, amount, discount, subtotal and total texts
 * plus a delete image. Four bound variables live in protected fields: the product, an editable
 * flag, the row position and a callback typed on Integer. A concrete subclass supplies the views
 * and implements the abstract setters, so a tap can report the row's index back through the
 * callback.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import app.listener.IndexedItemCallback;

public abstract class BillProductItemBinding5 extends ViewDataBinding {

    /**
     * Read by the layout's expressions to vary the row between edit and read-only display; it
     * changes through setEditable.
     */
    protected boolean editable;
    /**
     * Product whose values fill the row's texts; assigned through setBillProduct.
     */
    protected BillProduct billProduct;
    /**
     * Index stored with the row and reported through positionSelector, so it must be reset with
     * setPosition whenever the row is bound to a different entry.
     */
    protected int position;
    /**
     * Callback typed on Integer, so it receives the stored position rather than the BillProduct
     * object.
     */
    protected IndexedItemCallback<Integer> positionSelector;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final TextView priceText;
    public final LinearLayout unitLayout;
    public final TextView unitText;
    public final TextView amountText;
    public final LinearLayout discountLayout;
    public final TextView discountText;
    /**
     * Public so the hosting code can reach the delete control directly as well as through the
     * bound callback.
     */
    public final ImageView deleteImage;
    public final TextView subtotalText;
    public final TextView totalText;

    protected BillProductItemBinding5(Object bindingComponent, View root
            , int localFieldCount, android.widget.LinearLayout layout
            , android.widget.TextView nameText, androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView priceText, android.widget.TextView priceLabel
            , android.widget.LinearLayout unitLayout, android.widget.TextView unitText, android.widget.TextView unitLabel
            , android.widget.TextView amountText, android.widget.LinearLayout discountLayout
            , android.widget.TextView discountText, ImageView deleteImage, TextView subtotalText
            , TextView totalText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.unitLayout = unitLayout;
        this.unitText = unitText;
        this.amountText = amountText;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.deleteImage = deleteImage;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
    }

    public abstract void setBillProduct(BillProduct BillProduct);

    public abstract void setEditable(boolean Editable);

    public abstract void setPosition(int Position);

    public abstract void setPositionSelector(IndexedItemCallback<Integer> PositionSelector);

}
