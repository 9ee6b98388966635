/*
 * Binds one industry item: the name text comes from an IndustryBean, and clicks on the root go
 * through a PositionClickListener that calls back onItemClick. onItemClick hands R.id.constraint
 * and the current bean to the IndexedItemCallback. Dirty bits are 0x1 for the industry, 0x2 for
 * the callback and 0x4 for full invalidation. The image view in slot 2 is found by id and is not
 * bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryBean;
import ui.binding.TextViewBindings;

public class IndustryItemBinding2 extends IndustryItemBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image has an id but no bound expression, so it is found by id into slot 2. The name
        // text sits in slot 1.
        viewsWithIds.put(R.id.image, 2);
    }

    private long dirtyFlags = -1L;
    private final OnClickListener clickListener;

    public IndustryItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setIndustry(IndustryBean industry) {
        this.mIndustry = industry;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIndustryList(IndexedItemCallback<IndustryBean> industryList) {
        this.mIndustryList = industryList;
        synchronized (this) {
            // Bit 0x2 is outside every mask that executeBindings checks, so the callback is read
            // only when a click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read at click time. The position argument is ignored, and a null industry
        // is passed on unchanged.
        final IndustryBean industry = this.mIndustry;
        IndexedItemCallback<IndustryBean> industryList = this.mIndustryList;

        final boolean industryListNonNull = industryList != null;
        if (industryListNonNull) {
            industryList.onIndexedItem(R.id.constraint, industry);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IndustryBean industry = this.mIndustry;
        String industryName = null;

        // Mask 0x5 covers an industry change or a full invalidation. A null bean leaves the name
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (industry != null) {
                industryName = industry.getName();
            }
        }
        // The PositionClickListener is fixed at construction, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(nameView, industryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private IndustryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the image from slot 2 and the name from slot 1. Only the views
        // that carry binding tags have their tags cleared.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        rootLayout.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first bind pass attaches a non-null
        // listener.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
   
}
