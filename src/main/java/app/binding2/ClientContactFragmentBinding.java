/*
 * Binds the client_contact_fragment layout: a RecyclerView inside a SwipeRefreshLayout, a search
 * input with a clear button, an add button, an empty-state text and a nested toolbar binding. Its
 * two layout values, a click listener and a search-enabled flag, go in through abstract setters.
 * inflate takes a parent and an attach flag and forwards them with the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbelor.jdxs.R;

public abstract class ClientContactFragmentBinding extends ViewDataBinding {
  public final RecyclerView contactList;

  public final ImageView addButton;

  public final EditText searchInput;

  public final ImageView clearButton;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final ToolbarBinding toolbar;

  protected boolean mSearchEnabled;

  protected View.OnClickListener mClickListener;

  /**
   * The searchBar RelativeLayout parameter is accepted but not stored, so this binding has no
   * field for it.
   */
  protected ClientContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contactList, ImageView addButton, EditText searchInput, ImageView clearButton,
      RelativeLayout searchBar, SwipeRefreshLayout refreshLayout, TextView emptyText,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactList = contactList;
    this.addButton = addButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSearchEnabled(boolean searchEnabled);

  /**
   * With a non-null root and attachToRoot false, the root view's layout parameters are resolved
   * against root without attaching it.
   */
  public static ClientContactFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientContactFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.client_contact_fragment, root, attachToRoot, component);
  }
}
