/*
 * Holds the views of the bill_reference_product_fragment layout for data binding: a product list
 * screen with a summary block, a toolbar include and a pull-to-refresh container. Inflation runs
 * from the three-argument inflate through the deprecated overload to inflateInternal with the
 * default component. The header, page size, click listener, refreshing flag and has-more flag are
 * protected fields whose setters a subclass supplies. Only refreshing has a getter here, and it
 * reads the field directly. The view references are final and fixed at construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.order.BillOrderHeaderBean;

public abstract class BillReferenceProductBinding
        extends ViewDataBinding {

    public final TextView titleText, subtitleText, quantityText, amountText, discountText, taxText,
            emptyText;
    public final ToolbarBinding toolbar;
    public final ConstraintLayout summaryLayout;
    public final RecyclerView productList;
    public final ImageView productImage;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * vId is the observable local field count handed to ViewDataBinding. The view arguments must
     * arrive in exactly this order, because several share the TextView type and a swap would still
     * compile.
     */
    protected BillReferenceProductBinding(Object obj, View root, int vId, TextView titleText,
                                          LinearLayout headerLayout, TextView subtitleText, ConstraintLayout summaryLayout,
                                          LinearLayout footerLayout, TextView quantityText, TextView amountText,
                                          ConstraintLayout bodyLayout, RecyclerView productList, ImageView productImage,
                                          TextView discountText, TextView taxText, SwipeRefreshLayout refreshLayout,
                                          TextView emptyText, ToolbarBinding toolbar) {
        super(obj, root, vId);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryLayout = summaryLayout;
        this.quantityText = quantityText;
        this.amountText = amountText;
        this.productList = productList;
        this.productImage = productImage;
        this.discountText = discountText;
        this.taxText = taxText;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public static BillReferenceProductBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot) {
        return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillReferenceProductBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj) {
        // Passes this binding's layout id so inflateInternal builds the matching view tree;
        // forAttachToRoot decides whether the result is added to rootView.
        return inflateInternal(inflater, R.layout.bill_reference_product_fragment, rootView, forAttachToRoot, obj);
    }


    protected BillOrderHeaderBean header;

    public abstract void setHeader(BillOrderHeaderBean header);

    /**
     * pageSize starts at 0 and is only stored for the subclass; nothing in this class checks or
     * divides by it.
     */
    protected int pageSize;

    public abstract void setPageSize(int pageSize);

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected boolean refreshing;

    /**
     * Reads the refreshing field directly, so it reports false until a subclass writes that field;
     * nothing here links it to the state of refreshLayout.
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    public abstract void setRefreshing(boolean refreshing);

    /**
     * hasMore also starts false, and this class has no getter for it.
     */
    protected boolean hasMore;

    public abstract void setHasMore(boolean hasMore);
}
