/*
 * Abstract data-binding holder for one state choice in a selection list. It keeps only the row's
 * ConstraintLayout and holds a StateBean and an IndexedItemCallback for it. Both have abstract
 * setters that an adapter would call for each row.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.address.StateBean;
import app.listener.IndexedItemCallback;

public abstract class StateSelectBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null until setState runs; a reused row keeps the old state until it is set again.
     */
    @Bindable
    protected StateBean state;

    @Bindable
    protected IndexedItemCallback<StateBean> stateSelector;

    protected StateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * The selector is typed to StateBean, matching the value that setState stores.
     */
    public abstract void setState(@Nullable StateBean state);

    public abstract void setStateSelector(@Nullable IndexedItemCallback<StateBean> selector);
}
