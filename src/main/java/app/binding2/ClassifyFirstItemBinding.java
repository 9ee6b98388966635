/*
 * Shows one first-level category row from a ClassifyBean and a checked flag, and reports the row's
 * clicks to the category list callback. setClassify and setChecked set dirty bits and schedule a
 * rebind, while the callback is only stored and read at click time. executeBindings clears the
 * bits under a lock and sets the name and the row's selected state from the category and the
 * icon's visibility from the checked flag. On a full rebind it also attaches three numbered
 * listeners that route back to onItemClick.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import ui.binding.TextViewBindings;

/**
 * Binds one first-level category row (classify_first_item): the category name, shown as selected
 * while the category is, and the check icon shown while checked. The row, the check icon and the
 * add icon report R.id.classifyCL, R.id.deleteIV and R.id.itemAdd1TV with the category to the
 * category list callback.
 */
public class ClassifyFirstItemBinding extends ClassifyBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener checkClickListener;
    private final View.OnClickListener arrowClickListener;
    /**
     * Bits: 0x1 classify, 0x2 checked, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ClassifyFirstItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots, 0 to 4, holding two layouts, two icons and one text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClassifyFirstItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.checkIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 are the cases onItemClick matches for these listeners.
        this.itemClickListener = new PositionClickListener(this, 1);
        this.checkClickListener = new PositionClickListener(this, 2);
        this.arrowClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes all three masks in executeBindings (0x5, 0x6, 0x4), so this bit alone
            // forces a full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClassify(ClassifyBean Classify) {
        // The name and isSelected are read in executeBindings, not here, so changes made to the
        // same object show only after another setClassify or invalidateAll.
        this.mClassify = Classify;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the check icon's visibility reads this flag.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Read at click time, so no rebind is needed.
     */
    @Override
    public void setClassifyList(IndexedItemCallback<ClassifyBean> classifyList) {
        this.mClassifyList = classifyList;
    }

    /**
     * 1 is the row, 2 the check icon and 3 the arrow; the category may be null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ClassifyBean classify = this.mClassify;
        IndexedItemCallback<ClassifyBean> classifyList = this.mClassifyList;
        // With no callback set, every click is ignored.
        if (classifyList == null) {
            return;
        }
        // A number outside 1 to 3 reports nothing.
        switch (position) {
            case 1:
                classifyList.onIndexedItem(R.id.classifyCL, classify);
                break;
            case 2:
                classifyList.onIndexedItem(R.id.deleteIV, classify);
                break;
            case 3:
                classifyList.onIndexedItem(R.id.itemAdd1TV, classify);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyBean classify = this.mClassify;
        String name = null;
        // A null category binds a null name and an unselected row.
        boolean selected = false;
        if ((dirtyFlags & 0x5L) != 0) {
            if (classify != null) {
                name = classify.getName();
                selected = classify.isSelected;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, name);
            // The row's selected state follows the category's isSelected, separately from the
            // checked flag that drives the icon.
            this.itemLayout.setSelected(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkIcon.setVisibility(this.mChecked ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on a full rebind, because the listener fields never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(this.itemClickListener);
            this.checkIcon.setOnClickListener(this.checkClickListener);
            this.arrowIcon.setOnClickListener(this.arrowClickListener);
        }
    }
}
