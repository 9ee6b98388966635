/*
 * Binds one sale product row. The product's name, sale date, formatted sales quantity with its
 * unit and formatted amount go into four text views, and a tap on the row goes to an
 * IndexedItemCallback together with the bound product. setProduct sets bit 1, setCallback bit 2
 * and invalidateAll bit 4. executeBindings rewrites the texts on bit 1 or 4 and attaches the
 * single row listener only on bit 4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;
import app.util.AppResources;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;
public class SaleProductItemBinding2 extends SaleProductItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image and the two row containers are found by id at slots 5 to 7 and receive no
        // values here.
        sViewsWithIds.put(R.id.imageIV, 5);
        sViewsWithIds.put(R.id.row1LL, 6);
        sViewsWithIds.put(R.id.row2LL, 7);
    }

    /**
     * nameTV (slot 1) shows the product name and dateTV (slot 4) shows the sale date.
     */
    private final TextView nameTV;
    private final TextView dateTV;
    private final View.OnClickListener itemClickListener;
    private long mDirtyFlags;

    public SaleProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SaleProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
        );
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        nameTV = (TextView) bindings[1];
        nameTV.setTag(null);
        dateTV = (TextView) bindings[4];
        dateTV.setTag(null);
        nameView.setTag(null);
        priceView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SaleProductBean product = this.mProduct;
        java.lang.String productUnitName = null;
        String f_name = null;
        java.lang.String productSaleDate = null;
        java.lang.String priceTextComBytesSaleProductAmount = null;
        String priceTextF_name = null;

        // 5 = 1 | 4. A null product leaves the name, date and unit null, but amount and sales stay
        // at 0.0 and are still formatted. Both numeric views therefore show formatted zeros.
        if ((dirtyFlags & 5) != 0) {
            double saleProductAmount = 0.0;
            double saleProductSales = 0.0;
            if (product != null) {
                productUnitName = product.unitName;
                productSaleDate = product.saleDate;
                saleProductAmount = product.amount;
                f_name = product.name;
                saleProductSales = product.sales;
            }

            java.lang.String amountText = DecimalMath.formatAmount(saleProductAmount);
            java.lang.String salesText = DecimalMath.formatQuantity(saleProductSales);
            // priceView gets the money-formatted amount. nameView gets the formatted sales
            // quantity joined with the unit name.
            priceTextComBytesSaleProductAmount = AppResources.formatMoney(amountText);
            priceTextF_name = AppResources.concat(salesText, productUnitName);
        }
        // Only a full rebind attaches the listener; product changes leave it in place.
        if ((dirtyFlags & 4) != 0) {
            rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(nameTV, f_name);
            TextViewBindingAdapter.setText(dateTV, productSaleDate);
            TextViewBindingAdapter.setText(nameView, priceTextF_name);
            TextViewBindingAdapter.setText(priceView, priceTextComBytesSaleProductAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(SaleProductBean Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads mProduct and mCallback at tap time, so the product reported is the one bound when the
     * row is tapped. Without a callback the tap does nothing.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        SaleProductBean productSaleProduct = mProduct;
        // callback != null
        boolean callbackJavaLangObjectNull = (mCallback) != (null);

        if (callbackJavaLangObjectNull) {
            mCallback.onIndexedItem(R.id.constraint, productSaleProduct);
        }
    }

    /**
     * Bit 2 is in neither executeBindings mask, so the rebind this requests changes no view. The
     * callback is used only in onItemClick.
     */
    @Override
    public void setCallback(IndexedItemCallback<SaleProductBean> Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


}
