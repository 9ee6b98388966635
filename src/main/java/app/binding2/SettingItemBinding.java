/*
 * Abstract binding for a settings row with a label, an action text, an extra text, an input field
 * and a unit text. The subclass implements seven setters, and each stores its argument in the
 * matching protected field for the binding expressions.
 */
package app.binding2;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvUnit;

    /**
     * Icon and text resources are boxed Integers, so null can mean that none was given, as opposed
     * to any numeric id.
     */
    protected Integer mIconRes;

    protected Integer mTextRes;

    /**
     * Listener from setOnClickListener, kept under the name mCallback; null until set.
     */
    protected OnClickListener mCallback;

    /**
     * Plain strings set by their own setters; each one is null until its setter runs.
     */
    protected String mTitle;
    protected String mHint;
    protected String mValue;
    protected String mSubtitle;

    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvLabel, TextView tvAction, View vDash, View vLine, TextView tvExtra,
        EditText etInput, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.tvAction = tvAction;
        this.tvExtra = tvExtra;
        this.etInput = etInput;
        this.tvUnit = tvUnit;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener callback);

    public abstract void setIconRes(@Nullable Integer iconRes);
    public abstract void setTitle(@Nullable String title);
    public abstract void setTextRes(@Nullable Integer textRes);
    public abstract void setHint(@Nullable String hint);
    public abstract void setValue(@Nullable String value);
    public abstract void setSubtitle(@Nullable String subtitle);
}
