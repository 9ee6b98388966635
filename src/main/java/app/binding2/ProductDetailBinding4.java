/*
 * Binds a product (ProductBean), a click handler and a title string onto a product-detail layout
 * with no included layouts. Setters store the value in the inherited field, OR a bit into
 * dirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears them, and
 * updates only the view groups whose masks match. Bit 1 is the product, 2 the click handler, 4 the
 * title, and 8 comes from invalidateAll and is part of every mask. From the bean, the product
 * group fills the text views and uses two fields to pick a status drawable and a money-method
 * label.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.image.circle.CircleIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ProductDetailBinding4 extends ProductDetailBinding3 {

    /**
     * With no include layouts, mapBindings relies on tags plus viewIdsSparse: slots 0–23 are
     * tagged views and slots 24–31 come from the id map below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsSparse;

    // Forwards clicks to the currently bound handler.
    public static class ProductClickDelegate implements OnClickListener{
        private OnClickListener listener;
        public ProductClickDelegate withListener(OnClickListener listener){
            this.listener = listener;
            return listener==null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * Created on the first bind with a non-null handler and kept, so later rebinds hand the views
     * the same listener object.
     */
    private ProductClickDelegate clickDelegate;
    
    static {
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.headerCL, 24);
        viewIdsSparse.put(R.id.imageRV, 25);
        viewIdsSparse.put(R.id.indicator, 26);
        viewIdsSparse.put(R.id.status_bar_height, 27);
        viewIdsSparse.put(R.id.unitTitle, 28);
        viewIdsSparse.put(R.id.nestedScrollView, 29);
        viewIdsSparse.put(R.id.titleRV, 30);
        viewIdsSparse.put(R.id.priceRV, 31);
    }

    private final LinearLayout barRow;
    private final LinearLayout priceRow;
    private final LinearLayout stockRow;
    private final TextView barCodeText;
    private final TextView brandText;
    private final TextView classifyText;
    private final TextView commentText;
    private final TextView highestStockText;
    private final TextView lowestStockText;
    private final TextView modelText;
    private final TextView moneyMethodText;
    private final TextView placeText;
    private final TextView priceText2;
    private final ConstraintLayout rootLayout;
    private final TextView selfCodeText;
    private final TextView skuNamesText;
    private final TextView standardText;
    private final TextView statusText;
    private final ImageView statusIcon;
    private final TextView unitNameText;

    /**
     * Begins all-ones and is reset to 8 by the constructor's invalidateAll. It is guarded by
     * synchronized(this), so a setter's bit cannot fall between executeBindings' read and its
     * reset.
     */
    private long dirtyFlags = -1;

    public ProductDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewIdsSparse));
    }

    @Override
    public void setClickHandler(OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProductBean product) {
        this.mProduct = product;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        final int costing;
        final String moneyMethod;
        long dirtyFlags;
        // Copy and zero the flags in one locked step, so bits set after this point trigger a new
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable iconDrawable;
        ProductClickDelegate clickDelegate;
        String classifyName1 = null;
        String skuNames1 = null;
        String brand1 = null;
        String place1 = null;
        String modelName = null;
        String standard1 = null;
        String stockLow = null;
        String statusName1 = null;
        String comment1 = null;
        String unitName1 = null;
        String selfCodeText = null;
        String nameText = null;
        String barCodeText = null;
        String stockHigh = null;
        boolean enableBatch = false;

        ProductBean productData = this.mProduct;
        OnClickListener clickHandler = this.mClickHandler;
        String title = this.mTitle;

        if ((dirtyFlags & 9) != 0) {
            // With no product bound, every string stays null, enableBatch false and costing 0. The
            // text views are then cleared, the icon becomes ic_close and the money method shows
            // money_method_2.
            if (productData != null) {
                classifyName1 = productData.classifyName;
                skuNames1 = productData.skuNames;
                brand1 = productData.getBrand();
                place1 = productData.getPlace();
                modelName = productData.getModel();
                standard1 = productData.getStandard();
                stockLow = productData.getLowestStock();
                statusName1 = productData.statusName;
                comment1 = productData.getComment();
                unitName1 = productData.unitName;
                selfCodeText = productData.getSelfCode();
                nameText = productData.getName();
                barCodeText = productData.getBarCode();
                stockHigh = productData.getHighestStock();
                enableBatch = productData.isBatch();
                costing = productData.getCosting();
            } else {
                costing = 0;
            }

            if ((dirtyFlags & 9) != 0) {
                if (enableBatch) {
                    dirtyFlags = dirtyFlags | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 16L;
                }
            }

            // Example: costing 1 selects money_method_1, while costing 0, 2 or any other value
            // selects money_method_2.
            boolean isCostingType2 = costing == 1;

            // isBatch true puts R.drawable.ic_open on statusIcon and false puts ic_close. The
            // drawable is loaded with AppCompatResources through the icon's own context.
            iconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), enableBatch ? R.drawable.ic_open : R.drawable.ic_close);
            if ((dirtyFlags & 9) != 0) {
                if (isCostingType2) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            moneyMethod = isCostingType2 ? moneyMethodText.getResources().getString(R.string.money_method_1) : moneyMethodText.getResources().getString(R.string.money_method_2);
        } else {
            // When neither bit 1 nor 8 is dirty these stay null, but they are never applied,
            // because the 9 block below is skipped as well.
            iconDrawable = null;
            moneyMethod = null;
        }
        // Recomputed only when bit 2 or 8 is dirty. A null handler gives a null delegate, which
        // the next block installs, clearing the four listeners.
        if ((dirtyFlags & 0xAL) == 0 || clickHandler == null) {
            clickDelegate = null;
        } else {
            ProductClickDelegate clickDelegate2 = this.clickDelegate;
            if (clickDelegate2 == null) {
                clickDelegate2 = new ProductClickDelegate();
                this.clickDelegate = clickDelegate2;
            }
            clickDelegate = clickDelegate2.withListener(clickHandler);
        }
        // All four image views share one delegate; each click forwards the clicked View itself to
        // the handler.
        if ((dirtyFlags & 0xAL) != 0) {
            this.coverImage.setOnClickListener(clickDelegate);
            this.backImage.setOnClickListener(clickDelegate);
            this.statusIcon.setOnClickListener(clickDelegate);
            this.shareImage.setOnClickListener(clickDelegate);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.classifyText, classifyName1);
            TextViewBindingAdapter.setText(this.skuNamesText, skuNames1);
            TextViewBindingAdapter.setText(this.statusText, statusName1);
            TextViewBindingAdapter.setText(this.selfCodeText, selfCodeText);
            TextViewBindingAdapter.setText(this.standardText, standard1);
            TextViewBindingAdapter.setText(this.modelText, modelName);
            TextViewBindingAdapter.setText(this.placeText, place1);
            TextViewBindingAdapter.setText(this.brandText, brand1);
            TextViewBindingAdapter.setText(this.commentText, comment1);
            TextViewBindingAdapter.setText(this.highestStockText, stockHigh);
            TextViewBindingAdapter.setText(this.lowestStockText, stockLow);
            TextViewBindingAdapter.setText(this.unitNameText, unitName1);
            TextViewBindingAdapter.setText(this.barCodeText, barCodeText);
            TextViewBindingAdapter.setText(this.moneyMethodText, moneyMethod);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, iconDrawable);
            // priceText receives the product name from getName.
            TextViewBindingAdapter.setText(this.priceText, nameText);
        }
        if ((dirtyFlags & 12) != 0) {
            // priceText2 shows the title and is the only view the title reaches.
            TextViewBindingAdapter.setText(this.priceText2, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since it registers no child bindings.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment discards pending bits, but 8 is in every mask, so the next pass redoes
            // every group.
            this.dirtyFlags = 8;
        }

        this.requestRebind();
    }

    private ProductDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the casts: for example, slot 3 must hold an ImageView and slot
        // 26 a CircleIndicator, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[2], (ConstraintLayout)bindings[24], (RecyclerView)bindings[25], (CircleIndicator)bindings[26], (TextView)bindings[4], (NestedScrollView)bindings[29], (RecyclerView)bindings[31], (ImageView)bindings[1], (LinearLayout)bindings[27], (RecyclerView)bindings[30], (TextView)bindings[28]);

        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.coverImage.setTag(null);
        this.backImage.setTag(null);

        // Slot 0 is the layout root.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.classifyText = (TextView)bindings[10];
        this.classifyText.setTag(null);
        this.skuNamesText = (TextView) bindings[11];
        this.skuNamesText.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);

        this.priceRow = (LinearLayout) bindings[13];
        this.priceRow.setTag(null);

        this.selfCodeText = (TextView) bindings[14];
        this.selfCodeText.setTag(null);
        this.standardText = (TextView) bindings[15];
        this.standardText.setTag(null);
        this.modelText = (TextView) bindings[16];
        this.modelText.setTag(null);
        this.placeText = (TextView) bindings[17];
        this.placeText.setTag(null);
        this.brandText = (TextView) bindings[18];
        this.brandText.setTag(null);
        this.commentText = (TextView) bindings[19];
        this.commentText.setTag(null);

        this.stockRow = (LinearLayout) bindings[20];
        this.stockRow.setTag(null);
        this.highestStockText = (TextView) bindings[21];
        this.highestStockText.setTag(null);
        this.lowestStockText = (TextView) bindings[22];
        this.lowestStockText.setTag(null);
        this.priceText2 = (TextView) bindings[23];
        this.priceText2.setTag(null);

        this.unitNameText = (TextView) bindings[5];
        this.unitNameText.setTag(null);
        this.barRow = (LinearLayout) bindings[6];
        this.barRow.setTag(null);
        this.barCodeText = (TextView) bindings[7];
        this.barCodeText.setTag(null);
        this.moneyMethodText = (TextView) bindings[8];
        this.moneyMethodText.setTag(null);

        // statusIcon is both a click target and the image showing the batch state.
        this.statusIcon = (ImageView) bindings[9];
        this.statusIcon.setTag(null);
        this.priceText.setTag(null);

        this.shareImage.setTag(null);

        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

}
