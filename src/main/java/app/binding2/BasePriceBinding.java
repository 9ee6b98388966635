/*
 * Binds a PriceBean to a price row made of a price input, unit, name and total text views and a
 * delete icon. The price and a click listener come in through abstract setters. getPrice reads
 * back the protected mPrice, so it returns only what has been stored there, and null before that.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.PriceBean;

public abstract class BasePriceBinding extends ViewDataBinding {
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final TextView totalView;

    protected BasePriceBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull EditText priceInput, @NonNull TextView tipView, @NonNull View lineView, @NonNull View lineView2, @NonNull TextView nameView, @NonNull LinearLayout subject, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull ImageView deleteView, @NonNull TextView totalView, @NonNull TextView titleTotalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = priceInput;
        // The view passed in as tipView is exposed under the name unitView.
        this.unitView = tipView;
        this.nameView = nameView;
        this.deleteView = deleteView;
        this.totalView = totalView;
    }

    public abstract void setPrice(@Nullable PriceBean price);

    @Nullable
    public PriceBean getPrice() {
        return mPrice;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    protected PriceBean mPrice;

    /**
     * A nullable listener held for the implementing setClickListener; it starts null.
     */
    protected android.view.View.OnClickListener mClickListener;

}
