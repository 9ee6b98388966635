/*
 * Builds the industry month screen from industry_month_fragment and exposes its root layout, month
 * RecyclerView, toolbar binding and footer layout as final fields. An IndustrySubmitBean and a
 * click listener are the bound inputs. Callers inflate first, then call both setters so the
 * subclass can update the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;

public abstract class IndustryMonthBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView monthList;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Null until setIndustrySubmit runs; the setter accepts null.
     */
    @Bindable
    protected IndustrySubmitBean mIndustrySubmit;
    /**
     * One listener for the screen; onClick receives the clicked View, which lets a single instance
     * distinguish its sources.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    protected IndustryMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView monthList, LinearLayout summaryLayout, LinearLayout indexLayout,
            ToolbarBinding toolbar, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.monthList = monthList;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    public abstract void setIndustrySubmit(@Nullable IndustrySubmitBean industrySubmit);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Same as the overload below, using DataBindingUtil's default component.
     */
    @NonNull
    public static IndustryMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout. When root is null, no parent layout parameters are
     * produced and attachToRoot has no effect.
     */
    @NonNull
    @Deprecated
    public static IndustryMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.industry_month_fragment, root, attachToRoot, component);
    }
}
