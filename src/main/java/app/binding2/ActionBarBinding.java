/*
 * Exposes the title, left and right text views of an action bar layout and declares a
 * click-handler setter for a concrete subclass to implement; it has no inflate factory of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView leftView;
    @NonNull
    public final TextView rightView;
    protected View.OnClickListener clickHandler;

    /**
     * Of the eight views received, only titleView, leftView and rightView are kept; the group, the
     * two layouts and the two label views can be reached only through the root view.
     */
    protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView, View group, View leftLayout, View rightLayout,
                               TextView leftView, TextView rightView, TextView leftLabelView,
                               TextView rightLabelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
