/*
 * Binds the bill reference screen: title, subtitle and count texts, a filter area, a recycler
 * inside a swipe-to-refresh layout, an empty-state text and an included toolbar. Four bound
 * variables, title, expanded, clickListener and count, sit in protected fields; the generated
 * subclass implements their setters and updates the views from them. Only the title has a getter
 * here. inflate builds the binding from bill_reference_fragment through the default component and
 * casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class BillReferenceBinding extends ViewDataBinding {

    /**
     * The only variable with a getter, so callers can read back the title without touching
     * titleText.
     */
    protected String title;
    /**
     * Read by the layout's expressions to switch between expanded and collapsed display; it
     * changes through setExpanded.
     */
    protected boolean expanded;
    protected View.OnClickListener clickListener;
    /**
     * Held as an int, so the layout expressions turn it into text.
     */
    protected int count;
    public final TextView countText;
    public final ConstraintLayout filterLayout;
    public final RecyclerView recycler;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    /**
     * Nested binding for the included toolbar, with its own variables and setters.
     */
    public final ToolbarBinding toolbar;

    protected BillReferenceBinding(Object bindingComponent, View root
            , int localFieldCount
            , android.widget.TextView countText
            , androidx.constraintlayout.widget.ConstraintLayout filterLayout
            , androidx.constraintlayout.widget.ConstraintLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView recycler
            , android.widget.TextView titleView
            , android.widget.TextView subtitleText
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout actionText
            , android.widget.TextView emptyText, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.filterLayout = filterLayout;
        this.recycler = recycler;
        this.titleText = titleView;
        this.subtitleText = subtitleText;
        this.refreshLayout = actionText;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setTitle(String Title);

    /**
     * Returns the field directly without triggering a rebind; it stays null until something
     * assigns it.
     */
    public String getTitle() {
        return title;
    }

    public abstract void setCount(int Count);

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one was registered.
     */
    public static BillReferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillReferenceBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // The cast relies on bill_reference_fragment being generated as a subclass of this
        // binding; another layout id would throw ClassCastException.
        return (BillReferenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bill_reference_fragment, root, attachToRoot, bindingComponent);
    }
}
