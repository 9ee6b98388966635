/*
 * Maps the delivery_fragment layout to typed view fields for a delivery screen: date, contact,
 * count, amount and summary texts, a status row, an item list and a bottom bar under a toolbar
 * include. Callers inflate through the three-argument method, which passes the default component
 * on to inflateInternal. Selection state, the bill, a bill selector callback, the click listener,
 * the remark, the contact name and the phone are protected fields. Abstract setters exist only for
 * the click listener, selection, remark, contact name and phone.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;

import app.listener.IndexedItemCallback;
public abstract class DeliveryBinding
        extends ViewDataBinding
{
  public final ToolbarBinding toolbar;
  public final ConstraintLayout contentLayout, itemInfoLayout, itemLayout;
  public final LinearLayout statusLayout, itemNoteLayout;
  public final RecyclerView itemList;
  public final RelativeLayout bottomLayout;
  public final TextView deliveryDateText, contactNameText, countText,
          amountText, businessSummaryText;
  public final ImageView itemZipImage, arrowImage;

  /**
   * itemNoteLayout is taken from the businessNoteLayout argument. The arguments must follow this
   * order because many of them share a type.
   */
  protected DeliveryBinding(Object obj, View rootView, int vId, ConstraintLayout contentLayout, TextView deliveryDateText, LinearLayout statusLayout, TextView contactNameText, TextView countText, ConstraintLayout itemInfoLayout, LinearLayout businessNoteLayout, ImageView itemZipImage, ConstraintLayout itemLayout, RecyclerView itemList, TextView amountText, TextView priceTotalText, ImageView summaryImage, RelativeLayout bottomLayout, ImageView arrowImage, TextView businessSummaryText, ToolbarBinding toolbar)
  {
    super(obj, rootView, vId);
    
    this.contentLayout = contentLayout;
    this.deliveryDateText = deliveryDateText;
    this.statusLayout = statusLayout;
    this.contactNameText = contactNameText;
    this.countText = countText;
    this.itemInfoLayout = itemInfoLayout;
    this.itemNoteLayout = businessNoteLayout;
    this.itemZipImage = itemZipImage;
    this.itemLayout = itemLayout;
    this.itemList = itemList;
    this.amountText = amountText;
    this.bottomLayout = bottomLayout;
    this.arrowImage = arrowImage;
    this.businessSummaryText = businessSummaryText;
    this.toolbar = toolbar;
  }

  public static DeliveryBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot)
  {
    // Uses DataBindingUtil's default component and forwards to the overload below.
    return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj)
  {
    // inflateInternal inflates delivery_fragment and returns it as this binding type.
    return inflateInternal(inflater, R.layout.delivery_fragment, rootView, forAttachToRoot, obj);
  }

  /**
   * selected starts false, and setSelected is abstract.
   */
  protected boolean selected;
  protected IndexedItemCallback<BillBean> billSelector;
  /**
   * bill and billSelector have no setter or getter in this class, so only subclass code can assign
   * them.
   */
  protected BillBean bill;
  protected View.OnClickListener clickListener;

  public abstract void setClickListener(View.OnClickListener clickListener);
  public abstract void setSelected(boolean selected);

  /**
   * remark, contactName and phone all start null.
   */
  protected String remark;

  public abstract void setRemark(String remark);

  protected String contactName;

  public abstract void setContactName(String contactName);

  protected String phone;

  public abstract void setPhone(String phone);
}
