/*
 * Binds the product_report_storage_fragment layout: a header, a filter row, two RecyclerViews for
 * stock and warehouse rows inside a NestedScrollView, and an export icon. A ProductStockBean, a
 * click listener and a loading flag flow into the layout through abstract setters implemented by
 * the subclass, and isLoading reads the flag back. inflate accepts a parent and an attach flag and
 * passes R.layout.product_report_storage_fragment to ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.stock.ProductStockBean;

public abstract class ProductReportStorageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RecyclerView stockList;
    @NonNull
    public final RecyclerView warehouseList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView exportIcon;
    /**
     * Only loading has a getter; stock and clickHandler are visible only to subclasses.
     */
    protected boolean loading;
    protected View.OnClickListener clickHandler;
    protected ProductStockBean stock;

    /**
     * barDoorLayout, sectionLayout and xLayout are received but discarded, so they can be reached
     * only through the root view.
     */
    protected ProductReportStorageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  LinearLayout headerLayout, LinearLayout barLayout,
                                                  LinearLayout barDoorLayout, RecyclerView stockList,
                                                  LinearLayout sectionLayout, RecyclerView warehouseList,
                                                  NestedScrollView scrollView, ImageView exportIcon,
                                                  LinearLayout xLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        // The filterLayout field is filled from the barLayout argument.
        this.filterLayout = barLayout;
        this.stockList = stockList;
        this.warehouseList = warehouseList;
        this.scrollView = scrollView;
        this.exportIcon = exportIcon;
    }

    public abstract void setStock(@Nullable ProductStockBean stock);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setLoading(boolean loading);

    /**
     * Returns the loading field, which is false until the subclass sets it; it does not inspect
     * any view.
     */
    public boolean isLoading() {
        return loading;
    }

    @NonNull
    public static ProductReportStorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        // Default-component shortcut for the four-argument factory.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductReportStorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only provides layout parameters, and root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_report_storage_fragment,
                root, attachToRoot, component);
    }
}
