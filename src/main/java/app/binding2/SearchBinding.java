/*
 * Binds a search result area. The root, the result list and the empty-result text are kept as
 * fields, and a keyword string and a MoreTabAdapter are bindable. getSearchState returns the
 * stored adapter, which is null until assigned.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MoreTabAdapter;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView resultEmptyText;

  @Bindable
  protected MoreTabAdapter searchState;

  @Bindable
  protected String keyword;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchRoot, RecyclerView resultList, TextView resultEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRoot = searchRoot;
    this.resultList = resultList;
    this.resultEmptyText = resultEmptyText;
  }

  public abstract void setSearchState(@Nullable MoreTabAdapter searchState);

  public abstract void setKeyword(String keyword);

  public MoreTabAdapter getSearchState() {
    return searchState;
  }
}
