/*
 * Binds one category item, which is either a real category or an add entry, and reports clicks on
 * the item and its two image views together with the bound category. The setters store a value,
 * set a dirty bit and request a rebind. executeBindings takes the name style from the category's
 * own isSelected. It shows the delete or add image only while the binding's selected flag is on.
 * onItemClick receives the number of the PositionClickListener that fired and forwards the
 * matching view id.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ClassifyItemBinding2 extends ClassifyBinding3 implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no lookup by id only; all five slots hold views that the binding writes.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // click listeners
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener addListener;
    private final View.OnClickListener classifyListener;
    /**
     * Bits: 1 for selected, 2 for classify, 4 for itemSelector, 8 for a full rebind.
     */
    private long dirtyFlags = -1L;

    public ClassifyItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClassifyItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[3]
                , (ImageView) bindings[4], (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // 2 goes to firstImage as delete, 3 goes to secondImage as add, and 1 goes to
        // contentLayout for the whole item, matching the cases in onItemClick.
        deleteListener = new PositionClickListener(this, 2);
        addListener = new PositionClickListener(this, 3);
        classifyListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItemSelector(IndexedItemCallback<ClassifyBean> itemSelector) {
        this.itemSelector = itemSelector;
        synchronized (this) {
            // No mask in executeBindings includes bit 4. The selector is read only when a click
            // arrives.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 1 appears only in mask 0xb, so a change in selected refreshes the two images but
            // not the name, color or background.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setClassify(ClassifyBean classify) {
        this.classify = classify;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Example: a tap on secondImage arrives as 3 and reports R.id.itemAdd3TV with the current
        // classify, which may be null. Nothing happens when no selector is set.
        switch (position) {
            case 1: {
                ClassifyBean classify = this.classify;
                IndexedItemCallback<ClassifyBean> listener = this.itemSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.classifyCL, classify);
                }
                break;
            }
            case 2: {
                ClassifyBean classify = this.classify;
                IndexedItemCallback<ClassifyBean> listener = this.itemSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.deleteIV, classify);
                }
                break;
            }
            case 3: {
                ClassifyBean classify = this.classify;
                IndexedItemCallback<ClassifyBean> listener = this.itemSelector;
                boolean flag = (listener != null);
                if (flag) {
                    listener.onIndexedItem(R.id.itemAdd3TV, classify);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isAdd;
        boolean notAdd;
        int deleteVisibility = 0, addVisibility = 0, nameVisibility = 0;
        int textColor = 0;
        Drawable background = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected2 = this.selected;
        ClassifyBean classify = this.classify;
        String classifyName = null;
        // Mask 0xb covers bits 1, 2 and 8, and mask 0xa covers bits 2 and 8. When none of these is
        // set, for example after setItemSelector alone, the else branch leaves isAdd and notAdd
        // false, and no later block that reads them runs.
        if ((dirtyFlags & 0xbL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                boolean classifySelected = false;
                // The category's own isSelected picks the chip style: a blue background with white
                // text, otherwise grey with the hint color. A null category gives the grey style
                // and a null name.
                if (classify != null) {
                    classifySelected = classify.isSelected;
                    classifyName = classify.getName();
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= (classifySelected ? 0x8000L | 131072L : 0x4000L | 65536L);
                }
                background = AppCompatResources.getDrawable(this.nameText.getContext()
                        , classifySelected ? R.drawable.shape_blue_bg : R.drawable.shape_grey_bg);
                TextView v = this.nameText;
                textColor = classifySelected ? ViewDataBinding.getColorFromResource(v, android.R.color.white)
                        : ViewDataBinding.getColorFromResource(v, R.color.text_hint);
            }
            // isAdd is read even when only selected changed, because the image choice below needs
            // both values.
            isAdd = false;
            if (classify != null) {
                isAdd = classify.isAdd;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= (isAdd ? 512L : 256L);
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= (isAdd ? 8192L : 4096L);
            }
            notAdd = !isAdd;
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= (notAdd ? 32L : 16L);
            }
            // the add item keeps its place but hides the name
            if ((dirtyFlags & 0xaL) != 0L) {
                nameVisibility = isAdd ? View.INVISIBLE : View.VISIBLE;
            }
        } else {
            isAdd = false;
            notAdd = false;
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // With selected on, a normal category shows firstImage and hides secondImage, and the
            // add entry does the reverse. With selected off, both images are GONE. Since edit
            // needs notAdd and addEdit needs isAdd, the two images are never visible together.
            boolean edit = notAdd && selected2;
            boolean addEdit = isAdd && selected2;
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= (edit ? 2048L : 1024L);
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= (addEdit ? 128L : 64L);
            }
            deleteVisibility = edit ? View.VISIBLE : View.GONE;
            addVisibility = addEdit ? View.VISIBLE : View.GONE;
        }
        // The listeners are final, so only a full rebind attaches them.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.contentLayout.setOnClickListener(classifyListener);
            this.firstImage.setOnClickListener(deleteListener);
            this.secondImage.setOnClickListener(addListener);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.firstImage.setVisibility(deleteVisibility);
            this.secondImage.setVisibility(addVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(this.nameText, background);
            TextViewBindingAdapter.setText(this.nameText, classifyName);
            this.nameText.setTextColor(textColor);
            this.nameText.setVisibility(nameVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit means the next executeBindings still has views to update.
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask (0xb, 0xa and 0x8), so it alone rebuilds the whole item.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
