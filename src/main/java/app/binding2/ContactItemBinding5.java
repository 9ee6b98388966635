/*
 * Binds one contact row: the contact's name, phone and selection state fill two text views, an
 * initial circle and a check icon. A tap anywhere on contactLayout reports the contact to
 * selectCallback through onItemClick. The dirty bits are 0x1 for contact, 0x2 for selectCallback
 * and 0x4 for a full rebind. executeBindings uses only 0x1 and 0x4, because the callback is read
 * at tap time rather than bound.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
public class ContactItemBinding5 extends ContactItemBinding4 implements PositionClickListener.OnItemClickListener {
    /**
     * The layout has no includes and no id-only views, so both tables are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    private final TextView phoneTV;

    public ContactItemBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 5-slot array whose indexes match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding5(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) b[0]
                , (android.widget.TextView) b[1]
                , (android.widget.TextView) b[2]
                , (android.widget.ImageView) b[4]
                );
        this.contactLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneTV = (android.widget.TextView) b[3];
        this.phoneTV.setTag(null);
        this.phoneText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);

        // The single click source has id 1, so onItemClick needs no switch.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks bit 0x1; a new contact recomputes every text and drawable in the next pass.
     */
    @Override
    public void setContact(ContactBean contact) {
        this.contact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2. No view is updated for it, because onItemClick reads the field when a tap
     * happens.
     */
    @Override
    public void setSelectCallback(IndexedItemCallback<ContactBean> selectCallback) {
        this.selectCallback = selectCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Reports the contact bound at tap time, which may be null, with R.id.constraint. If no
     * callback is set, the tap is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ContactBean contact = this.contact;
        IndexedItemCallback<ContactBean> selectCallback = this.selectCallback;
        boolean callbackNotNull = false;

        callbackNotNull = (selectCallback) != (null);
        if (callbackNotNull) {
            selectCallback.onIndexedItem(R.id.constraint, contact);
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during the pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactBean contact = this.contact;
        String contactName = null;
        String contactPhone = null;
        String nameInitial = null;
        Drawable nameBackground = null;
        Drawable selectIcon = null;
        boolean contactIsSelected = false;

        // With a null contact, the name, phone and initial stay null and the row draws as
        // unselected.
        if ((dirtyFlags & 0x5L) != 0) {
            if (contact != null) {
                contactIsSelected = contact.isSelected;
                contactName = contact.name;
                contactPhone = contact.phone;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (contactIsSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // A selected contact gets the blue circle behind the initial; any other contact gets
            // the black one.
            nameBackground = AppCompatResources.getDrawable(nameText.getContext(), (contactIsSelected) ? R.drawable.shape_circle_blue : R.drawable.shape_circle_black);
            Context avatarImageContext;
            if (contactIsSelected) {
                avatarImageContext = avatarImage.getContext();
            }
            else {
                avatarImageContext = avatarImage.getContext();
            }
            selectIcon = AppCompatResources.getDrawable(avatarImageContext, (contactIsSelected) ? R.drawable.ic_selected : R.drawable.ic_select_box);
            // The avatar circle shows the first letter of the name
            nameInitial = contactName != null ? contactName.substring(0, 1) : null;
        }
        // The row listener depends on no property, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contactLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, nameBackground);
            TextViewBindings.setTextIfChanged(this.nameText, nameInitial);
            TextViewBindings.setTextIfChanged(this.phoneTV, contactPhone);
            // phoneText shows the contact's name, and phoneTV shows the phone.
            TextViewBindings.setTextIfChanged(this.phoneText, contactName);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, selectIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4, which is part of both masks, so the next pass redoes both the listener and
        // the contact values.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
