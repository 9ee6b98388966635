/*
 * Holds typed references to the views of the about_fragment layout and declares the click-handler
 * variable that the layout binds to. A caller gets an instance from inflate, which passes
 * R.layout.about_fragment to ViewDataBinding.inflateInternal and returns the concrete subclass.
 * The caller then passes a listener to setClickHandler, whose body lives in that subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class AboutFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ToolbarTitleBinding toolbar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView versionView;
    /**
     * Holds the last listener handed to the binding; this class declares no getter, so only
     * subclasses read or write it.
     */
    protected View.OnClickListener clickHandler;

    /**
     * Receives every view the layout exposes but keeps only six of them; accountOne and arrowIcon
     * are accepted and dropped, so they can be reached only through the root view.
     */
    protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView avatarView, TextView accountOne,
                                   ConstraintLayout contentLayout, ImageView logoView,
                                   ImageView arrowIcon, ToolbarTitleBinding toolbar,
                                   LinearLayout infoLayout, TextView versionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.logoView = logoView;
        this.toolbar = toolbar;
        this.infoLayout = infoLayout;
        this.versionView = versionView;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one;
        // root and attachToRoot follow the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment,
                root, attachToRoot, component);
    }
}
