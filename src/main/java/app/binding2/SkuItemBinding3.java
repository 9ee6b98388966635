/*
 * Abstract binding for a list row that shows a SKU entity's name. The subclass constructor
 * supplies the root layout and the name text, and the subclass implements setSku, which stores the
 * entity in mSku.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import app.listener.IndexedItemCallback;

public abstract class SkuItemBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;

    /**
     * Entity for this row; null until setSku is called.
     */
    protected SkuEntity mSku;

    protected IndexedItemCallback<SkuEntity> mCallback;

    protected SkuItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRoot, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvName = tvName;
    }
    public abstract void setSku(@Nullable SkuEntity sku);
}
