/*
 * Shows one IndustryMonthBean as three texts: the month number, the begin date and the end date.
 * setMonth sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both bits
 * under the lock and rewrites the views when either bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.industry.IndustryMonthBean;

import ui.binding.TextViewBindings;

public class IndustryMonthItemBinding2 extends IndustryMonthItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No view is looked up by id. All four slots come from the layout's binding tags.
     */
    private static final SparseIntArray viewIdsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView monthView;
    private final TextView beginDateView;
    private final TextView endDateView;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x2.
     */
    private long dirtyFlags = -1;

    public IndustryMonthItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsWithIds));
    }


    @Override
    public void setMonth(IndustryMonthBean Month) {
        this.month = Month;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a setMonth call made during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IndustryMonthBean month = this.month;

        int AndroidDatabindingCollectionDynamicDataBindingComponentNull32 = 0;
        String MonthBeanBeginDate24 = null;
        String MonthBeanEndDate25 = null;

        String StringValueOfIndustryMonthBeanMonth26 = null;

        // Mask 0x3 matches a new bean or the invalidateAll bit.
        long MonthNotNull = dirtyFlags & 0x3L;
        if (MonthNotNull != 0) {
            boolean JavaLangObjectNull = month != null;
            // With a null bean both dates stay null and the month stays 0, so the month view shows
            // "0".
            if (JavaLangObjectNull) {
                MonthBeanBeginDate24 = month.beginDate;

                int MonthBeanMonth23 = month.month;

                AndroidDatabindingCollectionDynamicDataBindingComponentNull32 = MonthBeanMonth23;

                MonthBeanEndDate25 = month.endDate;

            }

            // The int month becomes text here. For example, month 7 gives "7".
            StringValueOfIndustryMonthBeanMonth26 = String.valueOf(AndroidDatabindingCollectionDynamicDataBindingComponentNull32);
        }

        if (MonthNotNull != 0) {
            TextViewBindings.setTextIfChanged(monthView, StringValueOfIndustryMonthBeanMonth26);
            TextViewBindings.setTextIfChanged(beginDateView, MonthBeanBeginDate24);
            TextViewBindings.setTextIfChanged(endDateView, MonthBeanEndDate25);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already makes every view rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private IndustryMonthItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root layout, and slots 1 to 3 hold the month, begin-date and end-date
        // views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthView = (TextView) bindings[1];
        this.monthView.setTag(null);
        this.beginDateView = (TextView) bindings[2];
        this.beginDateView.setTag(null);
        this.endDateView = (TextView) bindings[3];
        this.endDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
