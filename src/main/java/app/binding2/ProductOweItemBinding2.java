/*
 * Binds one product-owe row to a ProductOweBean. The bill date becomes nameView's hint, the
 * customer name goes into oweView and the lack quantity into amountView. A click on rootLayout
 * reports the current bean to an IndexedItemCallback. setItem sets bit 0x1 and setCallback sets
 * bit 0x2 under the lock, and invalidateAll sets 0x4. executeBindings refreshes the texts under
 * mask 0x5 and attaches the click listener only under 0x4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.report.owe.ProductOweBean;
import app.listener.IndexedItemCallback;

/**
 * 产品欠货记录列表项的数据绑定
 */
public
class ProductOweItemBinding2
        extends BaseProductOweBinding
        implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imageIV sits at slot 4 and is not updated by any binding here.
        sViewsWithIds.put(R.id.imageIV, 4);
    }


    /**
     * Built with id 1 and attached to rootLayout on a full invalidation.
     */
    private final View.OnClickListener constraintClickListener;


    private long dirtyFlags = -1L;


    public
    ProductOweItemBinding2(
            DataBindingComponent bindingComponent,
            View binding
    ) {
        this(
                bindingComponent,
                binding,
                ViewDataBinding.mapBindings(
                        bindingComponent, binding, 5, sIncludes, sViewsWithIds
                )
        );
    }

    @Override
    public
    void setItem(ProductOweBean item) {
        this.mItem = item;
        // Bit 0x1 falls inside the 0x5 mask, so the next pass refreshes all three texts.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public
    void setCallback(IndexedItemCallback<ProductOweBean> callback) {
        this.mCallback = callback;
        // Bit 0x2 is in no tested mask; onItemClick reads mCallback directly when a click happens.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * 每一项中的点击事件
     */
    @Override
    public final
    void onItemClick(int sourceId, View clickView) {
        // sourceId is ignored, so every click reports R.id.constraint with the item current at
        // click time, which may be null; a null callback drops the click.
        final ProductOweBean item = this.mItem;
        final IndexedItemCallback<ProductOweBean> callback = this.mCallback;

        boolean callbackCallbackJavaLangObjectNull = (callback) != (null);
        if (callbackCallbackJavaLangObjectNull) {

            callback.onIndexedItem(R.id.constraint, item);

        }
    }

    @Override
    protected
    void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a setter that runs during
        // this pass queues a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String oweViewJavaLangStringOweViewGetCustomerNameItemNull = null;
        String amountViewJavaLangStringAmountViewGetTextStringLackQuantityItemNull = null;
        String nameViewAndroidWidgetTextViewNameViewGetHintShowBillDateItemNull = null;

        final ProductOweBean item = this.mItem;

        // With a null item, all three strings stay null, which clears the hint and both texts.
        if (((dirtyFlags & 0x5L) != 0)) {
            if (item != null) {

                nameViewAndroidWidgetTextViewNameViewGetHintShowBillDateItemNull = item.showBillDate;
                oweViewJavaLangStringOweViewGetCustomerNameItemNull = item.getCustomerName();
                amountViewJavaLangStringAmountViewGetTextStringLackQuantityItemNull = item.getLackQuantity();

            }
        }

        if (((dirtyFlags & 0x4L) != 0)) {

            this.rootLayout.setOnClickListener(constraintClickListener);
        }
        if (((dirtyFlags & 0x5L) != 0)) {

            // The bill date is set as a hint, not as text, so it shows only while nameView's own
            // text is empty.
            this.nameView.setHint(
                nameViewAndroidWidgetTextViewNameViewGetHintShowBillDateItemNull
            );

            TextViewBindings.setTextIfChanged(
                this.oweView,
                oweViewJavaLangStringOweViewGetCustomerNameItemNull
            );

            TextViewBindings.setTextIfChanged(
                this.amountView,
                amountViewJavaLangStringAmountViewGetTextStringLackQuantityItemNull
            );
        }
    }

    @Override
    public
    boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public
    void invalidateAll() {
        synchronized (this) {
            // This assigns the bit, which drops other pending bits; both tested masks contain 0x4,
            // so a full pass still refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private
    ProductOweItemBinding2(
            DataBindingComponent bindingComponent,
            View binding,
            Object[] bindings
    ) {
        // The base class receives slots 0, 2, 4, 1 and 3 from the 5-slot array. The casts must
        // match the layout's view types at those slots.
        super(
                bindingComponent,
                binding,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],

                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[4],

                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.oweView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(binding);
        // Its id 1 is not checked by onItemClick, which handles every source the same way.
        constraintClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}
