/*
 * Shows one delivery from a DeliveryManageBean as a row of texts and reports row and status clicks
 * to a callback. setDelivery sets the only data bit and schedules a rebind, while the callback is
 * only stored and read when a click arrives. executeBindings clears the bits under a lock and
 * reads every text from the delivery in one pass. It turns the numeric status into display text
 * through DeliveryStatusText and attaches the two listeners only on a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import delivery.DeliveryStatusText;
import ui.binding.TextViewBindings;

/**
 * Binds one delivery row (delivery_manage_item): planned date, customer, bill number, the label
 * and value that fit the delivery way, and the delivery status. The row reports R.id.constraint
 * and the status R.id.deliveryTV with the delivery to the callback.
 */
public class DeliveryManageItemBinding2 extends DeliveryManageItemBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slots 7 to 11 are held here as fields, since the superclass receives only slots 0 to 6.
     */
    private final TextView customerTV;
    private final TextView billNoTV;
    private final TextView wayTitleTV;
    private final TextView wayContentTV;
    private final TextView deliveryTV;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener deliveryClickListener;
    /**
     * Bits: 0x1 delivery, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public DeliveryManageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots, 0 to 11, each cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DeliveryManageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.customerTV = (TextView) bindings[7];
        this.customerTV.setTag(null);
        this.billNoTV = (TextView) bindings[8];
        this.billNoTV.setTag(null);
        this.wayTitleTV = (TextView) bindings[9];
        this.wayTitleTV.setTag(null);
        this.wayContentTV = (TextView) bindings[10];
        this.wayContentTV.setTag(null);
        this.deliveryTV = (TextView) bindings[11];
        this.deliveryTV.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the values onItemClick tells apart.
        this.rowClickListener = new PositionClickListener(this, 1);
        this.deliveryClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes both masks in executeBindings (0x3 and 0x2), so this bit alone forces a
            // full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setDelivery(DeliveryManageBean delivery) {
        // The bean's fields are read in executeBindings, so changes made to the same object show
        // only after another setDelivery or invalidateAll.
        this.mDelivery = delivery;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Read at click time, so no rebind is needed.
     */
    @Override
    public void setCallback(IndexedItemCallback<DeliveryManageBean> callback) {
        this.mCallback = callback;
    }

    /**
     * 1 is the row and 2 the status; the delivery may be null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        DeliveryManageBean delivery = this.mDelivery;
        IndexedItemCallback<DeliveryManageBean> callback = this.mCallback;
        // With no callback set, every click is ignored.
        if (callback == null) {
            return;
        }
        // For example, number 2 reports R.id.deliveryTV, while 1 and any other number report
        // R.id.constraint.
        callback.onIndexedItem(position == 2 ? R.id.deliveryTV : R.id.constraint, delivery);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryManageBean delivery = this.mDelivery;
        String planDate = null;
        String customerName = null;
        String billNo = null;
        String wayTitle = null;
        String wayContent = null;
        String statusText = null;
        // Mask 0x3 means the delivery changed or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null delivery leaves every text null and passes status 0 to the status lookup, so
            // the status text is still computed.
            int status = 0;
            if (delivery != null) {
                planDate = delivery.getPlanDeliveryDate();
                customerName = delivery.customerName;
                billNo = delivery.billNo;
                wayTitle = delivery.getWayTitle();
                wayContent = delivery.getWayContent();
                status = delivery.deliveryStatus;
            }
            statusText = DeliveryStatusText.getStatusText(status);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.dateView, planDate);
            TextViewBindings.setTextIfChanged(this.customerTV, customerName);
            TextViewBindings.setTextIfChanged(this.billNoTV, billNo);
            // The way title and content both come from the bean's own getters, so the choice of
            // label and value for a delivery way is made there.
            TextViewBindings.setTextIfChanged(this.wayTitleTV, wayTitle);
            TextViewBindings.setTextIfChanged(this.wayContentTV, wayContent);
            TextViewBindings.setTextIfChanged(this.deliveryTV, statusText);
        }
        // Listeners are attached only on a full rebind, because the listener fields never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.deliveryTV.setOnClickListener(this.deliveryClickListener);
        }
    }
}
