/*
 * Binds a price bean to an editing form and writes the user's edits back into the bean. The form
 * has a bar code field, five price fields, an items text view, labels and an included picker
 * binding named numberPad. Bean values flow to the views in executeBindings when bit 2 (price) or
 * bit 16 (full rebind) is set. Text flows back through six InverseBindingListeners, which
 * TextViewBindingAdapter attaches as text watchers on a full rebind. Taps on the clear icon and
 * the original price label go through onItemClick to the price holder, the text holder is handed
 * to the included binding, and the included binding's own bindings run at the end of each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;
public class ProductPriceBinding extends PriceEditBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final TextView generalPriceLabel;
    private final LinearLayout generalPriceRow;
    private final TextView importantPriceLabel;
    private final LinearLayout importantPriceRow;
    private final TextView weixinPriceLabel;
    private final LinearLayout weixinPriceRow;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final LinearLayout barCodeRow;
    private final TextView originalPriceLabel;
    private final LinearLayout originalPriceRow;
    private final TextView retailPriceLabel;
    private final LinearLayout retailPriceRow;
    private androidx.databinding.InverseBindingListener barCodeListener;
    // 2 = price, 4 = price holder, 8 = price text holder, 16 = full rebind
    private long dirtyFlags;
    private androidx.databinding.InverseBindingListener generalPriceListener;
    private androidx.databinding.InverseBindingListener importantPriceListener;
    private androidx.databinding.InverseBindingListener originalPriceListener;
    private androidx.databinding.InverseBindingListener retailPriceListener;
    private androidx.databinding.InverseBindingListener weixinPriceListener;

    static {
        // Sized for the 24 slots that mapBindings fills. View 0 contains the
        // product_create_image_item layout, included at slot 20.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(24);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"product_create_image_item"}, new int[]{20}, new int[]{R.layout.product_create_image_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The three row layouts are found by id and placed in slots 21 to 23, which the
        // constructor passes to the superclass.
        sparseIntArray.put(R.id.row1LL, 21);
        viewsWithIds.put(R.id.row2LL, 22);
        viewsWithIds.put(R.id.row3LL, 23);
    }

    public ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the edit fields, the root, the included binding and the rows by
        // slot. The slots this class keeps for itself (2, 5, 6, 8, 9, 11, 12, 14, 15, 17 and 18)
        // are read further down.
        super(bindingComponent, root, 1, (EditText) bindings[3], (ConstraintLayout) bindings[0], (EditText) bindings[16], (BaseImagePickerBinding) bindings[20], (EditText) bindings[13], (EditText) bindings[7], (EditText) bindings[10], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (LinearLayout) bindings[23], (ImageView) bindings[4], (TextView) bindings[1], (EditText) bindings[19]);
        // Each listener copies one edit field's current text into the matching bean field and does
        // nothing while no price is set. This one maps priceEdit to the bar code.
        this.barCodeListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.priceEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.setBarCode(s);
                }
            }
        };
        // This listener and the next four write discountEdit, quantityEdit, taxEdit, remarkEdit
        // and nameEdit into generalCustomerPriceString, importantCustomerPriceString,
        // originalPriceString, referRetailPriceString and weixinCustomerPriceString. These are the
        // same pairs that executeBindings reads in the other direction.
        this.generalPriceListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.discountEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.generalCustomerPriceString = s;
                }
            }
        };
        this.importantPriceListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.quantityEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.importantCustomerPriceString = s;
                }
            }
        };
        this.originalPriceListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.taxEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.originalPriceString = s;
                }
            }
        };
        this.retailPriceListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.remarkEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.referRetailPriceString = s;
                }
            }
        };
        this.weixinPriceListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                String s = TextViewBindings.getTextString(ProductPriceBinding.this.nameEdit);
                PriceBean priceBean = ProductPriceBinding.this.price;
                if (priceBean != null) {
                    priceBean.weixinCustomerPriceString = s;
                }
            }
        };
        // invalidateAll at the end of this constructor replaces this value with the full-rebind
        // bit 16 alone.
        this.dirtyFlags = -1L;
        this.priceEdit.setTag(null);
        this.clearIcon.setTag(null);
        this.discountEdit.setTag(null);
        // Registers the included binding as a child of this binding, so the child's rebind
        // requests are routed through this one.
        setContainedBinding(this.numberPad);
        this.quantityEdit.setTag(null);
        this.generalPriceLabel = (TextView) bindings[11];
        this.generalPriceLabel.setTag(null);
        this.generalPriceRow = (LinearLayout) bindings[12];
        this.generalPriceRow.setTag(null);
        this.importantPriceLabel = (TextView) bindings[14];
        this.importantPriceLabel.setTag(null);
        this.importantPriceRow = (LinearLayout) bindings[15];
        this.importantPriceRow.setTag(null);
        this.weixinPriceLabel = (TextView) bindings[17];
        this.weixinPriceLabel.setTag(null);
        this.weixinPriceRow = (LinearLayout) bindings[18];
        this.weixinPriceRow.setTag(null);
        this.barCodeRow = (LinearLayout) bindings[2];
        this.barCodeRow.setTag(null);
        this.originalPriceLabel = (TextView) bindings[5];
        this.originalPriceLabel.setTag(null);
        this.originalPriceRow = (LinearLayout) bindings[6];
        this.originalPriceRow.setTag(null);
        this.retailPriceLabel = (TextView) bindings[8];
        this.retailPriceLabel.setTag(null);
        this.retailPriceRow = (LinearLayout) bindings[9];
        this.retailPriceRow.setTag(null);
        this.taxEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.clearIcon.setTag(null);
        this.unitText.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // executeBindings gives id 1 to the clear icon and id 2 to the original price label, and
        // onItemClick branches on these ids.
        this.callback1 = new PositionClickListener(this, 1);
        this.callback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setPriceHolder(IndexedItemCallback<PriceBean> PriceHolder) {
        // executeBindings never tests bit 4, because onItemClick reads priceHolder when a tap
        // arrives.
        this.priceHolder = PriceHolder;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPriceTextHolder(IndexedItemCallback<String> PriceTextHolder) {
        // Bit 8 is part of mask 24, which passes the new holder on to the included binding.
        this.priceTextHolder = PriceTextHolder;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPrice(PriceBean Price) {
        this.price = Price;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int id, View view) {
        // Ids 1 and 2 end in the same call, which hands R.id.scanIV and the current price,
        // possibly null, to the holder. Any other id, or a null holder, does nothing.
        if (id != 1) {
            if (id == 2) {
                PriceBean priceBean = ProductPriceBinding.this.price;
                IndexedItemCallback<PriceBean> priceHolder = ProductPriceBinding.this.priceHolder;
                if (priceHolder != null) {
                    priceHolder.onIndexedItem(R.id.scanIV, priceBean);
                    return;
                }
                return;
            }
            return;
        }
        PriceBean priceBean2 = ProductPriceBinding.this.price;
        IndexedItemCallback<PriceBean> priceHolder2 = ProductPriceBinding.this.priceHolder;
        if (priceHolder2 != null) {
            priceHolder2.onIndexedItem(R.id.scanIV, priceBean2);
        }
    }

    @Override
    protected void executeBindings() {
        String originPrice;
        String barCode;
        String itemNames;
        String generalPriceString;
        String weixinPriceString;
        String importantPriceString;
        String referPrice;
        String priceImageUrl;
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // sets a bit that survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PriceBean price = ProductPriceBinding.this.price;
        IndexedItemCallback<String> priceTextHolder = ProductPriceBinding.this.priceTextHolder;
        // Mask 18 is the price bit 2 plus the full-rebind bit 16. Example: after setPrice the
        // flags are 2, 2 & 18 = 2, so all eight values are read. With a null price, every field
        // and the picker label get null.
        if ((18 & dirtyFlags) == 0 || price == null) {
            generalPriceString = null;
            priceImageUrl = null;
            barCode = null;
            originPrice = null;
            referPrice = null;
            itemNames = null;
            weixinPriceString = null;
            importantPriceString = null;
        } else {
            priceImageUrl = price.getImageUrl();
            barCode = price.getBarCode();
            originPrice = price.originalPriceString;
            referPrice = price.referRetailPriceString;
            itemNames = price.getItemNames();
            weixinPriceString = price.weixinCustomerPriceString;
            importantPriceString = price.importantCustomerPriceString;
            generalPriceString = price.generalCustomerPriceString;
        }
        if ((18 & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.priceEdit, barCode);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.discountEdit, generalPriceString);
            // The bean's image URL becomes the included binding's label.
            ProductPriceBinding.this.numberPad.setLabel(priceImageUrl);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.quantityEdit, importantPriceString);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.taxEdit, originPrice);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.remarkEdit, referPrice);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.unitText, itemNames);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.nameEdit, weixinPriceString);
        }
        // This block runs only on a full rebind, that is, after construction or invalidateAll. The
        // watchers, label texts and click listeners attached here stay in place through later
        // partial passes.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.priceEdit, null, null, null, ProductPriceBinding.this.barCodeListener);
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.discountEdit, null, null, null, ProductPriceBinding.this.generalPriceListener);
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.quantityEdit, null, null, null, ProductPriceBinding.this.importantPriceListener);
            // Each label joins two string resources, a name followed by the price symbol. All
            // three customer price labels use R.string.price.
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.generalPriceLabel, ProductPriceBinding.this.generalPriceLabel.getResources().getString(R.string.price) + ProductPriceBinding.this.generalPriceLabel.getResources().getString(R.string.price_symbol));
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.importantPriceLabel, ProductPriceBinding.this.importantPriceLabel.getResources().getString(R.string.price) + ProductPriceBinding.this.importantPriceLabel.getResources().getString(R.string.price_symbol));
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.weixinPriceLabel, ProductPriceBinding.this.weixinPriceLabel.getResources().getString(R.string.price) + ProductPriceBinding.this.weixinPriceLabel.getResources().getString(R.string.price_symbol));
            ProductPriceBinding.this.originalPriceLabel.setOnClickListener(ProductPriceBinding.this.callback2);
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.originalPriceLabel, ProductPriceBinding.this.originalPriceLabel.getResources().getString(R.string.original_price) + ProductPriceBinding.this.originalPriceLabel.getResources().getString(R.string.price_symbol));
            TextViewBindings.setTextIfChanged(ProductPriceBinding.this.retailPriceLabel, ProductPriceBinding.this.retailPriceLabel.getResources().getString(R.string.retail) + ProductPriceBinding.this.retailPriceLabel.getResources().getString(R.string.price_symbol));
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.taxEdit, null, null, null, ProductPriceBinding.this.originalPriceListener);
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.remarkEdit, null, null, null, ProductPriceBinding.this.retailPriceListener);
            ProductPriceBinding.this.clearIcon.setOnClickListener(ProductPriceBinding.this.callback1);
            TextViewBindingAdapter.setTextWatcher(ProductPriceBinding.this.nameEdit, null, null, null, ProductPriceBinding.this.weixinPriceListener);
        }
        // Mask 24 is the text-holder bit 8 or the full-rebind bit 16.
        if ((24 & dirtyFlags) != 0) {
            this.numberPad.setCallback(priceTextHolder);
        }
        // Runs the included binding's pending bindings on every pass, including passes where no
        // bit in this binding was set.
        ViewDataBinding.executeBindingsOn(this.numberPad);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has bits set or the included binding still has work
        // of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.numberPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The included binding is invalidated together with this one, so a full rebind also
        // redraws the picker.
        this.numberPad.invalidateAll();
        requestRebind();
    }
}
