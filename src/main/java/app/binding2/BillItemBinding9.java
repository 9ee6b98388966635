/*
 * Describes one bill row as a ViewDataBinding. Its constructor stores the title, two icons and the
 * layouts, and its abstract setters take a bill, a numeric bill type, a checked flag and an
 * Integer-typed callback. The concrete subclass decides how each value reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillItemBinding9 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Typed on Integer rather than on BillBean, unlike the bill property below.
     */
    @Bindable
    protected IndexedItemCallback<Integer> mTypeHolder;
    /**
     * Primitive fields: mBillType starts at 0 and mChecked at false until their setters run, so a
     * row never given them still holds those defaults.
     */
    @Bindable
    protected int mBillType;
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected BillBean mBill;

    protected BillItemBinding9(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout rootLayout, LinearLayout contentLayout,
            ImageView statusIcon, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setTypeHolder(@Nullable IndexedItemCallback<Integer> typeHolder);

    public abstract void setBillType(int billType);

    public abstract void setChecked(boolean checked);

    /**
     * Accepts null per its annotation; mBill is an object field and is null until assigned.
     */
    public abstract void setBill(@Nullable BillBean bill);
}
