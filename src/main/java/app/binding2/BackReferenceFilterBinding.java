/*
 * Binds the back-reference filter screen by exposing its date, section and toolbar views and
 * carrying a BackReferenceParams object plus a click listener for the layout's expressions. The
 * two setters are abstract, so the generated subclass decides how a new value marks the binding
 * dirty and triggers a rebind. inflate delegates to inflateWithComponent with the default binding
 * component, which inflates bill_back_reference_filter_fragment and casts the result to this type.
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
import com.welbelor.jdxs.bean.bill.back.BackReferenceParams;

public abstract class BackReferenceFilterBinding extends ViewDataBinding {

    /**
     * Filter values the layout reads, for example the dates shown in startDateText and
     * endDateText; set them through setParams so the change reaches the views.
     */
    protected BackReferenceParams params;
    protected View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final LinearLayout sectionLayout;
    public final TextView startDateText;
    public final TextView endDateText;
    public final LinearLayout dateLayout;
    /**
     * A nested binding for the included toolbar layout rather than a plain view, so its own
     * variables are set through its own setters.
     */
    public final ToolbarBinding toolbar;

    protected BackReferenceFilterBinding(Object component, View root
            , int localFieldCount, android.widget.LinearLayout layout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout sectionLayout
            , android.widget.TextView startDateText, android.widget.TextView endDateText
            , android.widget.LinearLayout dateLayout, ToolbarBinding toolbar) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.sectionLayout = sectionLayout;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.dateLayout = dateLayout;
        this.toolbar = toolbar;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setParams(BackReferenceParams Params);

    /**
     * Uses whatever DataBindingUtil holds as the default component; that is null unless the app
     * registered one with setDefaultComponent.
     */
    public static BackReferenceFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackReferenceFilterBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // The cast works only because this layout resource is generated as a subclass of this
        // binding; inflating a different layout id here would fail with ClassCastException.
        return (BackReferenceFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bill_back_reference_filter_fragment, root, attachToRoot, bindingComponent);
    }
}
