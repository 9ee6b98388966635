/*
 * Binds the bill list screen: a radio group with all and pending buttons, header and filter areas,
 * a recycler inside a swipe-to-refresh layout, count and total texts, an empty-state text and an
 * included toolbar. Three bound variables, listMode, filtered and clickListener, are stored in
 * protected fields and changed only through abstract setters that the generated subclass
 * implements to rebind the layout. The static inflate builds the binding from bill_list_fragment
 * through the default component and casts it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class BillListBinding2 extends ViewDataBinding {

    /**
     * Mode number read by the layout's expressions; its meaning is defined there, and setListMode
     * is the path that makes the subclass rebind.
     */
    protected int listMode;
    /**
     * Whether a filter is active; the layout's expressions read it, and it changes through
     * setFiltered.
     */
    protected boolean filtered;
    /**
     * A single listener shared by the clickable views of this screen, so the listener tells them
     * apart by the view it receives.
     */
    protected View.OnClickListener clickListener;
    public final TextView emptyText;
    public final RadioGroup typeGroup;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout filterLayout;
    public final RecyclerView recycler;
    public final TextView countText;
    public final TextView totalText;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Included toolbar binding with its own variables, set through its own setters rather than
     * this class.
     */
    public final ToolbarBinding toolbar;
    public final RadioButton allRadio;
    public final RadioButton pendingRadio;

    protected BillListBinding2(Object component, View root
            , int localFieldCount
            , android.widget.TextView emptyText, android.widget.RadioGroup typeGroup
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout filterLayout
            , androidx.recyclerview.widget.RecyclerView recycler
            , android.widget.TextView countText, android.widget.TextView totalText
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            ,android.widget.TextView sendActionText, ToolbarBinding toolbar
            , android.widget.RadioButton allRadioView, android.widget.RadioButton pendingRadio) {
        super(component, root, localFieldCount);
        this.emptyText = emptyText;
        this.typeGroup = typeGroup;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.recycler = recycler;
        this.countText = countText;
        this.totalText = totalText;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.allRadio = allRadioView;
        this.pendingRadio = pendingRadio;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setListMode(int ListMode);

    public abstract void setFiltered(boolean Filtered);

    /**
     * Same as calling inflateWithComponent with DataBindingUtil's default component, which is null
     * unless one was registered.
     */
    public static BillListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillListBinding2 inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // Succeeds only because bill_list_fragment is generated as a subclass of this binding; any
        // other layout id here would throw ClassCastException.
        return (BillListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.bill_list_fragment, root, attachToRoot, bindingComponent);
    }
}
