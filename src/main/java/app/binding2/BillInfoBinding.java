/*
 * Holds references to the title, content, icon, item list, scroll view and action icon of a bill
 * info layout. It declares four binding variables: a BillBackProductAdapter selector, a BillBean,
 * a loading flag and an IndexedItemCallback for choosing a bill. A concrete subclass implements
 * the setters; only the selector has a getter here, and the class offers no inflate factory.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.back2.BillBackProductAdapter;
import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView actionIcon;
    protected BillBackProductAdapter selector;
    protected BillBean bill;
    protected boolean loading;
    protected IndexedItemCallback<BillBean> billSelection;

    /**
     * Every view argument is stored, each in the field of the same name.
     */
    protected BillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleView, ConstraintLayout contentLayout, ImageView iconView,
                              RecyclerView itemList, NestedScrollView scrollView, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.actionIcon = actionIcon;
    }

    public abstract void setSelector(@Nullable BillBackProductAdapter selector);

    /**
     * Returns the selector field as it stands; this class never writes it, so the value is
     * whatever a subclass stored, or null.
     */
    @Nullable
    public BillBackProductAdapter getSelector() {
        return selector;
    }

    public abstract void setBillSelection(@Nullable IndexedItemCallback<BillBean> billSelection);

    public abstract void setLoading(boolean loading);

    public abstract void setBill(@Nullable BillBean bill);
}
