/*
 * Exposes the views of the delivery pick filter layout, including the start and end date texts,
 * three rows and a bottom row. The pick parameters and click handler are data variables whose
 * abstract setters a concrete subclass implements. Callers inflate the layout through inflate,
 * then set the parameters and handler. The toolbar field is a nested ToolbarBinding configured
 * through its own setters.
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
import com.welbelor.jdxs.bean.delivery.PickParams;

public abstract class DeliveryPickFilterFragmentBinding extends ViewDataBinding {

    protected PickParams pickParams;

    protected View.OnClickListener clickHandler;

    public final LinearLayout firstRow;

    public final ConstraintLayout filterLayout;

    public final LinearLayout secondRow;

    public final TextView startDateText;

    public final TextView endDateText;

    public final LinearLayout thirdRow;

    public final ToolbarBinding toolbar;

    public final LinearLayout bottomRow;


    /**
     * Views arrive positionally and each kept one is stored in a final field. The order here must
     * match what subclasses pass.
     */
    protected DeliveryPickFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstRow, LinearLayout agentRow, ConstraintLayout filterLayout
        , LinearLayout secondRow, TextView startDateText, TextView endDateText
        , LinearLayout thirdRow, ToolbarBinding toolbar, LinearLayout bottomRow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.filterLayout = filterLayout;
        this.secondRow = secondRow;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.thirdRow = thirdRow;
        this.toolbar = toolbar;
        this.bottomRow = bottomRow;
    }

    public abstract void setPickParams(PickParams pickParams);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static DeliveryPickFilterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryPickFilterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates delivery_pick_filter_fragment and returns its binding. root is attached to only
        // when attachToRoot is true.
        return inflateInternal(inflater, R.layout.delivery_pick_filter_fragment, root, attachToRoot, bindingComponent);
    }

}
