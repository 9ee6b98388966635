/*
 * Abstract binding for a password form screen. It has account, password, confirm and remark
 * SupEditText fields, clear and eye icons, a tip text, a submit text and an included toolbar.
 * Three bindable properties drive it, the click handler, a secure flag and a text string, and each
 * is set through an abstract setter. isSecure reads the flag back, and the static inflate methods
 * create the concrete class from R.layout.pass_fragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupEditText;

public abstract class PassFragmentBinding extends ViewDataBinding {

    public final SupEditText accountEdit;

    public final ImageView clearIcon;

    public final ImageView eyeIcon;

    public final LinearLayout layout;

    public final SupEditText passwordEdit;

    public final LinearLayout layout1;

    public final ImageView image;

    public final TextView titleView;

    public final TextView hintView;

    public final SupEditText confirmEdit;

    public final SupEditText remarkEdit;

    public final TextView tipView;

    public final ToolbarBinding toolbar;

    public final TextView submitView;

    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * A primitive boolean, so it starts false. isSecure lets a caller read the current value, for
     * instance to call setSecure(!isSecure()) and toggle it.
     */
    @Bindable
    protected boolean secure;

    /**
     * Starts null until setText is called.
     */
    @Bindable
    protected String text;

    protected PassFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , SupEditText accountEdit, ImageView clearIcon, ImageView eyeIcon, LinearLayout layout, SupEditText passwordEdit, LinearLayout layout1, ImageView image, TextView titleView
            , TextView hintView, ImageView closeIcon, ImageView menuIcon, SupEditText confirmEdit, LinearLayout layout2, SupEditText remarkEdit, TextView tipView
            , ToolbarBinding toolbar, LinearLayout layout3, TextView submitView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountEdit = accountEdit;
        this.clearIcon = clearIcon;
        this.eyeIcon = eyeIcon;
        this.layout = layout;
        this.passwordEdit = passwordEdit;
        this.layout1 = layout1;
        this.image = image;
        this.titleView = titleView;
        this.hintView = hintView;
        this.confirmEdit = confirmEdit;
        this.remarkEdit = remarkEdit;
        this.tipView = tipView;
        this.toolbar = toolbar;
        this.submitView = submitView;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);


    public abstract void setSecure(boolean Secure);


    public abstract void setText(@Nullable String Text);


    public boolean isSecure() {
        return secure;
    }

    @NonNull
    public static PassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static PassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates pass_fragment with the given component and casts the result to this abstract
        // type.
        return (PassFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pass_fragment, parent, attachToParent, bindingComponent);
    }
}
