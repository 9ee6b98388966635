/*
 * Binds one owed-product row to an OweProductBean and reports row clicks to an
 * IndexedItemCallback. setProduct sets bit 0x1, setHandler sets 0x2 and invalidateAll sets 0x4.
 * executeBindings refreshes the four texts on 0x1 or 0x4, and attaches the row's click listener
 * only on 0x4. That listener is a PositionClickListener built around this object, whose
 * onItemClick reads the current handler and product when a click arrives.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.OweProductBean;

public class OweProductItemBinding2
        extends OweProductItemBinding implements PositionClickListener.OnItemClickListener{

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image and two row layouts by id to slots 5 to 7; they receive no bindings.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageIV, 5);
        sViewsWithIds.put(R.id.row1LL, 6);
        sViewsWithIds.put(R.id.row2LL, 7);
    }
    /**
     * Bit 0x2 is in no mask that executeBindings tests, so the pass it requests changes no view;
     * onItemClick picks up the new handler on the next click.
     */
    @Override
    public void setHandler(@Nullable IndexedItemCallback<OweProductBean> Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x1 makes the next pass rewrite the four texts from the new product.
     */
    @Override
    public void setProduct(@Nullable OweProductBean Product) {
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }


    /**
     * Ignores position and view and always reports R.id.constraint with the current product, which
     * may be null. With no handler set, the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // product
        OweProductBean product = this.product;
        // handler
        IndexedItemCallback<OweProductBean> handler = this.handler;
                boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {









            handler.onIndexedItem(R.id.constraint, product);
        }
    }
    /**
     * Created once in the constructor from this object and the value 1, and attached to rootLayout
     * only during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView nameTV;
    private final TextView dateTV;

    /**
     * mapBindings returns 8 slots, indices 0 to 7.
     */
    public OweProductItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OweProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.widget.ImageView) bindings[5]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.LinearLayout) bindings[6]
                ,(android.widget.LinearLayout) bindings[7]
                ,(android.widget.TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        this.nameTV = (android.widget.TextView) bindings[1];
        this.nameTV.setTag(null);
        this.dateTV = (android.widget.TextView) bindings[4];
        this.dateTV.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first full pass has a listener to attach.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs mid-pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String productSaleDate = null;
        java.lang.String productLackQty = null;
        double productLackQtyJavaLangStringdouble = 0d;
        java.lang.String productBillQty = null;
        java.lang.String productBillQtyText = null;
        OweProductBean product = this.product;

        // Mask 0x5 means the product changed or a full pass. With product null, lackQty stays 0d
        // and billQty stays null, and both still pass through the DecimalMath formatters.
        if ((dirtyFlags & 0x5L) != 0) {



                if (product != null) {
                    // read product.name
                    productName = product.name;
                    // read product.saleDate
                    productSaleDate = product.saleDate;
                    // read product.lackQty
                    productLackQtyJavaLangStringdouble = product.lackQty;
                    // read product.billQty
                    productBillQty = product.billQty;
                }


                // read DecimalMath.formatQuantity(product.lackQty)
                productLackQty = DecimalMath.formatQuantity(productLackQtyJavaLangStringdouble);
                // read DecimalMath.normalizeQuantity(product.billQty)
                productBillQtyText = DecimalMath.normalizeQuantity(productBillQty);
        }
        // Only a full pass sets the row listener, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameTV, productName);
            TextViewBindingAdapter.setText(this.dateTV, productSaleDate);
            // titleView shows the normalized billQty, and countView shows the formatted lackQty.
            TextViewBindingAdapter.setText(this.titleView, productBillQtyText);
            TextViewBindingAdapter.setText(this.countView, productLackQty);
        }
    }

    /**
     * True while any dirty bit is set, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 lies inside mask 0x5, so a full pass refreshes the texts and reattaches the row listener
     * together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0b100L;
        }
        requestRebind();
    }
}
