/*
 * Abstract binding for a settlement client bill row. It stores a root layout, a client layout and
 * an arrow icon as public finals. It declares setters for a SettlementClientBillBean and an
 * IndexedItemCallback over the same bean type, whose values land in the protected fields once a
 * subclass implements the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.settlement.SettlementClientBillBean;

public abstract class SettlementClientBillBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout clientLayout;
    public final ImageView arrowIcon;
    protected IndexedItemCallback<SettlementClientBillBean> clientListener;
    protected SettlementClientBillBean client;

    protected SettlementClientBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout checkBox, ConstraintLayout rootLayout, LinearLayout clientLayout,
                                          ImageView arrowIcon) {
        // The three views kept here are stored unchanged after the superclass receives the
        // component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.clientLayout = clientLayout;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setClient(SettlementClientBillBean client);
    public abstract void setClientListener(IndexedItemCallback<SettlementClientBillBean> clientListener);
}
