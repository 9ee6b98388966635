/*
 * Binds a client summary row. The address, name and phone go into three text views, and the
 * address view is hidden when the address is empty. The image view shows a selected or unselected
 * icon and is visible only while loading. Setters OR a bit into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views tied to them. Bit 8 stands
 * for the full pass set by invalidateAll. A click on the row root reports the current client to
 * the callback.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ClientItemBinding2 extends ClientSummaryBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits are 1 for loading, 2 for client, 4 for clientObservable and 8 for the full pass. The
     * first pass uses 8 alone, because the constructor's invalidateAll overwrites the initial
     * value.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public ClientItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ClientItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.nameText.setTag(null);
        this.summaryRoot.setTag(null);
        this.balanceText.setTag(null);
        this.creditText.setTag(null);
        this.avatarImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setClientObservable(@Nullable IndexedItemCallback<ClientBean> clientObservable) {
        // onItemClick reads the callback at click time, so this change needs no view update.
        this.clientObservable = clientObservable;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 1 feeds mask 9, which only sets the image view's visibility.
        this.loading = loading;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setClient(@Nullable ClientBean client) {
        // Bit 2 feeds mask 10, which covers all three texts, the address view's visibility and the
        // image drawable.
        this.client = client;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A single listener is attached, on the row root, so the source id is not checked. With no
        // callback set, the click does nothing.
        ClientBean client2 = this.client;
        IndexedItemCallback<ClientBean> clientObservable2 = this.clientObservable;
        boolean clientObservableNotNull = clientObservable2 != null;
        if (clientObservableNotNull) {
            clientObservable2.onIndexedItem(R.id.constraint, client2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean loading = this.loading;
        ClientBean client = this.client;
        String address = null;
        boolean addressIsEmpty = false;
        int addressGoneVISIBLE = 0;
        String phone = null;
        String name = null;
        Drawable avatarImage0 = null;
        int loadingGoneVISIBLE;
        // Mask 9 is 8 | 1. Example: setLoading(true) alone gives flags 1, and 1 & 9 is 1, so the
        // image view becomes VISIBLE. Since 1 & 10 is 0, the texts are not touched.
        long j1 = dirtyFlags & 9L;
        if (j1 != 0L) {
            if ((dirtyFlags & 9L) != 0L) {
                if (loading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            loadingGoneVISIBLE = loading ? View.VISIBLE : View.GONE;
        } else {
            // This zero is only read under mask 9, which is zero on this path, so it never reaches
            // the view.
            loadingGoneVISIBLE = 0;
        }

        long j2 = dirtyFlags & 10L;
        if (j2 != 0L) {
            boolean clientIsSelected = false;
            // A null client leaves all strings null and the selection false, so the address view
            // is hidden and the unselected icon is used.
            if (client != null) {
                phone = client.getPhone();
                address = client.getAddress();
                clientIsSelected = client.isSelected;
                name = client.getName();
            }

            if (j2 != 0L) {
                if (clientIsSelected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // address view.
            addressIsEmpty = TextUtils.isEmpty(address);
            avatarImage0 = clientIsSelected ? AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_selected) : AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_select_box);
            if ((dirtyFlags & 10L) != 0L) {
                if (addressIsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            addressGoneVISIBLE = addressIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.summaryRoot.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // Each view receives the value shown here, whatever its field name suggests: the
            // address goes to nameText, the name to balanceText and the phone to creditText.
            TextViewBindings.setTextIfChanged(nameText, address);
            this.nameText.setVisibility(addressGoneVISIBLE);
            TextViewBindings.setTextIfChanged(balanceText, name);
            TextViewBindings.setTextIfChanged(creditText, phone);
            // The drawable follows the client's selection, while the visibility below follows the
            // loading flag, so two setters drive this one image view.
            ImageViewBindingAdapter.setImageDrawable(avatarImage, avatarImage0);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.avatarImage.setVisibility(loadingGoneVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in masks 8, 9 and 10, so the next pass rebuilds every view and reattaches
            // the click listener.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
