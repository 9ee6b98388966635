/*
 * Binds the home_search_fragment layout: an auto-complete search field, an empty-state text, a
 * content layout, a history row and a clear icon. It also declares one click-listener variable,
 * set through the abstract setClickHandler. Its inflate factory takes no parent, so the caller
 * attaches the returned root view itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class HomeSearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatAutoCompleteTextView searchInput;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final ImageView clearIcon;
    protected View.OnClickListener clickHandler;

    /**
     * group, leadingIcon and cancelView are received but not stored; they can be reached only
     * through the root view.
     */
    protected HomeSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatAutoCompleteTextView searchInput, TextView emptyView,
                                        ConstraintLayout contentLayout, View group, LinearLayout historyLayout,
                                        ImageView clearIcon, ImageView leadingIcon, TextView cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.historyLayout = historyLayout;
        this.clearIcon = clearIcon;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil.getDefaultComponent(); no overload here takes a parent or an
        // attach flag.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Passes a null root and attachToRoot false. With no parent, the inflater cannot resolve
        // the layout parameters declared on the root element, and the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_search_fragment, null, false,
                component);
    }
}
