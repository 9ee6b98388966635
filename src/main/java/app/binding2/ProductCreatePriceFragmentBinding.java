/*
 * Binds the product_create_price_fragment layout, keeping a title text, two RecyclerViews, header
 * and footer layouts and a nested ToolbarBinding. Five binding variables reach the layout through
 * abstract setters: title and hint strings, a click listener, a loading flag and a priceEnabled
 * flag. Only priceEnabled can be read back. inflate creates the binding with a null parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class ProductCreatePriceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView priceList;
    @NonNull
    public final ToolbarBinding toolbar;
    protected String titleText;
    protected String hintText;
    protected View.OnClickListener clickHandler;
    protected boolean loading;
    protected boolean priceEnabled;

    /**
     * hintView is accepted but not stored.
     */
    protected ProductCreatePriceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView titleView, RecyclerView itemList, LinearLayout headerLayout,
                                                LinearLayout priceLayout, TextView hintView, RecyclerView priceList, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        // The footerLayout field is filled from the priceLayout argument, so code that works on
        // the price section goes through footerLayout.
        this.footerLayout = priceLayout;
        this.priceList = priceList;
        this.toolbar = toolbar;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setHintText(@Nullable String hintText);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setLoading(boolean loading);

    public abstract void setPriceEnabled(boolean priceEnabled);

    /**
     * Returns the priceEnabled field, which is false until the subclass writes it; it does not
     * query any view.
     */
    public boolean isPriceEnabled() {
        return priceEnabled;
    }

    @NonNull
    public static ProductCreatePriceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCreatePriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // No root and no attachment, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_create_price_fragment, null, false,
                component);
    }
}
