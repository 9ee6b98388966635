/*
 * Abstract holder for an item layout's views and six variables: a selector adapter, a position, a
 * product, a selected flag, a count and an item callback. It exposes public final references to
 * all of its views, and only getSelector is implemented here. Every setter is left to a concrete
 * subclass, which decides what each one refreshes.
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

import app.bill.back2.BillBackSkuAdapter;
import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

public abstract class BillProductBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    public final ConstraintLayout rootLayout;
    public final TextView taxText;
    public final TextView stockText;
    public final TextView codeText;
    public final RecyclerView listView;
    public final ImageView clearIcon;
    public final ImageView deleteIcon;
    public final ImageView taxIcon;
    public final TextView amountText;
    public final LinearLayout summaryLayout;
    public final NestedScrollView scrollView;
    public final TextView totalText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView unitText;
    public final EditText searchInput;
    public final TextView subtotalText;
    public final ImageView iconView;
    public final ImageView addIcon;
    public final TextView countText;
    public final LinearLayout bottomLayout;
    public final LinearLayout actionLayout;
    public final TextView nameText;
    /**
     * The variable fields are protected so that a subclass's setters can store into them and its
     * binding pass can read them; this class never writes them.
     */
    protected BillBackSkuAdapter mSelector;
    protected int mPosition;
    protected BillProduct mProduct;
    protected boolean mSelected;
    protected int mCount;
    protected IndexedItemCallback<BillProduct> mProductList;

    /**
     * Views must be passed in this parameter order, which differs from the field declaration
     * order. Each argument goes to the field of the same name, so swapping two arguments of the
     * same type, such as two TextViews, still compiles but binds the wrong views.
     */
    protected BillProductBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView nameText
        , android.widget.TextView codeText
        , android.widget.TextView priceText
        , android.widget.ImageView iconView
        , android.widget.ImageView addIcon
        , android.widget.TextView unitText
        , android.widget.ImageView deleteIcon
        , android.widget.TextView stockText
        , android.widget.LinearLayout actionLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView totalText
        , android.widget.TextView subtotalText
        , android.widget.EditText searchInput
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView clearIcon
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout summaryLayout
        , android.widget.TextView countText
        , android.widget.ImageView taxIcon
        , android.widget.TextView amountText
        , android.widget.TextView taxText
        , android.widget.TextView discountText
    ) {
        // localFieldCount is passed on unchanged; it sets how many observable fields the base
        // class tracks.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.iconView = iconView;
        this.addIcon = addIcon;
        this.unitText = unitText;
        this.deleteIcon = deleteIcon;
        this.stockText = stockText;
        this.actionLayout = actionLayout;
        this.listView = listView;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
        this.searchInput = searchInput;
        this.bottomLayout = bottomLayout;
        this.clearIcon = clearIcon;
        this.scrollView = scrollView;
        this.summaryLayout = summaryLayout;
        this.countText = countText;
        this.taxIcon = taxIcon;
        this.amountText = amountText;
        this.taxText = taxText;
        this.discountText = discountText;
    }

    public abstract void setSelector(BillBackSkuAdapter Selector);
    /**
     * Returns whatever mSelector holds, which is null unless a subclass assigns it.
     */
    public BillBackSkuAdapter getSelector() {
        return mSelector;
    }

    public abstract void setPosition(int Position);

    public abstract void setProductList(IndexedItemCallback<BillProduct> productList);

    public abstract void setProduct(BillProduct Product);

    public abstract void setCount(int Count);

    public abstract void setSelected(boolean selected);
}
