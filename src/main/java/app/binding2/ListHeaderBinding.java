/*
 * Binds a list header layout to four text values, a visibility switch and a click listener, with
 * no included layouts. Each setter stores its value, sets its dirty bit, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then rewrites
 * only the views whose bits, or the full-rebind bit, are set. The visibility switch chooses
 * between showing the list and showing the empty text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welbelor.jdxs.R;
import ui.binding.TextViewBindings;

public class ListHeaderBinding extends ProductReportOweBinding  {

    /**
     * No layouts are included, so invalidation and pending checks concern only this binding's own
     * flags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The ids registered below place those views in slots 8 to 10 of the 11-slot array from
     * mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private ListHeaderClickDelegate clickDelegate;
    // Dirty bits: 0x1 title, 0x2 remark, 0x4 keyword, 0x8 tip, 0x10 click listener, 0x20 visible, 0x40 full rebind
    private long dirtyFlags = -1;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView amountText;
    private final TextView countText;

    static {
        VIEWS_WITH_IDS.put(R.id.appBar, 8);
        VIEWS_WITH_IDS.put(R.id.headerLL, 9);
        VIEWS_WITH_IDS.put(R.id.swipeLayout, 10);
    }

    public ListHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (AppBarLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[10]
            , (TextView) bindings[6]
            );

        // Each bound view's tag is reset to null once its slot has been resolved.
        this.coordinator.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is part of every mask tested in executeBindings, so one full rebind
                // writes every view.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The views change only when executeBindings runs after the requested rebind.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setRemark(String Remark) {
        this.remark = Remark;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setTip(String Tip) {
        this.tip = Tip;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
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
        String title = this.title;
        ListHeaderClickDelegate clickDelegateValue = null;
        String remark = this.remark;
        String keyword = this.keyword;
        String tip = this.tip;
        View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;

        // The container gets a click delegate on the listener bit 0x10 or a full rebind; a null
        // listener leaves clickDelegateValue null, which clears its click handler.
        if ((dirtyFlags & 0x50L) != 0 && clickListener != null) {
            ListHeaderClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new ListHeaderClickDelegate();
                this.clickDelegate = delegate;
            }
            clickDelegateValue = delegate.setDelegate(clickListener);
        }

        int listVisibility;
        int emptyVisibility;
        // Visible true gives the list VISIBLE and the empty text INVISIBLE, and false gives the
        // reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x60L) != 0) {
            if (visible) {
                // Branch bits live only in the local copy and are not stored back into the field.
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            boolean notVisible = !visible;
            listVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            if (notVisible) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            emptyVisibility = notVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            listVisibility = 0;
            emptyVisibility = 0;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.container.setOnClickListener(clickDelegateValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        // The remark goes into titleText and the title into subtitleText, while keyword and tip go
        // into amountText and countText; each updates on its own bit or a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, remark);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountText, keyword);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindings.setTextIfChanged(this.countText, tip);
        }
    }

    // Forwards clicks to the bound listener; the instance is reused across rebinds.
    public static class ListHeaderClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public ListHeaderClickDelegate setDelegate(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the container is left with no listener instead
            // of a delegate holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener held at click time, so a later setDelegate call redirects
            // clicks without re-wiring the view.
            this.value.onClick(view);
        }
    }
}
