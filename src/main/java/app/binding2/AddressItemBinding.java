/*
 * Binds one receiving-address list row: it holds an address, a callback and an editable flag, and
 * turns them into consignee, phone and joined address text plus a selection icon and colour. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed; bit 8 stands for a
 * full rebind. Four PositionClickListener instances route row, default, edit and delete clicks
 * through onItemClick, which reports a view id and the current address to the callback.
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
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class AddressItemBinding extends ReceivingAddressItemBinding implements PositionClickListener.OnItemClickListener {

    /**
     * No included layouts; sViewsWithIds puts three views found by id into binding slots 10 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row1RL, 10);
        sViewsWithIds.put(R.id.row2LL, 11);
        sViewsWithIds.put(R.id.row3LL, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView consigneeText;
    private final TextView telText;
    private final TextView addressText;
    private final ImageView iconImage;
    private final TextView defaultText;
    // listeners
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener defaultClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener rowClickListener;

    /**
     * Bit 1 is editable, 2 callback, 4 address and 8 full rebind. The -1 start value is replaced
     * by invalidateAll in the constructor, and every access holds this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array, indexes 0 to 12, which the private constructor casts
        // into its views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddress(ReceivingAddress address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCallback(IndexedItemCallback<ReceivingAddress> callback) {
        // executeBindings doesn't test bit 2; onItemClick reads mCallback at click time, so a new
        // callback takes effect on the next click.
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }


    private AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[5], (ImageView) bindings[9],
                (ImageView) bindings[8], (LinearLayout) bindings[10],
                (LinearLayout) bindings[11], (LinearLayout) bindings[12]);

        // Clear the binding tags that mapBindings used to locate these views.
        clRoot.setTag(null);
        llRoot.setTag(null);
        ivIcon.setTag(null);
        ivEdit.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        consigneeText = (TextView) bindings[2];
        consigneeText.setTag(null);
        telText = (TextView) bindings[3];
        telText.setTag(null);
        addressText = (TextView) bindings[4];
        addressText.setTag(null);
        iconImage = (ImageView) bindings[6];
        iconImage.setTag(null);
        defaultText = (TextView) bindings[7];
        defaultText.setTag(null);
        setRootTag(root);
        // The integer given to each listener comes back as position in onItemClick: 1 row, 2
        // default, 3 edit, 4 delete.
        deleteClickListener = new PositionClickListener(this, 4);
        defaultClickListener = new PositionClickListener(this, 2);
        editClickListener = new PositionClickListener(this, 3);
        rowClickListener = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Each case reads the current address and callback and does nothing when no callback is
        // set; a null address is passed on as is. Positions other than 1 to 4 are ignored.
        switch (position) {
            case 1: {
                ReceivingAddress data = this.mAddress;
                IndexedItemCallback<ReceivingAddress> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.constraint, data);
                }
                break;
            }
            // llRoot's listener was built with 2, so a click there reports R.id.defaultAddressLL
            // with the address.
            case 2: {
                ReceivingAddress data = this.mAddress;
                IndexedItemCallback<ReceivingAddress> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.defaultAddressLL, data);
                }
                break;
            }
            case 3: {
                ReceivingAddress data = this.mAddress;
                IndexedItemCallback<ReceivingAddress> callback = this.mCallback;
                if ((callback != null ? true : false)) {
                    callback.onIndexedItem(R.id.editIV, data);
                }
                break;
            }
            case 4: {
                ReceivingAddress data = this.mAddress;
                IndexedItemCallback<ReceivingAddress> callback = this.mCallback;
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
            // Snapshot and clear the flags under the lock; a setter called while binding sets
            // fresh bits that trigger another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean edit = this.mEditable;
        ReceivingAddress data = this.mAddress;
        String consignee = null;

        // editable changed (or everything invalidated)
        long editMask = dirtyFlags & 9L;
        Drawable addressIcon;
        int addressColor;
        // Mask 9 covers editable (1) and full rebind (8). For example, setEditable(true) leaves
        // flags at 1, so editMask is 1, the icon becomes ic_selected and the colour app_theme;
        // false gives ic_select_box and text_hint.
        if (editMask != 0L) {
            if (editMask != 0L) {
                if (edit) {
                    dirtyFlags = dirtyFlags | 0x20L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 64L;
                }
            }
            addressIcon = AppCompatResources.getDrawable(iconImage.getContext(), edit ? R.drawable.ic_selected : R.drawable.ic_select_box);
            addressColor = edit ? ViewDataBinding.getColorFromResource(defaultText, R.color.app_theme) : ViewDataBinding.getColorFromResource(defaultText, R.color.text_hint);
        } else {
            addressIcon = null;
            addressColor = 0;
        }

        // address changed (or everything invalidated)
        long addressMask = 0xcL & dirtyFlags;
        String tel;
        String fullAddress;
        // Mask 0xc covers address (4) and full rebind (8). With a null address every part stays
        // null, and Java string concatenation then yields the text null-null-null-null.
        if (addressMask != 0L) {
            String provinceName = null;
            String cityName;
            String address;
            String areaName;
            if (data != null) {
                consignee = data.consignee;
                tel = data.tel;
                cityName = data.cityName;
                address = data.address;
                provinceName = data.provinceName;
                areaName = data.areaName;
            } else {
                areaName = null;
                cityName = null;
                address = null;
                tel = null;
            }
            fullAddress = provinceName + "-" + cityName + "-" + areaName + "-" + address;
        } else {
            fullAddress = null;
            tel = null;
        }

        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((8L & dirtyFlags) != 0L) {
            this.clRoot.setOnClickListener(rowClickListener);
            this.llRoot.setOnClickListener(defaultClickListener);
            this.ivIcon.setOnClickListener(deleteClickListener);
            this.ivEdit.setOnClickListener(editClickListener);
        }

        if (addressMask != 0L) {
            // Runs only for address or full-rebind bits, so an editable-only change leaves the
            // text alone; null values are passed through to setTextIfChanged.
            TextViewBindings.setTextIfChanged(this.consigneeText, consignee);
            TextViewBindings.setTextIfChanged(this.telText, tel);
            TextViewBindings.setTextIfChanged(this.addressText, fullAddress);
        }
        // Same bits as editMask, so addressIcon and addressColor here are always the values
        // computed above, never the null and 0 placeholders.
        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, addressIcon);
            this.defaultText.setTextColor(addressColor);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the callback bit, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 8 sits in every mask executeBindings tests, so it
            // alone selects each update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
