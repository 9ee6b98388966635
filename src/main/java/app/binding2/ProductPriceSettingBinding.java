/*
 * Binds a title, a hint, a price-enabled flag, a loading flag and a click handler onto a
 * price-setting screen that includes a toolbar. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the bits,
 * updates only the views whose inputs changed, then runs the toolbar's pending bindings. The click
 * handler reaches two views through one reused ProductPriceListenerWrapper and reaches the toolbar
 * directly. invalidateAll sets bit 0x40, which passes every mask and is the only bit that sets the
 * toolbar's right-hand text.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ProductPriceSettingBinding extends ProductCreatePriceFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root in slot 0 includes the toolbar layout into slot 7, and three
        // views found by id fill slots 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{7},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipsTV, 8);
        sViewsWithIds.put(R.id.titleRV, 9);
        sViewsWithIds.put(R.id.itemRV, 10);
    }

    private final ConstraintLayout mRoot;
    private final TextView captionText;
    private final ImageView iconView;
    private final TextView priceText;

    /**
     * Created on the first pass that has a non-null click handler and then reused, so the views
     * keep one listener object while its target changes.
     */
    private ProductPriceListenerWrapper listenerWrapper;

    // Bits of the bound values that still have to be applied to the views
    private long mDirtyFlags = -1L;

    public ProductPriceSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x10 marks the handler; mask 0x50 (handler or full invalidation) later
            // reattaches the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPriceEnabled(boolean priceEnabled) {
        this.priceEnabled = priceEnabled;
        synchronized (this) {
            // Bit 0x8 marks the price flag, which chooses between the two icon drawables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x20 marks the loading flag, which drives the header layout's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            // Bit 0x4 marks the title, which is shown in captionText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setHintText(String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            // Bit 0x2 marks the hint, which is shown in priceText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed in one synchronized step, so a setter that runs during the
        // pass schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String hintText = this.hintText;
        String title = this.titleText;
        boolean priceEnabled = this.priceEnabled;
        View.OnClickListener clickedListener = this.clickHandler;
        boolean loading = this.loading;
        int containerVisibility = View.GONE;
        Drawable priceDrawable = null;
        ProductPriceListenerWrapper listener = null;

        // Mask 0x48 is the price flag or full invalidation; the drawable is looked up through the
        // icon view's context, e.g. priceEnabled true gives ic_selected and false gives
        // ic_select_box.
        if ((dirtyFlags & 0x48L) != 0L) {

            if ((dirtyFlags & 0x48L) != 0L) {
                if (priceEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if (priceEnabled) {
                priceDrawable = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_selected);
            } else {
                priceDrawable = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_select_box);
            }
        }

        // With a null handler the wrapper is left alone and listener stays null, so the two views
        // below have their click listeners cleared.
        if ((dirtyFlags & 0x50L) != 0L && clickedListener != null) {

            ProductPriceListenerWrapper listenerWrapper = this.listenerWrapper;
            if (listenerWrapper == null) {
                listenerWrapper = new ProductPriceListenerWrapper();
                this.listenerWrapper = listenerWrapper;
            }
            listener = listenerWrapper.wrap(clickedListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {

            if ((dirtyFlags & 0x60L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // When not loading the header becomes INVISIBLE and keeps its layout space; the GONE
            // default never reaches the view, because it is applied only under the same 0x60 mask.
            containerVisibility = loading ? View.VISIBLE : View.INVISIBLE;
        }
        // titleView and footerLayout share the wrapper, while the toolbar receives the handler
        // itself.
        if ((dirtyFlags & 0x50L) != 0L) {

            this.titleView.setOnClickListener(listener);
            this.footerLayout.setOnClickListener(listener);
            this.toolbar.setClickHandler(clickedListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {

            this.headerLayout.setVisibility(containerVisibility);
        }
        // Mask 0x44 is the title bit or full invalidation.
        if ((0x44L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.captionText, title);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, priceDrawable);
        }
        // Mask 0x42 is the hint bit or full invalidation.
        if ((0x42L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.priceText, hintText);
        }
        // Only full invalidation sets this text, from the product_price_setting string resource.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.product_price_setting));
        }

        // Runs the toolbar's own pending bindings after its handler and text were set above.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 replaces all other bits; every mask in executeBindings includes 0x40,
            // so no view is skipped.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private ProductPriceSettingBinding(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The base constructor takes its views in its own order; slots 2, 4 and 6 are kept in this
        // class's fields below.
        super(bindingComponent, root, 1,
                (TextView) bindings[5],
                (RecyclerView) bindings[10],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[8],
                (RecyclerView) bindings[9],
                (ToolbarBinding) bindings[7]);

        this.titleView.setTag(null);
        this.headerLayout.setTag(null);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.footerLayout.setTag(null);

        // Links the toolbar binding to this one so its rebinds are coordinated with the parent.
        setContainedBinding(toolbar);

        setRootTag(root);
        // Replaces the initial all-ones flags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Gives views one fixed listener object whose target listener can be swapped by wrap.
     */
    public static class ProductPriceListenerWrapper implements View.OnClickListener {

        private View.OnClickListener wrappedListener;

        public ProductPriceListenerWrapper wrap(View.OnClickListener value) {
            wrappedListener = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // In this binding the wrapper is attached to views only after wrap received a non-null
            // listener.
            this.wrappedListener.onClick(view);
        }
    }
}
