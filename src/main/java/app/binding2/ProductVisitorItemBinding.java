/*
 * Abstract list-row binding for a product visitor. It exposes the name, phone, address, date and
 * count texts and the avatar image, with setters for the ProductVisitorBean and an
 * IndexedItemCallback typed to that bean.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.product.report.visitor.ProductVisitorBean;

public abstract class ProductVisitorItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    /**
     * Protected so that the subclass implementing setVisitor can keep the bean between rebinds.
     */
    protected ProductVisitorBean visitor;

    protected ProductVisitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView avatarImage, TextView phoneText, ImageView callImage, TextView addressText, TextView dateText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.countText = countText;
    }

    public abstract void setVisitor(@Nullable ProductVisitorBean visitor);

    public abstract void setListener(IndexedItemCallback<ProductVisitorBean> listener);
}
