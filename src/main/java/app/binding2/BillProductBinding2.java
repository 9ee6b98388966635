/*
 * Binds one bill-product row: text views, three layouts and a selection icon are filled from a
 * BillProduct, and three views report clicks with the row position. Bits in dirtyFlags record what
 * changed: 0x1 editable, 0x2 product, 0x4 listener, 0x8 position and 0x10 a full invalidation.
 * executeBindings updates the product views for 0x12 and the icon visibility for 0x11, and
 * attaches click listeners only for 0x10. Clicks pass through PositionClickListener into
 * onItemClick, which reads listener and position at click time, so those two setters need no view
 * update.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
import app.util.DecimalMath;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class BillProductBinding2 extends ProductBillItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES_OBJ;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Held here because the superclass takes no parameter for this view; it is filled from binding
     * index 10.
     */
    private final TextView lackQtyText;

    /**
     * Created once in the constructor and attached on the first full rebind; the number given to
     * each PositionClickListener is the sourceId that onItemClick receives.
     */
    private final View.OnClickListener onQuantityClick;
    private final View.OnClickListener onConstraintClick;
    private final View.OnClickListener onSelectClick;

    private long dirtyFlags = -1L;

    static
    {
        // There are no included layouts; views without binding expressions are looked up by id
        // into indices 12 to 15.
        INCLUDES_OBJ = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.batchNoLL, 12);
        VIEWS_WITH_IDS.put(R.id.customerTitleTV, 13);
        VIEWS_WITH_IDS.put(R.id.makeDateTitleTV, 14);
        VIEWS_WITH_IDS.put(R.id.validDateTitleTV, 15);
    }

    public BillProductBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES_OBJ, VIEWS_WITH_IDS));
    }

    private BillProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
        );
        this.nameText.setTag(null);
        this.itemLayout.setTag(null);
        this.codeText.setTag(null);
        this.unitLayout.setTag(null);
        this.quantityText.setTag(null);
        this.lackQtyText = (TextView) bindings[10];
        this.lackQtyText.setTag(null);
        this.amountText.setTag(null);
        this.discountLayout.setTag(null);
        this.priceText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.stockText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // In executeBindings, priceText gets the source-3 listener, itemLayout the source-1
        // listener and thumbnailImage the source-2 listener.
        onQuantityClick = new PositionClickListener(this, 3);
        onConstraintClick = new PositionClickListener(this, 1);
        onSelectClick = new PositionClickListener(this, 2);
        // The listeners are created before this call so that the rebind it schedules has them to
        // attach.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {

            // 0x10 alone reaches every branch of executeBindings, since each mask there contains
            // it.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        String customerName = null;
        String unitName = null;
        String validDate = null;
        String produceDate = null;
        String batchNo = null;
        String name = null;
        String quantity = null;
        String lackQty = null;
        Drawable selectDrawable = null;
        int batchVisibility = 0;
        int skuVisibility = 0;
        int visibility = 0;
        boolean isEditable;

        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Fields are read after the flags are taken, so a setter that runs later leaves a new bit
        // for another pass.
        isEditable = this.editable;
        BillProduct product = this.product;

        long l2 = dirtyFlags & 0x11;
        if (l2 != 0L)
        {
            if (l2 != 0L)
            {
                if (isEditable) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            // 0 is VISIBLE and 8 is GONE, so a non-editable row hides the selection icon entirely.
            visibility = isEditable ? 0 : 8;

        }
        long l3 = dirtyFlags & 0x12;
        if (l3 != 0L)
        {
            double quantityValue = 0.0;
            double lackQtyValue = 0.0;
            boolean isBatch = false;
            boolean isSelected = false;
            boolean isSku = false;
            // With a null product every string stays null, both quantities stay 0.0 and all three
            // booleans stay false. The row then shows empty texts, a hidden unit layout, a visible
            // discount layout and the unselected box.
            if (product != null) {
                customerName = product.customerName;
                unitName = product.unitName;
                quantityValue = product.quantity;
                isBatch = product.isBatch();
                lackQtyValue = product.getLackQty();
                validDate = product.validDate;
                isSelected = product.isSelected;
                isSku = product.isSku;
                batchNo = product.batchNo;
                name = product.getName();
                produceDate = product.produceDate;
            }

            if (l3 != 0L)
            {
                if (isBatch)
                {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
            if ((dirtyFlags & 0x12) != 0L)
            {
                if (isSelected) {
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x800;
                }
            }
            if ((dirtyFlags & 0x12) != 0L)
            {
                if (isSku) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
            // Both numbers pass through the same formatter before display; the lack quantity comes
            // from product.getLackQty().
            quantity = DecimalMath.formatQuantity(quantityValue);
            batchVisibility = isBatch ? 0 : 8;

            lackQty = DecimalMath.formatQuantity(lackQtyValue);
            Context context;
            int drawableId;
            // Example: isSelected true loads ic_selected and false loads ic_select_box, both
            // through the image view's context.
            if (isSelected) {
                context = this.thumbnailImage.getContext();
                drawableId = R.drawable.ic_selected;
            } else {
                context = this.thumbnailImage.getContext();
                drawableId = R.drawable.ic_select_box;
            }
            selectDrawable = AppCompatResources.getDrawable(context, drawableId);
            // The test is inverted here: a SKU product hides discountLayout (8), while a non-SKU
            // product shows it (0).
            skuVisibility = isSku ? 8 : 0;
        }
        long l7 = dirtyFlags & 0x12;
        if (l7 != 0L)
        {
            // Mapping as written: nameText shows batchNo, codeText customerName, quantityText
            // produceDate, amountText the product name, priceText the formatted quantity,
            // stockText unitName and remarkText validDate.
            TextViewBindingAdapter.setText(this.nameText, batchNo);
            TextViewBindingAdapter.setText(this.codeText, customerName);
            this.unitLayout.setVisibility(batchVisibility);
            TextViewBindingAdapter.setText(this.quantityText, produceDate);
            TextViewBindingAdapter.setText(this.lackQtyText, lackQty);
            TextViewBindingAdapter.setText(this.amountText, name);
            this.discountLayout.setVisibility(skuVisibility);
            TextViewBindingAdapter.setText(this.priceText, quantity);

            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, selectDrawable);

            TextViewBindingAdapter.setText(this.stockText, unitName);
            TextViewBindingAdapter.setText(this.remarkText, validDate);
        }
        // Only a full invalidation attaches the click listeners; they are final fields, so later
        // rebinds have nothing new to attach.
        if ((dirtyFlags & 0x10) != 0L)
        {
            this.itemLayout.setOnClickListener(onConstraintClick);
            this.priceText.setOnClickListener(onQuantityClick);
            this.thumbnailImage.setOnClickListener(onSelectClick);
        }
        long l8 = dirtyFlags & 0x11;
        if (l8 != 0L)
        {
            this.thumbnailImage.setVisibility(visibility);
        }
    }

    @Override
    public void setListener(IndexedItemCallback<Integer> listener)
    {
        this.listener = listener;
        synchronized(this)
        {
            // No mask in executeBindings tests 0x4; the new listener takes effect on the next
            // click through onItemClick.
            this.dirtyFlags |= 0x4;
        }
        super.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position)
    {
        this.position = position;
        synchronized(this)
        {
            // 0x8 is also untested in executeBindings; onItemClick reads the updated position when
            // a click arrives.
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable)
    {
        this.editable = editable;
        synchronized(this)
        {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setProduct(BillProduct product)
    {
        this.product = product;
        synchronized(this)
        {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    // sourceId identifies the clicked view: 1 the item, 2 the select icon, 3 the quantity.
    @Override
    public final void onItemClick(int sourceId, View view)
    {
        // Each case reads position and listener fresh and does nothing when listener is null.
        // Otherwise it reports a view id with the position: for example, a tap on priceText
        // (source 3) calls onIndexedItem(R.id.quantityTV, position).
        int positionCallbackValue = 0;
        switch(sourceId)
        {
            case 1 : {
                int currentPosition = this.position;
                IndexedItemCallback<Integer> listener = this.listener;
                positionCallbackValue = listener != null ? 1 : 0;
                if (positionCallbackValue != 0)
                {
                    listener.onIndexedItem(R.id.constraint, currentPosition);
                }
                break;
            }
            case 2 : {
                int currentPosition = this.position;
                IndexedItemCallback<Integer> listener = this.listener;
                positionCallbackValue = listener != null ? 1 : 0;
                if (positionCallbackValue != 0)
                {
                    listener.onIndexedItem(R.id.selectIV, currentPosition);
                }
                break;
            }
            case 3 : {
                int currentPosition = this.position;
                IndexedItemCallback<Integer> listener = this.listener;
                positionCallbackValue = listener != null ? 1 : 0;
                if (positionCallbackValue != 0)
                {
                    listener.onIndexedItem(R.id.quantityTV, currentPosition);
                }
                break;
            }
        }
    }
}
