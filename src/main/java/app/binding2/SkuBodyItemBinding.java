/*
 * Abstract holder for a SKU row with add and remove icons, a quantity layout, and quantity and
 * price inputs. It declares two variables, the item bean and an indexed callback, whose setters a
 * subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.sku.SkuBodyItemBean;

public abstract class SkuBodyItemBinding extends ViewDataBinding {
    public final ImageView addIcon;
    public final ImageView removeIcon;
    public final LinearLayout quantityLayout;
    public final EditText quantityInput;
    public final EditText priceInput;
    protected SkuBodyItemBean mSkuItem;
    protected IndexedItemCallback<SkuBodyItemBean> mSkuList;

    /**
     * quantityInput and priceInput are both EditTexts, so a swapped call still compiles; keep this
     * order.
     */
    protected SkuBodyItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addIcon
        , android.widget.ImageView removeIcon
        , android.widget.LinearLayout quantityLayout
        , android.widget.EditText quantityInput
        , android.widget.EditText priceInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.quantityLayout = quantityLayout;
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
    }

    public abstract void setSkuItem(SkuBodyItemBean SkuItem);

    public abstract void setSkuList(IndexedItemCallback<SkuBodyItemBean> skuList);
}
