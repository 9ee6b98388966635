/*
 * Binds an inventory check detail screen. A summary bean fills the header texts, a statistic bean
 * fills the loss/income and total lines with sign and colour, a refreshing flag swaps the item
 * list and empty text, and a click handler is forwarded to the included toolbar. Setters set a
 * dirty bit and request a rebind, and executeBindings clears the bits under the lock and updates
 * each group whose mask (its property bit plus the 0x20 full-rebind bit) is set. The toolbar is a
 * contained binding, so invalidateAll and hasPendingBindings cover it, and executeBindings ends by
 * running its bindings.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.inventory.InventoryDoneStatisticBean;
import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;

public class InventoryCheckDetailBinding extends InventoryDoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one include: the toolbar layout inside the root view (index 0). Its binding
        // lands in slot 9 of the 15-slot array, which the constructor casts to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {9},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row1LL, 10);
        sViewsWithIds.put(R.id.row2LL, 11);
        sViewsWithIds.put(R.id.row3LL, 12);
        sViewsWithIds.put(R.id.swipeLayout, 13);
        sViewsWithIds.put(R.id.totalLL, 14);
    }
    @NonNull
    private final TextView billNoTV;
    @NonNull
    private final TextView commentTV;
    @NonNull
    private final TextView handlerTV;
    @NonNull
    private final TextView lossIncomeTV;
    @NonNull
    private final TextView totalAmountTV;
    @NonNull
    private final TextView warehouseNameTV;
    /**
     * The bits are 0x2 for the summary, 0x4 for the statistic, 0x8 for the click handler, 0x10 for
     * refreshing and 0x20 for a full rebind. Higher bits appear only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InventoryCheckDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InventoryCheckDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (SwipeRefreshLayout) bindings[13]
            , (TextView) bindings[5]
            , (ToolbarBinding) bindings[9]
            , (LinearLayout) bindings[14]
            );
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.warehouseNameTV = (TextView) bindings[1];
        this.warehouseNameTV.setTag(null);
        this.handlerTV = (TextView) bindings[2];
        this.handlerTV.setTag(null);
        this.billNoTV = (TextView) bindings[3];
        this.billNoTV.setTag(null);
        this.commentTV = (TextView) bindings[4];
        this.commentTV.setTag(null);
        this.lossIncomeTV = (TextView) bindings[7];
        this.lossIncomeTV.setTag(null);
        this.totalAmountTV = (TextView) bindings[8];
        this.totalAmountTV.setTag(null);
        this.emptyText.setTag(null);
        // Registers the toolbar binding as contained in this one, which executeBindings later
        // drives through executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own dirty flags, so a full rebind has to reset them too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The handler is only forwarded to the toolbar, under mask 0x28 in executeBindings.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        // The refreshing value is stored in the mRefreshing field; true shows the item list.
        this.mRefreshing = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable InventorySummaryBean summary) {
        // The summary drives the four header texts under mask 0x22.
        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setDoneStatistic(@Nullable InventoryDoneStatisticBean Statistic) {
        // The statistic drives the loss/income and total lines under mask 0x24.
        this.mDoneStatistic = Statistic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InventorySummaryBean summary = this.mSummary;
        InventoryDoneStatisticBean statistic = this.mDoneStatistic;
        View.OnClickListener ClickHandler = this.mClickHandler;
        boolean expanded = this.mRefreshing;
        String summaryComment = null;
        String summaryBillNo = null;
        String summaryHandler = null;
        String summaryWarehouseName = null;
        int summaryCommentVISIBILITY = 0;

        if ((dirtyFlags & 0x22L) != 0) {
                // With a null summary all four texts become null and the comment counts as empty,
                // so commentTV is GONE.
                if (summary != null) {
                        summaryComment = summary.comment;
                        summaryBillNo = summary.billNo;
                        summaryHandler = summary.handler;
                        summaryWarehouseName = summary.warehouseName;
                }
                // TextUtils.isEmpty is true for both null and "", so either one hides the comment.
                boolean commentEmpty = TextUtils.isEmpty(summaryComment);
                if ((dirtyFlags & 0x22L) != 0) {
                        dirtyFlags |= commentEmpty ? 0x80L : 0x40L;
                }
                summaryCommentVISIBILITY = commentEmpty ? View.GONE : View.VISIBLE;
        }

        String totalAmountText = null;
        String lossIncomeText = null;
        boolean lossIncomeZero = false;
        boolean lossIncomePositive = false;
        if ((dirtyFlags & 0x24L) != 0) {
                double totalAmount = 0.0;
                double totalLossIncome = 0.0;
                // A null statistic leaves both totals at 0.0, which takes the zero path below:
                // hint colour and a single-space sign.
                if (statistic != null) {
                        totalAmount = statistic.totalAmount;
                        totalLossIncome = statistic.totalLossIncome;
                }
                totalAmountText = DecimalMath.formatAmount(totalAmount);
                lossIncomePositive = totalLossIncome > 0.0;
                lossIncomeZero = totalLossIncome == 0.0;
                String lossIncomeValue = DecimalMath.formatQuantity(totalLossIncome);
                if ((dirtyFlags & 0x24L) != 0) {
                        // These branch bits steer the colour and sign lookups later in this
                        // method. 0x10000 and 0x4000 enable the red/green colours, and 0x40000
                        // selects the " " or " -" sign.
                        if (lossIncomePositive) {
                                dirtyFlags |= 0x2000L | 0x80000L;
                        } else {
                                dirtyFlags |= 0x1000L | 0x40000L;
                        }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                        dirtyFlags |= lossIncomePositive ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                        dirtyFlags |= lossIncomePositive ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                        dirtyFlags |= lossIncomeZero ? 0x200L : 0x100L;
                }
                // 0x4000/0x10000 mark a non-zero result that is coloured red or green
                if ((dirtyFlags & 0x24L) != 0) {
                        if (lossIncomeZero) {
                                dirtyFlags |= 0x8000L | 0x20000L;
                        } else {
                                dirtyFlags |= 0x4000L | 0x10000L;
                        }
                }
                // Only a positive result gets an explicit "+". For example, -3 yields "" followed
                // by formatQuantity(-3), with no prefix added.
                lossIncomeText = (lossIncomePositive ? "+" : "") + lossIncomeValue;
        }

        int listVisibility = 0;
        int emptyVisibility = 0;
        // Both views use INVISIBLE rather than GONE, so they keep their space while hidden. The
        // branch bits recorded here are not read again.
        if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                        dirtyFlags |= expanded ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                        dirtyFlags |= !expanded ? 0x2000000L : 0x1000000L;
                }
                listVisibility = expanded ? View.VISIBLE : View.INVISIBLE;
                emptyVisibility = expanded ? View.INVISIBLE : View.VISIBLE;
        }

        // sign placed between the currency symbol and the amount
        String lossIncomeSign = (dirtyFlags & 0x40000L) != 0 ? (lossIncomeZero ? " " : " -") : null;
        // Both colours start at 0 and are filled only when 0x10000 or 0x4000 is set, which happens
        // only for a non-zero result. The zero case is coloured in the block below.
        int lossIncomeColor = 0;
        if ((dirtyFlags & 0x10000L) != 0) {
                lossIncomeColor = lossIncomePositive
                        ? ViewDataBinding.getColorFromResource(lossIncomeTV, R.color.text_red)
                        : ViewDataBinding.getColorFromResource(lossIncomeTV, R.color.text_green);
        }
        int totalAmountColor = 0;
        if ((dirtyFlags & 0x4000L) != 0) {
                totalAmountColor = ViewDataBinding.getColorFromResource(totalAmountTV,
                        lossIncomePositive ? R.color.text_red : R.color.text_green);
        }
        String totalAmountLabel = null;
        if ((dirtyFlags & 0x24L) != 0) {
                // A zero result overrides both colours with text_hint.
                if (lossIncomeZero) {
                        totalAmountColor = ViewDataBinding.getColorFromResource(totalAmountTV, R.color.text_hint);
                        lossIncomeColor = ViewDataBinding.getColorFromResource(lossIncomeTV, R.color.text_hint);
                }
                if (lossIncomePositive) {
                        lossIncomeSign = " +";
                }
                // For example, a loss/income of -3 gives sign " -" with green colours, 7 gives "
                // +" with red, and 0 gives " " with the hint colour. The label is the currency
                // symbol and a space, then that sign, then formatAmount(totalAmount).
                totalAmountLabel = "\u00a5 " + lossIncomeSign + totalAmountText;
        } else {
                // Without a statistic change these colours go unused, because the setters that
                // apply them run under the same 0x24 mask.
                totalAmountColor = 0;
                lossIncomeColor = 0;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.itemList.setVisibility(listVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.warehouseNameTV, summaryWarehouseName);
            TextViewBindingAdapter.setText(this.handlerTV, summaryHandler);
            TextViewBindingAdapter.setText(this.billNoTV, summaryBillNo);
            TextViewBindingAdapter.setText(this.commentTV, summaryComment);
            this.commentTV.setVisibility(summaryCommentVISIBILITY);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.lossIncomeTV, lossIncomeText);
            this.lossIncomeTV.setTextColor(lossIncomeColor);
            TextViewBindingAdapter.setText(this.totalAmountTV, totalAmountLabel);
            this.totalAmountTV.setTextColor(totalAmountColor);
        }
        // Mask 0x28 covers a click handler change or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setClickHandler(ClickHandler);
        }
        // Runs the toolbar's pending bindings now, after its click handler has been set, so both
        // update in the same pass.
        executeBindingsOn(toolbar);
    }
}
