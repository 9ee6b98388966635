/*
 * Declares the views and inputs for the web_fragment layout: a root layout, an included toolbar
 * binding and a WebView, plus a click listener and a URL whose setters a subclass implements. The
 * inflate methods build the binding from that layout resource, using either the default binding
 * component or a given one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class WebFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included toolbar layout.
   */
  public final ToolbarBinding toolbar;

  public final WebView webView;

  protected View.OnClickListener clickListener;

  protected String url;

  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setUrl(String url);

  public static WebFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates web_fragment and returns its binding, cast to this type.
    return (WebFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }
}
