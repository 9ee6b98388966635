/*
 * Abstract binding for a contact detail view that shows a contact, one receiving address, and call
 * and edit icons. The subclass implements the four setters, and each stores its argument in the
 * matching protected field. The editable flag and the address are set apart from the contact, so
 * the same contact can be shown in either mode and with or without an address.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import app.listener.IndexedItemCallback;

public abstract class ContactDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Edit state; false until setEditable is called.
     */
    protected boolean mEditable;

    protected ContactBean mContact;

    /**
     * Address shown with the contact. It is set through setAddress independently of setContact, so
     * it may be null while mContact is not.
     */
    protected ReceivingAddress mAddress;

    /**
     * Callback typed on ContactBean rather than on the address; null until setCallback is called.
     */
    protected IndexedItemCallback<ContactBean> mCallback;

    protected ContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, LinearLayout llAddress, ImageView ivCall, ImageView ivEdit,
        LinearLayout llPhone, LinearLayout llContainer, LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llAddress = llAddress;
        this.ivCall = ivCall;
        this.ivEdit = ivEdit;
        this.llContainer = llContainer;
    }
    public abstract void setAddress(@Nullable ReceivingAddress Address);
    public abstract void setContact(@Nullable ContactBean Contact);
    public abstract void setCallback(@Nullable IndexedItemCallback<ContactBean> Callback);
    public abstract void setEditable(boolean editable);
}
