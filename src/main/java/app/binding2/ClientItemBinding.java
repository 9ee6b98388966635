/*
 * Binds one client row. It keeps the row's root ConstraintLayout and selection icon as fields, and
 * takes a ClientBean plus a callback typed to ClientBean through abstract setters that a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.ClientBean;

import app.listener.IndexedItemCallback;
public abstract class ClientItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clientRoot;

  /**
   * Public, so callers can reach the selection icon directly rather than only through bound
   * values.
   */
  @NonNull
  public final ImageView selectIcon;

  @Bindable
  protected IndexedItemCallback<ClientBean> clientObservable;

  @Bindable
  protected ClientBean client;

  protected ClientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clientAvatar, ConstraintLayout clientRoot, ImageView selectIcon,
      RelativeLayout clientLayout, LinearLayout clientInfo, LinearLayout textContainer,
      LinearLayout infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientRoot = clientRoot;
    this.selectIcon = selectIcon;
  }

  /**
   * Paired with setClient; both use ClientBean, so the callback and the displayed client share one
   * type.
   */
  public abstract void setClientObservable(@Nullable IndexedItemCallback<ClientBean> clientObservable);

  public abstract void setClient(@Nullable ClientBean client);
}
