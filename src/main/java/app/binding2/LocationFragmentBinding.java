/*
 * Binds the location_fragment layout, which pairs a MapView with an address input, a search input
 * with a clear button, a locate button and a RecyclerView named poiList. Its only layout value is
 * a click listener. inflate builds the view with no parent and the default binding component. The
 * nested toolbar binding is exposed under the name toolbar2.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.welbelor.jdxs.R;

public abstract class LocationFragmentBinding extends ViewDataBinding {
  public final EditText addressInput;

  public final MapView mapView;

  public final RecyclerView poiList;

  public final ImageView clearButton;

  public final EditText searchInput;

  public final ImageView locateButton;

  public final ToolbarBinding toolbar2;

  protected View.OnClickListener mClickListener;

  /**
   * searchBar and mapLayout are accepted but not stored, so only the other seven views can be
   * reached as fields.
   */
  protected LocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressInput, MapView mapView, RecyclerView poiList, ImageView clearButton,
      RelativeLayout searchBar, EditText searchInput, ImageView locateButton,
      RelativeLayout mapLayout, ToolbarBinding toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.mapView = mapView;
    this.poiList = poiList;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.locateButton = locateButton;
    this.toolbar2 = toolbar2;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * The single-argument form is the non-deprecated entry point, and it always uses the default
   * binding component.
   */
  public static LocationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.location_fragment, null, false, component);
  }
}
