/*
 * Abstract binding for the transfer detail fragment layout. It exposes six views and the included
 * toolbar binding as public fields. A subclass implements the setters for the bill, the click
 * listener and the editable flag; the bill is kept in a protected field that getBill() reads back.
 * Instances come from the static inflate() methods, which inflate
 * R.layout.transfer_detail_fragment through inflateInternal().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class TransferDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ToolbarBinding toolbar;

    protected BillBean bill;
    protected View.OnClickListener clickListener;

    /**
     * Of the fourteen views passed in, only seven are stored: imageView, titleView,
     * containerLayout, mainLayout, itemList, bottomLayout and toolbar.
     */
    protected TransferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView titleView, AppBarLayout appBarLayout, LinearLayout currentLayout,
            LinearLayout currentListLayout, ConstraintLayout containerLayout, LinearLayout mainLayout,
            LinearLayout itemTopLayout, RecyclerView itemList, LinearLayout sumLayout,
            LinearLayout itemBottomLayout, LinearLayout bottomLayout, ToolbarBinding toolbar,
            LinearLayout noticeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.mainLayout = mainLayout;
        this.itemList = itemList;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the protected bill field, which only a subclass writes, so it stays null until
     * setBill() has stored a bill there.
     */
    public BillBean getBill() {
        return bill;
    }

    public abstract void setBill(BillBean bill);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Takes a primitive boolean, so there is no null case.
     */
    public abstract void setEditable(boolean editable);

    /**
     * Inflates with the component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static TransferDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates to the four-argument overload below with the component from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransferDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object component) {
        // component may be null; it is handed on with the layout id to inflateInternal(), which
        // inflates the layout and returns its binding.
        return inflateInternal(inflater, R.layout.transfer_detail_fragment, root, attachToParent, component);
    }
}
