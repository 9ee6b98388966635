/*
 * Binds one fans list row with an avatar image and name and phone texts. The FansBean and a
 * selection callback typed on that bean are stored in protected fields and changed through
 * abstract setters, which the generated subclass implements to rebind the row.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.fans.FansBean;
import app.listener.IndexedItemCallback;

public abstract class FansItemBinding extends ViewDataBinding {

    /**
     * Row data whose fields fill the name and phone texts through the layout's expressions.
     */
    protected FansBean fans;
    /**
     * Receives the FansBean itself on selection, so callers do not need the row index.
     */
    protected IndexedItemCallback<FansBean> fansSelector;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView phoneText;

    protected FansItemBinding(Object component, View root
            , int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout phoneView, android.widget.ImageView addressText
            , android.widget.TextView lay, android.widget.TextView filterText) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = addressText;
        this.nameText = lay;
        this.phoneText = filterText;
    }
    public abstract void setFansSelector(IndexedItemCallback<FansBean> FansSelector);

    public abstract void setFans(FansBean Fans);


}
