/*
 * Minimal binding that carries only a ContactBean variable. It exposes no view handles, and
 * setting the contact is left to a subclass.
 */
package app.binding2;

import android.view.View;

public abstract class ContactItemBinding extends androidx.databinding.ViewDataBinding {
    protected com.welbelor.jdxs.bean.contact.ContactBean mContact;

    protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setContact(com.welbelor.jdxs.bean.contact.ContactBean Contact);
}
