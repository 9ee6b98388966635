/*
 * Abstract data binding base for a classification list: it keeps a RecyclerView, the root layout
 * and an included picker binding used as the empty view, plus four bindable values. These are an
 * indexed list callback for ClassifyBean, a selectable flag, a selection adapter and the current
 * ClassifyBean. A subclass implements the setters; the selection is the only value readable back.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.ThirdLevelAdapter;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.bean.product.ClassifyBean;

public abstract class ClassifyListBinding2 extends ViewDataBinding {
    @Nullable
    public final RecyclerView classifyRecycler;
    @Nullable
    public final ConstraintLayout rootLayout;
    /**
     * emptyView is itself a ClassifyPickerBinding, so its views and variables are reached through
     * that nested binding.
     */
    @Nullable
    public final ClassifyPickerBinding emptyView;
    @Bindable
    protected IndexedItemCallback<ClassifyBean> mClassifyList;
    @Bindable
    protected boolean mSelectable;
    @Bindable
    protected ThirdLevelAdapter mSelection;
    @Bindable
    protected ClassifyBean mClassify;

    protected ClassifyListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView classifyRecycler, ConstraintLayout rootLayout, ClassifyPickerBinding emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyRecycler = classifyRecycler;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
    }

    public abstract void setClassifyList(@Nullable IndexedItemCallback<ClassifyBean> ClassifyList);

    public abstract void setSelectable(boolean Selectable);

    public abstract void setSelection(@Nullable ThirdLevelAdapter Selection);
    /**
     * Returns mSelection as stored, null until a selection adapter is set.
     */
    @Nullable
    public ThirdLevelAdapter getSelection() {
        return mSelection;
    }

    public abstract void setClassify(@Nullable ClassifyBean Classify);
}
