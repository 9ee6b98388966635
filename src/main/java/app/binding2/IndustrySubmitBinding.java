/*
 * Binds a month submission screen that includes a toolbar layout. executeBindings shows the
 * IndustrySubmitBean's date and year, wires one click handler to the root layout, the footer
 * layout and the toolbar, and loads the toolbar's left and right texts from string resources. The
 * setters set bits 2 and 4, and invalidateAll sets bit 8 and also invalidates the toolbar. Each
 * pass ends by running the toolbar's own bindings, and hasPendingBindings reports pending work in
 * either binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import ui.binding.TextViewBindings;

public class IndustrySubmitBinding extends IndustryMonthBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mcallback5;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final TextView dateText;
    private final TextView yearText;
    
    static {
        // The toolbar layout included under the root view (index 0) lands in slot 5. It is passed
        // to the superclass as a ToolbarBinding.
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 5 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectLL, 6);
        sViewsWithIds.put(R.id.titleLL, 7);
        sViewsWithIds.put(R.id.listRV, 8);
    }
    
    public IndustrySubmitBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    private IndustrySubmitBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 1, 8, 6, 7, 5 and 3 go to superclass fields. Slots 0, 2 and 4 are kept in this
        // class's own fields.
        super(bindingComponent, view, 1, (LinearLayout)array[1], (RecyclerView)array[8], (LinearLayout)array[6], (LinearLayout)array[7], (ToolbarBinding)array[5], (LinearLayout)array[3]);
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.dateText = (TextView)array[2];
        this.dateText.setTag(null);
        this.yearText = (TextView)array[4];
        this.yearText.setTag(null);
        // Registers the toolbar binding as a child of this one.
        this.setContainedBinding(this.toolbar);
        this.footerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IndustrySubmitBean industrySubmit = this.mIndustrySubmit;
        final View.OnClickListener clickHandler = this.mClickHandler;
        OnClickListenerImpl clickHandler2 = null;
        // Mask 0xA covers bit 2 (setIndustrySubmit) and bit 8 (invalidateAll). For example, after
        // only setClickHandler the flags are 0x4, so date and year are not rewritten.
        final long industrySubmitDirty = dirtyFlags & 0xAL;
        String date;
        String year;
        if (industrySubmitDirty != 0L && industrySubmit != null) {
            date = industrySubmit.date;
            year = industrySubmit.year;
        }
        else {
            year = null;
            date = null;
        }
        // Mask 0xC covers bit 4 (setClickHandler) and bit 8 (invalidateAll).
        final long clickHandlerDirty = dirtyFlags & 0xCL;
        if (clickHandlerDirty != 0L && clickHandler != null) {
            // One wrapper is created lazily and reused on later passes. In this branch the handler
            // is non-null, so setValue returns the wrapper itself. When the handler is null,
            // clickHandler2 stays null and the views are given a null listener.
            OnClickListenerImpl listener = this.mcallback5;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mcallback5 = listener;
            }
            clickHandler2 = listener.setValue(clickHandler);
        }
        if (clickHandlerDirty != 0L) {
            this.rootLayout.setOnClickListener(clickHandler2);
            // The toolbar receives the raw handler, while the two layouts receive the wrapper.
            this.toolbar.setClickHandler(clickHandler);
            this.footerLayout.setOnClickListener(clickHandler2);
        }
        if (industrySubmitDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.dateText, date);
            TextViewBindings.setTextIfChanged(this.yearText, year);
        }
        // Only invalidateAll sets bit 8, so the toolbar texts are loaded from resources once per
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.toolbar.setRightText(this.getRoot().getResources().getString(R.string.monthly_statement_information));
            this.toolbar.setLeftText(this.getRoot().getResources().getString(R.string.next_step));
        }
        // Runs on every pass, even when none of this binding's bits were set, so the toolbar's own
        // pending changes are applied too.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the toolbar binding keeps its own flags.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidates the toolbar as well, so a full rebind also refreshes the included layout.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setClickHandler(final View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void setIndustrySubmit(final IndustrySubmitBean industrySubmit) {
        this.mIndustrySubmit = industrySubmit;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    /**
     * Forwards clicks to a replaceable target, so executeBindings can keep one listener instance
     * on the views and only swap its target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private View.OnClickListener value;
        
        // returns null when there is no listener to forward to
        public OnClickListenerImpl setValue(final View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            // Reached only through views that received the wrapper, which happens only after
            // setValue stored a non-null target.
            this.value.onClick(view);
        }
    }
}
