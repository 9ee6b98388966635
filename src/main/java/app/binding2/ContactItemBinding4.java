/*
 * Binding base for one contact row, with a layout, name and phone texts and an avatar; it holds
 * the bound ContactBean and an indexed select callback for a subclass that implements the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.contact.ContactBean;

import app.listener.IndexedItemCallback;
public abstract class ContactItemBinding4
         extends ViewDataBinding {

    public final ConstraintLayout contactLayout;
    public final TextView nameText, phoneText;
    public final ImageView avatarImage;
    protected ContactBean contact;
    /**
     * The callback is typed to ContactBean and stays null until a subclass sets it.
     */
    protected IndexedItemCallback<ContactBean> selectCallback;

    /**
     * Takes the four views in layout order after the standard object, root and local field count
     * arguments.
     */
    protected ContactItemBinding4(Object obj, View root, int vId, ConstraintLayout contactLayout, TextView nameText, TextView phoneText, ImageView avatarImage) {
        super(obj, root, vId);

        this.contactLayout = contactLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
    }

    public abstract void setContact(ContactBean contact);

    public abstract void setSelectCallback(IndexedItemCallback<ContactBean> selectCallback);
}
