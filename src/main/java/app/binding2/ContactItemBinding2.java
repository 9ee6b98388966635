/*
 * Binds a ContactBean's name and phone into a list item layout of three views held by slot: the
 * root at 0, the name view at 1 and the phone view at 2. setContact marks bit 0x1 and
 * invalidateAll bit 0x2; executeBindings rewrites both texts whenever either bit is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;

import com.welbelor.jdxs.bean.contact.ContactBean;

public class ContactItemBinding2 extends ContactItemBinding {
    
    /**
     * Both null: no included layouts and no views reached only by id, so mapBindings fills all
     * three slots from the layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout itemLayout;
    private final TextView nameTV;
    private final TextView phoneTV;
    
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ContactItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3,
                sIncludes, sViewsWithIds));
    }
    
    private ContactItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameTV = (TextView) bindings[1];
        this.nameTV.setTag(null);
        this.phoneTV = (TextView) bindings[2];
        this.phoneTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setContact(ContactBean contact) {
        this.mContact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String phone;
        // name starts null so it stays null when the contact is null or nothing is dirty; phone
        // gets its null in the else branch.
        String name = null;
        
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        final ContactBean contact = this.mContact;
        
        long d0 = dirtyFlags & 0x3L;
        // A dirty pass with a null contact still writes null into both texts, clearing them.
        if (d0 != 0 && contact != null) {
            name = contact.name;
            phone = contact.phone;
        } else {
            phone = null;
        }
        
        if (d0 != 0) {
            TextViewBindings.setTextIfChanged(this.nameTV, name);
            TextViewBindings.setTextIfChanged(this.phoneTV, phone);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is covered by mask 0x3, so this forces both texts to be rewritten.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
