/*
 * Lists month-end periods in the industry_month_item layout with no item callback, binding each
 * row only to its period bean.
 */
package industry;

import androidx.annotation.NonNull;

import app.ui.BindingListAdapter;

import app.binding2.IndustryMonthItemBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryMonthBean;

public class IndustryMonthAdapter extends BindingListAdapter<
        IndustryMonthItemBinding, IndustryMonthBean> {

    IndustryMonthAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<IndustryMonthItemBinding>
                                         holder, int position) {

        // Unlike BillReferenceAdapter, this does not call the base onBindViewHolder; each row
        // receives only its month bean.
        IndustryMonthBean month = items.get(position);
        holder.binding.setMonth(month);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.industry_month_item;
    }

    @Override
    protected boolean isSameItem(IndustryMonthBean oldItem,
                                      IndustryMonthBean newItem) {
        // No two beans are ever reported as the same item, whatever their contents.
        return false;
    }
}
