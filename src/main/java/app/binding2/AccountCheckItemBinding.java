/*
 * Holds the view references and bound variables for one account-check list row; a concrete
 * data-binding subclass supplies the views and implements the two setters that push the row item
 * and its selection callback into the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import app.listener.IndexedItemCallback;

public abstract class AccountCheckItemBinding extends ViewDataBinding {

    /**
     * Row data that the layout expressions read; it changes only through setItem in the subclass.
     */
    protected AccountCheckListItem item;
    /**
     * Typed on the row item, so a click reports the chosen AccountCheckListItem itself rather than
     * an index.
     */
    protected IndexedItemCallback<AccountCheckListItem> itemSelector;
    public final ConstraintLayout rootLayout;
    public final LinearLayout itemLayout;

    protected AccountCheckItemBinding(Object component, View root
            , int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout itemView, android.widget.LinearLayout dateText
            , android.widget.LinearLayout productLayout, android.widget.LinearLayout containerLayout) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemLayout = productLayout;
    }
    public abstract void setItemSelector(IndexedItemCallback<AccountCheckListItem> ItemSelector);

    public abstract void setItem(AccountCheckListItem Item);

}
