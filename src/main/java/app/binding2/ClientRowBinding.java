/*
 * Binds a client list row. It fills six text views with the client's name, formatted arrears,
 * formatted short supply, phone, liaison and address, and sets an image resource chosen from the
 * client's ABC classification. setClient and setClientObservable store their value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits and rebuilds every
 * output from the client when bit 1 or the full-pass bit 4 is set. Clicks on the row root reach
 * onItemClick, which reports the current client.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBinder;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.util.DecimalMath;
import client.ClientUtils;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

public class ClientRowBinding extends ClientItemBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits are 1 for client, 2 for clientObservable and 4 for the full pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameTV;
    @NonNull
    private final TextView arrearsTV;
    @NonNull
    private final TextView supplyTV;
    @NonNull
    private final TextView phoneTV;
    @NonNull
    private final TextView liaisonTV;
    @NonNull
    private final TextView addressTV;
    private final View.OnClickListener mCallback13;

    static {
        // The views at indices 9 to 13 have ids but no binding expressions, so mapBindings finds
        // them by id. The other slots, 0 to 8, are cast in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.row1RL, 9);
        VIEWS_WITH_IDS.put(R.id.arrowIV, 10);
        VIEWS_WITH_IDS.put(R.id.row2LL, 11);
        VIEWS_WITH_IDS.put(R.id.row3LL, 12);
        VIEWS_WITH_IDS.put(R.id.row4LL, 13);
    }

    public ClientRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ClientRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (RelativeLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13]);
        this.mCallback13 = new PositionClickListener(this, 1);
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.clientRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameTV = (TextView) bindings[3];
        this.nameTV.setTag(null);
        this.arrearsTV = (TextView) bindings[4];
        this.arrearsTV.setTag(null);
        this.supplyTV = (TextView) bindings[5];
        this.supplyTV.setTag(null);
        this.phoneTV = (TextView) bindings[6];
        this.phoneTV.setTag(null);
        this.liaisonTV = (TextView) bindings[7];
        this.liaisonTV.setTag(null);
        this.addressTV = (TextView) bindings[8];
        this.addressTV.setTag(null);
        this.selectIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setClient(@Nullable ClientBean client) {
        // Bit 1 feeds mask 5, which rebuilds every text and the image from the new client.
        this.client = client;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClientObservable(@Nullable IndexedItemCallback<ClientBean> clientObservable) {
        // Only onItemClick reads the callback, at click time, so this change leaves the views as
        // they are.
        this.clientObservable = clientObservable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // There is one listener (source id 1, on clientRoot), so the source id is ignored. Nothing
        // happens if no callback is set, and a null client is passed on as it is.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClientBean client = this.client;
        String clientLiaison = null;
        String clientPhone = null;
        String clientName = null;
        int clientAbcClassification = 0;
        String clientAddress = null;
        String clientShortSupplyText = null;
        String clientArrearsText = null;
        // Mask 5 is 4 | 1, so a bare setClientObservable (flags 2) skips this block and every view
        // update below.
        if ((dirtyFlags & 5L) != 0L) {
            double clientShortSupply = 0.0;
            double clientArrears = 0.0;
            // With a null client the strings stay null and the numbers stay 0. Those zeros still
            // pass through the formatters and getPriceIcon, so the views show formatted zeros and
            // the icon that getPriceIcon returns for 0.
            if (client != null) {
                clientLiaison = client.getLiaison();
                clientAbcClassification = client.getAbcClassification();
                clientShortSupply = client.getShortSupply();
                clientArrears = client.getArrears();
                clientName = client.getName();
                clientAddress = client.getAddress();
                clientPhone = client.getPhone();
            }

            // The variable is reused: from here on it holds the result of getPriceIcon, which
            // setImageResourceId receives below, not the raw classification.
            clientAbcClassification = ClientUtils.getPriceIcon(clientAbcClassification);
            clientShortSupplyText = DecimalMath.formatQuantity(clientShortSupply);
            // Arrears go through formatAmount and short supply through formatQuantity, so the two
            // numbers can come out formatted differently.
            clientArrearsText = DecimalMath.formatAmount(clientArrears);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full pass, since mCallback13 is created once in the constructor.
            this.clientRoot.setOnClickListener(this.mCallback13);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindings.setTextIfChanged(nameTV, clientName);
            TextViewBindings.setTextIfChanged(arrearsTV, clientArrearsText);
            TextViewBindings.setTextIfChanged(supplyTV, clientShortSupplyText);
            TextViewBindings.setTextIfChanged(phoneTV, clientPhone);
            TextViewBindings.setTextIfChanged(liaisonTV, clientLiaison);
            TextViewBindings.setTextIfChanged(addressTV, clientAddress);
            ViewBinder.setImageResourceId(selectIcon, clientAbcClassification);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 4 and 5, so the next pass reattaches the listener and
            // rebuilds all the views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
