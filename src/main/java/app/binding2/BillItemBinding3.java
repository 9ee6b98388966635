/*
 * Holds the views and variables for one bill list item. The constructor keeps five views as public
 * final fields, and the setters for the bill, the selected state and the listener are left to
 * subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.bill.BillBean;

public abstract class BillItemBinding3 extends ViewDataBinding {

    public final TextView nameView;

    public final ConstraintLayout rootLayout;

    public final LinearLayout detailLayout;

    public final ImageView avatarView;

    public final ImageView arrowView;

    /**
     * Backing fields for the three setters; selected is false and bill and listener are null until
     * set.
     */
    protected boolean selected;

    protected BillBean bill;

    protected IndexedItemCallback<BillBean> listener;

    protected BillItemBinding3(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView nameView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout detailLayout
            , android.widget.ImageView avatarView
            , android.widget.ImageView arrowView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.detailLayout = detailLayout;
        this.avatarView = avatarView;
        this.arrowView = arrowView;
    }

    public abstract void setListener(IndexedItemCallback<BillBean> listener);

    public abstract void setSelected(boolean selected);

    public abstract void setBill(BillBean bill);
}
