/*
 * Binds a list row for a RenveMexEntity, showing a bill type name and a file name, and routes row
 * clicks to an indexed item callback. setPrinter marks dirty bit 0x1, setPrinterCallback marks bit
 * 0x2 and invalidateAll marks bit 0x4. The click listener is attached on a full invalidation and
 * reads the current entity and callback only at click time, so a callback change alone needs no
 * view update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bill.BillTypes;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;
import ui.binding.TextViewBindings;

public class RenveMexItemBinding3 extends RenveMexItemBinding2  implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the edit icon is found by id (slot 3); the other slots come from layout tags, four
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editIV, 3);
    }
    /**
     * Built once in the constructor with source id 1 and reused across rebinds.
     */
    private final View.OnClickListener mCallback19;

    public RenveMexItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private RenveMexItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first bind can attach it to the container.
        mCallback19 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // On construction bit 0x4 alone is set: the first bind attaches the listener and,
            // through mask 0x5, fills both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrinter(RenveMexEntity Printer) {
        this.mPrinter = Printer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPrinterCallback(IndexedItemCallback<RenveMexEntity> PrinterCallback) {
        // No view shows the callback, so executeBindings does no view work for bit 0x2 alone;
        // onItemClick reads the field directly.
        this.mPrinterCallback = PrinterCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        RenveMexEntity printer = this.mPrinter;
        IndexedItemCallback<RenveMexEntity> printerCallback = this.mPrinterCallback;
        if (printerCallback != null) {
            printerCallback.onIndexedItem(R.id.constraint, printer);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxBillTypesBillTypeNameBillType = null;
        String androidxDatabindingViewDataBindingSafeUnboxPrinterFileName = null;
        int printerBillType = 0;
        RenveMexEntity printer = this.mPrinter;

        // Mask 0x5 covers entity changes and a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
                if (printer != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPrinterFileName = printer.getFileName();
                    // A null entity leaves the bill type at 0, so billTypeName(0) is still shown,
                    // next to a null file name.
                    printerBillType = printer.getBillType();
                }

                androidxDatabindingViewDataBindingSafeUnboxBillTypesBillTypeNameBillType = BillTypes.billTypeName(printerBillType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, because the listener object never changes.
            this.container.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, androidxDatabindingViewDataBindingSafeUnboxBillTypesBillTypeNameBillType);
            TextViewBindings.setTextIfChanged(this.statusText, androidxDatabindingViewDataBindingSafeUnboxPrinterFileName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
