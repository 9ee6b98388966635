/*
 * Binds a client's name, liaison and phone, a list of tab items, a selected tab index and a click
 * listener onto a detail screen with an included toolbar and five included tab-item bindings.
 * Setters store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, then updates only the view groups whose masks match, with the full-invalidation
 * bit 0x40 present in every mask. The tab index colours and bolds three text tabs, the tab list
 * fills the five child bindings and hides the fifth when fewer than five items exist, and the
 * listener is shared by the text views and the toolbar. Child bindings are executed at the end of
 * each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;

import java.util.List;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import app.listener.ValueConsumer;
/**
 * 往来单位 - 详情
 */
public class ClientViewBinding extends ClientStatementFragmentBinding {
    // Views
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // The root in slot 0 includes one toolbar layout bound into slot 12, and the five tab-item
        // layouts inside slot 10 land in slots 13 to 17, giving 19 slots in all.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{12}, new int[] {R.layout.toolbar});
        INCLUDES.setIncludes(10, new String[]{"main_tab_item", "main_tab_item", "main_tab_item", "main_tab_item", "main_tab_item"}, new int[]{13, 14, 15, 16, 17}, new int[] {R.layout.main_tab_item, R.layout.main_tab_item, R.layout.main_tab_item, R.layout.main_tab_item, R.layout.main_tab_item});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views with ids but no expressions: the bottom line in slot 11 and the pager in slot 18.
        VIEWS_WITH_IDS.put(R.id.bottomLine, 11);
        VIEWS_WITH_IDS.put(R.id.pager, 18);
    }
    private final ConstraintLayout rootLayout;
    private final TextView liaisonTV;
    private final TextView phoneTV;
    private final MainTabItemBinding tabItem0;
    private final MainTabItemBinding tabItem1;
    private final MainTabItemBinding tabItem2;
    private final MainTabItemBinding tabItem3;
    private final MainTabItemBinding tabItem4;
    // Values
    private ClientClickDelegate clickDelegate;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x40 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;

    public ClientViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setClient(ClientBean client1) {
        // Bit 0x20 joins mask 0x60, which reloads the three client text views.
        this.mClient = client1;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x8 joins mask 0x48, which reattaches the listener to the text views and the
        // toolbar.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTabCallback(ValueConsumer<MainTabItem> tabCallback) {
        // Bit 0x2 joins mask 0x42, which passes the callback to all five tab-item bindings.
        this.mTabCallback = tabCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTabs(List<MainTabItem> tabs) {
        // Bit 0x10 joins mask 0x50, which reassigns the tab items and the fifth tab's visibility.
        this.mTabs = tabs;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(int tabIndex) {
        // Bit 0x4 joins mask 0x44, which restyles the three text tabs.
        this.mTabIndex = tabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each flag is true when tabIndex names its tab; an index of 0 or outside 1 to 3 leaves
        // all three false, so every text tab gets the plain colour and no bold.
        boolean tabIndex1 = false;
        boolean tabIndex2 = false;
        boolean tabIndex3 = false;
        ValueConsumer<MainTabItem> tabCallback = this.mTabCallback;
        int tabIndex = this.mTabIndex;
        View.OnClickListener clickListener = this.mClickListener;
        List<MainTabItem> tabs = this.mTabs;
        ClientBean client = this.mClient;

        MainTabItem tabsGetTabsSize1 = null;
        MainTabItem tabsGetTabsSize2 = null;
        boolean tabsSizeLessThan5 = false;
        MainTabItem tabsGetTabs3 = null;
        MainTabItem tabs3 = null;
        String clientName = null;
        int tabs4Visibility = 0;
        String clientLiaison = null;
        int textTitleColor = 0;
        String clientPhone = null;
        MainTabItem tabsGetTabs2 = null;

        ClientClickDelegate clickListenerGetClickListenerAndroidViewViewOnClickListener = null;
        String resourcesS2 = null;
        if ((dirtyFlags & 0x44L) != 0) {
            tabIndex1 = (tabIndex == 1);
            tabIndex2 = (tabIndex == 2);
            tabIndex3 = (tabIndex == 3);

            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= tabIndex1 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= tabIndex2 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= tabIndex3 ? 0x1000L : 0x800L;
            }
            // For example tabIndex 2 gives titleText the theme colour and bold, while creditText
            // and dateText get the plain text colour.
            textTitleColor = tabIndex2 ? ViewDataBinding.getColorFromResource(this.titleText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.titleText, R.color.text);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            int tabsSize = 0;
            // A null list leaves tabsSize at 0 and every item null; getFromList also returns null
            // for an index past the end, so a three-item list fills tabs 0 to 2 and passes null to
            // tabs 3 and 4.
            if (tabs != null) {
                tabsGetTabs2 = ViewDataBinding.getFromList(tabs, 2);
                tabsGetTabsSize1 = ViewDataBinding.getFromList(tabs, 1);
                tabsSize = tabs.size();
                tabsGetTabs3 = ViewDataBinding.getFromList(tabs, 0);
                tabs3 = ViewDataBinding.getFromList(tabs, 3);
                tabsGetTabsSize2 = ViewDataBinding.getFromList(tabs, 4);
            }
            tabsSizeLessThan5 = tabsSize < 5;

            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= tabsSizeLessThan5 ? 0x4000L : 0x2000L;
            }
            // Fewer than five items hides the fifth tab with GONE; the fourth tab stays visible
            // even when its item is null.
            tabs4Visibility = tabsSizeLessThan5 ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // With a null client all three strings stay null and are written as null to the text
            // views.
            if (client != null) {
                clientPhone = client.getPhone();
                clientName = client.getName();
                clientLiaison = client.getLiaison();
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The toolbar's right text comes from a string resource and depends on no variable, so
            // it is set only on a full invalidation.
            resourcesS2 = getRoot().getResources().getString(R.string.client_about);
        }

        // A single delegate is created on first need and then reused; when the listener is null
        // the local stays null, so the views below receive a null listener.
        if ((dirtyFlags & 0x48L) != 0 && clickListener != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClientViewBinding.ClientClickDelegate();
            }
            clickListenerGetClickListenerAndroidViewViewOnClickListener = clickDelegate.setListener(clickListener);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.creditText.setTextColor(tabIndex3 ? ViewDataBinding.getColorFromResource(this.creditText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.creditText, R.color.text));
            ViewBinder.setBold(this.creditText, tabIndex3);
            this.titleText.setTextColor(textTitleColor);
            ViewBinder.setBold(this.titleText, tabIndex2);
            this.dateText.setTextColor(tabIndex1 ? ViewDataBinding.getColorFromResource(this.dateText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.dateText, R.color.text));
            ViewBinder.setBold(this.dateText, tabIndex1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setRightText(resourcesS2);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindings.setTextIfChanged(this.liaisonTV, clientLiaison);
            TextViewBindings.setTextIfChanged(this.phoneTV, clientPhone);
            TextViewBindings.setTextIfChanged(this.debitText, clientName);
        }
        // The five views share the delegate, while the toolbar receives the listener itself
        // through its own click handler.
        if ((dirtyFlags & 0x48L) != 0) {
            this.balanceText.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.container.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.creditText.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.dateText.setOnClickListener(clickListenerGetClickListenerAndroidViewViewOnClickListener);
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.tabItem0.setTabItemHolder(tabCallback);
            this.tabItem1.setTabItemHolder(tabCallback);
            this.tabItem2.setTabItemHolder(tabCallback);
            this.tabItem3.setTabItemHolder(tabCallback);
            this.tabItem4.setTabItemHolder(tabCallback);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.tabItem0.setTabItem(tabsGetTabs3);
            this.tabItem1.setTabItem(tabsGetTabsSize1);
            this.tabItem2.setTabItem(tabsGetTabs2);
            this.tabItem3.setTabItem(tabs3);
            this.tabItem4.getRoot().setVisibility(tabs4Visibility);
            this.tabItem4.setTabItem(tabsGetTabsSize2);
        }
        // Child bindings run on every pass, even when none of this binding's bits matched, so
        // their own pending changes are applied here.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.tabItem0);
        executeBindingsOn(this.tabItem1);
        executeBindingsOn(this.tabItem2);
        executeBindingsOn(this.tabItem3);
        executeBindingsOn(this.tabItem4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any contained binding counts as pending for this one, and the checks
        // stop at the first true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.tabItem0.hasPendingBindings()) {
            return true;
        }
        if (this.tabItem1.hasPendingBindings()) {
            return true;
        }
        if (this.tabItem2.hasPendingBindings()) {
            return true;
        }
        if (this.tabItem3.hasPendingBindings()) {
            return true;
        }
        if (this.tabItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 replaces earlier bits and still hits every mask in executeBindings;
            // each child is invalidated as well, so the whole tree rebinds.
            mDirtyFlags = 0x40L;
        }
        this.toolbar.invalidateAll();
        this.tabItem0.invalidateAll();
        this.tabItem1.invalidateAll();
        this.tabItem2.invalidateAll();
        this.tabItem3.invalidateAll();
        this.tabItem4.invalidateAll();
        requestRebind();
    }

    // Constructor
    private ClientViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Typed views are pulled from fixed slots of the mapped array; the root layout in slot 0
        // is kept in this class's own field below.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[10],
                (View) bindings[11],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (SupViewPage) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (ToolbarBinding) bindings[12]);
        this.headerPanel.setTag(null);
        this.tabPanel.setTag(null);
        this.balanceText.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabItem0 = (MainTabItemBinding) bindings[13];
        // setContainedBinding ties each child binding to this one, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.tabItem0);
        this.tabItem1 = (MainTabItemBinding) bindings[14];
        setContainedBinding(this.tabItem1);
        this.tabItem2 = (MainTabItemBinding) bindings[15];
        setContainedBinding(this.tabItem2);
        this.tabItem3 = (MainTabItemBinding) bindings[16];
        setContainedBinding(this.tabItem3);
        this.tabItem4 = (MainTabItemBinding) bindings[17];
        setContainedBinding(this.tabItem4);
        this.liaisonTV = (TextView) bindings[4];
        this.liaisonTV.setTag(null);
        this.phoneTV = (TextView) bindings[5];
        this.phoneTV.setTag(null);
        this.debitText.setTag(null);
        this.creditText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }

    // delegate
    public static class ClientClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Stores the listener and returns this delegate, or null for a null listener, so callers
         * can attach the result directly and clear views when nothing is set.
         */
        public ClientClickDelegate setListener(View.OnClickListener listener) {
            delegate = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards each click to the listener last stored by setListener.
            delegate.onClick(view);
        }
    }

}
