/*
 * Data binding for a transfer filter form. It shows the fields of a TransferParams object, writes
 * edits in the bill number and comment boxes back into that object, and sends clicks from the form
 * rows and the included toolbar to one listener. setClickListener sets bit 2, setParams bit 4 and
 * invalidateAll bit 8. executeBindings takes and clears the bits under the lock. It wires the
 * click listeners on mask 0xa and copies the params into the texts on mask 0xc; only bit 8
 * installs the text watchers and sets the toolbar's right text. The included toolbar binding is
 * rebound at the end of every pass and is counted in hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.transfer.TransferParams;

import bill.BillStatusFormatter;

import ui.binding.TextViewBindings;
public class TransferFormBinding extends TransferFilterFragmentBinding {

    private final static IncludedLayouts includes;
    private final static SparseIntArray viewsWithIds;

    static {
        // The root includes the toolbar layout in slot 18 of a 20-slot array, and the button row
        // is mapped by id to slot 19.
        includes = new IncludedLayouts(20);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{18}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottomButLL, 19);
    }

    private final LinearLayout filterLayout;
    private final TextView inputWarehouseText;
    private final TextView warehouseText;
    private final LinearLayout billNoLayout;
    private final EditText billNoEdit;
    private final EditText commentEdit;
    private final TextView dateBeginText;
    private final TextView dateEndText;
    private final TextView statusText;
    private final TextView handlerText;
    /**
     * Created on the first non-null listener and then reused, so later passes only change its
     * delegate.
     */
    private ClickListenerWrapper clickWrapper;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 8.
     */
    private long dirtyFlags = -1L;

    public TransferFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private TransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (LinearLayout) objects[19]
                , (ConstraintLayout) objects[0]
                , (LinearLayout) objects[7]
                , (TextView) objects[16]
                , (LinearLayout) objects[5]
                , (TextView) objects[17]
                , (LinearLayout) objects[2]
                , (ToolbarBinding) objects[18]
                , (LinearLayout) objects[9]
                , (LinearLayout) objects[11]
        );
        this.rootLayout.setTag(null);
        this.fromLayout.setTag(null);
        this.filterLayout = (LinearLayout) objects[1];
        this.filterLayout.setTag(null);
        this.inputWarehouseText = (TextView) objects[10];
        this.inputWarehouseText.setTag(null);
        this.warehouseText = (TextView) objects[12];
        this.warehouseText.setTag(null);
        this.billNoLayout = (LinearLayout) objects[13];
        this.billNoLayout.setTag(null);
        this.billNoEdit = (EditText) objects[14];
        this.billNoEdit.setTag(null);
        this.commentEdit = (EditText) objects[15];
        this.commentEdit.setTag(null);
        this.dateBeginText = (TextView) objects[3];
        this.dateBeginText.setTag(null);
        this.dateEndText = (TextView) objects[4];
        this.dateEndText.setTag(null);
        this.statusText = (TextView) objects[6];
        this.statusText.setTag(null);
        this.handlerText = (TextView) objects[8];
        this.handlerText.setTag(null);
        this.fromView.setTag(null);
        this.toLayout.setTag(null);
        this.toView.setTag(null);
        this.dateLayout.setTag(null);
        // Registers the toolbar as a binding contained in this one.
        setContainedBinding(toolbar);
        this.typeLayout.setTag(null);
        this.stateLayout.setTag(null);
        setRootTag(root);
        // Sets bit 8, so the first pass wires the clicks, fills the texts and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setParams(TransferParams params) {
        this.mParams = params;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String inputWarehouse = null;
        String billNo = null;
        String handlerName = null;
        String output = null;
        String beginDate = null;
        Integer status = null;
        String dateEnd = null;
        String statusName = null;
        String comment = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ClickListenerWrapper onClickWrapper = null;
        TransferParams params = this.mParams;

        // Mask 0xa means the listener changed or everything was invalidated. A null listener
        // leaves onClickWrapper null, so the rows end up with no click listener.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (clickListener != null) {

                if (this.clickWrapper == null) {
                    this.clickWrapper = new ClickListenerWrapper();
                }
                onClickWrapper = this.clickWrapper.setDelegate(clickListener);
            }

        }

        // Mask 0xc means the params changed or everything was invalidated; with null params every
        // text and the status stay null.
        if ((dirtyFlags & 0xcL) != 0L) {

            if (params != null) {
                inputWarehouse = params.inputWarehouseName;
                billNo = params.billNo;
                handlerName = params.handlerName;
                output = params.warehouseName;
                beginDate = params.dateBegin;
                status = params.status;
                dateEnd = params.dateEnd;
                comment = params.comment;
            }
            // BillStatusFormatter turns the status integer into display text; it is called even
            // when status is null.
            statusName = BillStatusFormatter.getStatusName(status);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            this.fromLayout.setOnClickListener(onClickWrapper);
            this.billNoLayout.setOnClickListener(onClickWrapper);
            this.fromView.setOnClickListener(onClickWrapper);
            this.toLayout.setOnClickListener(onClickWrapper);
            this.toView.setOnClickListener(onClickWrapper);
            this.dateLayout.setOnClickListener(onClickWrapper);
            // The toolbar gets the listener itself, not the wrapper.
            this.toolbar.setClickHandler(clickListener);
            this.typeLayout.setOnClickListener(onClickWrapper);
            this.stateLayout.setOnClickListener(onClickWrapper);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindings.setTextIfChanged(this.inputWarehouseText, inputWarehouse);
            TextViewBindings.setTextIfChanged(this.warehouseText, output);
            TextViewBindings.setTextIfChanged(this.billNoEdit, billNo);
            TextViewBindings.setTextIfChanged(this.commentEdit, comment);
            TextViewBindings.setTextIfChanged(this.dateBeginText, beginDate);
            TextViewBindings.setTextIfChanged(this.dateEndText, dateEnd);
            TextViewBindings.setTextIfChanged(this.statusText, statusName);
            TextViewBindings.setTextIfChanged(this.handlerText, handlerName);

        }

        // The watchers are added only on a full invalidate, which in this code means once, from
        // the constructor. They read whatever mParams holds at the moment the text changes.
        if ((dirtyFlags & 0x8L) != 0L) {

            TextViewBindings.bindTextWatcher(this.billNoEdit
                    , null
                    , null
                    , null
                    , billNoWatcher);
            TextViewBindings.bindTextWatcher(this.commentEdit
                    , null
                    , null
                    , null
                    , commentWatcher);
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.search_filter));
        }

        // Runs the toolbar's pending bindings on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, but masks 0xa and 0xc both include bit 8, so
            // the pass still covers both clicks and params.
            dirtyFlags = 8;
        }
        // The toolbar is invalidated as well, so its own views rebind along with the form.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Two-way write-back: each edit in the bill number box is copied into mParams.billNo; with no
     * params set, the edit stays only in the view. Field initializers run before the constructor
     * body, so this watcher already exists when invalidateAll schedules the first pass.
     */
    private InverseBindingListener billNoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String billNo = TextViewBindings.getTextString(billNoEdit);

            TransferParams params1 = mParams;
            boolean nullableParam = (params1 != null);
            if (nullableParam) {
                params1.billNo = billNo;
            }
        }
    };

    /**
     * The same write-back for the comment box, into mParams.comment.
     */
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String comment = TextViewBindings.getTextString(commentEdit);

            TransferParams params1 = mParams;
            boolean nullableParam = (params1 != null);
            if (nullableParam) {
                params1.comment = comment;
            }
        }
    };

    /**
     * Lets the form keep one listener object while its delegate changes. setDelegate returns null
     * for a null listener, so the caller clears the views' listeners instead of attaching an empty
     * wrapper.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickListenerWrapper setDelegate(View.OnClickListener listener) {
            this.delegate = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}
