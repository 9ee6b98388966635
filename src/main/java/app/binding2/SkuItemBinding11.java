/*
 * Abstract binding for a SKU item. It keeps a title text, an image and a container as public
 * finals, and declares setters for a SkuEntity, an int position and an IndexedItemCallback over
 * Integer. A subclass implements those setters and stores their values in the protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuItemBinding11 extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView imageView;
    public final LinearLayout container;
    protected IndexedItemCallback<Integer> countListener;
    protected SkuEntity sku;
    protected int position;

    protected SkuItemBinding11(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView, ImageView imageView, LinearLayout container) {
        // Passes the first three arguments to ViewDataBinding, then stores the views unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setCountListener(IndexedItemCallback<Integer> countListener);
    public abstract void setSku(SkuEntity sku);
    public abstract void setPosition(int position);
}
