/*
 * Abstract binding for a warehouse bill detail screen. It exposes the root, the header area, the
 * item RecyclerView and the NestedScrollView, and declares setters for a BillPresenter, the
 * WarehouseBillDetailItem shown and an item callback. Only the presenter also has a concrete
 * getter, which reads the protected field the subclass fills.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedItemCallback;
import warehouse.detail.BillPresenter;

import com.welbelor.jdxs.bean.warehouse.detail.WarehouseBillDetailItem;

public abstract class WarehouseBillDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NestedScrollView scrollView;

    protected BillPresenter presenter;

    protected WarehouseBillDetailItem detail;

    protected IndexedItemCallback<WarehouseBillDetailItem> listener;

    protected WarehouseBillDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout headerLayout, RecyclerView itemList, LinearLayout titleLayout, LinearLayout footerLayout, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.scrollView = scrollView;
    }

    /**
     * Returns whatever the subclass stored in presenter, which is null until it assigns one.
     */
    public BillPresenter getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(BillPresenter presenter);

    public abstract void setListener(@Nullable IndexedItemCallback<WarehouseBillDetailItem> listener);

    public abstract void setDetail(@Nullable WarehouseBillDetailItem detail);
}
