/*
 * Describes one entry of a classify picker. The constructor keeps the root and item layouts, two
 * icons and the name text. Abstract setters supply a ClassifyBean, a selected flag and a callback
 * typed on the same bean, and callers bind all three per row.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.product.ClassifyBean;

public abstract class ClassifyPickerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView nameText;
    /**
     * Shares ClassifyBean as its type argument with mClassify, so the callback and the bound item
     * agree on type.
     */
    @Bindable
    protected IndexedItemCallback<ClassifyBean> mClassifyHolder;
    /**
     * Primitive flag, false until setSelected is called.
     */
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected ClassifyBean mClassify;

    protected ClassifyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout itemLayout, ImageView iconView, ImageView arrowView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.nameText = nameText;
    }

    public abstract void setClassifyHolder(@Nullable IndexedItemCallback<ClassifyBean> classifyHolder);

    public abstract void setSelected(boolean selected);

    /**
     * Null is allowed by the annotation; mClassify starts as null.
     */
    public abstract void setClassify(@Nullable ClassifyBean classify);
}
