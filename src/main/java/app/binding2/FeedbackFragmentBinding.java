/*
 * Binds the feedback_fragment layout: a content input, an image RecyclerView inside a
 * NestedScrollView, back and submit controls, and a nested binding of type ToolbarTitleBinding
 * instead of ToolbarBinding. Its layout values are an int count and a click listener, set through
 * abstract setters. inflate takes a parent and an attach flag and forwards them with the default
 * binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ConstraintLayout container;

  public final EditText contentInput;

  public final RecyclerView imageList;

  public final NestedScrollView scrollView;

  public final TextView submitButton;

  public final ToolbarTitleBinding toolbar;

  protected int mCount;

  protected View.OnClickListener mClickListener;

  /**
   * countText is passed in but not kept as a field, so it can't be read or changed through this
   * object.
   */
  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView countText, ConstraintLayout container, EditText contentInput,
      RecyclerView imageList, NestedScrollView scrollView, TextView submitButton,
      ToolbarTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.contentInput = contentInput;
    this.imageList = imageList;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setCount(int count);

  /**
   * Forwards root and attachToRoot unchanged; DataBindingUtil.getDefaultComponent() supplies the
   * component, which is null if no default has been set.
   */
  public static FeedbackFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
  }
}
