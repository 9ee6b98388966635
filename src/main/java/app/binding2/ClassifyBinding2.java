/*
 * Binds a classify list screen whose header is an included classify_second_title layout, held as
 * emptyView. The setters for the callback, the selectable flag and the classify bean mark bits
 * 0x10, 0x2 and 0x4. executeBindings copies each changed value into the included binding and then
 * runs that binding's own pending work in the same pass. Bit 0x20 is the full refresh, and it also
 * refreshes the child through invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.ThirdLevelAdapter;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

public class ClassifyBinding2 extends ClassifyListBinding2 
 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes one include inside root slot 0: the classify_second_title layout goes into
        // slot 1 of a 3-slot array, and slot 2 is the RecyclerView id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"classify_second_title"},
            new int[] {1},
            new int[] {R.layout.classify_second_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify3RV, 2);
    }

    public ClassifyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setSelection(ThirdLevelAdapter selection) {
        this.mSelection = selection;
    }


    @Override
    public void setClassifyList(IndexedItemCallback<ClassifyBean> classifyList) {
        this.mClassifyList = classifyList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelectable(boolean selectable) {
        this.mSelectable = selectable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setClassify(ClassifyBean classify) {
        this.mClassify = classify;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectableGet = mSelectable;
        ClassifyBean classifyGet = mClassify;
        IndexedItemCallback<ClassifyBean> classifyListGet = mClassifyList;

        // Each mask joins a field bit with the full-refresh bit 0x20, so the child only receives
        // values that changed.
        if ((dirtyFlags & 0x30L) != 0) {
            emptyView.setClassifyHolder(classifyListGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            emptyView.setSelected(selectableGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            emptyView.setClassify(classifyGet);
        }
        // Runs the child's pending bindings now, so its views update in the same frame as this
        // binding.
        executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits for a clean
        // state waits for both.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L;
        }
        // The child is invalidated as well, because its own state is separate from this binding's
        // flags.
        emptyView.invalidateAll();
        requestRebind();
    }

    private ClassifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ConstraintLayout) bindings[0],
                (ClassifyPickerBinding) bindings[1]);
        rootLayout.setTag(null);
        // Registers emptyView as a contained child, so its rebind requests go through this
        // binding.
        setContainedBinding(emptyView);
        setRootTag(root);
        invalidateAll();
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
