/*
 * Binds a product create-or-edit screen with two tab labels over a pager and an included toolbar.
 * Setters for the click listener, a show-all flag and a page index each mark a dirty bit and
 * request a rebind. executeBindings snapshots the bits and, depending on which are set, highlights
 * the tab matching the page index, picks the toolbar title from the show-all flag and wires the
 * listener. Invalidation, pending checks and execution are forwarded to the toolbar child, which
 * keeps its own flags.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBinder;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupViewPage;

public class ProductEditBinding extends ProductCreateFragmentBinding  {

    /**
     * Sized for 8 binding slots; the static block places the included toolbar layout in slot 4
     * under the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private ProductEditClickDelegate clickDelegate;
    // Dirty bits: 0x2 click listener, 0x4 show all, 0x8 page index, 0x10 full rebind
    private long dirtyFlags = -1;
    /**
     * Holds the root ConstraintLayout from slot 0; the superclass's rootLayout is the LinearLayout
     * in slot 1.
     */
    private final ConstraintLayout rootLayout8;

    static {
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lineTop, 5);
        VIEWS_WITH_IDS.put(R.id.lineBottom, 6);
        VIEWS_WITH_IDS.put(R.id.pager, 7);
    }

    public ProductEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProductEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (SupViewPage) bindings[7]
            , (ToolbarBinding) bindings[4]
            );

        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        setContainedBinding(includeBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings, so a full rebind writes
                // every view, including the toolbar's save text.
                dirtyFlags = 0x10L;
        }
        // The toolbar keeps separate flags, so it is invalidated on its own.
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The views change only when executeBindings runs after the requested rebind.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setShowAll(boolean ShowAll) {
        this.showAll = ShowAll;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so a setter called during this pass marks
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean showAll = this.showAll;
        int pageIndex = this.pageIndex;
        String titleText = null;

        ProductEditClickDelegate clickDelegateValue;
        // The delegate is refreshed only on the listener bit 0x2 or a full rebind; a null listener
        // makes both tab views lose their click handler.
        if ((dirtyFlags & 0x12L) != 0 && clickListener != null) {
            ProductEditClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new ProductEditClickDelegate();
                this.clickDelegate = delegate;
            }
            clickDelegateValue = delegate.setDelegate(clickListener);
        } else {
            clickDelegateValue = null;
        }

        // On the show-all bit 0x4 or a full rebind, the toolbar's right text becomes the
        // create-product string when showAll is true and the edit-product string otherwise.
        if ((dirtyFlags & 0x14L) != 0) {
            if (showAll) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            Resources resources = getRoot().getResources();
            int titleId = showAll ? R.string.create_product : R.string.edit_product;
            titleText = resources.getString(titleId);
        }

        int subtitleColor;
        boolean secondPageSelected;
        int titleColor;
        boolean firstPageSelected;
        // Page 1 colours titleView with the theme colour and makes it bold, page 2 does the same
        // for subtitleView, and any other value, such as 0, leaves both in the plain text colour
        // and not bold.
        if ((dirtyFlags & 0x18L) != 0) {
            secondPageSelected = pageIndex == 2;
            firstPageSelected = pageIndex == 1;
            if (secondPageSelected) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (firstPageSelected) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // getColorFromResource resolves each colour resource through the given view's context.
            subtitleColor = secondPageSelected
                    ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(this.subtitleView, R.color.text);
            titleColor = firstPageSelected
                    ? ViewDataBinding.getColorFromResource(this.titleView, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(this.titleView, R.color.text);
        } else {
            titleColor = 0;
            firstPageSelected = false;
            secondPageSelected = false;
            subtitleColor = 0;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.titleView.setOnClickListener(clickDelegateValue);
            this.subtitleView.setOnClickListener(clickDelegateValue);
            // The toolbar binding takes the raw listener, while the tab views share the delegate.
            this.includeBar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setTextColor(titleColor);
            ViewBinder.setBold(this.titleView, firstPageSelected);
            this.subtitleView.setTextColor(subtitleColor);
            ViewBinder.setBold(this.subtitleView, secondPageSelected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeBar.setRightText(titleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The save text on the left side of the toolbar is set only on a full rebind, since no
            // setter changes it.
            this.includeBar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        // Runs the toolbar's pending bindings after its setters were called in this pass.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    // Forwards clicks to the bound listener; the instance is reused across rebinds.
    public static class ProductEditClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public ProductEditClickDelegate setDelegate(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so views get no listener instead of a delegate
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener held at click time, so a later setDelegate call redirects
            // clicks without re-wiring the views.
            this.value.onClick(view);
        }
    }
}
