/*
 * Binds an inventory bill screen. The setters for the bill, the click listener and the loading
 * state set bits 2, 8 and 0x10 in mDirtyFlags, and 0x20 is the full invalidate that every mask
 * includes. executeBindings snapshots and clears those bits, writes the bill's comment, warehouse
 * name and quantity, swaps listView and emptyView visibility on loading, hides totalView while
 * mRefreshing is true, and wraps the click listener for totalView and countView. Edits to the
 * comment field flow back into the bill through commentListener, so the comment is bound in both
 * directions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBillBean;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
/**
 * Binds an ValroZoBillBean together with loading state and a click listener. The included
 * toolbar binding is rebound in every pass.
 */
public class ValroZoBillBinding extends ValroZoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    private final TextView quantityTV;
    private final TextView warehouseTV;
    /**
     * Runs when searchView's text changes, once the watcher is attached on a full invalidate. It
     * copies the current text into the bill's comment field and does nothing while no bill is set.
     */
    private InverseBindingListener commentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String commentTextString = TextViewBindings.getTextString(searchView);
            ValroZoBillBean billBean = mBill;

            boolean billBeanJavaLangObjectNull = (billBean) != (null);
            if (billBeanJavaLangObjectNull) {

                billBean.comment = commentTextString;
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    private MergeClickListener listenerCache;

    static {
        // Thirteen views in total; the toolbar layout is included under layout slot 0, and its
        // binding lands in view slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{8}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.warehouseLL, 10);
        sViewsWithIds.put(R.id.swipeLayout, 11);
        sViewsWithIds.put(R.id.saveLL, 12);
    }

    public ValroZoBillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void setBill(ValroZoBillBean Bill) {
        // Bit 2 rewrites the three bill texts. commentListener reads mBill when the text changes,
        // so a new bill receives later edits without the watcher being reattached.
        this.mBill = Bill;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {

        // Bit 8 reattaches the wrapper to totalView and countView and passes the raw listener to
        // the toolbar.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x10 toggles listView against emptyView.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValroZoBillBean billBean = this.mBill;
        // mRefreshing is bound on bit 4 or on a full invalidate.
        boolean refreshing = this.mRefreshing;
        View.OnClickListener clickListener = this.mClickListener;
        boolean loading = this.mLoading;
        String billBeanWarehouseName = null;
        String billBeanComment = null;
        int totalViewRefreshingInt = 0;
        int listViewLoadingInt = 0;
        String billBeanQuantity = null;
        int emptyViewLoadingInt = 0;
        MergeClickListener mergeClickListener = null;
        if ((dirtyFlags & 0x22) != 0) {

            // A null bill leaves all three texts null.
            if (billBean != null) {
                billBeanComment = billBean.comment;
                billBeanQuantity = billBean.quantity;
                billBeanWarehouseName = billBean.warehouseName;
            }
        }
        if ((dirtyFlags & 0x24) != 0) {

            if ((dirtyFlags & 0x24) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // totalView is GONE, taking no layout space, while refreshing, and VISIBLE otherwise.
            if (refreshing) {
                totalViewRefreshingInt = View.GONE;
            } else {
                totalViewRefreshingInt = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x28) != 0) {

            if (clickListener != null) {
                MergeClickListener cachedListener = listenerCache;
                if (cachedListener == null) {
                    cachedListener = new MergeClickListener();
                    listenerCache = cachedListener;
                }
                mergeClickListener = cachedListener.withListener(clickListener);
            }
        }
        boolean notLoading = false;
        if ((dirtyFlags & 0x30) != 0) {

            if ((dirtyFlags & 0x30) != 0) {
                if (loading) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            // The two views swap: loading true gives listView VISIBLE and emptyView INVISIBLE, and
            // loading false the reverse. INVISIBLE keeps their space in the layout.
            notLoading = !loading;
            if ((dirtyFlags & 0x30) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if (loading) {
                listViewLoadingInt = View.VISIBLE;
            } else {
                listViewLoadingInt = View.INVISIBLE;
            }

            if (notLoading) {
                emptyViewLoadingInt = View.VISIBLE;
            } else {
                emptyViewLoadingInt = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x22) != 0) {
            TextViewBindings.setTextIfChanged(searchView, billBeanComment);
            TextViewBindings.setTextIfChanged(warehouseTV, billBeanWarehouseName);
            TextViewBindings.setTextIfChanged(quantityTV, billBeanQuantity);
        }
        if ((dirtyFlags & 0x20) != 0) {
            // The watcher, the toolbar icon and the toolbar text never change, so they are set
            // only on a full invalidate. The three nulls leave the before, on and after text
            // callbacks unset.
            TextViewBindingAdapter.setTextWatcher(searchView, null, null, null, commentListener);


            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_grey));
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.inventory_merge));
        }
        if ((dirtyFlags & 0x30) != 0) {
            this.listView.setVisibility(listViewLoadingInt);
            this.emptyView.setVisibility(emptyViewLoadingInt);
        }
        if ((dirtyFlags & 0x28) != 0) {
            // Both views share one cached wrapper, and a null listener leaves both without a
            // handler.
            this.totalView.setOnClickListener(mergeClickListener);
            this.countView.setOnClickListener(mergeClickListener);
            this.toolbar.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x24) != 0) {
            this.totalView.setVisibility(totalViewRefreshingInt);
        }
        // The included toolbar is executed on every pass, whatever bits this binding had pending.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so waiting on this binding means
        // waiting for both.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20;
        }
        // The toolbar is invalidated as well, so a full refresh reaches the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    private ValroZoBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot of the mapped array: slot 8 holds the included ToolbarBinding,
        // and slots 9 to 12 come from sViewsWithIds.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.EditText) bindings[2]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]

                , (android.widget.TextView) bindings[3]
                , (ToolbarBinding) bindings[8]

                , (android.widget.LinearLayout) bindings[10]

        );

        this.searchView.setTag(null);
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        this.quantityTV = (android.widget.TextView) bindings[5];
        this.quantityTV.setTag(null);
        this.warehouseTV = (android.widget.TextView) bindings[1];
        this.warehouseTV.setTag(null);

        this.totalView.setTag(null);
        this.countView.setTag(null);
        this.emptyView.setTag(null);
        // Registers the toolbar as a child of this binding, so the toolbar's rebind requests are
        // handled through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * withListener stores the target and returns this, or null for a null target, so the same
     * instance is reused across rebinds.
     */
    public static class MergeClickListener implements View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public MergeClickListener withListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

}
