/*
 * Abstract data-binding holder for one inventory summary row. It keeps a title and a value
 * TextView and the row's ConstraintLayout, and holds the row's InventorySummaryBean with an
 * IndexedItemCallback. A list adapter would set the summary and callback on each row, and the
 * concrete subclass decides how they reach the views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.inventory.InventorySummaryBean;
import app.listener.IndexedItemCallback;

public abstract class InventorySummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView valueView;

    /**
     * Null until setSummary runs; an adapter reusing this binding for another row must call
     * setSummary again, or the old summary stays.
     */
    @Bindable
    protected InventorySummaryBean summary;

    /**
     * Called with the row's summary when the row is picked; set through setCallback.
     */
    @Bindable
    protected IndexedItemCallback<InventorySummaryBean> callback;

    /**
     * super stores the component, root and observed-field count before the three kept views are
     * assigned.
     */
    protected InventorySummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ConstraintLayout rootLayout, TextView valueView, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.valueView = valueView;
    }

    public abstract void setSummary(@Nullable InventorySummaryBean summary);

    /**
     * The callback is typed to InventorySummaryBean, so it receives the same kind of object that
     * setSummary stores.
     */
    public abstract void setCallback(@Nullable IndexedItemCallback<InventorySummaryBean> callback);
}
