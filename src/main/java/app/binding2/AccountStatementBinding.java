/*
 * Binds an account statement screen: each setter stores its value, sets one bit in mDirtyFlags,
 * announces the change and asks for a rebind, and executeBindings later pushes only the changed
 * values into the views. The bits are 0x1 start date, 0x2 currency, 0x4 position, 0x8 end date,
 * 0x10 account, 0x20 click handler, 0x40 loading and 0x80 for a full refresh. The position picks
 * which of three header columns (balanceView, titleView, totalView) gets a sort icon, the theme
 * colour and bold text. The loading flag switches visibility between the statement list and the
 * empty view. The account's three balance strings are formatted through DecimalMath. The private
 * constructor takes the views found by mapBindings and ends with invalidateAll, so the first pass
 * binds every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;

import app.binding.ViewBinder;
import app.util.DecimalMath;

import client.ClientUtils;
public class AccountStatementBinding extends ClientStatementAccountBinding 
 {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to slots 13 to 16 of the array that
     * mapBindings fills, so the constructor can pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 13);
        sViewsWithIds.put(R.id.headerLL, 14);
        sViewsWithIds.put(R.id.filterCL, 15);
        sViewsWithIds.put(R.id.swipeLayout, 16);
    }
    /**
     * Created on the first bind with a non-null click handler and reused after that, so later
     * rebinds only swap its delegate.
     */
    private ClickListenerWrapper mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Holds bits set by the setters and cleared by executeBindings; the constructor's call to
     * invalidateAll replaces this all-ones start value with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 2 shows the currency, slots 3 and 4 the start and end dates, and slots 5 to 7 the
     * before, period and current balances.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;

    /**
     * mapBindings walks the inflated root and collects 17 view slots, which the private
     * constructor then reads by index.
     */
    public AccountStatementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setStartDate(String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setEndDate(String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setCurrency(String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setAccount(AccountMoneyBean Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called while views are being
        // updated sets its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String startDate = this.mStartDate;
        String currency = this.mCurrency;
        int position = this.mPosition;
        String endDate = this.mEndDate;
        AccountMoneyBean account = this.mAccount;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        boolean loading = this.mLoading;
        // Mask 0x84 means the position changed or a full refresh is running; the icons, colours
        // and bold state all depend on it.
        long positionFlags = dirtyFlags & 0x84L;
        boolean position3;
        int secondSortIcon;
        boolean position1;
        boolean position5;
        int thirdSortIcon;
        int firstSortIcon;
        if (positionFlags != 0L) {
            position3 = position == 3;
            // Each column owns a pair of positions (1 and 2 for balanceView, 3 and 4 for
            // titleView, 5 and 6 for totalView), and getSortIcon receives the current position
            // together with that pair.
            firstSortIcon = ClientUtils.getSortIcon(position, 1, 2);
            secondSortIcon = ClientUtils.getSortIcon(position, 3, 4);
            position1 = position == 1;
            position5 = position == 5;
            thirdSortIcon = ClientUtils.getSortIcon(position, 5, 6);
            // The bits set from here on only record which branch was taken; the lines after this
            // block read 0x4000, 0x10000 and 0x100000 to mean the position is not 1, 3 or 5.
            if (positionFlags != 0L) {
                if (position3) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                if (position1) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                if (position5) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            // These defaults are never shown, because the views are only updated when mask 0x84 is
            // set, and in that case the branch above has run.
            firstSortIcon = 0;
            thirdSortIcon = 0;
            position1 = false;
            secondSortIcon = 0;
            position3 = false;
            position5 = false;
        }
        String stringFloatFormatAccountCurrentBalance;
        String stringFloatFormatAccountPeriodTotal;
        String stringFloatFormatAccountBeforeBalance;
        // Mask 0x90 covers the account bit and a full refresh. A null account sends null to each
        // formatAmountString call.
        if ((dirtyFlags & 0x90L) != 0) {
            String accountCurrentBalance;
            String accountBeforeBalance;
            String accountPeriodTotal;
            if (account != null) {
                accountPeriodTotal = account.periodTotal;
                accountBeforeBalance = account.beforeBalance;
                accountCurrentBalance = account.currentBalance;
            } else {
                accountCurrentBalance = null;
                accountPeriodTotal = null;
                accountBeforeBalance = null;
            }
            stringFloatFormatAccountPeriodTotal = DecimalMath.formatAmountString(accountPeriodTotal);
            stringFloatFormatAccountBeforeBalance = DecimalMath.formatAmountString(accountBeforeBalance);
            stringFloatFormatAccountCurrentBalance = DecimalMath.formatAmountString(accountCurrentBalance);
        } else {
            stringFloatFormatAccountBeforeBalance = null;
            stringFloatFormatAccountPeriodTotal = null;
            stringFloatFormatAccountCurrentBalance = null;
        }
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener1;
        // With a null handler the listener stays null, so the four clickable views below lose
        // their click listener.
        if ((dirtyFlags & 0xa0L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new ClickListenerWrapper();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener1 = mClickHandlerOnClickAndroidViewViewOnClickListener.setDelegate(clickHandler);
        } else {
            clickHandlerOnClickAndroidViewViewOnClickListener1 = null;
        }
        // Mask 0xc0 covers the loading bit and a full refresh.
        long loadingFlags = dirtyFlags & 0xc0L;
        int listVisibility;
        int statusVisibility;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 0x80000L : 0x40000L;
            }
            boolean loadingBooleanFalse = !loading;
            // The list is visible while loading and the empty view is visible otherwise. INVISIBLE
            // keeps the hidden view's space in the layout.
            listVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0xc0L) != 0L) {
                dirtyFlags |= loadingBooleanFalse ? 0x800000L : 0x400000L;
            }
            statusVisibility = loadingBooleanFalse ? View.VISIBLE : View.INVISIBLE;
        } else {
            statusVisibility = 0;
            listVisibility = 0;
        }
        // Checks the second position of each pair. The block below adds the first one, so a column
        // is selected when the position matches either value of its pair.
        boolean firstSelected = (dirtyFlags & 0x4000L) != 0L && position == 2;
        boolean thirdSelected = (dirtyFlags & 0x100000L) != 0L && position == 6;
        boolean secondSelected;
        if ((dirtyFlags & 0x10000L) != 0L && position == 4) {
            secondSelected = true;
        } else {
            secondSelected = false;
        }
        long colorFlags = dirtyFlags & 0x84L;
        int secondColor;
        int firstColor;
        int thirdColor;
        if (colorFlags != 0L) {
            // Example: with position 4, position3 is false, so bit 0x10000 was set and
            // secondSelected became true above. Here it stays true, so titleView gets the theme
            // colour and bold text, while balanceView and totalView get the plain text colour.
            if (position1) {
                firstSelected = true;
            }
            if (position3) {
                secondSelected = true;
            }
            if (position5) {
                thirdSelected = true;
            }
            if (colorFlags != 0L) {
                dirtyFlags |= firstSelected ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= secondSelected ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= thirdSelected ? 0x200L : 0x100L;
            }
            // Colours are looked up through each view's own context, and the chosen column uses
            // the theme colour.
            firstColor = firstSelected ? getColorFromResource(balanceView, R.color.app_theme) : getColorFromResource(balanceView, R.color.text);
            secondColor = secondSelected ? getColorFromResource(titleView, R.color.app_theme) : getColorFromResource(titleView, R.color.text);
            if (thirdSelected) {
                thirdColor = getColorFromResource(totalView, R.color.app_theme);
            } else {
                thirdColor = getColorFromResource(totalView, R.color.text);
            }
        } else {
            firstSelected = false;
            thirdColor = 0;
            firstColor = 0;
            thirdSelected = false;
            secondColor = 0;
            secondSelected = false;
        }
        // Applies the sort icon, colour and bold state to all three columns together, so the
        // column that was selected before is reset in the same pass.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBinder.setRightDrawable(this.totalView, thirdSortIcon);
            this.totalView.setTextColor(thirdColor);
            ViewBinder.setBold(this.totalView, thirdSelected);
            ViewBinder.setRightDrawable(this.titleView, secondSortIcon);
            this.titleView.setTextColor(secondColor);
            ViewBinder.setBold(this.titleView, secondSelected);
            ViewBinder.setRightDrawable(this.balanceView, firstSortIcon);
            this.balanceView.setTextColor(firstColor);
            ViewBinder.setBold(this.balanceView, firstSelected);
        }
        // The same wrapper instance, or null, goes to the summary layout and all three header
        // columns.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.totalView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener1);
            this.summaryLayout.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener1);
            this.titleView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener1);
            this.balanceView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.statementRecycler.setVisibility(listVisibility);
            this.emptyView.setVisibility(statusVisibility);
        }
        // Each text view is guarded by its own field bit plus 0x80, so changing one date does not
        // reset the other texts.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currency);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, startDate);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, endDate);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, stringFloatFormatAccountBeforeBalance);
            TextViewBindingAdapter.setText(this.mboundView6, stringFloatFormatAccountPeriodTotal);
            TextViewBindingAdapter.setText(this.mboundView7, stringFloatFormatAccountCurrentBalance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Slot indexes match the layout order that mapBindings recorded: slot 0 is the coordinator,
     * slots 1 to 12 are bound views, and slots 13 to 16 are the ids listed in sViewsWithIds.
     */
    private AccountStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[13], (TextView) bindings[10], (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[1], (ConstraintLayout) bindings[15], (LinearLayout) bindings[14],
                (RecyclerView) bindings[12], (TextView) bindings[9], (SwipeRefreshLayout) bindings[16],
                (TextView) bindings[8], (TextView) bindings[11]);
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        totalView.setTag(null);
        coordinator.setTag(null);
        summaryLayout.setTag(null);
        statementRecycler.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        titleView.setTag(null);
        balanceView.setTag(null);
        emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to the current delegate, so the views keep one listener instance while the
     * handler behind it changes.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegate;

        public ClickListenerWrapper setDelegate(android.view.View.OnClickListener delegate){
            mDelegate = delegate;
            // Returns null for a null delegate, so the caller passes null to setOnClickListener
            // instead of a wrapper with nothing to call.
            return mDelegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mDelegate.onClick(arg0); 
        }
    }
}
