/*
 * Abstract binding for a receiving-address list row with an icon and an edit icon. The subclass
 * implements setAddress, setCallback and setEditable, each storing its value in the matching
 * protected field. The callback is typed on ReceivingAddress, the same type as the row bean.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import app.listener.IndexedItemCallback;

public abstract class ReceivingAddressItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivEdit;

    /**
     * Edit state from setEditable; rows start non-editable because the field defaults to false.
     */
    protected boolean mEditable;

    /**
     * Row address; null until setAddress is called.
     */
    protected ReceivingAddress mAddress;

    /**
     * Null until setCallback is called.
     */
    protected IndexedItemCallback<ReceivingAddress> mCallback;

    protected ReceivingAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, LinearLayout llRoot, ImageView ivIcon, ImageView ivEdit,
        LinearLayout llContact, LinearLayout llAddress, LinearLayout llZipCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llRoot = llRoot;
        this.ivIcon = ivIcon;
        this.ivEdit = ivEdit;
    }
    public abstract void setAddress(@Nullable ReceivingAddress Address);
    public abstract void setCallback(@Nullable IndexedItemCallback<ReceivingAddress> Callback);
    public abstract void setEditable(boolean editable);
}
