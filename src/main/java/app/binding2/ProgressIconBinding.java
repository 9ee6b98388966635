/*
 * Abstract binding for a progress view with an animated icon and a message text. The subclass
 * implements setIconRes, which stores the icon resource in mIconRes, and that value may be null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;

    /**
     * Boxed Integer, so null means no icon resource was given, as opposed to any numeric id.
     */
    protected Integer mIconRes;

    protected ProgressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView ivIcon, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }
    public abstract void setIconRes(@Nullable Integer iconRes);
}
