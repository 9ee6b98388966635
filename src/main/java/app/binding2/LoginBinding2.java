/*
 * Binds a screen layout whose editor switches between a visible and a masked password input type.
 * It takes three inputs, a click handler, a text and a secure flag, and pushes them onto the views
 * and the included toolbar binding. Each setter stores its value, sets one bit in dirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose masks match. Bit 0x10 marks a full rebind and is part of every
 * mask, so invalidateAll, which the constructor calls, makes the first pass write every view.
 */
package app.binding2;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import app.util.AppVersion;
import com.welbelor.jdxs.common.view.SupEditText;

import androidx.appcompat.content.res.AppCompatResources;
public class LoginBinding2 extends PassFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * One forwarding listener shared by every view below that takes the click handler; it holds
   * whatever handler was set last.
   */
  private ClickDelegate clickDelegate;
  private final ConstraintLayout rootLayout;
  /**
   * Pending-change bits: 2 click handler, 4 secure, 8 text, 0x10 full rebind. The -1 start value
   * is replaced when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    // The bindings array has 19 slots; the toolbar layout is included under slot 0 (the root) and
    // its binding fills slot 10.
    INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    INCLUDES.setIncludes(0,new String[]{"toolbar"},new int[]{
        10}, new int[]{R.layout.toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    // Views that carry an id but no binding expression get fixed slots 11 to 18, so mapBindings
    // places them in the same array.
    VIEWS_WITH_IDS.put(R.id.logo,  11);
    VIEWS_WITH_IDS.put(R.id.logoTitle,  12);
    VIEWS_WITH_IDS.put(R.id.user_name,  13);
    VIEWS_WITH_IDS.put(R.id.phoneET,  14);
    VIEWS_WITH_IDS.put(R.id.companyLL,  15);
    VIEWS_WITH_IDS.put(R.id.companyET,  16);
    VIEWS_WITH_IDS.put(R.id.passwordLL,  17);
    VIEWS_WITH_IDS.put(R.id.authCodeET,  18);
  }

  public LoginBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns every view and the toolbar child
    // binding, indexed by slot, for the private constructor to cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
  }

  private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the superclass constructor's parameter order; a wrong index hands
    // a view to the wrong field or fails the cast.
    super(
        bindingComponent,
        root,
        1,
        (SupEditText) bindings[18],
        (ImageView) bindings[2],
        (ImageView) bindings[1],
        (LinearLayout) bindings[5],
        (SupEditText) bindings[16],
        (LinearLayout) bindings[15],
        (ImageView) bindings[4],
        (TextView) bindings[6],
        (TextView) bindings[8],
        (ImageView) bindings[11],
        (ImageView) bindings[12],
        (SupEditText) bindings[3],
        (LinearLayout) bindings[17],
        (SupEditText) bindings[14],
        (TextView) bindings[7],
        (ToolbarBinding) bindings[10],
        (LinearLayout) bindings[13],
        (TextView) bindings[9]);
    // Clearing each bound view's tag drops the marker mapBindings used to find it.
    this.clearIcon.setTag(null);
    this.eyeIcon.setTag(null);
    this.layout.setTag(null);
    this.image.setTag(null);
    this.titleView.setTag(null);
    this.tipView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmEdit.setTag(null);
    this.hintView.setTag(null);
    // Registers the included toolbar binding as a child of this binding.
    setContainedBinding(this.toolbar);
    this.submitView.setTag(null);
    // Ties this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // Sets only the full-rebind bit, so the first pass also writes the version label, which no
    // setter ever marks.
    invalidateAll();
  }

  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    // The lock guards dirtyFlags against executeBindings, which reads and clears it under the same
    // monitor.
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(17);
    // requestRebind only schedules executeBindings, so setters called in a row are applied in one
    // pass with their bits OR-ed together.
    super.requestRebind();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  @Override
  public void setSecure(boolean secure) {
    // secure uses bit 4, which mask 0x14 checks together with the full-rebind bit.
    this.secure = secure;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset under the lock: a setter that runs during this pass sets fresh bits and
    // triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String appName = null;
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    int secureEditTypeEdit = 0;
    android.graphics.drawable.Drawable secureShowDrawable = null;
    boolean secure = this.secure;
    java.lang.String text = this.text;

    // Only a full rebind sets the label, since its parts are not binding variables: the AppVersion
    // version name followed by a fixed suffix.
    if ((dirtyFlags & 0x10L) != 0) {

      appName = (("版本 v" + AppVersion.getVersionName()) + " ") + "2022-01-20-15-31-26";
    }
    ClickDelegate clickDelegateJavaLangObjectAndroidViewViewOnClickListener = null;
    // 0x12 means the click handler changed or a full rebind happened; with a null handler the
    // delegate variable stays null, so the views below get a null listener.
    if ((dirtyFlags & 0x12L) != 0) {


      if (clickHandler != null) {
        // the delegate is created once and reused for every later listener
        clickDelegateJavaLangObjectAndroidViewViewOnClickListener = ((this.clickDelegate == null) ? (this.clickDelegate = new ClickDelegate()) : this.clickDelegate).setListener(clickHandler);
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {


      if((dirtyFlags & 0x14L) != 0) {
        if(secure) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }

      // secure true gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x1 | 0x90 =
      // 0x91), so the text shows; false gives 0x1 | 0x80 = 0x81, which masks it.
      if (secure) {
        secureEditTypeEdit = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
      } else {
        secureEditTypeEdit = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
      }

      // The icon follows the same flag: ic_eye while the text is visible, ic_eye_enable while it
      // is masked.
      if (secure) {
        secureShowDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_eye);
      } else {
        secureShowDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_eye_enable);
      }
    }

    if ((dirtyFlags & 0x12L) != 0) {
      // The six views share one delegate, so a new handler reaches all of them through one
      // setListener call.
      this.clearIcon.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.eyeIcon.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.image.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.titleView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.tipView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      this.hintView.setOnClickListener(clickDelegateJavaLangObjectAndroidViewViewOnClickListener);
      // The toolbar gets the raw handler and applies it through its own binding.
      this.toolbar.setClickHandler(clickHandler);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.image, secureShowDrawable);
      // setInputType is only called when the build SDK is 3 or higher.
      if(ViewDataBinding.getBuildSdkInt() >= 3) {
        this.confirmEdit.setInputType(secureEditTypeEdit);
      }
    }
    // A text change (bit 8) or a full rebind puts the text into the toolbar's right-hand text.
    if ((dirtyFlags & 0x18L) != 0) {

      this.toolbar.setRightText(text);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      TextViewBindingAdapter.setText(this.submitView, appName);
    }
    // Runs the toolbar's pending bindings now, so the values set on it above reach its views in
    // this same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    // True while this binding still has unapplied bits or the toolbar has work of its own.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x10 alone is enough because every mask in executeBindings
      // includes it.
      dirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
  // Listener Stub Implementations
  public static class ClickDelegate implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener listener;

    /**
     * Returning null for a null listener lets the caller pass null to setOnClickListener, which
     * clears clicks instead of installing a delegate with nothing to call.
     */
    public ClickDelegate setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the latest listener; executeBindings hands this delegate out only after
      // setting a non-null one.
      this.listener.onClick(arg0);
    }
  }
}
