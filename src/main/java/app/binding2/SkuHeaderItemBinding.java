/*
 * Binds one SKU header chip. It shows the header's name and quantity, picks a blue or grey
 * background and white or text color by its selected state, and enables the click listener only
 * when the header is clickable. Setters store the value, mark a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and redraws when the header changed. A
 * single PositionClickListener routes clicks through onItemClick to the header-list callback with
 * R.id.constraint and the current header.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;


import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.sku.SkuHeaderItemBean;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class SkuHeaderItemBinding extends SkuHeaderBinding implements PositionClickListener.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * All three views carry binding expressions, so no id-only slots are needed and mapBindings
   * fills slots 0 to 2.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // holder fields
  private long mDirtyFlags = -1L;
  // listener instances
  private final View.OnClickListener clickListener;

  public SkuHeaderItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkuHeaderItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (TextView) bindings[1]);
    // Clears the tags mapBindings used to find the views, returning them to ordinary use.
    this.rootLayout.setTag(null);
    this.valueView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    // Sets 0x4, which lies in mask 0x5, so the first pass applies every view and attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void setHeaderList(IndexedItemCallback<SkuHeaderItemBean> HeaderList) {
    this.mHeaderList = HeaderList;
    // 0x2 lies in no tested mask; headerList is read only when a click happens, so replacing it
    // needs no redraw.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHeader(SkuHeaderItemBean Header) {
    this.mHeader = Header;
    // 0x1 lies in mask 0x5, so the next pass redraws every header-derived view.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // headerList
    IndexedItemCallback<SkuHeaderItemBean> headerList = this.mHeaderList;
    // header
    SkuHeaderItemBean header = this.mHeader;
    // headerList != null
    boolean headerListJavaLangObjectNull = false;

    headerListJavaLangObjectNull = (headerList) != (null);
    if (headerListJavaLangObjectNull) {

      headerList.onIndexedItem(R.id.constraint, header);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs; 0x4 alone is enough since it lies in mask 0x5.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock lets a setter running during this pass mark bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String headerQuantity = null;
    SkuHeaderItemBean header = this.mHeader;
    java.lang.String headerName = null;
    Drawable headerIsSelectedContextDrawableDrawableShapeBlueBgContextDrawableDrawableShapeGreyBg = null;
    Drawable headerIsSelectedContextDrawableDrawableShapeBlueBg = null;
    int headerIsSelectedAndroidRColorWhiteRColorText = 0;
    boolean headerSetSelected = false;
    boolean headerClickableHeaderClickable = false;

    // With a null header every local keeps its default: texts null, not selected, hence grey
    // background and R.color.text, and clickable false.
    if ((dirtyFlags & 0x5L) != 0) {

      if (header != null) {
        // read header.quantity
        headerQuantity = header.quantity;
        // read header.isSelected
        headerSetSelected = header.isSelected;
        // read header.name
        headerName = header.name;
        // read header.clickable
        headerClickableHeaderClickable = header.clickable;
      }

      // 0x100 marks the selected case so the blue drawable is loaded only when it will be used.
      if ((dirtyFlags & 0x5L) != 0) {
        if (headerSetSelected) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
      }

      if ((dirtyFlags & 0x100L) != 0) {
        if (headerClickableHeaderClickable) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      // read header.isSelected ? android.R.color.white : R.color.text
      headerIsSelectedAndroidRColorWhiteRColorText = getColorFromResource(this.titleView, (headerSetSelected) ? (android.R.color.white) : (R.color.text));
    }

    // Without 0x100 the blue drawable stays null, and the choice below then takes the grey one
    // instead.
    if ((dirtyFlags & 0x100L) != 0) {
      // read AppCompatResources.getDrawable(titleView.getContext(), R.drawable.shape_blue_bg)
      headerIsSelectedContextDrawableDrawableShapeBlueBg = AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.shape_blue_bg);
    }

    // The grey drawable is loaded inline, only when the header is not selected.
    if ((dirtyFlags & 0x5L) != 0) {
      // read header.isSelected ? shape_blue_bg : shape_grey_bg
      headerIsSelectedContextDrawableDrawableShapeBlueBgContextDrawableDrawableShapeGreyBg = ((headerSetSelected) ? (headerIsSelectedContextDrawableDrawableShapeBlueBg) : (AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.shape_grey_bg)));
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // ViewBindingAdapter.setOnClick sets the listener and then clickable from header.clickable,
      // so a non-clickable header ignores taps even though the listener stays attached.
      ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, headerClickableHeaderClickable);
      TextViewBindingAdapter.setText(this.valueView, headerQuantity);
      ViewBindingAdapter.setBackground(this.titleView, headerIsSelectedContextDrawableDrawableShapeBlueBgContextDrawableDrawableShapeGreyBg);
      TextViewBindingAdapter.setText(this.titleView, headerName);
      this.titleView.setTextColor(headerIsSelectedAndroidRColorWhiteRColorText);
    }
  }
}
