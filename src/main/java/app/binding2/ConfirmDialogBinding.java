/*
 * Binds the content of a confirmation dialog: a message, a title and positive-button text given as
 * resource ids, and the Dialog they are shown in. The cancel and OK text views are exposed as
 * fields.
 */
package app.binding2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView okView;

    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View titleView, @NonNull TextView cancelView, @NonNull TextView okView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.okView = okView;
    }

    public abstract void setMessage(@Nullable String message);

    /**
     * The positive button text and the title are resource ids held as Integer. Null is allowed.
     */
    public abstract void setPositiveTextRes(@Nullable Integer positiveTextRes);

    public abstract void setTitleRes(@Nullable Integer titleRes);

    /**
     * Holds the Dialog in mDialog for the implementing subclass; null is accepted.
     */
    public abstract void setDialog(@Nullable Dialog dialog);

    /**
     * All four start null; the two resource ids are boxed Integers, so null stays a possible
     * value.
     */
    protected String mMessage;

    protected Integer mPositiveTextRes;

    protected Integer mTitleRes;

    protected Dialog mDialog;

}
