/*
 * Binds one classification row with two stacked constraint layouts, two images and a name text. It
 * carries a selected flag, the ClassifyBean and a callback typed on that bean, all changed through
 * abstract setters the generated subclass implements so the layout can rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.product.ClassifyBean;
import app.listener.IndexedItemCallback;

public abstract class ClassifyBinding3 extends ViewDataBinding {

    /**
     * Whether this row is the current choice; the layout's expressions read it to change how the
     * row looks.
     */
    protected boolean selected;

    protected ClassifyBean classify;

    /**
     * Receives the ClassifyBean itself when the row is picked, so no index lookup is needed.
     */
    protected IndexedItemCallback<ClassifyBean> itemSelector;

    /**
     * Outer layout that the swipe interaction acts on; contentLayout is kept as a separate
     * reference inside it.
     */
    public final ConstraintLayout swipeLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final TextView nameText;

    protected ClassifyBinding3(Object component, View root
            , int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout swipeLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView firstImage
            , android.widget.ImageView itemImage, android.widget.TextView nameText) {
        super(component, root, localFieldCount);
        this.swipeLayout = swipeLayout;
        this.contentLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = itemImage;
        this.nameText = nameText;
    }
    public abstract void setItemSelector(IndexedItemCallback<ClassifyBean> ItemSelector);

    public abstract void setSelected(boolean Selected);

    public abstract void setClassify(ClassifyBean Classify);

}
