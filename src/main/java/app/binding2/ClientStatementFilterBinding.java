/*
 * Binds the client statement filter screen: a date row with start and end texts, a product row and
 * an included toolbar. It carries ProductParams and a click listener for the layout's expressions;
 * the generated subclass implements both setters so a new value causes a rebind. inflate builds
 * the binding from client_statement_filter_fragment with the default component and casts it to
 * this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.ProductParams;

public abstract class ClientStatementFilterBinding extends ViewDataBinding {

    /**
     * Filter values the layout reads, such as the dates shown in startDateText and endDateText;
     * change them through setProductParams so the views update.
     */
    protected ProductParams productParams;
    /**
     * One listener serves every clickable row, so it distinguishes them by the view it receives.
     */
    protected View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final LinearLayout dateLayout;
    public final LinearLayout productLayout;
    public final TextView startDateText;
    public final TextView endDateText;
    /**
     * Included toolbar binding with its own variables, set through its own setters.
     */
    public final ToolbarBinding toolbar;

    protected ClientStatementFilterBinding(Object component, View root
            , int localFieldCount
            , android.widget.LinearLayout productTextView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout actionText
            , android.widget.LinearLayout productLayout, android.widget.TextView startDateText
            , android.widget.TextView layLayout, ToolbarBinding emptyView) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dateLayout = actionText;
        this.productLayout = productLayout;
        this.startDateText = startDateText;
        this.endDateText = layLayout;
        this.toolbar = emptyView;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setProductParams(ProductParams ProductParams);

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one was registered.
     */
    public static ClientStatementFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClientStatementFilterBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // Works only because client_statement_filter_fragment is generated as a subclass of this
        // binding; passing another layout id would throw ClassCastException.
        return (ClientStatementFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.client_statement_filter_fragment, root, attachToRoot, bindingComponent);
    }
}
