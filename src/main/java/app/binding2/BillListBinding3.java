/*
 * Binds a bill list screen: three sortable header texts, a recycler with an empty-state text, and
 * an included toolbar. Four variables drive it: a sort code held in count, a title, an expanded
 * flag and a click listener. Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots those bits and derives sort icons, colors, boldness and visibilities
 * only for the groups whose bits are set, then applies them. The header whose code pair contains
 * count is drawn bold in the theme color and the other headers use the plain text color. Each pass
 * ends by running the toolbar's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBinder;
import com.welbelor.jdxs.R;

import client.ClientUtils;
public class BillListBinding3 extends BillReferenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x2 count, 0x4 title, 0x8 click listener, 0x10 expanded, 0x20 full refresh. Higher
     * bits are added only to the local copy inside executeBindings and are never stored here.
     */
    private long dirtyFlags = -1L;

    private BillListClickListener billListClickListener;

    static {
        // Nine slots. The toolbar include goes to slot 6, and the views with ids filterCL and
        // swipeLayout go to slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterCL, 7);
        sViewsWithIds.put(R.id.swipeLayout, 8);
    }

    public BillListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BillListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[1], (SwipeRefreshLayout) bindings[8], (TextView) bindings[4],
                (ToolbarBinding) bindings[6]);
        // Clears the tags that mapBindings used to find these views before the first rebind runs.
        this.countText.setTag(null);
        this.filterLayout.setTag(null);
        this.recycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);

        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20. Every mask used in executeBindings (0x22, 0x24,
            // 0x28, 0x30, 0x20) contains it, so the next pass refreshes every group.
            this.dirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; the toolbar is asked only when none are
            // set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            // The count bit feeds only the header styling group (mask 0x22): the sort icons, text
            // colors and boldness of the three headers.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // The title bit reaches only the toolbar title, through mask 0x24.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener bit feeds mask 0x28, which rewires the three header texts and the
            // toolbar handler.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // The expanded bit feeds mask 0x30, which recomputes the recycler and empty-text
            // visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock; a setter that runs mid-pass leaves its bit
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All four variables are read once into locals, so every group in this pass sees the same
        // values.
        int count = this.count;
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean expanded = this.expanded;

        // count holds the active sort type: 1/2 mark subtitleText, 3/4 titleText, 5/6 countText
        boolean isSortType3 = false;
        int subtitleSortIcon = 0;
        int titleSortIcon = 0;
        boolean isSortType1 = false;
        int countSortIcon = 0;
        boolean isSortType5 = false;

        if ((dirtyFlags & 0x22L) != 0L) {
            // Worked case count = 4: isSortType3, isSortType1 and isSortType5 are all false, so
            // bits 0x1000, 0x400 and 0x10000 are set. Below, only titleSelected then sees its
            // second code match (count == 4) and becomes true.
            isSortType3 = count == 3;
            // Each call passes count together with one header's code pair; the returned value is
            // drawn to the right of that header below.
            subtitleSortIcon = ClientUtils.getSortIcon(count, 1, 2);
            titleSortIcon = ClientUtils.getSortIcon(count, 3, 4);
            isSortType1 = count == 1;
            isSortType5 = count == 5;
            countSortIcon = ClientUtils.getSortIcon(count, 5, 6);
            if ((dirtyFlags & 0x22L) != 0L) {
                if (isSortType3) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= isSortType1 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= isSortType5 ? 0x20000 : 0x10000;
            }
        }

        BillListClickListener billListClickListener = null;
        if ((dirtyFlags & 0x28L) != 0L) {
            if (clickListener != null) {
                if (this.billListClickListener == null) {
                    this.billListClickListener = new BillListClickListener();
                }
                // setListener is reached only with a non-null listener, so it returns the cached
                // wrapper. A null listener leaves the local null and detaches the headers below.
                billListClickListener = this.billListClickListener.setListener(clickListener);
            }
        }

        int recyclerVisibility = 0;
        boolean notExpanded = false;
        int emptyVisibility = 0;
        if ((dirtyFlags & 0x30L) != 0L) {
            if ((dirtyFlags & 0x30L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x4000;
                }
            }
            notExpanded = !expanded;
            // Exactly one of the recycler and the empty text is visible: true shows the recycler
            // and false shows the empty text. The hidden view is INVISIBLE, not GONE, so it keeps
            // its space in the layout.
            recyclerVisibility = expanded ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x30L) != 0L) {
                if (notExpanded) {
                    dirtyFlags |= 0x80000;
                } else {
                    dirtyFlags |= 0x40000;
                }
            }
            emptyVisibility = notExpanded ? View.VISIBLE : View.INVISIBLE;
        }

        // These tests cover the second code of each pair. Each can be true only when the bit from
        // above is set, that is, when the first code of the same pair did not match.
        boolean subtitleSelected = (dirtyFlags & 0x400L) != 0L && count == 2;
        boolean countSelected = (dirtyFlags & 0x10000L) != 0L && count == 6;
        boolean titleSelected = (dirtyFlags & 0x1000L) != 0L && count == 4;
        int subtitleTextColor = 0;
        int titleTextColor = 0;
        int countTextColor = 0;
        if ((dirtyFlags & 0x22L) != 0L) {
            // The first code of each pair forces selection, so a header ends up selected for
            // either code of its pair. For example, count 1 or 2 selects subtitleText, and count 0
            // or 7 selects no header.
            if (isSortType1) {
                subtitleSelected = true;
            }
            if (isSortType3) {
                titleSelected = true;
            }
            if (isSortType5) {
                countSelected = true;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                if (subtitleSelected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                if (titleSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                if (countSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Selected headers take the app_theme color and the others the text color, each
            // resolved against its own view.
            subtitleTextColor = subtitleSelected ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text);
            titleTextColor = titleSelected ? ViewDataBinding.getColorFromResource(this.titleText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.titleText, R.color.text);
            countTextColor = countSelected ? ViewDataBinding.getColorFromResource(this.countText, R.color.app_theme) : ViewDataBinding.getColorFromResource(this.countText, R.color.text);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // All three headers are restyled under one mask, so a count change also resets the
            // header that was selected before.
            ViewBinder.setRightDrawable(this.countText, countSortIcon);
            this.countText.setTextColor(countTextColor);
            ViewBinder.setBold(this.countText, countSelected);

            ViewBinder.setRightDrawable(this.titleText, titleSortIcon);
            this.titleText.setTextColor(titleTextColor);
            ViewBinder.setBold(this.titleText, titleSelected);

            ViewBinder.setRightDrawable(this.subtitleText, subtitleSortIcon);
            this.subtitleText.setTextColor(subtitleTextColor);
            ViewBinder.setBold(this.subtitleText, subtitleSelected);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            // The same wrapper, or null, goes to all three headers, while the toolbar receives the
            // raw listener.
            this.countText.setOnClickListener(billListClickListener);
            this.titleText.setOnClickListener(billListClickListener);
            this.subtitleText.setOnClickListener(billListClickListener);
            this.toolbar.setClickHandler(clickListener);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            this.recycler.setVisibility(recyclerVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 0x24L) != 0L) {
            this.toolbar.setTitle(title);
        }

        if ((dirtyFlags & 0x20L) != 0L) {
            // Applied only on full refresh; count, title or listener changes do not read this
            // string resource again.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.bill_list));
        }
        // Applies the toolbar's pending bindings, including the title and handler that were set on
        // it in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Forwards header clicks to the delegate that was set last; one instance is reused across
     * listener changes.
     */
    public static class BillListClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public BillListClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null when given a null delegate, and the wrapper itself otherwise.
            return  this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
