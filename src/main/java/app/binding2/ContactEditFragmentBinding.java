/*
 * Holds the views and data variables of the contact edit layout. The setters for the contact, the
 * busy flag and the click handler are abstract, so a concrete subclass implements them. Instances
 * come from inflate, after which callers set those variables and use the exposed views. getContact
 * reads back the contact field, which stays null until something assigns it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

public abstract class ContactEditFragmentBinding extends ViewDataBinding {

    public final ImageView avatarView;

    public final LinearLayout contentLayout;

    public final TextView nameText;

    public final RecyclerView recyclerView;

    public final TextView phoneText;

    public final TextView addressText;

    protected ContactBean contact;

    protected boolean busy;

    protected View.OnClickListener clickHandler;

    public final ToolbarBinding toolbar;


    /**
     * Views arrive in a fixed positional order. Each exposed field is final, so these view
     * references cannot change after construction.
     */
    protected ContactEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView, TextView avatarPlaceholderText, LinearLayout contentLayout
        , TextView nameText, RecyclerView recyclerView, TextView phoneText
        , TextView addressText, ConstraintLayout rootLayout, ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.toolbar = toolbar;
    }

    public abstract void setContact(ContactBean contact);

    public abstract void setBusy(boolean busy);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Returns the protected field directly, so it reflects only what a subclass stored and is null
     * before that.
     */
    public ContactBean getContact() {
        return contact;
    }

    public static ContactEditFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactEditFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates contact_edit_fragment and returns the binding created for it. With attachToRoot
        // false, root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.contact_edit_fragment, root, attachToRoot, bindingComponent);
    }

}
