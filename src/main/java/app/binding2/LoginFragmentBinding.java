/*
 * Abstract binding for the login screen. It holds the logo and icon images, the title texts, the
 * account and password SupEditText fields and a hint text as public fields, along with bindable
 * UserEntity and click handler properties. getUser returns the bean last bound, and the static
 * inflate methods build the concrete class from R.layout.login_fragment.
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
import com.welbelor.jdxs.database.entity.UserEntity;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ImageView logoView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final SupEditText searchEdit;

    public final TextView hintView;

    public final LinearLayout layout;

    public final ImageView imageView;

    public final SupEditText passwordEdit;

    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected UserEntity user;

    /**
     * Some arguments are renamed when stored: accountEdit becomes searchEdit, textView becomes
     * hintView, and imageView1 becomes imageView.
     */
    protected LoginFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, ImageView logoView, TextView titleView, TextView subtitleView, ImageView imageView, SupEditText accountEdit, LinearLayout layout1, TextView textView
            , LinearLayout layout, ImageView imageView1, TextView othersView, TextView stateView, LinearLayout layout2, SupEditText passwordEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.searchEdit = accountEdit;
        this.hintView = textView;
        this.layout = layout;
        this.imageView = imageView1;
        this.passwordEdit = passwordEdit;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);


    public abstract void setUser(@Nullable UserEntity User);


    /**
     * Returns the protected user field, which is null until the subclass's setUser assigns it.
     */
    public UserEntity getUser() {
        return user;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for
        // login_fragment.
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, parent, attachToParent, bindingComponent);
    }
}
