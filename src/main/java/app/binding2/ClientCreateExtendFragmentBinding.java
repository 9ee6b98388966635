/*
 * Abstract data-binding holder for the extended client-creation layout. It keeps six final view
 * references, a @Bindable ClientBean and a click listener, and declares abstract setters for the
 * two bindable values. Callers obtain an instance through inflate, which passes
 * R.layout.client_create_extend_fragment to ViewDataBinding.inflateInternal, and then supply the
 * client and listener through those setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

public abstract class ClientCreateExtendFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topLayout;

    /**
     * The layout fields are final and assigned once in the constructor; code that changes what
     * they show works on the views, not on the fields.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * No getter is declared for client, so code holding only this binding cannot read the value
     * back through this class.
     */
    @Bindable
    protected ClientBean client;

    /**
     * A single listener for the whole layout; handlers can tell the clicked views apart with
     * View.getId().
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * super stores the binding component and root and sizes the observed-field table from
     * _localFieldCount before the six kept views are assigned.
     */
    protected ClientCreateExtendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, LinearLayout topLayout, LinearLayout headerLayout, ConstraintLayout infoLayout,
            TextView subtitleView, RecyclerView listView, View firstDivider, View secondDivider, View thirdDivider,
            View fourthDivider, NestedScrollView scrollView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout,
            LinearLayout seventhLayout, ConstraintLayout bottomLayout, TextView firstText,
            ConstraintLayout actionLayout, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.infoLayout = infoLayout;
        this.listView = listView;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
    }

    /**
     * Null is accepted, so the layout must cope with an absent client.
     */
    public abstract void setClient(@Nullable ClientBean client);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ClientCreateExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClientCreateExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, typed to this class through the type
        // argument.
        return ViewDataBinding.<ClientCreateExtendFragmentBinding>inflateInternal(inflater, R.layout.client_create_extend_fragment, root, attachToRoot, component);
    }
}
