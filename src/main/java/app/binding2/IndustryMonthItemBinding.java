/*
 * Binding for a month row that exposes no view references; its only variable is the
 * IndustryMonthBean, set through setMonth and read by the layout's expressions.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.industry.IndustryMonthBean;

public abstract class IndustryMonthItemBinding extends ViewDataBinding {

    protected IndustryMonthBean month;

    protected IndustryMonthItemBinding(Object component, View root
            , int localFieldCount
            ) {
        super(component, root, localFieldCount);
    }
    public abstract void setMonth(IndustryMonthBean Month);


}
