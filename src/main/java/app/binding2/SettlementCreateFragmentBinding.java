/*
 * Binds the settlement_create_fragment layout, exposing account, bank, amount, balance, discount,
 * pay, total, date and remark views, cancel and save buttons, and a nested toolbar. Most of its
 * layout values are ready-made strings: account number, bank name, remark, currency, date text,
 * amount text and balance. Beside them sit a settled flag and a click listener. Because those
 * values are Strings, any number formatting happens before the setters are called. Only the date
 * text has a getter, which returns the string setDateText last stored. inflate takes a parent and
 * an attach flag and forwards them with the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class SettlementCreateFragmentBinding extends ViewDataBinding {
  public final LinearLayout accountLayout;

  public final ConstraintLayout container;

  public final ImageView arrowIcon;

  public final TextView accountText;

  public final TextView amountLabel;

  public final TextView bankText;

  public final TextView cancelButton;

  public final TextView currencyLabel;

  public final TextView discountText;

  public final TextView noteText;

  public final TextView payText;

  public final TextView remarkLabel;

  public final TextView saveButton;

  public final TextView settledText;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView totalText;

  public final TextView hintText;

  /**
   * The only field typed as plain View, so only View methods such as setVisibility apply to it
   * without a cast.
   */
  public final View divider;

  public final LinearLayout contentPanel;

  public final RelativeLayout dateLayout;

  public final TextView balanceText;

  public final ToolbarBinding toolbar;

  public final LinearLayout footerPanel;

  protected String mAccountNo;

  protected String mBankName;

  protected String mRemark;

  protected boolean mSettled;

  protected String mCurrency;

  protected String mDateText;

  /**
   * Amount and balance are held as text; doing arithmetic on them means parsing first, and nothing
   * here catches an unparsable string.
   */
  protected String mAmountText;

  protected String mBalance;

  protected View.OnClickListener mClickListener;

  /**
   * bottomBar and scrollArea are accepted but not stored; each of the remaining 24 view parameters
   * maps to a public final field of the same name.
   */
  protected SettlementCreateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, LinearLayout accountLayout,
      ConstraintLayout container, ImageView arrowIcon, TextView accountText, TextView amountLabel,
      TextView bankText, TextView cancelButton, TextView currencyLabel, TextView discountText,
      TextView noteText, TextView payText, TextView remarkLabel, TextView saveButton,
      TextView settledText, ImageView icon, TextView titleText, TextView totalText,
      TextView hintText, View divider, LinearLayout contentPanel, NestedScrollView scrollArea,
      RelativeLayout dateLayout, TextView balanceText, ToolbarBinding toolbar,
      LinearLayout footerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.accountText = accountText;
    this.amountLabel = amountLabel;
    this.bankText = bankText;
    this.cancelButton = cancelButton;
    this.currencyLabel = currencyLabel;
    this.discountText = discountText;
    this.noteText = noteText;
    this.payText = payText;
    this.remarkLabel = remarkLabel;
    this.saveButton = saveButton;
    this.settledText = settledText;
    this.icon = icon;
    this.titleText = titleText;
    this.totalText = totalText;
    this.hintText = hintText;
    this.divider = divider;
    this.contentPanel = contentPanel;
    this.dateLayout = dateLayout;
    this.balanceText = balanceText;
    this.toolbar = toolbar;
    this.footerPanel = footerPanel;
  }

  /**
   * Returns null until setDateText has stored a value, so callers that read the date before
   * binding must handle null.
   */
  public String getDateText() {
    return mDateText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setAccountNo(String accountNo);

  public abstract void setBankName(String bankName);

  public abstract void setRemark(String remark);

  public abstract void setCurrency(String currency);

  public abstract void setSettled(boolean settled);

  public abstract void setDateText(String dateText);

  public abstract void setAmountText(String amountText);

  public abstract void setBalance(String balance);

  /**
   * root and attachToRoot pass straight through to inflateInternal.
   */
  public static SettlementCreateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementCreateFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.settlement_create_fragment, root, attachToRoot, component);
  }
}
