/*
 * Binds one BillProduct line of a bill to a large row. The row has icon, name, code, price,
 * quantity, unit, amount, tax, discount and total views, a remark input and a RecyclerView inside
 * a NestedScrollView, framed by header, footer and bottom layouts. Its state covers the product,
 * an IndexedItemCallback of BillProduct, a SkuAdapter as product state, a mode, a selected index,
 * and editable and expanded flags, each set through an abstract setter. Only the product state has
 * a getter.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import app.inventory.create.SkuAdapter;
import app.listener.IndexedItemCallback;

public abstract class BillProductBinding7 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView qtyView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final TextView taxView;
    @NonNull
    public final TextView discountView;

    /**
     * The ViewDataBinding constructor runs first, then each exposed view is copied into its final
     * field; no view is checked or changed here.
     */
    protected BillProductBinding7(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TextView codeView, @NonNull ConstraintLayout rootLayout, @NonNull TextView priceView, @NonNull TextView qtyView, @NonNull TextView qtyArriveView, @NonNull ImageView arrowView, @NonNull ImageView tipView, @NonNull TextView unitView, @NonNull TextView amountView, @NonNull LinearLayout footerLayout, @NonNull RecyclerView listView, @NonNull TextView remarkView, @NonNull TextView cancelView, @NonNull EditText inputView, @NonNull LinearLayout bottomLayout, @NonNull NestedScrollView scrollView, @NonNull TextView totalView, @NonNull ImageView deleteView, @NonNull TextView taxView, @NonNull TextView discountView, @NonNull TextView receiveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.leftLayout = leftLayout;
        this.codeView = codeView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.qtyView = qtyView;
        this.arrowView = arrowView;
        this.unitView = unitView;
        this.amountView = amountView;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.remarkView = remarkView;
        this.inputView = inputView;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.totalView = totalView;
        this.deleteView = deleteView;
        this.taxView = taxView;
        this.discountView = discountView;
    }

    /**
     * setMode and setSelectedIndex have no protected backing field in this class, so any storage
     * for them must come from the implementing subclass.
     */
    public abstract void setMode(int mode);

    public abstract void setProductState(@Nullable SkuAdapter productState);

    /**
     * Returns mProductState directly, so it is null until a SkuAdapter has been stored there.
     */
    @Nullable
    public SkuAdapter getProductState() {
        return mProductState;
    }

    public abstract void setBillProduct(@Nullable BillProduct billProduct);

    public abstract void setCallback(@Nullable IndexedItemCallback<BillProduct> callback);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setEditable(boolean editable);

    public abstract void setExpanded(boolean expanded);

    /**
     * Protected so an implementing subclass can keep the values passed to the setters; mEditable
     * and mExpanded start false, and mProductState, mBillProduct and mCallback start null.
     */
    protected SkuAdapter mProductState;

    protected BillProduct mBillProduct;

    protected IndexedItemCallback<BillProduct> mCallback;

    protected boolean mEditable;

    protected boolean mExpanded;

}
