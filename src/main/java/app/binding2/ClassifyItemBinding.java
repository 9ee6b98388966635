/*
 * Binds one ClassifyBean to a row of five views: a root layout, an item layout, an icon, an arrow
 * and a name label. Each of the three setters stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings later takes all pending bits under the lock and updates only the
 * views those bits cover. Clicks on the root, the icon and the arrow all go through onItemClick,
 * which passes the current bean and a view id to the holder.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * The fields it reads (mClassify, mClassifyHolder, mSelected) and the view fields come from
 * ClassifyPickerBinding. Dirty bits here: 0x1 selected, 0x2 classify, 0x4 holder, 0x8 everything.
 */
public class ClassifyItemBinding extends ClassifyPickerBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = null;

    // dirty flag
    private long dirtyFlags = -1L;
    // listeners
    @NonNull
    private final View.OnClickListener addClickListener;
    /**
     * Each listener wraps this binding with a fixed number, so one onItemClick method serves every
     * clickable view.
     */
    @NonNull
    private final View.OnClickListener deleteClickListener;
    @NonNull
    private final View.OnClickListener classifyClickListener;

    /**
     * mapBindings walks the root view and collects the five bound views into an array indexed by
     * binding slot; the private constructor then casts each slot to its view type.
     */
    public ClassifyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEWS));
    }

    private ClassifyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2]);
        // The tags that mapBindings used to find these views are cleared once the lookup is done.
        this.rootLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.addClickListener = new PositionClickListener(this, 2);
        // Numbers 1 to 3 must match the cases in onItemClick: 1 is the root layout, 2 the arrow
        // and 3 the icon.
        this.deleteClickListener = new PositionClickListener(this, 3);
        this.classifyClickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 flags with 0x8, so the first pass binds every view and attaches
        // the click listeners once.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The bean and holder are read when the click happens, not when the row was bound, so the
        // callback always gets the latest values.
        ClassifyBean classify = this.mClassify;
        IndexedItemCallback<ClassifyBean> classifyHolder = this.mClassifyHolder;
        // Despite its name, the flag is true when a holder is present; with no holder the click is
        // ignored.
        boolean classifyHolderBindingNull = classifyHolder != null;
        if (classifyHolderBindingNull) {
            // Each number becomes a view id for the holder. For example, a click on the arrow
            // arrives as 2 and is reported as itemAdd2TV; any other number does nothing.
            switch (position) {
                case 1:
                    classifyHolder.onIndexedItem(R.id.classifyCL, classify);
                    break;
                case 2:
                    classifyHolder.onIndexedItem(R.id.itemAdd2TV, classify);
                    break;
                case 3:
                    classifyHolder.onIndexedItem(R.id.deleteIV, classify);
                    break;
            }
        }
    }

    @Override
    public void setClassifyHolder(@Nullable IndexedItemCallback<ClassifyBean> classifyHolder) {
        this.mClassifyHolder = classifyHolder;
        // The lock keeps this OR from racing with executeBindings, which reads the flags and then
        // clears them.
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so changing only the holder updates no
            // view; onItemClick picks up the new holder on the next click.
            dirtyFlags |= 0x4L;
        }
        // The number is the data-binding property id for this variable, so observers of this
        // binding are told which property changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // Bit 0x1 falls under mask 0xb, so changing selection only refreshes the icon and
            // arrow visibility, not the name label.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setClassify(@Nullable ClassifyBean classify) {
        this.mClassify = classify;
        synchronized (this) {
            // Bit 0x2 falls under both 0xb and 0xa, so a new bean refreshes every view the bean
            // affects.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of this pass sets fresh bits and starts another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        String classifyGetName = null;
        int nameTextAndroidIntColorNameTextAndroidColorWHITENameTextAndroidColorTEXTHINT = 0;
        int nameTextAndroidVISIBLEClassifyIsAdd = 0;
        Drawable nameTextAndroidDrawableShapeBlueBgNameTextAndroidDrawableShapeTransparentBg = null;
        int iconViewAndroidVISIBLESelectedClassifyIsAdd = 0;
        boolean classifyIsSelected = false;
        boolean classifyIsAdd = false;
        boolean classifyNotAdd = false;
        int arrowViewAndroidVISIBLEClassifyIsAdd = 0;
        ClassifyBean classify = this.mClassify;

        // Mask 0xb (selected, classify or all) covers everything that depends on the bean or the
        // selection; a pass with only the holder bit set skips it.
        if ((dirtyFlags & 0xbL) != 0) {

            // Name, colour and background depend only on the bean, so they are worked out only
            // when bit 0x2 or 0x8 is set.
            if ((dirtyFlags & 0xaL) != 0) {
                if (classify != null) {
                    // read classify.isSelected
                    classifyIsSelected = classify.isSelected;
                    // read classify.name
                    classifyGetName = classify.getName();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (classifyIsSelected) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }

                // Selected items get white text on the blue background; others get the hint colour
                // on a transparent background. A null bean counts as not selected.
                nameTextAndroidIntColorNameTextAndroidColorWHITENameTextAndroidColorTEXTHINT = getColorFromResource(nameText, classifyIsSelected ? android.R.color.white : com.welbelor.jdxs.R.color.text_hint);
                nameTextAndroidDrawableShapeBlueBgNameTextAndroidDrawableShapeTransparentBg = AppCompatResources.getDrawable(nameText.getContext(), classifyIsSelected ? com.welbelor.jdxs.R.drawable.shape_blue_bg : com.welbelor.jdxs.R.drawable.shape_transparent_bg);
            }
            // isAdd is read whenever mask 0xb matches, because the icon and arrow visibility need
            // it even when only the selection changed. A null bean leaves it false.
            if (classify != null) {
                // read classify.isAdd
                classifyIsAdd = classify.isAdd;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (classifyIsAdd) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (classifyIsAdd) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // A null bean is treated as a normal item, so with selected true it still shows the
            // delete icon.
            classifyNotAdd = !classifyIsAdd;
            if ((dirtyFlags & 0xbL) != 0) {
                if (classifyNotAdd) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // INVISIBLE, not GONE, so an add item keeps the label's space in the layout while
                // hiding its text.
                nameTextAndroidVISIBLEClassifyIsAdd = classifyIsAdd ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the delete icon shows for a selected normal item, the add icon for a selected add item
            boolean showDelete = classifyNotAdd && selected;
            boolean showAdd = classifyIsAdd && selected;
            if ((dirtyFlags & 0xbL) != 0) {
                if (showDelete) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (showAdd) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: isAdd false and selected true gives icon VISIBLE and arrow GONE. isAdd true
            // and selected true gives icon GONE and arrow VISIBLE. With selected false, both are
            // GONE.
            iconViewAndroidVISIBLESelectedClassifyIsAdd = showDelete ? View.VISIBLE : View.GONE;
            arrowViewAndroidVISIBLEClassifyIsAdd = showAdd ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.iconView.setVisibility(iconViewAndroidVISIBLESelectedClassifyIsAdd);
            this.arrowView.setVisibility(arrowViewAndroidVISIBLEClassifyIsAdd);
        }
        // Listeners are fixed objects, so they are attached only on a full pass (0x8) and not on
        // every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(classifyClickListener);
            this.iconView.setOnClickListener(deleteClickListener);
            this.arrowView.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, nameTextAndroidDrawableShapeBlueBgNameTextAndroidDrawableShapeTransparentBg);
            // Text is written only when it differs, which avoids resetting the label and its
            // cursor on each pass.
            TextViewBindings.setTextIfChanged(this.nameText, classifyGetName);
            this.nameText.setTextColor(nameTextAndroidIntColorNameTextAndroidColorWHITENameTextAndroidColorTEXTHINT);
            this.nameText.setVisibility(nameTextAndroidVISIBLEClassifyIsAdd);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the holder-only bit 0x4, counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is fine because 0x8 is inside every mask executeBindings
            // checks.
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

}
