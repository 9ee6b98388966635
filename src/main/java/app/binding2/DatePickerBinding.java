/*
 * Binds a date picker sheet made of cancel and confirm text views, a DatePicker, and title and
 * hint text views. A click listener and a boxed Integer position come in through abstract setters.
 * getPosition hands back the stored position, which is null until one is set.
 */
package app.binding2;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView hintView;

    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView cancelView, @NonNull DatePicker datePicker, @NonNull TextView confirmView, @NonNull View leftLine, @NonNull View rightLine, @NonNull View container, @NonNull TextView titleView, @NonNull TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.datePicker = datePicker;
        this.confirmView = confirmView;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    /**
     * A boxed Integer, so null is accepted as well as any int; nothing in this class checks its
     * range.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    protected Integer mPosition;

    protected android.view.View.OnClickListener mClickListener;

}
