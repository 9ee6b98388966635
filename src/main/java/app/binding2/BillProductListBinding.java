/*
 * Holds the same bill product row views as the single item binding, but its callback is typed on
 * BillProduct instead of an index and it carries no position variable. The three bound variables
 * are protected fields with no setters declared in this class, so only subclasses assign them.
 * There is no inflate method; instances come from a concrete subclass built by the data-binding
 * framework.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import app.listener.IndexedItemCallback;

public abstract class BillProductListBinding extends ViewDataBinding {

    /**
     * Flag for whether the row can be edited; the subclass assigns it directly because no setter
     * exists here.
     */
    protected boolean editable;
    /**
     * Product displayed by the row and passed as-is to billProductSelector when it fires.
     */
    protected BillProduct billProduct;
    /**
     * Reports the BillProduct object itself, so the receiver does not need the row's position to
     * find the entry.
     */
    protected IndexedItemCallback<BillProduct> billProductSelector;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final TextView priceText;
    public final LinearLayout unitLayout;
    public final TextView unitText;
    public final TextView amountText;
    public final LinearLayout discountLayout;
    public final TextView discountText;
    /**
     * Exposed publicly so code outside the binding can attach behaviour to the delete control.
     */
    public final ImageView deleteImage;
    public final TextView subtotalText;
    /**
     * Last of the public view references; each one is assigned once in the constructor and never
     * changes afterwards.
     */
    public final TextView totalText;

    protected BillProductListBinding(Object component, View root
            , int localFieldCount
            , android.widget.LinearLayout layout
            , android.widget.TextView nameText, androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView priceText, android.widget.TextView priceLabel
            , android.widget.LinearLayout unitLayout, androidx.recyclerview.widget.RecyclerView productList
            , android.widget.TextView unitText
            , android.widget.TextView unitLabel
            , android.widget.TextView amountText
            , android.widget.LinearLayout discountLayout
            ,android.widget.TextView discountText, ImageView deleteImage, TextView subtotalText
            , TextView totalText, TextView extraText) {
        super(component, root, localFieldCount);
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
}
