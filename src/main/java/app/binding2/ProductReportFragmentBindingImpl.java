/*
 * Binds a product report screen. It shows the product name and bar code and a loading indicator,
 * sets the color and weight of three tab labels from the selected tab index, and feeds tab items
 * and listeners to four included child bindings. Setters record one bit each in dirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and updates only the views whose
 * masks match, with 0x800, the full rebind set by invalidateAll, in every mask. Tab items at list
 * positions 0, 1 and 2 go to summaryBar, startDatePicker and endDatePicker, and the four children
 * are invalidated, checked and executed together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import app.binding.ViewBinder;
import app.listener.ValueConsumer;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
public class ProductReportFragmentBindingImpl extends ProductReportFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Single forwarding listener that every clickable view here shares; it holds the latest click
   * listener.
   */
  private ClickDelegate clickDelegate;
  private final ConstraintLayout rootLayout;
  /**
   * Tab label highlighted when tabIndex is 2.
   */
  private final TextView titleView3;
  /**
   * Shown only while loading is true, otherwise GONE.
   */
  private final ImageView indicatorView;
  /**
   * Bits: 16 = tab listener, 32 = loading, 64 = tab index, 128 = bar code, 256 = product name, 512 =
   * click listener, 1024 = tab items; 0x800 = full rebind.
   */
  private long dirtyFlags = -1L;

  static {
    // 20 slots: the toolbar is included under the root (slot 0) at slot 13, and three
    // main_tab_item layouts under slot 11 at slots 14, 15 and 16.
    INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    INCLUDES.setIncludes(0,new String[]{"toolbar"},new int[]{
        13}, new int[]{R.layout.toolbar});
    INCLUDES.setIncludes(11,new String[]{"main_tab_item","main_tab_item","main_tab_item"}, new int[]{
        14,15,16}, new int[]{R.layout.main_tab_item,R.layout.main_tab_item,R.layout.main_tab_item});
    VIEWS_WITH_IDS = new SparseIntArray();
    // Views with an id but no expression take slots 12, 17, 18 and 19.
    VIEWS_WITH_IDS.put(R.id.bottomLine,  12);
    VIEWS_WITH_IDS.put(R.id.lineTop,  17);
    VIEWS_WITH_IDS.put(R.id.lineBottom,  18);
    VIEWS_WITH_IDS.put(R.id.pager,  19);
  }

  public ProductReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
  }

  private ProductReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4. The slot order must match the superclass parameters, and slots 13 to 16
    // arrive as child bindings rather than views.
    super(
        bindingComponent,
        root,
        4,
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[11],
        (View) bindings[12],
        (MainTabItemBinding) bindings[15],
        (MainTabItemBinding) bindings[16],
        (ConstraintLayout) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[18],
        (LinearLayout) bindings[17],
        (TextView) bindings[3],
        (TextView) bindings[10],
        (SupViewPage) bindings[19],
        (TextView) bindings[4],
        (TextView) bindings[6],
        (MainTabItemBinding) bindings[14],
        (ToolbarBinding) bindings[13],
        (RelativeLayout) bindings[7]);

    this.headerLayout.setTag(null);
    this.footerLayout.setTag(null);
    // Registers each included binding as a child of this one.
    setContainedBinding(startDatePicker);
    setContainedBinding(endDatePicker);
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView3 = (TextView) bindings[8];
    this.titleView3.setTag(null);
    this.indicatorView = (ImageView) bindings[9];
    this.indicatorView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
    this.labelView.setTag(null);
    setContainedBinding(summaryBar);
    setContainedBinding(tabBar);
    this.emptyLayout.setTag(null);

    setRootTag(root);
    // Sets 0x800, so the first pass writes every view, including the fixed toolbar icons and text.
    invalidateAll();
  }

  public static class ClickDelegate implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener listener;

    public ClickDelegate setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      // A null listener yields null, so views get no click listener rather than a delegate with
      // nothing to forward to.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to whichever listener was set last.
      this.listener.onClick(arg0);
    }
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 512;
    }
    notifyPropertyChanged(17);
    // requestRebind only schedules executeBindings, so setters called together are applied in one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setTabListener(ValueConsumer<MainTabItem> tabListener) {
    this.tabListener = tabListener;
    synchronized (this) {
      dirtyFlags |= 16;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      dirtyFlags |= 32;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setTabItems(List<MainTabItem> tabItems) {
    this.tabItems = tabItems;
    synchronized (this) {
      dirtyFlags |= 1024;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setBarCode(String barCode) {
    this.barCode = barCode;
    synchronized (this) {
      dirtyFlags |= 128;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setProductName(String productName) {
    this.productName = productName;
    synchronized (this) {
      dirtyFlags |= 256;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public void setTabIndex(int tabIndex) {
    // Any int is accepted; only 1, 2 and 3 highlight a label.
    this.tabIndex = tabIndex;
    synchronized (this) {
      dirtyFlags |= 64;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset under the lock, so a setter that runs during this pass marks new work
    // instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ValueConsumer<com.welbelor.jdxs.bean.main.MainTabItem> tabListener = this.tabListener;
    int indicatorVisibleLoadingGONEVISIBLE = 0;
    boolean loading = this.loading;
    int titleView3TextColor = 0;
    boolean tabIndexIsThree = false;
    int labelViewTextColor = 0;
    boolean tabIndexIsTwo = false;
    int subtitleViewTextColor = 0;
    int tabIndex = this.tabIndex;
    java.lang.String productName = this.productName;
    java.lang.String barCode = this.barCode;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.util.List<com.welbelor.jdxs.bean.main.MainTabItem> tabItems = this.tabItems;
    boolean tabIndexIsOne = false;
    com.welbelor.jdxs.bean.main.MainTabItem tabItems1 = null;
    com.welbelor.jdxs.bean.main.MainTabItem tabItemsGet2 = null;
    com.welbelor.jdxs.bean.main.MainTabItem tabItemsGet02 = null;

    // 0x820: loading (32) or full rebind.
    if ((dirtyFlags & 0x820L) != 0) {
      if((dirtyFlags & 0x820L) != 0) {
        if(loading) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }


      // read loading ? View.VISIBLE : View.GONE
      indicatorVisibleLoadingGONEVISIBLE = (loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    ClickDelegate clickDelegateJavaLangObjectAndroidViewViewOnClickListener = null;
    // 0x840: tabIndex (64) or full rebind. Each label compares tabIndex with its own number. For
    // example, tabIndex 2 gives titleView3 the app_theme color and bold, while subtitleView (3)
    // and labelView (1) get the text color and no bold; 0 or 4 highlights none.
    if ((dirtyFlags & 0x840L) != 0) {

      tabIndexIsTwo = (tabIndex) == (2);
      tabIndexIsThree = (tabIndex) == (3);
      tabIndexIsOne = (tabIndex) == (1);

      if((dirtyFlags & 0x840L) != 0) {
        if(tabIndexIsTwo) {
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x10000L;
        }
      }
      if((dirtyFlags & 0x840L) != 0) {
        if(tabIndexIsThree) {
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
      }
      if((dirtyFlags & 0x840L) != 0) {
        if(tabIndexIsOne) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }

      if (tabIndexIsTwo) {
        titleView3TextColor = ViewDataBinding.getColorFromResource(this.titleView3, R.color.app_theme);
      } else {
        titleView3TextColor = ViewDataBinding.getColorFromResource(this.titleView3, R.color.text);
      }

      if (tabIndexIsThree) {
        subtitleViewTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.app_theme);
      } else {
        subtitleViewTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, R.color.text);
      }

      if (tabIndexIsOne) {
        labelViewTextColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.app_theme);
      } else {
        labelViewTextColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.text);
      }
    }
    // 0xa00: click listener (512) or full rebind; a null listener leaves the delegate variable
    // null.
    if ((dirtyFlags & 0xa00L) != 0) {


      if (clickListener != null) {
        // the delegate is created once and reused for every later listener
        clickDelegateJavaLangObjectAndroidViewViewOnClickListener = ((this.clickDelegate == null) ? (this.clickDelegate = new ClickDelegate()) : this.clickDelegate).setListener(clickListener);
      }
    }
    // 0xc00: tab items (1024) or full rebind. getFromList returns null for a null list or an index
    // past its end, so a two-item list leaves position 2 null.
    if ((dirtyFlags & 0xc00L) != 0) {

      if (tabItems != null) {
        tabItemsGet2 = ViewDataBinding.getFromList(tabItems, 2);
        tabItems1 = ViewDataBinding.getFromList(tabItems, 1);
        tabItemsGet02 = ViewDataBinding.getFromList(tabItems, 0);
      }
    }
    // 0x810: tab listener (16) or full rebind; the same listener goes to all three tab item
    // bindings.
    if ((dirtyFlags & 0x810L) != 0) {

      this.startDatePicker.setTabItemHolder(tabListener);
      this.endDatePicker.setTabItemHolder(tabListener);
      this.summaryBar.setTabItemHolder(tabListener);
    }
    // Only a full rebind sets the toolbar's share and more icons and its right-hand text, since
    // they come from resources, not variables.
    if ((dirtyFlags & 0x800L) != 0) {

      this.tabBar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share));
      this.tabBar.setRightIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_more));
      this.tabBar.setRightText(getRoot().getResources().getString(R.string.product_about));
    }
    if ((dirtyFlags & 0xc00L) != 0) {

      // Position 1 goes to startDatePicker, 2 to endDatePicker and 0 to summaryBar; a missing item
      // is passed as null.
      this.startDatePicker.setTabItem(tabItems1);
      this.endDatePicker.setTabItem(tabItemsGet2);
      this.summaryBar.setTabItem(tabItemsGet02);
    }
    if ((dirtyFlags & 0x840L) != 0) {

      this.titleView3.setTextColor(titleView3TextColor);
      // setBold gets the same boolean that picked the color, so a label's color and weight change
      // together.
      ViewBinder.setBold(this.titleView3, tabIndexIsTwo);
      this.subtitleView.setTextColor(subtitleViewTextColor);
      ViewBinder.setBold(this.subtitleView, tabIndexIsThree);
      this.labelView.setTextColor(labelViewTextColor);
      ViewBinder.setBold(this.labelView, tabIndexIsOne);
    }
    if ((dirtyFlags & 0xa00L) != 0) {

      this.contentLayout.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.iconView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.subtitleView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.labelView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      // The toolbar gets the raw listener through its own binding; the other views share the
      // delegate.
      this.tabBar.setClickHandler(clickListener);
      this.emptyLayout.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x820L) != 0) {

      // The visibility was chosen above from loading in the same mask block.
      this.indicatorView.setVisibility(indicatorVisibleLoadingGONEVISIBLE);
    }
    if ((dirtyFlags & 0x900L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, productName);
    }
    if ((dirtyFlags & 0x880L) != 0) {

      // The bar code becomes the hint of valueView, not its text.
      this.valueView.setHint(barCode);
    }
    // The children run after their inputs were set above, so their views update in this same pass.
    executeBindingsOn(tabBar);
    executeBindingsOn(summaryBar);
    executeBindingsOn(startDatePicker);
    executeBindingsOn(endDatePicker);
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding first, then each child in turn, and returns at the first one with
    // pending work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (tabBar.hasPendingBindings()) {
      return true;
    }
    if (summaryBar.hasPendingBindings()) {
      return true;
    }
    if (startDatePicker.hasPendingBindings()) {
      return true;
    }
    if (endDatePicker.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x800 alone suffices because each mask in executeBindings contains it.
      dirtyFlags = 0x800L;
    }
    tabBar.invalidateAll();
    summaryBar.invalidateAll();
    startDatePicker.invalidateAll();
    endDatePicker.invalidateAll();
    requestRebind();
  }
}
