/*
 * Binds a settlement bill list screen: a date range, search and filter controls, a list, an
 * empty-state text and an included toolbar. Setters for the click listener, an editable flag and
 * the bill parameters each mark a dirty bit and request a rebind. executeBindings snapshots the
 * bits, then updates listeners, list and empty-text visibility and the date texts as their bits
 * require. On a full rebind it also sets the toolbar icon according to the menu permission check,
 * and sets the toolbar title. The toolbar child keeps its own flags, so invalidation, pending
 * checks and execution are forwarded to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.PermissionUtils;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementBillParams;
import ui.binding.TextViewBindings;

import androidx.appcompat.content.res.AppCompatResources;
public class SettlementBillBinding extends SettlementFragmentBinding  {

    /**
     * Sized for 14 binding slots; the static block places the included toolbar layout in slot 9
     * under the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private SettlementBillClickDelegate clickDelegate;
    // Dirty bits: 0x2 click listener, 0x4 editable, 0x8 bill params, 0x10 full rebind
    private long dirtyFlags = -1;
    private final TextView dateBeginText;
    private final TextView dateEndText;

    static {
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {9}, new int[] {R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids place the header, search bar, search field and swipe layout in slots 10 to 13.
        VIEWS_WITH_IDS.put(R.id.headerLL, 10);
        VIEWS_WITH_IDS.put(R.id.searchLL, 11);
        VIEWS_WITH_IDS.put(R.id.searchET, 12);
        VIEWS_WITH_IDS.put(R.id.swipeLayout, 13);
    }

    public SettlementBillBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettlementBillBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[6]
            , (EditText) bindings[12]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[11]
            , (SwipeRefreshLayout) bindings[13]
            , (TextView) bindings[7]
            , (ToolbarBinding) bindings[9]
            );

        this.rootLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.dateBeginText = (TextView) bindings[2];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) bindings[4];
        this.dateEndText.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.emptyText.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings, so a full rebind writes
                // every view and re-checks the menu permission.
                dirtyFlags = 0x10L;
        }
        // The toolbar keeps separate flags, so it is invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setClickListener(View.OnClickListener ClickListener) {
        // The views change only when executeBindings runs after the requested rebind.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setBillParams(SettlementBillParams BillParams) {
        this.billParams = BillParams;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags under the lock so a setter called during this pass marks
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean editable = this.editable;
        SettlementBillParams billParams = this.billParams;

        SettlementBillClickDelegate clickDelegateValue;
        // The delegate is refreshed only on the listener bit 0x2 or a full rebind; a null listener
        // clears the click handlers of all four views.
        if ((dirtyFlags & 0x12L) != 0 && clickListener != null) {
            SettlementBillClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new SettlementBillClickDelegate();
                this.clickDelegate = delegate;
            }
            clickDelegateValue = delegate.setDelegate(clickListener);
        } else {
            clickDelegateValue = null;
        }

        int emptyVisibility = 0;
        int listVisibility;
        // Editable true shows the list and hides the empty text with INVISIBLE; false hides the
        // list and leaves emptyVisibility at 0, which is View.VISIBLE, so the empty text shows.
        if ((dirtyFlags & 0x14L) != 0) {
            if (editable) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            boolean notEditable = !editable;
            listVisibility = editable ? View.VISIBLE : View.INVISIBLE;
            if (notEditable) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (!notEditable) {
                emptyVisibility = View.INVISIBLE;
            }
        } else {
            listVisibility = 0;
        }

        String billParamsDateEnd;
        String billParamsDateBegin;
        // Dates are read on the bill-params bit 0x8 or a full rebind; a null params object writes
        // null to both date views.
        if ((dirtyFlags & 0x18L) != 0 && billParams != null) {
            billParamsDateEnd = billParams.dateEnd;
            billParamsDateBegin = billParams.dateBegin;
        } else {
            billParamsDateBegin = null;
            billParamsDateEnd = null;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // This records the permission result only as a local branch bit; the icon below calls
            // the permission check again.
            dirtyFlags |= PermissionUtils.hasMenuPermission() ? 0x40L : 0x20L;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The filter, bottom, search and clear views share one delegate, while the toolbar
            // binding gets the raw listener.
            this.filterLayout.setOnClickListener(clickDelegateValue);
            this.bottomLayout.setOnClickListener(clickDelegateValue);
            this.searchIcon.setOnClickListener(clickDelegateValue);
            this.clearIcon.setOnClickListener(clickDelegateValue);
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindings.setTextIfChanged(this.dateBeginText, billParamsDateBegin);
            TextViewBindings.setTextIfChanged(this.dateEndText, billParamsDateEnd);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The icon is set only on a full rebind, so it reflects the permission at the last
            // invalidateAll: the add drawable when permitted, otherwise no icon.
            this.toolbar.setLeftIcon(PermissionUtils.hasMenuPermission()
                    ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_big) : null);
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.settlement_bill));
        }
        // Runs the toolbar's pending bindings after its setters were called in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Forwards clicks to the bound listener; the instance is reused across rebinds.
    public static class SettlementBillClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public SettlementBillClickDelegate setDelegate(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so views get no listener instead of a delegate
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener held at click time, so a later setDelegate call redirects
            // clicks without re-wiring the views.
            this.value.onClick(view);
        }
    }
}
