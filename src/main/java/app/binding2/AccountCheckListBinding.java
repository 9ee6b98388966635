/*
 * Binds the account-check filter screen, with the included toolbar in binding slot 16 and the
 * bottom button row in slot 17. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings reads and clears the dirty bits under the object's lock, then updates
 * only the groups those bits cover. The click listener goes to the clickable layouts, the check
 * boxes and the toolbar, and the filter parameters go to the check boxes, the texts and the status
 * icon. invalidateAll sets only bit 0x8, which every mask includes, and also invalidates the
 * toolbar's own binding.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.check.AccountCheckListParams;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class AccountCheckListBinding extends AccountCheckFilterBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The size of 18 matches the number of binding slots. The include registered on the root
        // (index 0) puts the toolbar layout's binding in slot 16.
        includes = new IncludedLayouts(18);
        includes.setIncludes(0, new String[]{"toolbar"},
                new int[]{16}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // The bottom button row has an id but no bound expression, so mapBindings finds it by id
        // and stores it in slot 17 for the superclass constructor.
        viewsWithIds.put(R.id.bottomButLL, 17);
    }

    /**
     * Dirty bits are 0x2 for the click listener, 0x4 for the filter params and 0x8 for full
     * invalidation. Bits from 0x10 upward are only set during executeBindings to record which
     * branch a condition took. The starting value of -1 is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout extraLayout;
    private final TextView handlerText;
    private final ImageView statusIcon;
    private final TextView dateBeginText;
    private final TextView dateEndText;
    private final TextView customerText;

    public AccountCheckListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The property id is passed to notifyPropertyChanged for observers. requestRebind
        // schedules executeBindings instead of running it at once, so several setter calls can be
        // combined into one pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFilterParams(AccountCheckListParams filterParams) {
        this.filterParams = filterParams;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during binding
            // sets bits for the next pass, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;
        AccountCheckListParams filterParams = this.filterParams;

        ClickForwarder clickForwarderImpl = null;
        // One forwarder is created lazily and then reused. When the listener is null,
        // clickForwarderImpl stays null, so the block below removes the click listeners from the
        // views.
        if ((dirtyFlags & (0x2L | 0x8L)) != 0 && clickListener != null) {
            if (clickForwarder == null) {
                clickForwarder = new ClickForwarder();
            }
            clickForwarderImpl = clickForwarder.wrap(clickListener);
        }

        String customerNameValue = null;
        String startDateValue = null;
        String handlerNameValue = null;
        String endDateValue = null;
        int confirmStatus = 0;
        boolean anyStatus = false;
        Drawable statusDrawable = null;
        // Mask 0xc covers a filter-params change or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean onlyNotClearing = false;
            // If filterParams is null, every text stays null and confirmStatus stays 0. The screen
            // then shows both boxes checked and the ic_close icon.
            if (filterParams != null) {
                customerNameValue = filterParams.customerName;
                confirmStatus = filterParams.confirmStatus;
                onlyNotClearing = filterParams.onlyNotClearing;
                handlerNameValue = filterParams.handlerName;
                startDateValue = filterParams.dateBegin;
                endDateValue = filterParams.dateEnd;
            }
            dirtyFlags |= onlyNotClearing ? (0x20L) : (0x10L);
            // confirm status 0 checks both boxes
            anyStatus = confirmStatus == 0;
            statusDrawable = onlyNotClearing ? AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_open) : AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_close);
            dirtyFlags |= anyStatus ? (0x80L | 0x200L) : (0x40L | 0x100L);
        }

        // Bits 0x40 and 0x100 are set only when the status is non-zero. In that case, status 1
        // checks only the exclude box and status 2 checks only the include box. Any other non-zero
        // value, such as 3, leaves both boxes unchecked.
        boolean excludeChecked = (dirtyFlags & 0x40L) != 0 && confirmStatus == 1;
        boolean includeChecked = (dirtyFlags & 0x100L) != 0 && confirmStatus == 2;
        // For example, status 0 sets anyStatus, so both flags become true and bits 0x800 and
        // 0x2000 are recorded.
        if ((dirtyFlags & 0xcL) != 0) {
            if (anyStatus) {
                excludeChecked = true;
                includeChecked = true;
            }
            dirtyFlags |= excludeChecked ? (0x800L) : (0x400L);
            dirtyFlags |= includeChecked ? (0x2000L) : (0x1000L);
        } else {
            // When the filter is not dirty, the check boxes are not touched below, so these values
            // are never used.
            includeChecked = false;
            excludeChecked = false;
        }

        // Mask 0xa covers a listener change or a full invalidation. The toolbar receives the raw
        // listener, not the forwarder.
        if ((dirtyFlags & 0xaL) != 0) {
            container.setOnClickListener(clickForwarderImpl);
            includeCheckBox.setOnClickListener(clickForwarderImpl);
            excludeCheckBox.setOnClickListener(clickForwarderImpl);
            dateRangeLayout.setOnClickListener(clickForwarderImpl);
            typeLayout.setOnClickListener(clickForwarderImpl);
            accountLayout.setOnClickListener(clickForwarderImpl);
            startDateText.setOnClickListener(clickForwarderImpl);
            endDateText.setOnClickListener(clickForwarderImpl);
            bottomLayout.setOnClickListener(clickForwarderImpl);
            toolbar.setClickHandler(clickListener);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(includeCheckBox, includeChecked);
            CompoundButtonBindingAdapter.setChecked(excludeCheckBox, excludeChecked);
            TextViewBindings.setTextIfChanged(handlerText, handlerNameValue);
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusDrawable);
            TextViewBindings.setTextIfChanged(dateBeginText, startDateValue);
            TextViewBindings.setTextIfChanged(dateEndText, endDateValue);
            TextViewBindings.setTextIfChanged(customerText, customerNameValue);
        }

        // The toolbar's right text is a fixed string resource, so it is set only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }
        // This runs the toolbar binding's pending updates in the same pass, so the handler and
        // text set above reach its views now.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work also counts if it sits only in the included toolbar binding.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The superclass receives the views by slot index. Setting each bound view's tag to null
     * clears the tags that mapBindings used to find it.
     */
    private AccountCheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[17], (LinearLayout) bindings[8], (CheckBox) bindings[7],
                (CheckBox) bindings[6], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[10], (LinearLayout) bindings[12], (TextView) bindings[14],
                (TextView) bindings[15], (LinearLayout) bindings[2], (ToolbarBinding) bindings[16]);
        container.setTag(null);
        includeCheckBox.setTag(null);
        excludeCheckBox.setTag(null);
        dateRangeLayout.setTag(null);
        contentLayout.setTag(null);
        typeLayout.setTag(null);
        extraLayout = (LinearLayout) bindings[1];
        extraLayout.setTag(null);
        handlerText = (TextView) bindings[11];
        handlerText.setTag(null);
        statusIcon = (ImageView) bindings[13];
        statusIcon.setTag(null);
        dateBeginText = (TextView) bindings[3];
        dateBeginText.setTag(null);
        dateEndText = (TextView) bindings[4];
        dateEndText.setTag(null);
        customerText = (TextView) bindings[9];
        customerText.setTag(null);
        accountLayout.setTag(null);
        startDateText.setTag(null);
        endDateText.setTag(null);
        bottomLayout.setTag(null);

        // Registering the toolbar as a contained binding ties its rebinds to this binding.
        setContainedBinding(toolbar);
        setRootTag(root);

        // This is called last so that every final field is assigned before the first bind is
        // requested.
        invalidateAll();
    }

    private ClickForwarder clickForwarder;

    /**
     * One OnClickListener instance is shared by every clickable view. Each call to wrap swaps the
     * target it forwards to, so the views never need to be reset when only the listener object
     * changes.
     */
    public static class ClickForwarder implements OnClickListener {

        @Nullable
        private OnClickListener delegate;

        @Nullable
        public ClickForwarder wrap(@Nullable OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener.
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // This forwards to whatever delegate the latest wrap stored.
            delegate.onClick(v);
        }
    }

}
