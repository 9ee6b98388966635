/*
 * Binds one clickable row that shows a name, plus a highlight color, bold text and a right-hand
 * drawable chosen from size, total and position. Setters store into fields inherited from
 * SummaryBinding, set a bit and request a rebind. executeBindings recomputes the styling only when
 * size, total, position or the full-rebind bit changed. Clicks on the root pass through a
 * PositionClickListener to onItemClick, which reports the current color and label to the model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBinder;
import app.listener.ResultCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;

import client.ClientUtils;
public class ColorTextItemBinding extends SummaryBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mLabelView;
    // listeners
    private final View.OnClickListener mCallback;
    /**
     * The bits are 0x1 position, 0x2 name, 0x4 label, 0x8 color, 0x10 total, 0x20 model, 0x40 size
     * and 0x80 full rebind; the starting value -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    public ColorTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ColorTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabelView = (android.widget.TextView) bindings[1];
        this.mLabelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings contains.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg0) {
        // Label, color and model are read at click time, not while binding, so their setters
        // change no view. A null model makes the click do nothing.
        java.lang.String label = this.label;
        int color = this.color;
        ResultCallback model = this.model;
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onResult(color, label);
        }
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setSize(int Size) {
        this.size = Size;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setModel(ResultCallback Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setTotal(int Total) {
        this.total = Total;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int size = this.size;
        String name = this.name;
        int total = this.total;
        int position = this.position;
        // 0xd1 covers size, total, position and the full-rebind bit, which are the inputs to the
        // styling below.
        long dirtyFlagsPosition = dirtyFlags & 0xd1L;
        int labelViewAndroidColorTextBlack = 0;
        boolean sizeEqualsTotal = false;
        boolean highlighted = false;
        int positionColor = 0;
        if (dirtyFlagsPosition != 0) {

            positionColor = ClientUtils.getSortIcon(size, total, position);
            sizeEqualsTotal = (size) == (total);


            if (dirtyFlagsPosition != 0) {
                if(sizeEqualsTotal) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The row is highlighted when size equals total or size equals position. Example: size
            // 3, total 5, position 3 gives true (theme color, bold); size 3, total 5, position 1
            // gives false (text color, regular).
            highlighted = ((size) == (position)) ? (true) : (false);

            highlighted = (sizeEqualsTotal) ? (true) : (highlighted);
            dirtyFlags |= (highlighted) ? (0x800L) : (0x400L);
            // Resolves the color resource through the label view to reach its resources.
            labelViewAndroidColorTextBlack = ViewDataBinding.getColorFromResource(mLabelView, ((highlighted) ? (R.color.app_theme) : (R.color.text)));
        }

        // The listener created in the constructor is attached to the root only in a full pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mRootLayout.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            ViewBinder.setRightDrawable(this.mLabelView, positionColor);
            this.mLabelView.setTextColor(labelViewAndroidColorTextBlack);
            ViewBinder.setBold(this.mLabelView, highlighted);
        }
        // Name is the only text written; the label never reaches a view here.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelView, name);
        }
    }
}
