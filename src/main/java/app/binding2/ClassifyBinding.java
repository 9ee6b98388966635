/*
 * Abstract holder for a classification row: root and item layouts, check and arrow icons, and a
 * name label. It also declares three variables (the item, a checked flag and an indexed callback),
 * whose setters a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.bean.product.ClassifyBean;

public abstract class ClassifyBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final TextView nameText;
    public final ConstraintLayout itemLayout;
    public final ImageView checkIcon;
    public final ConstraintLayout rootLayout;
    protected ClassifyBean mClassify;
    protected boolean mChecked;
    protected IndexedItemCallback<ClassifyBean> mClassifyList;

    /**
     * rootLayout comes before itemLayout. Both are ConstraintLayouts, so a swapped call still
     * compiles; callers must keep this order.
     */
    protected ClassifyBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , android.widget.ImageView checkIcon
        , android.widget.ImageView arrowIcon
        , android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
    }

    public abstract void setClassify(ClassifyBean Classify);

    public abstract void setChecked(boolean checked);

    public abstract void setClassifyList(IndexedItemCallback<ClassifyBean> classifyList);
}
