/*
 * Abstract data-binding holder for a person or profile layout. It keeps final references to avatar
 * and photo images, name, phone, address and email texts, a card, several icon and text pairs,
 * help and footer texts, and a nested ToolbarBinding. It holds a @Bindable UserEntity, a
 * BillBindEntity and a click listener, each with an abstract setter. inflate passes
 * R.layout.person_fragment to ViewDataBinding.inflateInternal, and callers then supply the user,
 * the bind entity and the listener.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;

public abstract class PersonFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * avatarView and photoView are plain ImageViews, so loading an image into them is left to the
     * caller or to binding expressions.
     */
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Nested binding of the included bar; its own views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding includeBar;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView footerText;

    /**
     * user and bindEntity are independent fields, so setting one does not change the other; either
     * may be null.
     */
    @Bindable
    protected UserEntity user;

    @Bindable
    protected BillBindEntity bindEntity;

    /**
     * A single listener serves the whole layout; handlers can use View.getId() to tell the clicked
     * views apart.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * super records the component, root and observed-field count first; the kept views are then
     * assigned once each.
     */
    protected PersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ImageView avatarView, TextView nameView, TextView phoneView,
            ImageView photoView, TextView addressView, TextView emailView, ConstraintLayout cardLayout,
            LinearLayout contentLayout, ImageView leftIcon, ImageView rightIcon, TextView leftText,
            TextView rightText, LinearLayout topLayout, LinearLayout bottomLayout, ToolbarBinding includeBar,
            LinearLayout headerLayout, ImageView helpIcon, TextView helpText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.photoView = photoView;
        this.addressView = addressView;
        this.emailView = emailView;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.includeBar = includeBar;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
        this.footerText = footerText;
    }

    /**
     * The setters are abstract and accept null; the subclass carries each value to the views.
     */
    public abstract void setUser(@Nullable UserEntity user);

    public abstract void setBindEntity(@Nullable BillBindEntity bindEntity);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the stored reference as is, null until setBindEntity runs; there is no getter for
     * user.
     */
    @Nullable
    public BillBindEntity getBindEntity() {
        return bindEntity;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static PersonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, typed to this class.
        return ViewDataBinding.<PersonFragmentBinding>inflateInternal(inflater, R.layout.person_fragment, root, attachToRoot, component);
    }
}
