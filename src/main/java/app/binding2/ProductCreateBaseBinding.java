/*
 * Binds the product_create_base_fragment layout, a product screen with a search bar, a two-option
 * radio group, a scroll view, a RecyclerView, a count text and rows for name, price, stock, unit
 * and remark. Its constructor receives a long positional list that includes nine space views. It
 * stores the exposed views under names that differ from many of the argument names. Inflation
 * passes the default component to inflateInternal. A ProductBean and a click listener are held in
 * protected fields behind abstract setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;

public abstract class ProductCreateBaseBinding
        extends ViewDataBinding {

    /**
     * radioAll and radioEnabled come from sortButton1 and sortButton2, and radioGroup comes from
     * periodGroup.
     */
    public final RadioButton radioAll, radioEnabled;
    public final RadioGroup radioGroup;
    /**
     * codeEdit is the product3Edit argument, and scanImage is product1Image.
     */
    public final EditText searchEdit, codeEdit;
    public final ImageView clearImage, scanImage;
    public final ConstraintLayout rootLayout;
    /**
     * nameLayout, priceLayout, stockLayout, unitLayout and remarkLayout hold product2Layout,
     * product5Layout, product6Layout, product1Layout and product7Layout, so the product numbers do
     * not follow the field order.
     */
    public final LinearLayout headerLayout, nameLayout, priceLayout, stockLayout, unitLayout,
            remarkLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView countText;
    /**
     * searchLayout is the searchView argument, a RelativeLayout.
     */
    public final RelativeLayout searchLayout;

    /**
     * rootLayout is filled from the argument named rootView, which is separate from root, the
     * binding's root view passed to ViewDataBinding.
     */
    protected ProductCreateBaseBinding(Object obj, View root, int vId, EditText searchEdit, RecyclerView recyclerView, ConstraintLayout rootView, View space1, View space2, View space3, View space4, View space5, View space6, View space7, View space8, View space9, RadioButton sortButton1, RadioButton sortButton2, RadioGroup periodGroup, NestedScrollView scrollView, TextView emptyText, RelativeLayout searchView, LinearLayout bottomLayout, LinearLayout countLayout, LinearLayout headerLayout, LinearLayout product2Layout, LinearLayout product4Layout, LinearLayout product5Layout, LinearLayout product6Layout, LinearLayout product1Layout, LinearLayout product7Layout, ImageView clearImage, EditText product3Edit, ImageView product1Image, TextView countText) {
        super(obj, root, vId);
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.rootLayout = rootView;
        this.radioAll = sortButton1;
        this.radioEnabled = sortButton2;
        this.radioGroup = periodGroup;
        this.scrollView = scrollView;
        this.searchLayout = searchView;
        this.headerLayout = headerLayout;
        this.nameLayout = product2Layout;
        this.priceLayout = product5Layout;
        this.stockLayout = product6Layout;
        this.unitLayout = product1Layout;
        this.remarkLayout = product7Layout;
        this.clearImage = clearImage;
        this.codeEdit = product3Edit;
        this.scanImage = product1Image;
        this.countText = countText;
    }

    public static ProductCreateBaseBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot) {
        return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductCreateBaseBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj) {
        return inflateInternal(inflater, R.layout.product_create_base_fragment, rootView, forAttachToRoot, obj);
    }

    /**
     * product is null until the subclass implementation of setProduct assigns it.
     */
    protected ProductBean product;

    public abstract void setProduct(ProductBean product);

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);
}
