/*
 * Binds one SettlementBillBean to a row and exposes only the root layout and the content layout as
 * fields. The bill and an IndexedItemCallback of SettlementBillBean come in through abstract
 * setters and are held in protected fields for an implementing subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import app.listener.IndexedItemCallback;

public abstract class SettlementBillItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * contentLayout is the sixth argument, coming right after rootLayout and four other
     * LinearLayouts. Because those share one type, position alone decides which view is stored.
     */
    protected SettlementBillItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout amountLayout, @NonNull LinearLayout dateLayout, @NonNull LinearLayout labelLayout, @NonNull LinearLayout infoLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout moneyLayout, @NonNull LinearLayout valueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    public abstract void setBill(@Nullable SettlementBillBean bill);

    public abstract void setCallback(@Nullable IndexedItemCallback<SettlementBillBean> callback);

    protected SettlementBillBean mBill;

    protected IndexedItemCallback<SettlementBillBean> mCallback;

}
