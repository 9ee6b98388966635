/*
 * Binds one RenveMexEntity row together with a click listener. The title and status texts and an
 * action layout are exposed as final fields, and getRenveMex reads the bound entity back.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.RenveMexEntity;

public abstract class RenveMexItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout actionLayout;
    @Bindable
    protected RenveMexEntity mRenveMex;
    /**
     * May be null per its setter. onClick receives the clicked View, so one instance can serve
     * several targets in the row.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    protected RenveMexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, View dateView, View separateView, TextView statusText,
            LinearLayout deleteLayout, TextView deleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.statusText = statusText;
        // The deleteLayout argument is the view that actionLayout refers to.
        this.actionLayout = deleteLayout;
    }

    /**
     * Returns the last value given to setRenveMex, or null if none was set.
     */
    @Nullable
    public RenveMexEntity getRenveMex() {
        return mRenveMex;
    }

    public abstract void setRenveMex(@Nullable RenveMexEntity renveMex);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
