/*
 * Binds a screen with a title, a hint, a list and an included toolbar to four variables: a click
 * listener, an editable flag, a name and a type. Setters set a bit and request a rebind.
 * executeBindings updates this binding's own views for the dirty bits, then runs the toolbar's
 * pass in the same call. hasPendingBindings and invalidateAll both reach into the toolbar, which
 * keeps the two bindings in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public class ProductFeatureBinding extends ProductCreateSpuFragmentBinding {
    /**
     * Five slots. The toolbar include from R.layout.toolbar sits in slot 4 under the root at index
     * 0, and with sViewsWithIds null no view is looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mRootLayout;
    // variables
    private ClickWrapper mClickWrapper;
    /**
     * The bits are 0x2 type, 0x4 name, 0x8 click listener, 0x10 editable and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        sViewsWithIds = null;
    }

    public ProductFeatureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[4]
        );
        this.tvTitle.setTag(null);
        this.rvList.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvHint.setTag(null);
        // Marks the toolbar as contained by this binding, so rebind requests from it go through
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar update also counts, even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // The toolbar is invalidated together with this binding so both rebind from scratch.
        toolbar.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Type = mType;
        String Name = mName;
        View.OnClickListener OnClickListener = mClickListener;
        boolean editable = mEditable;
        ClickWrapper viewClick = null;
        // 0x28 means the click listener changed or a full pass runs; the same mask later decides
        // whether tvTitle and the toolbar receive the listener.
        if ((dirtyFlags & 0x28L) != 0) {

            if (OnClickListener != null) {
                // read onClickListener::wrap
                ClickWrapper onClickListenerWrapper = mClickWrapper;
                if (onClickListenerWrapper == null) {
                    onClickListenerWrapper = new ClickWrapper();
                    this.mClickWrapper = onClickListenerWrapper;
                }
                viewClick = onClickListenerWrapper.wrap(OnClickListener);
            }
        }
        int listVisibility = 0;
        if ((dirtyFlags & 0x30L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if(editable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // When editable is false, INVISIBLE hides the list but keeps its space in the layout.
            listVisibility = ((editable) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x28L) != 0) {

            this.tvTitle.setOnClickListener(viewClick);
            // The toolbar gets the raw listener, while tvTitle gets the wrapper, which is null
            // when the listener is null.
            this.toolbar.setClickHandler(OnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Name);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.rvList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // TextView.setText(int) treats Type as a string resource id, so Type must hold one.
            this.tvHint.setText(Type);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only in a full pass; afterwards it does not change.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.product_feature_select));
        }
        // Runs last so the toolbar binds with the click handler and right text just assigned.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
