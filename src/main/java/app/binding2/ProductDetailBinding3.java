/*
 * Builds a product detail screen from product_detail_fragment. Cover, back and share images, three
 * RecyclerViews, a page indicator view and the price text become final fields. A ProductBean, a
 * click listener and a title string are the bound inputs, and getProduct reads the product back.
 * Unlike the other inflate methods in this package, creation here never takes a parent view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.image.circle.CircleIndicator;

public abstract class ProductDetailBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView bannerList;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RecyclerView detailList;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final RecyclerView specList;
    /**
     * Read back by getProduct; stays null until setProduct runs.
     */
    @Bindable
    protected ProductBean mProduct;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * No getter is declared for the title, unlike the product.
     */
    @Bindable
    protected String mTitle;

    protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, ImageView backImage, ConstraintLayout headLayout, RecyclerView bannerList,
            CircleIndicator pageIndicator, TextView priceText, NestedScrollView scrollView, RecyclerView detailList,
            ImageView shareImage, LinearLayout commandLayout, RecyclerView specList, TextView commandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.backImage = backImage;
        this.bannerList = bannerList;
        this.pageIndicator = pageIndicator;
        this.priceText = priceText;
        this.detailList = detailList;
        this.shareImage = shareImage;
        this.specList = specList;
    }

    /**
     * Returns the field's reference directly, so the caller gets the same ProductBean object the
     * field holds, or null.
     */
    @Nullable
    public ProductBean getProduct() {
        return mProduct;
    }

    public abstract void setProduct(@Nullable ProductBean product);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setTitle(@Nullable String title);

    /**
     * Passes DataBindingUtil's default component to the overload below.
     */
    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false. The view comes back detached, and its
     * root's layout_width and layout_height are not turned into LayoutParams. The caller has to
     * add it to a parent before it can be shown.
     */
    @NonNull
    @Deprecated
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_detail_fragment, null, false, component);
    }
}
