/*
 * Abstract base for a product row binding. A subclass constructor passes in the row's views, which
 * are kept as public final fields, and protected fields hold the variables that the abstract
 * setters declare. This class contains no binding logic: it stores references and exposes state
 * through getState. Until a subclass assigns them, the variable fields keep Java defaults: null
 * references, 0 and false.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import transfer.confirm.TransferSkuAdapter;

public abstract class BillProductBinding4 extends ViewDataBinding {
    /**
     * Public finals, so code holding the binding reaches each view directly. Each is assigned once
     * in the constructor, exactly as the subclass passes it.
     */
    public final ImageView checkIcon;
    public final ImageView expandIcon;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final ConstraintLayout itemLayout;
    public final TextView codeText;
    public final TextView nameText;
    public final TextView specText;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final TextView priceText;
    public final ImageView moreIcon;
    public final TextView countText;
    public final LinearLayout countLayout;
    public final RecyclerView recyclerView;
    public final TextView unitText;
    public final TextView amountText;
    public final EditText countEdit;
    public final LinearLayout priceLayout;
    public final ImageView clearIcon;
    public final NestedScrollView scrollView;
    public final EditText remarkEdit;
    public final TextView remarkText;
    public final ImageView barcodeIcon;
    public final TextView totalText;
    public final TextView taxText;
    public final TextView discountText;
    /**
     * Bound variables. Nothing in this class assigns them, so their values come entirely from
     * subclass setter implementations.
     */
    protected IndexedItemCallback<BillProduct> productListener;
    protected int index;
    protected BillProduct product;
    protected int position;
    protected TransferSkuAdapter state;
    /**
     * The three show flags stay false until a subclass setter assigns them.
     */
    protected boolean showTitle;
    protected boolean showCount;
    protected boolean showImage;

    protected BillProductBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView checkIcon, ImageView expandIcon, LinearLayout headerLayout, LinearLayout contentLayout,
                                  TextView titleText, ConstraintLayout itemLayout, TextView codeText, TextView nameText,
                                  TextView specText, ImageView deleteIcon, ImageView editIcon, ImageView priceInputIcon, TextView priceText,
                                  ImageView moreIcon, TextView countText, LinearLayout countLayout, RecyclerView recyclerView,
                                  TextView unitText, TextView amountText, EditText countEdit, LinearLayout priceLayout, ImageView clearIcon,
                                  NestedScrollView scrollView, EditText remarkEdit, TextView remarkText, ImageView barcodeIcon, TextView totalText,
                                  TextView taxText, TextView discountText) {
        // _localFieldCount is passed to ViewDataBinding unchanged, together with the component and
        // root view.
        super(_bindingComponent, _root, _localFieldCount);

        // Views are stored as given, with no casting or null checks here.
        this.checkIcon = checkIcon;
        this.expandIcon = expandIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
        this.codeText = codeText;
        this.nameText = nameText;
        this.specText = specText;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.priceText = priceText;
        this.moreIcon = moreIcon;
        this.countText = countText;
        this.countLayout = countLayout;
        this.recyclerView = recyclerView;
        this.unitText = unitText;
        this.amountText = amountText;
        this.countEdit = countEdit;
        this.priceLayout = priceLayout;
        this.clearIcon = clearIcon;
        this.scrollView = scrollView;
        this.remarkEdit = remarkEdit;
        this.remarkText = remarkText;
        this.barcodeIcon = barcodeIcon;
        this.totalText = totalText;
        this.taxText = taxText;
        this.discountText = discountText;
    }

    /**
     * Each setter is abstract; storing the value and reacting to it is left to the subclass.
     */
    public abstract void setProductListener(IndexedItemCallback<BillProduct> productListener);
    public abstract void setIndex(int index);
    public abstract void setProduct(BillProduct product);
    public abstract void setPosition(int position);
    public abstract void setState(TransferSkuAdapter state);
    public abstract void setShowTitle(boolean showTitle);
    public abstract void setShowCount(boolean showCount);
    public abstract void setShowImage(boolean showImage);
    /**
     * Returns the stored adapter directly, which is null before any subclass stores one.
     */
    public TransferSkuAdapter getState() {
        return state;
    }
}
