/*
 * Exposes the title, content, action row, icon and badge views of a bill summary layout. It
 * declares four variables that a subclass binds into that layout: a BillBean, an int position, a
 * loading flag and an IndexedItemCallback over Integer. Nothing here reads the variables back, and
 * there is no inflate factory.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeIcon;
    /**
     * position and loading are primitives that start at 0 and false; bill and countSelection start
     * null unless a subclass assigns them.
     */
    protected BillBean bill;
    protected int position;
    protected boolean loading;
    protected IndexedItemCallback<Integer> countSelection;

    /**
     * All five view arguments are stored under matching field names.
     */
    protected BillSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleView, ConstraintLayout contentLayout,
                                 LinearLayout actionLayout, ImageView iconView, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.badgeIcon = badgeIcon;
    }

    public abstract void setBill(@Nullable BillBean bill);

    public abstract void setPosition(int position);

    public abstract void setLoading(boolean loading);

    public abstract void setCountSelection(@Nullable IndexedItemCallback<Integer>
                                                   countSelection);
}
