/*
 * Exposes a bound layout for one account-check bill. Two views are kept as final fields. The bill
 * bean and a callback typed to the same bean are bindable properties, stored through the two
 * abstract setters that a concrete subclass implements. The constructor only hands the root and
 * component to ViewDataBinding and records the views, so nothing is bound until a setter is
 * called.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.check.AccountCheckBillBean;

import app.listener.IndexedItemCallback;
public abstract class AccountCheckBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkRoot;

  @NonNull
  public final LinearLayout checkContainer;

  @Bindable
  protected AccountCheckBillBean accountCheckBill;

  /**
   * Typed to AccountCheckBillBean, so the callback and accountCheckBill describe the same kind of
   * item.
   */
  @Bindable
  protected IndexedItemCallback<AccountCheckBillBean> accountCheckObservable;

  protected AccountCheckBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkRoot, LinearLayout textContainer, LinearLayout typeContainer,
      LinearLayout checkContainer, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkRoot = checkRoot;
    this.checkContainer = checkContainer;
  }

  public abstract void setAccountCheckBill(@Nullable AccountCheckBillBean accountCheckBill);

  public abstract void setAccountCheckObservable(
      @Nullable IndexedItemCallback<AccountCheckBillBean> accountCheckObservable);
}
