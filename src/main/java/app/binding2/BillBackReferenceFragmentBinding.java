/*
 * Binds the bill_back_reference_fragment layout, which holds a RecyclerView, a search input with
 * clear and scan buttons, a filter button, header and bottom areas, and a nested toolbar binding.
 * It carries five layout values: an editable flag, the current BillBean, a selection callback
 * typed on BillBean, a show-detail flag and a click listener. inflate takes a parent ViewGroup and
 * an attach flag and passes both on to inflateInternal. Values reach the layout only through the
 * abstract setters, and the two getters read back the stored fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.listener.IndexedItemCallback;

public abstract class BillBackReferenceFragmentBinding extends ViewDataBinding {
  public final TextView backButton;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final LinearLayout container;

  public final ImageView filterButton;

  public final RecyclerView billList;

  public final ImageView searchIcon;

  public final EditText searchInput;

  public final ImageView clearButton;

  public final ImageView scanButton;

  public final TextView emptyText;

  public final TextView totalText;

  public final ToolbarBinding toolbar;

  protected boolean mEditable;

  protected BillBean mBill;

  protected IndexedItemCallback<BillBean> mSelectionCallback;

  protected boolean mShowDetail;

  protected View.OnClickListener mClickListener;

  /**
   * The searchBar RelativeLayout is accepted but not stored, so no field gives access to it.
   */
  protected BillBackReferenceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, LinearLayout bottomLayout, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, LinearLayout container, ImageView filterButton,
      RecyclerView billList, ImageView searchIcon, EditText searchInput, ImageView clearButton,
      RelativeLayout searchBar, ImageView scanButton, TextView emptyText, TextView totalText,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.filterButton = filterButton;
    this.billList = billList;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.scanButton = scanButton;
    this.emptyText = emptyText;
    this.totalText = totalText;
    this.toolbar = toolbar;
  }

  public abstract void setEditable(boolean editable);

  /**
   * Returns the field as the subclass setter last stored it; before any setEditable call it is
   * false, the Java default for an unset boolean field.
   */
  public boolean getEditable() {
    return mEditable;
  }

  public abstract void setBill(BillBean bill);

  /**
   * Returns null until setBill has stored a value.
   */
  public BillBean getBill() {
    return mBill;
  }

  public abstract void setSelectionCallback(IndexedItemCallback<BillBean> selectionCallback);

  public abstract void setShowDetail(boolean showDetail);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * If attachToRoot is true, the inflated root is added to root at once; if it is false, root only
   * supplies layout parameters and the view stays detached.
   */
  public static BillBackReferenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillBackReferenceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.bill_back_reference_fragment, root, attachToRoot, component);
  }
}
