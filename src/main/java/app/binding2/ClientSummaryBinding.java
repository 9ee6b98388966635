/*
 * Binds a client summary block. The name, balance, credit and avatar views are exposed as fields.
 * The ClientBean, a loading flag and a callback typed to ClientBean are bindable. It carries the
 * same client-and-callback pair as ClientItemBinding, with the loading flag added.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.ClientBean;

import app.listener.IndexedItemCallback;
public abstract class ClientSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout summaryRoot;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final ImageView avatarImage;

  @Bindable
  protected IndexedItemCallback<ClientBean> clientObservable;

  /**
   * Primitive, so it reads false until setLoading(true) is called, and it cannot be null.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected ClientBean client;

  protected ClientSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ConstraintLayout summaryRoot, TextView balanceText, TextView creditText,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.summaryRoot = summaryRoot;
    this.balanceText = balanceText;
    this.creditText = creditText;
    this.avatarImage = avatarImage;
  }

  public abstract void setClientObservable(@Nullable IndexedItemCallback<ClientBean> clientObservable);

  public abstract void setLoading(boolean loading);

  public abstract void setClient(@Nullable ClientBean client);
}
