/*
 * Abstract binding for one product row in an indexed bill list that can show a selected state. The
 * subclass constructor supplies the inflated views, and eight of them are kept as public fields.
 * The subclass implements setItem, setCallback and setSelected, and their values land in the
 * protected fields that its binding expressions read.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.bill.BillProductIndexBean;

import app.listener.IndexedItemCallback;

public abstract class BillProductIndexItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvProduct;
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvQtyValue;
    @NonNull
    public final TextView tvAmount;


    /**
     * Bean for this row; null until setItem is called.
     */
    protected BillProductIndexBean mItem;

    /**
     * Callback typed on the same bean as mItem; null until setCallback is called.
     */
    protected IndexedItemCallback<BillProductIndexBean> mCallback;

    /**
     * Selection flag stored by setSelected; a new row starts unselected because a boolean field
     * defaults to false.
     */
    protected boolean mSelected;

    protected BillProductIndexItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvIndex, LinearLayout llRoot, ConstraintLayout clRoot, ImageView ivCheck,
        TextView tvClient, TextView tvProduct, ImageView ivArrow, TextView tvQtyValue,
        TextView tvQtyTitle, TextView tvAmountTitle, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
        this.llRoot = llRoot;
        this.clRoot = clRoot;
        this.ivCheck = ivCheck;
        this.tvProduct = tvProduct;
        this.ivArrow = ivArrow;
        this.tvQtyValue = tvQtyValue;
        this.tvAmount = tvAmount;
    }
    public abstract void setCallback(@Nullable IndexedItemCallback<BillProductIndexBean> callback);
    public abstract void setSelected(boolean selected);
    public abstract void setItem(@Nullable BillProductIndexBean item);
}
