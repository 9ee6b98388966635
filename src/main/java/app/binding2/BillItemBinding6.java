/*
 * Abstract data binding base for a bill list row: the constructor stores five view references
 * after initialising ViewDataBinding, and three protected bindable fields hold the bill, the bill
 * list callback and a selected flag. No setters are declared here, so any code that fills those
 * fields must come from a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillItemBinding6 extends ViewDataBinding {
    @Nullable
    public final TextView dateView;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final LinearLayout statusLayout;
    @Nullable
    public final ImageView statusIcon;
    @Nullable
    public final ImageView arrowIcon;
    /**
     * The bill, its list callback and the selected flag start as null, null and false because
     * nothing in this class assigns them.
     */
    @Bindable
    protected BillBean mBill;
    @Bindable
    protected IndexedItemCallback<BillBean> mBillList;
    @Bindable
    protected boolean mSelected;

    protected BillItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateView, ConstraintLayout rootLayout, LinearLayout statusLayout
        , ImageView statusIcon, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.rootLayout = rootLayout;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
    }
}
