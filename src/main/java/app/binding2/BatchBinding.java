/*
 * Holds the views of a batch layout and two bindable inputs: a BatchBean with the batch's data,
 * and a SkuAdapter. Callers get an instance through a concrete subclass, then call setBatch and
 * setSelectionState, which that subclass implements. getSelectionState hands back the stored
 * SkuAdapter, so code that holds only the binding can still reach the adapter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import inventory.SkuAdapter;

public abstract class BatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batchRoot;

  @NonNull
  public final TextView batchNameText;

  @NonNull
  public final ConstraintLayout batchContainer;

  @NonNull
  public final TextView batchCodeText;

  /**
   * Public final field, so the caller can configure the list directly instead of through layout
   * expressions.
   */
  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final TextView batchQtyText;

  @NonNull
  public final TextView batchDateText;

  @Bindable
  protected SkuAdapter selectionState;

  @Bindable
  protected BatchBean batch;

  protected BatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batchRoot, LinearLayout batchContent, TextView batchNameText,
      ConstraintLayout batchContainer, TextView batchCodeText, TextView stockLabel,
      View dateDivider, RecyclerView batchList, TextView batchQtyText, TextView dateLabel,
      NestedScrollView ntestedScrollView, TextView batchDateText, TextView costText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchRoot = batchRoot;
    this.batchNameText = batchNameText;
    this.batchContainer = batchContainer;
    this.batchCodeText = batchCodeText;
    this.batchList = batchList;
    this.batchQtyText = batchQtyText;
    this.batchDateText = batchDateText;
  }

  public abstract void setSelectionState(@Nullable SkuAdapter selectionState);

  public abstract void setBatch(@Nullable BatchBean batch);

  /**
   * Returns the protected field as it stands. Java object fields start as null, so this is null
   * until something assigns it.
   */
  public SkuAdapter getSelectionState() {
    return selectionState;
  }
}
