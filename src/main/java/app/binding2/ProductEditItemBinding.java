/*
 * Declares the abstract data-binding type for a product row that is edited in place. Final fields
 * expose the quantity and discount inputs, the name, price, amount, barcode and remark texts, the
 * delete icon, and the expand, unit and batch sections. The product, position and click listener
 * are held in protected fields beside abstract setters, and getProduct reads the product field
 * back.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class ProductEditItemBinding extends ViewDataBinding {
  public final EditText discountEdit;
  public final TextView amountText;
  public final LinearLayout remarkLL;
  public final TextView remarkText;
  public final TextView nameText;
  public final TextView priceText;

  protected View.OnClickListener clickListener;
  protected BillProduct product;
  public final LinearLayout expandLL;
  public final LinearLayout unitLL;
  protected int position;
  public final LinearLayout batchLL;
  public final TextView barcodeText;
  public final EditText quantityEdit;
  public final LinearLayout rootLL;

  public final ImageView deleteIcon;

  /**
   * Arguments come in the order fixed by the layout mapping. downLine, lineView and checkWarningLL
   * are accepted but not stored, so those views cannot be reached through this binding.
   */
  protected ProductEditItemBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount, final LinearLayout rootLL,
                                   final LinearLayout expandLL, final LinearLayout unitLL,
                                   final LinearLayout batchLL, final TextView barcodeText,
                                   final EditText quantityEdit, final TextView nameText,
                                   final TextView priceText, final View downLine, final View lineView,
                                   final ImageView deleteIcon, final EditText discountEdit,
                                   final LinearLayout checkWarningLL, final TextView amountText,
                                   final LinearLayout remarkLL, final TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLL = rootLL;
    this.expandLL = expandLL;
    this.unitLL = unitLL;

    this.batchLL = batchLL;
    this.barcodeText = barcodeText;
    this.quantityEdit = quantityEdit;
    this.nameText = nameText;
    this.priceText = priceText;

    this.deleteIcon = deleteIcon;
    this.discountEdit = discountEdit;

    this.amountText = amountText;
    this.remarkLL = remarkLL;
    this.remarkText = remarkText;
  }

  public abstract void setProduct(final BillProduct product);

  public abstract void setPosition(final int position);

  /**
   * Returns the product field as it stands, which is null if nothing has been stored in it.
   */
  public BillProduct getProduct() {
    return this.product;
  }

  public abstract void setClickListener(final View.OnClickListener clickListener);
}
