/*
 * Binds the classify screen. It sets the included toolbar's left text to a done or save label from
 * the editing flag, sets the toolbar's right text and click handler, and shows a clickable icon
 * only while a classify is set and editing is on. Setters mark dirty bits and request a rebind.
 * executeBindings takes the bits, recomputes only the dependent values, pushes them into the
 * toolbar binding and then runs that binding's own pending work. hasPendingBindings and
 * invalidateAll reach the toolbar as well, so both bindings stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

/**
 * Binding for the classify screen with an included toolbar. Dirty bits: 2 is editing, 4 is
 * classify, 8 is classifyObservable, 16 is clickHandler and 32 is the full pass.
 */
public class ClassifyFragmentBindingImpl extends ClassifyFragmentBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback4;

    static {
        // Layout index 0 includes the toolbar layout, whose binding is stored at index 2 of the
        // mapped array.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The two recycler views carry no binding expressions, so they are located by id and
        // placed at indices 3 and 4.
        VIEWS_WITH_IDS.put(R.id.classify1RV, 3);
        VIEWS_WITH_IDS.put(R.id.classify2RV, 4);
    }

    public ClassifyFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ClassifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (RecyclerView) bindings[4], (ImageView) bindings[1], (ToolbarBinding) bindings[2]);
        this.mCallback4 = new PositionClickListener(this, 1);
        this.emptyIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its container, so the toolbar is driven from
        // this binding's passes.
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        // Sets bit 32 here and also invalidates the toolbar.
        this.invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Bit 16 feeds mask 48, so this change only pushes the click handler into the toolbar
        // again.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClassifyObservable(@Nullable IndexedItemCallback<ClassifyBean> classifyObservable) {
        // onItemClick reads classifyObservable when the icon is clicked, so no mask in
        // executeBindings needs bit 8.
        this.classifyObservable = classifyObservable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEditing(@Nullable Boolean editing) {
        // editing is a boxed Boolean and may be null; executeBindings unboxes it with safeUnbox.
        this.editing = editing;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setClassify(@Nullable ClassifyBean classify) {
        // Bit 4 changes only the icon's visibility, since that is the one output that reads
        // classify.
        this.classify = classify;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Only one click listener exists (source id 1, on the icon), so the source id is not
        // checked. The current classify, possibly null, goes to the callback with the itemAdd0TV
        // id.
        ClassifyBean classify2 = this.classify;
        IndexedItemCallback<ClassifyBean> classifyObservable2 = this.classifyObservable;
        boolean classifyObservableNotNull = classifyObservable2 != null;
        if (classifyObservableNotNull) {
            classifyObservable2.onIndexedItem(R.id.itemAdd0TV, classify2);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean editing = this.editing;
        ClassifyBean classify = this.classify;
        View.OnClickListener clickHandler = this.clickHandler;
        boolean editingUnboxed = false;
        String leftText = null;
        boolean classifyNotNull = false;
        int classifyGoneVISIBLE = 0;
        // 34 is 32 | 2. The left text depends only on editing.
        long j1 = dirtyFlags & 34L;
        if (j1 != 0L) {
            // safeUnbox treats a null Boolean as false, so a null editing shows the "save" text.
            editingUnboxed = ViewDataBinding.safeUnbox(editing);
            if (j1 != 0L) {
                if (editingUnboxed) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // The label is read from resources again on each pass where editing or the full-pass
            // bit is set.
            leftText = getRoot().getResources().getString(editingUnboxed ? R.string.done : R.string.save);
        }

        // 38 is 32 | 4 | 2 because the icon's visibility depends on both classify and editing.
        long j2 = dirtyFlags & 38L;
        if (j2 != 0L) {
            classifyNotNull = classify != null;
            if (j2 != 0L) {
                if (classifyNotNull) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }

        // This tests bit 512, which is set just above only when classify is non-null. It
        // recomputes editing so that editingUnboxed is valid even when the 34 block was skipped,
        // for example when only classify changed.
        if ((dirtyFlags & 512L) != 0L) {
            editingUnboxed = ViewDataBinding.safeUnbox(editing);
            if ((dirtyFlags & 34L) != 0L) {
                if (editingUnboxed) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        // Example: with editing true, setClassify with a non-null value gives flags 4. Since 4 &
        // 34 is 0, the label block is skipped. The 38 block sets classifyNotNull and bit 512, the
        // 512 block recovers editingUnboxed as true, and here the icon becomes VISIBLE. With a
        // null classify, bit 512 stays clear and the icon is GONE whatever editing is.
        long j3 = dirtyFlags & 38L;
        if (j3 != 0L) {
            // The icon is shown only while a classify is set and editing is true
            boolean showEmptyIcon = classifyNotNull ? editingUnboxed : false;
            if (j3 != 0L) {
                if (showEmptyIcon) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            classifyGoneVISIBLE = showEmptyIcon ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 32L) != 0L) {
            emptyIcon.setOnClickListener(mCallback4);
            // The right text never changes, so it is set only on a full pass, along with the
            // icon's listener.
            toolbarBinding.setRightText(getRoot().getResources().getString(R.string.select_classify));
        }

        if ((dirtyFlags & 38L) != 0L) {
            emptyIcon.setVisibility(classifyGoneVISIBLE);
        }

        if ((dirtyFlags & 48L) != 0L) {
            toolbarBinding.setClickHandler(clickHandler);
        }

        if ((dirtyFlags & 34L) != 0L) {
            // leftText stays null when the 34 block above was skipped, but this guard uses the
            // same mask, so that null is never pushed.
            toolbarBinding.setLeftText(leftText);
        }

        // Runs after the setters above, so the toolbar binds the new texts and handler within this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar alone also counts, so flushing this binding also flushes the
        // included one.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        // Invalidating the toolbar as well makes the next pass rebuild all of it, not just the
        // values pushed from here.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
