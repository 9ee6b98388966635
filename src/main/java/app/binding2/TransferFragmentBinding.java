/*
 * Declares the abstract binding type for the transfer_fragment layout. It holds final references
 * to the layout's main views and the included toolbar, protected fields for the refreshing flag,
 * the transfer statistic and the click listener, and abstract setters for those three values. The
 * static inflate methods inflate that layout through data binding and return the binding object it
 * creates.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferStatistic;

public abstract class TransferFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RadioGroup filterGroup;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * These variable fields are protected, so a subclass that implements the setters below can
     * keep and read them.
     */
    protected boolean mRefreshing;

    protected TransferStatistic mStatistic;

    public final ToolbarBinding toolbar;

    protected View.OnClickListener mClickListener;

    public final LinearLayout contentLayout;

    /**
     * Passes the component, the root view and the local field count to ViewDataBinding, and keeps
     * six of the given views as public final fields.
     */
    protected TransferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, RadioGroup filterGroup, RecyclerView recyclerView,
        RadioButton firstButton, SwipeRefreshLayout refreshLayout, TextView label,
        RadioButton secondButton, ToolbarBinding toolbar, LinearLayout contentLayout,
        RadioButton thirdButton, RadioButton fourthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.filterGroup = filterGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setStatistic(TransferStatistic statistic);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static TransferFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransferFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates transfer_fragment, attaching it to the parent only when
        // attachToRoot is true, and casts the created binding to this type.
        return ViewDataBinding.<TransferFragmentBinding>inflateInternal(inflater, R.layout.transfer_fragment, root, attachToRoot, component);
    }
}
