/*
 * Abstract binding for the extended part of the product creation form. It holds the root layout, a
 * scroll view, a single EditText and a second ConstraintLayout as public fields. A ProductBean, a
 * text string and an IndexedItemCallback<String> handler are bindable through abstract setters.
 * The static inflate methods build the concrete class from
 * R.layout.product_create_extend_fragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import app.listener.IndexedItemCallback;

public abstract class ProductCreateExtendFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final EditText editText;

    public final ConstraintLayout rootLayout2;

    /**
     * The handler is typed on String, so whatever the subclass reports through it is a string, not
     * a ProductBean.
     */
    @Bindable
    protected IndexedItemCallback<String> handler;

    /**
     * text and product are separate properties, so setting one leaves the other unchanged.
     */
    @Bindable
    protected String text;

    @Bindable
    protected ProductBean product;

    /**
     * The six dividers, hintView and layouts 1 to 8 are dropped. The ConstraintLayout named
     * submitView becomes the field rootLayout2.
     */
    protected ProductCreateExtendFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6
            , NestedScrollView scrollView, EditText editText, TextView hintView, LinearLayout layout1, LinearLayout layout4, LinearLayout layout3, LinearLayout layout2, LinearLayout layout7, LinearLayout layout6
            , LinearLayout layout5, LinearLayout layout8, ConstraintLayout submitView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.editText = editText;
        this.rootLayout2 = submitView;
    }

    public abstract void setHandler(@Nullable IndexedItemCallback<String> Handler);


    public abstract void setText(@Nullable String Text);


    /**
     * Accepts null; the bean is held in the protected product field for the subclass to read.
     */
    public abstract void setProduct(@Nullable ProductBean Product);

    @NonNull
    public static ProductCreateExtendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ProductCreateExtendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ProductCreateExtendFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_create_extend_fragment, parent, attachToParent, bindingComponent);
    }
}
