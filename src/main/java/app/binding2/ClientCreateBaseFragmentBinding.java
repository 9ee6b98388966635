/*
 * Abstract binding for the client creation form. It keeps the type and sex radio groups, the name
 * and phone edits, a RecyclerView, the scroll container and several row layouts as public fields,
 * and declares setters for a ClientBean and a click handler. The static inflate methods build it
 * from R.layout.client_create_base_fragment through ViewDataBinding.inflateInternal, which creates
 * the concrete class registered for that layout. The three-argument form passes DataBindingUtil's
 * default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

public abstract class ClientCreateBaseFragmentBinding extends ViewDataBinding {

    public final RadioGroup typeGroup;

    public final RecyclerView listView;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final EditText nameEdit;

    public final EditText phoneEdit;

    public final LinearLayout accountLayout;

    public final LinearLayout contactLayout;

    public final LinearLayout emailLayout;

    public final LinearLayout remarkLayout;

    public final RelativeLayout sideLayout;

    public final RelativeLayout otherLayout;

    public final RadioGroup sexGroup;

    public final ImageView photoView;

    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Setting client replaces the whole bean, and the subclass decides which views read from it.
     */
    @Bindable
    protected ClientBean client;

    /**
     * The parameter list follows the order in which the concrete subclass passes the views. The
     * photoView field is filled from the ImageView argument imageView, not from the TextView
     * argument that is also named photoView.
     */
    protected ClientCreateBaseFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton bankView, TextView listHintView, RadioButton customView, RadioButton supplierView, RadioGroup typeGroup, RecyclerView listView, ConstraintLayout rootLayout
            , View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8
            , View divider9, NestedScrollView scrollView, EditText nameEdit, RadioButton manView, EditText phoneEdit, TextView photoView, LinearLayout nameLayout, LinearLayout sexLayout, LinearLayout relationLayout
            , LinearLayout accountLayout, LinearLayout contactLayout, LinearLayout phoneLayout, LinearLayout emailLayout, LinearLayout remarkLayout, RelativeLayout sideLayout, RelativeLayout otherLayout, RadioGroup sexGroup
            , ImageView imageView, RadioButton customerView, RadioButton womanView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.typeGroup = typeGroup;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.accountLayout = accountLayout;
        this.contactLayout = contactLayout;
        this.emailLayout = emailLayout;
        this.remarkLayout = remarkLayout;
        this.sideLayout = sideLayout;
        this.otherLayout = otherLayout;
        this.sexGroup = sexGroup;
        this.photoView = imageView;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);


    public abstract void setClient(@Nullable ClientBean Client);

    @NonNull
    public static ClientCreateBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ClientCreateBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal returns the concrete subclass registered for this layout, which is why
        // the cast to the abstract type holds.
        return (ClientCreateBaseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.client_create_base_fragment, parent, attachToParent, bindingComponent);
    }
}
