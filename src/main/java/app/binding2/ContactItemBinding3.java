/*
 * Binds one contact row that shows a contact's name and phone plus an optional receiving address,
 * with a selection icon and colour driven by an editable flag. Setters store address, contact,
 * callback or editable, set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the affected views; bit 16 stands for a full rebind. Clicks
 * on the row, the address block and two icons go through PositionClickListener into onItemClick,
 * which hands a view id and the current contact, not the address, to the callback.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ContactItemBinding3 extends ContactDetailBinding implements PositionClickListener.OnItemClickListener {

    /**
     * Two views are located by id into binding slots 12 and 13 of the 14-slot array built in the
     * public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row1RL, 12);
        sViewsWithIds.put(R.id.row3LL, 13);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView addressText;
    private final TextView telText;
    private final ImageView iconImage;
    private final TextView defaultText;
    // listeners
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener defaultClickListener;

    /**
     * Bit 1 address, 2 callback, 4 editable, 8 contact, 16 full rebind; read and cleared under
     * this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddress(ReceivingAddress address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContact(ContactBean contact) {
        this.mContact = contact;
        synchronized (this) {
            // Bit 8 refreshes only the name and phone text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCallback(IndexedItemCallback<ContactBean> callback) {
        this.mCallback = callback;
        synchronized (this) {
            // onItemClick reads mCallback directly, so a new callback is used from the next click
            // on.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }


    private ContactItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[7], (ImageView) bindings[11],
                (ImageView) bindings[10], (LinearLayout) bindings[12],
                (LinearLayout) bindings[4], (LinearLayout) bindings[13]);

        clRoot.setTag(null);
        llAddress.setTag(null);
        ivCall.setTag(null);
        ivEdit.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        phoneText = (TextView) bindings[3];
        phoneText.setTag(null);
        addressText = (TextView) bindings[5];
        addressText.setTag(null);
        telText = (TextView) bindings[6];
        telText.setTag(null);
        iconImage = (ImageView) bindings[8];
        iconImage.setTag(null);
        defaultText = (TextView) bindings[9];
        defaultText.setTag(null);
        llContainer.setTag(null);
        setRootTag(root);
        // ivCall is wired to deleteClickListener (position 4), so its click reports R.id.deleteIV;
        // ivEdit uses position 3 and R.id.editIV.
        editClickListener = new PositionClickListener(this, 3);
        deleteClickListener = new PositionClickListener(this, 4);
        rowClickListener = new PositionClickListener(this, 1);
        defaultClickListener = new PositionClickListener(this, 2);
        // Leaves only bit 16 set, so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Every case passes mContact whichever view was clicked, and skips the call when no
        // callback is set; positions outside 1 to 4 do nothing.
        switch (position) {
            case 1: {
                ContactBean data = this.mContact;
                IndexedItemCallback<ContactBean> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.constraint, data);
                }
                break;
            }
            case 2: {
                ContactBean data = this.mContact;
                IndexedItemCallback<ContactBean> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.defaultAddressLL, data);
                }
                break;
            }
            case 3: {
                ContactBean data = this.mContact;
                IndexedItemCallback<ContactBean> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.editIV, data);
                }
                break;
            }
            case 4: {
                ContactBean data = this.mContact;
                IndexedItemCallback<ContactBean> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.deleteIV, data);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps bits set by a concurrent
            // setter for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReceivingAddress data = this.mAddress;
        boolean edit = this.mEditable;
        ContactBean contact = this.mContact;

        // address changed (or everything invalidated)
        long addressMask = dirtyFlags & 0x11L;
        int addressContainerVisibility;
        String consigneeTel;
        String fullAddress;
        // Mask 0x11 is address (1) or full rebind (16). A null address hides llContainer with GONE
        // so it takes no room, and the strings become the concatenated nulls null null and
        // null-null-null-null.
        if (addressMask != 0L) {
            boolean addressMissing = data == null;
            if (addressMask != 0L) {
                dirtyFlags |= addressMissing ? 1024L : 512L;
            }
            String areaName;
            String cityName;
            String address;
            String provinceName;
            String tel;
            String consignee;
            if (data != null) {
                areaName = data.areaName;
                cityName = data.cityName;
                address = data.address;
                provinceName = data.provinceName;
                tel = data.tel;
                consignee = data.consignee;
            } else {
                consignee = null;
                areaName = null;
                provinceName = null;
                tel = null;
                cityName = null;
                address = null;
            }
            addressContainerVisibility = addressMissing ? View.GONE : View.VISIBLE;
            // Consignee and phone are joined by one space, e.g. X and 123 gives X 123.
            consigneeTel = consignee + " " + tel;
            fullAddress = provinceName + "-" + cityName + "-" + areaName + "-" + address;
        } else {
            consigneeTel = null;
            fullAddress = null;
            addressContainerVisibility = 0;
        }

        // editable changed (or everything invalidated)
        long editMask = dirtyFlags & 0x14L;
        Drawable addressIcon;
        int addressColor;
        // Mask 0x14 is editable (4) or full rebind. Editable true picks ic_selected and app_theme;
        // false picks ic_select_box and text_hint.
        if (editMask != 0L) {
            if (editMask != 0L) {
                if (edit) {
                    dirtyFlags = dirtyFlags | 0x40L | 256L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 128L;
                }
            }
            addressIcon = AppCompatResources.getDrawable(iconImage.getContext(), edit ? R.drawable.ic_selected : R.drawable.ic_select_box);
            addressColor = edit ? ViewDataBinding.getColorFromResource(defaultText, R.color.app_theme) : ViewDataBinding.getColorFromResource(defaultText, R.color.text_hint);
        } else {
            addressColor = 0;
            addressIcon = null;
        }

        // contact changed (or everything invalidated)
        long contactMask = 0x18L & dirtyFlags;
        String contactName;
        String contactPhone;
        // Mask 0x18 is contact (8) or full rebind; with no contact, name and phone are bound as
        // null.
        if (contactMask != 0L && contact != null) {
            contactPhone = contact.phone;
            contactName = contact.name;
        } else {
            contactPhone = null;
            contactName = null;
        }

        // The listeners are fixed objects, so they are attached once per full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.clRoot.setOnClickListener(rowClickListener);
            this.llAddress.setOnClickListener(defaultClickListener);
            this.ivCall.setOnClickListener(deleteClickListener);
            this.ivEdit.setOnClickListener(editClickListener);
        }
        // Name and phone update only for contact or full-rebind bits, so changing the address
        // leaves them untouched.
        if (contactMask != 0L) {
            TextViewBindings.setTextIfChanged(this.nameText, contactName);
            TextViewBindings.setTextIfChanged(this.phoneText, contactPhone);
        }
        // Same bits as addressMask, so the text and visibility set here are the values computed in
        // this pass.
        if ((0x11L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.addressText, fullAddress);
            TextViewBindings.setTextIfChanged(this.telText, consigneeTel);
            this.llContainer.setVisibility(addressContainerVisibility);
        }
        // Same bits as editMask, so the icon and colour here are never the null and 0
        // placeholders.
        if ((dirtyFlags & 0x14L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, addressIcon);
            this.defaultText.setTextColor(addressColor);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including the callback bit that executeBindings
            // doesn't act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 16 sits in every mask above, so it alone forces each
            // update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
