/*
 * Binding base for one selectable location row; it exposes the root ConstraintLayout and keeps the
 * LocationBean and an indexed select callback for a subclass to set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.client.LocationBean;

import app.listener.IndexedItemCallback;
public abstract class LocationSelectBinding
         extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    protected LocationBean location;
    protected IndexedItemCallback<LocationBean> selectCallback;

    protected LocationSelectBinding(Object obj, View root, int vId, ConstraintLayout rootLayout, ImageView delImage) {
        super(obj, root, vId);
        this.rootLayout = rootLayout;
    }

    public abstract void setLocation(LocationBean location);

    /**
     * The parameter is named location, but it carries the select callback, not a LocationBean.
     */
    public abstract void setSelectCallback(IndexedItemCallback<LocationBean> location);
}
