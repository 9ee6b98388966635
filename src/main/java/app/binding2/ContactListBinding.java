/*
 * Binds a list screen with a sortable header, a total field, a list and an empty hint, and drives
 * an included toolbar binding. Setters for title, count, select mode, loading and the click
 * listener each set a bit in mDirtyFlags and request a rebind. executeBindings takes the bits,
 * derives sort icons, colours, bold state, visibilities and hint text, and writes only the views
 * whose inputs changed; bit 64 means a full rebind. The toolbar is rebound at the end of every
 * pass and counts toward pending work and invalidation, and one reused ClickListenerWrapper routes
 * clicks from six views to the current listener.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import androidx.appcompat.content.res.AppCompatResources;
import client.ClientUtils;
public class ContactListBinding extends DeliveryPickFragmentBinding {

    /**
     * The toolbar layout is included under root slot 0 into binding slot 10; three more views are
     * found by id into slots 11 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{10}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLL, 11);
        sViewsWithIds.put(R.id.searchET, 12);
        sViewsWithIds.put(R.id.filterCL, 13);
    }

    // views
    private final TextView titleText;
    private ClickListenerWrapper mListenerWrapper;

    /**
     * Bit 2 title, 4 count, 8 click listener, 16 select mode, 32 loading, 64 full rebind; guarded
     * by this instance's lock.
     */
    private long mDirtyFlags = -1;

    public ContactListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setSelectMode(boolean empty) {
        // mSelectMode decides which of the list and the hint is visible.
        this.mSelectMode = empty;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        // count picks the sort state: 1 or 2 highlight tvTitle, 3 or 4 highlight tvCount.
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    private ContactListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[13],
                (RecyclerView) bindings[7], (TextView) bindings[4],
                (ImageView) bindings[3], (EditText) bindings[12],
                (ImageView) bindings[2], (RelativeLayout) bindings[11],
                (TextView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[6], (ToolbarBinding) bindings[10]);

        llRoot.setTag(null);
        clRoot.setTag(null);
        rvList.setTag(null);
        titleText = (TextView) bindings[9];
        titleText.setTag(null);
        tvTitle.setTag(null);
        ivAdd.setTag(null);
        ivScan.setTag(null);
        tvTotal.setTag(null);
        tvCount.setTag(null);
        tvHint.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Leaves only bit 64 set; invalidateAll also invalidates the toolbar.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String title = this.mTitle;
        int count = this.mCount;
        View.OnClickListener listener = this.mClickListener;
        boolean expanded = this.mSelectMode;
        boolean billMode = this.mLoading;

        // sort mode changed (or everything invalidated)
        long countMask = dirtyFlags & 0x44L;
        boolean countIsThree;
        int countDrawable;
        boolean countIsOne;
        int titleDrawable;
        // Mask 0x44 is count (4) or full rebind (64). getSortIcon receives the count with each
        // header's pair of values, 1 and 2 for tvTitle, 3 and 4 for tvCount.
        if (countMask != 0L) {
            countIsThree = count == 3;
            titleDrawable = ClientUtils.getSortIcon(count, 1, 2);
            countDrawable = ClientUtils.getSortIcon(count, 3, 4);
            countIsOne = count == 1;
            if (countMask != 0L) {
                // 0x200 records that count is not 3 and 0x80 that it is not 1; both are tested
                // again when the selected header is chosen below.
                if (countIsThree) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                if (countIsOne) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            countDrawable = 0;
            countIsThree = false;
            titleDrawable = 0;
            countIsOne = false;
        }

        String hint = null;
        ClickListenerWrapper wrappedListener;
        // Wraps only when listener or full-rebind bits are set and a listener exists; otherwise
        // the views get null. The wrapper is created once and reused, and wrap swaps its target.
        if ((dirtyFlags & 0x48L) != 0L && listener != null) {
            ClickListenerWrapper wrapper = mListenerWrapper;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                mListenerWrapper = wrapper;
            }
            wrappedListener = wrapper.wrap(listener);
        } else {
            wrappedListener = null;
        }

        long expandedMask = dirtyFlags & 0x50L;
        int rvListVisibility;
        int tvHintVisibility;
        // Mask 0x50 is select mode (16) or full rebind. True shows rvList and hides tvHint with
        // INVISIBLE, which keeps its space; false does the reverse.
        if (expandedMask != 0L) {
            if (expandedMask != 0L) {
                dirtyFlags |= expanded ? 4096L : 2048L;
            }
            boolean collapsed = !expanded;
            rvListVisibility = expanded ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= collapsed ? 65536L : 32768L;
            }
            tvHintVisibility = collapsed ? View.VISIBLE : View.INVISIBLE;
        } else {
            rvListVisibility = 0;
            tvHintVisibility = 0;
        }

        long billModeMask = dirtyFlags & 0x60L;
        // Mask 0x60 is loading (32) or full rebind; true uses the bill_number string as tvTotal's
        // hint, false product. Outside this branch hint stays null, but it is only applied under
        // the same mask.
        if (billModeMask != 0L) {
            if (billModeMask != 0L) {
                dirtyFlags |= billMode ? 262144L : 131072L;
            }
            Resources resources = tvTotal.getResources();
            hint = resources.getString(billMode ? R.string.bill_number : R.string.product);
        }

        // A header is selected when count matches it: tvTitle for 1 or 2, tvCount for 3 or 4. For
        // count 2, 0x80 is set because count isn't 1, so titleSelected is true, while count isn't
        // 4, so countSelected stays false.
        boolean titleSelected = (dirtyFlags & 0x80L) != 0L && count == 2;
        boolean countSelected = (dirtyFlags & 0x200L) != 0L && count == 4;
        long selectionMask = dirtyFlags & 0x44L;
        int titleTextColor;
        int countTextColor;
        if (selectionMask != 0L) {
            if (countIsOne) {
                titleSelected = true;
            }
            if (countIsThree) {
                countSelected = true;
            }
            if (selectionMask != 0L) {
                dirtyFlags |= titleSelected ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= countSelected ? 16384L : 8192L;
            }
            // The selected header takes the app_theme colour and the other the text colour; with
            // count 0 neither matches, so both use text.
            titleTextColor = titleSelected ? ViewDataBinding.getColorFromResource(tvTitle, R.color.app_theme) : ViewDataBinding.getColorFromResource(tvTitle, R.color.text);
            countTextColor = countSelected ? ViewDataBinding.getColorFromResource(tvCount, R.color.app_theme) : ViewDataBinding.getColorFromResource(tvCount, R.color.text);
        } else {
            titleTextColor = 0;
            countTextColor = 0;
            countSelected = false;
            titleSelected = false;
        }

        if ((dirtyFlags & 0x48L) != 0L) {
            // All six views share the same wrapper, while the toolbar's click handler gets the raw
            // listener.
            this.llRoot.setOnClickListener(wrappedListener);
            this.tvTitle.setOnClickListener(wrappedListener);
            this.ivAdd.setOnClickListener(wrappedListener);
            this.ivScan.setOnClickListener(wrappedListener);
            this.tvTotal.setOnClickListener(wrappedListener);
            this.tvCount.setOnClickListener(wrappedListener);
            this.toolbar.setClickHandler(listener);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.rvList.setVisibility(rvListVisibility);
            this.tvHint.setVisibility(tvHintVisibility);
        }
        // Bit 2 or a full rebind updates titleText, a different view from the tvTitle sort header.
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBinder.setRightDrawable(this.tvTitle, titleDrawable);
            this.tvTitle.setTextColor(titleTextColor);
            ViewBinder.setBold(this.tvTitle, titleSelected);
            ViewBinder.setRightDrawable(this.tvCount, countDrawable);
            this.tvCount.setTextColor(countTextColor);
            ViewBinder.setBold(this.tvCount, countSelected);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.tvTotal.setHint(hint);
        }
        // The toolbar's filter icon and delivery text are constant, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_filter));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.delivery));
        }
        // Runs the toolbar's own pending bindings on every pass, even when none of this binding's
        // bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work counts as this binding's too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // Reusable wrapper that forwards clicks to the most recently set listener
    public static class ClickListenerWrapper implements View.OnClickListener {
        /**
         * Holds the listener last given to wrap; the wrapper object itself stays the same across
         * rebinds.
         */
        private View.OnClickListener listener;

        public ClickListenerWrapper wrap(View.OnClickListener l) {
            this.listener = l;
            // Returns itself so views keep one listener object, or null so a null listener clears
            // the views' listeners.
            return l == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the listener most recently passed to wrap.
            listener.onClick(view);
        }
    }

}
