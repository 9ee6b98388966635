/*
 * Binds one settlement bill row. setBill and setBillClickListener store their values, mark bits in
 * mDirtyFlags and request a rebind. executeBindings() then turns the bill into a short type name,
 * the bill number and two price-symbol amounts, coloured red or green by bill type. The whole row
 * gets a single PositionClickListener, and a tap lands in onItemClick, which reads the current
 * bill and listener and reports R.id.constraint. The dirty bits gate each group of view writes, so
 * a listener change alone rewrites no text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bill.BillTypes;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

public class SettlementClientBillItemBinding extends SettlementClientBillBinding2
        implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only billLL is mapped by id, to slot 5; every other slot comes from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final TextView billTypeText;
  private final TextView billNoText;
  private final TextView clearingText;
  private final TextView amountText;

  private final android.view.View.OnClickListener clickCallback;
  /**
   * Starts at -1 so every bit is set and the first executeBindings() pass binds everything. 0x1 marks a new
   * bill, 0x2 a new listener and 0x4 the full rebind from invalidateAll(); the higher bits only record which
   * branch a pass took.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.billLL, 5);
  }

  public SettlementClientBillItemBinding(
          final DataBindingComponent binding, final View root) {
    // mapBindings fills a 6-slot array for this layout, which the private constructor then
    // unpacks.
    this(binding, root, ViewDataBinding.mapBindings(binding, root, 6, sIncludes,
            sViewsWithIds));
  }

  @Override
  public void setBill(final SettlementClientBillBean bill) {
    this.bill = bill;
    // Flags change under the same lock that executeBindings() uses to read and clear them, so a setter racing a
    // rebind is never lost.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setBillClickListener(
          final IndexedItemCallback<SettlementClientBillBean> billClickListener) {
    // The listener is read only in onItemClick, so bit 0x2 starts a pass that writes no views.
    this.billClickListener = billClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(final int position, final View v) {
    final SettlementClientBillBean bill = this.bill;
    final IndexedItemCallback<SettlementClientBillBean> billClickListener = this.billClickListener;
    final boolean billClickListenerJavaLangObjectNull = (billClickListener) != (null);
    if (billClickListenerJavaLangObjectNull) {
      billClickListener.onIndexedItem(R.id.constraint, bill);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null bill the type stays 0, both amounts 0.0 and the strings null. Type 0 is neither
    // 10 nor 21, so the row shows green zero amounts.
    final SettlementClientBillBean bill = this.bill;

    boolean billBillTypeInBillTypeGoodsClient = false;
    double billClearingAmount = 0.0;
    String clearingAmountStr = null;
    String billBillNo = null;
    String billTypeName = null;
    double billAmount = 0.0;
    int billBillType = 0;
    String amountStr = null;

    // 0x5 is hit by a new bill (0x1) or a full rebind (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      if (bill != null) {
        // read bill.clearingAmount
        billClearingAmount = bill.clearingAmount;
        // read bill.amount
        billAmount = bill.amount;
        // read bill.billNo
        billBillNo = bill.billNo;
        // read bill.billType
        billBillType = bill.billType;
      }

      // read Math.abs(bill.clearingAmount)
      final double absClearingAmount = Math.abs(billClearingAmount);
      // read DecimalMath.formatAmount(bill.amount)
      final String formattedAmount = DecimalMath.formatAmount(billAmount);

      // read bill.billType == 10
      billBillTypeInBillTypeGoodsClient = ((billBillType) == (10));
      // read BillTypes.billTypeShortName(bill.billType)
      billTypeName = BillTypes.billTypeShortName(billBillType);

      if ((dirtyFlags & 0x5L) != 0) {
        if (billBillTypeInBillTypeGoodsClient) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read DecimalMath.formatAmount(Math.abs(bill.clearingAmount))
      final String formattedClearingAmount = DecimalMath.formatAmount(absClearingAmount);

      amountStr = (amountText.getResources().getString(R.string.price_symbol)) + (formattedAmount);
      // Example: a clearingAmount of -30 is shown as the price_symbol string plus
      // formatAmount(30), because Math.abs drops the sign. The plain amount keeps its sign.
      clearingAmountStr = (clearingText.getResources().getString(R.string.price_symbol))
              + (formattedClearingAmount);
    }

    // texts are red for bill types 10 and 21, green otherwise
    boolean redText = (dirtyFlags & 0x8L) != 0 && billBillType == 21;
    int colorClearingText = 0;
    int colorAmountText = 0;
    int colorBillTypeText = 0;

    // Worked cases: type 21 set 0x8 above, so redText is already true. Type 10 is made red here.
    // Type 5 stays false, so all three texts use text_green.
    if ((dirtyFlags & 0x5L) != 0) {
      if (billBillTypeInBillTypeGoodsClient) {
        redText = true;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (redText) {
          // These branch bits are only recorded; no later check reads them.
          dirtyFlags |= 0x40L | 0x100L | 0x400L;
        } else {
          dirtyFlags |= 0x20L | 0x80L | 0x200L;
        }
      }

      // Each colour is resolved against its own view, but all three choose between the same
      // text_red and text_green resources.
      colorClearingText = redText ? ViewDataBinding.getColorFromResource(clearingText, R.color.text_red) :
              ViewDataBinding.getColorFromResource(clearingText, R.color.text_green);
      colorAmountText = redText ? ViewDataBinding.getColorFromResource(amountText, R.color.text_red) :
              ViewDataBinding.getColorFromResource(amountText, R.color.text_green);
      colorBillTypeText = redText ? ViewDataBinding.getColorFromResource(billTypeText, R.color.text_red) :
              ViewDataBinding.getColorFromResource(billTypeText, R.color.text_green);
    }

    // 0x4 comes only from invalidateAll(), so the row listener is attached once per full rebind, not on each
    // new bill.
    if ((dirtyFlags & 0x4L) != 0) {
      rootLayout.setOnClickListener(this.clickCallback);
    }
    // Texts and colours are rewritten together on every 0x5 pass, so a new bill never keeps the
    // colour of the bill shown before it.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindings.setTextIfChanged(this.billTypeText, billTypeName);
      billTypeText.setTextColor(colorBillTypeText);
      TextViewBindings.setTextIfChanged(this.billNoText, billBillNo);
      TextViewBindings.setTextIfChanged(this.amountText, amountStr);
      amountText.setTextColor(colorAmountText);
      TextViewBindings.setTextIfChanged(this.clearingText, clearingAmountStr);
      clearingText.setTextColor(colorClearingText);
    }
  }

  /**
   * @return true if the binding has pending updates
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the flags to 0x4, which hits both the 0x5 and 0x4 masks. The next pass therefore
      // rewrites every view and reattaches the row listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private SettlementClientBillItemBinding(final DataBindingComponent bindingComponent,
                                          final View root, Object[] bindings) {
    // The superclass takes billLL from slot 5 and the root ConstraintLayout from slot 0 as
    // rootLayout. The four texts in slots 1 to 4 are kept here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);

    this.billTypeText = (TextView) bindings[1];
    this.billTypeText.setTag(null);
    this.billNoText = (TextView) bindings[2];
    this.billNoText.setTag(null);
    this.amountText = (TextView) bindings[3];
    this.amountText.setTag(null);
    this.clearingText = (TextView) bindings[4];
    this.clearingText.setTag(null);
    setRootTag(root);
    // Tag 0x1 comes back as the position argument of onItemClick, which ignores it.
    this.clickCallback = new PositionClickListener(this, 0x1);

    // Called last so the views and the callback exist before the first pass.
    invalidateAll();
  }
}
