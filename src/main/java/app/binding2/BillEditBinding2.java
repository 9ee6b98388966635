/*
 * Abstract data binding base for a bill item editing layout, holding typed references to
 * twenty-five of the layout's views and the backing fields of seven bindable variables. A concrete
 * subclass calls the protected constructor with the views in a fixed order, and the constructor
 * passes the binding component, root view and local field count to ViewDataBinding before storing
 * each view in a final field. Callers change the presenter, mode, product, product list callback,
 * position, editable flag and stock flag only through the abstract setters, which the subclass
 * implements. Only the presenter can be read back here, through getPresenter.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.product.BillSkuAdapter;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillEditBinding2 extends ViewDataBinding {
    @Nullable
    public final ImageView iconView;
    @Nullable
    public final LinearLayout headerLayout;
    @Nullable
    public final LinearLayout bodyLayout;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final TextView priceView;
    @Nullable
    public final TextView quantityView;
    @Nullable
    public final TextView totalView;
    @Nullable
    public final ImageView closeIcon;
    @Nullable
    public final TextView discountView;
    @Nullable
    public final ImageView scanIcon;
    @Nullable
    public final TextView unitView;
    @Nullable
    public final LinearLayout itemsLayout;
    @Nullable
    public final RecyclerView itemsRecycler;
    @Nullable
    public final TextView stockView;
    @Nullable
    public final TextView remarkView;
    @Nullable
    public final EditText inputEdit;
    @Nullable
    public final LinearLayout footerLayout;
    @Nullable
    public final ImageView clearIcon;
    @Nullable
    public final NestedScrollView scrollView;
    @Nullable
    public final LinearLayout actionLayout;
    @Nullable
    public final TextView noteView;
    @Nullable
    public final ImageView arrowIcon;
    @Nullable
    public final TextView subtotalView;
    @Nullable
    public final TextView taxView;
    @Nullable
    public final TextView payView;
    /**
     * Backing fields for the bindable variables; at this level they change only through the
     * abstract setters below, and they start at Java defaults (null, 0, false) because the
     * constructor never assigns them.
     */
    @Bindable
    protected BillSkuAdapter mPresenter;
    @Bindable
    protected int mMode;
    @Bindable
    protected BillProduct mProduct;
    @Bindable
    protected IndexedItemCallback<BillProduct> mProductList;
    @Bindable
    protected int mPosition;
    @Bindable
    protected boolean mEditable;
    @Bindable
    protected boolean mShowStock;

    /**
     * Views are matched purely by position, so passing two views of the same type in swapped order
     * still compiles but binds each field to the wrong view.
     */
    protected BillEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, LinearLayout headerLayout, LinearLayout bodyLayout
        , TextView titleView, ConstraintLayout rootLayout, TextView priceView, TextView quantityView
        , TextView totalView, ImageView closeIcon, ImageView unused, TextView discountView
        , ImageView scanIcon, TextView unitView, LinearLayout itemsLayout, RecyclerView itemsRecycler
        , TextView stockView, TextView remarkView, EditText inputEdit, LinearLayout footerLayout
        , ImageView clearIcon, NestedScrollView scrollView, LinearLayout actionLayout
        , TextView noteView, ImageView arrowIcon, TextView subtotalView, TextView taxView
        , TextView payView) {
        // The superclass is initialised first with the component, the root view and the count of
        // observed local fields, as Java requires before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.totalView = totalView;
        this.closeIcon = closeIcon;
        this.discountView = discountView;
        this.scanIcon = scanIcon;
        this.unitView = unitView;
        this.itemsLayout = itemsLayout;
        this.itemsRecycler = itemsRecycler;
        this.stockView = stockView;
        this.remarkView = remarkView;
        this.inputEdit = inputEdit;
        this.footerLayout = footerLayout;
        this.clearIcon = clearIcon;
        this.scrollView = scrollView;
        this.actionLayout = actionLayout;
        this.noteView = noteView;
        this.arrowIcon = arrowIcon;
        this.subtotalView = subtotalView;
        this.taxView = taxView;
        this.payView = payView;
    }

    /**
     * Implemented by the subclass; getPresenter returns mPresenter as stored, which stays null
     * until a presenter has been set.
     */
    public abstract void setPresenter(@Nullable BillSkuAdapter Presenter);
    @Nullable
    public BillSkuAdapter getPresenter() {
        return mPresenter;
    }

    /**
     * Mode and position are plain ints and no range is checked at this level.
     */
    public abstract void setMode(int Mode);

    public abstract void setProduct(@Nullable BillProduct Product);

    public abstract void setProductList(@Nullable IndexedItemCallback<BillProduct> ProductList);

    public abstract void setPosition(int Position);

    /**
     * Editable and show-stock are separate booleans, so the subclass receives each one
     * independently.
     */
    public abstract void setEditable(boolean Editable);

    public abstract void setShowStock(boolean ShowStock);
}
