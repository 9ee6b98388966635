/*
 * Binds a printer setting row to a RenveMexEntity in both directions. executeBindings copies the
 * entity's printer IP and port into two EditTexts, and text watchers write edits back through the
 * inverse listeners. One click handler, wrapped in a reusable DelegatingClickListener, goes to the
 * title, status and action views. Setters mark bits 0x1 (entity) and 0x2 (click handler) and
 * request a rebind. Only invalidateAll's 0x4 bit installs the watchers, so write-back starts once
 * the first bind after construction has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.RenveMexEntity;

public class PrinterSettingBinding extends RenveMexItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views that have ids but no expressions. They are cast and passed to
        // the superclass constructor.
        sViewsWithIds.put(R.id.line_bottom, 6);
        sViewsWithIds.put(R.id.titleTV, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final EditText printerIpET;
    @NonNull
    private final EditText printerPortET;
    /**
     * Created on the first bind that has a non-null handler, then reused across later rebinds.
     */
    private DelegatingClickListener delegating;
    // writes the edited IP back into the bound printer
    private InverseBindingListener printerIpListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. If no entity is bound, the edit is dropped rather
            // than stored.
            String printerIp = TextViewBindingAdapter.getTextString(printerIpET);
            RenveMexEntity renveMex = mRenveMex;
            if (renveMex != null) {
                renveMex.setPrinterIp(printerIp);
            }
        }
    };
    // writes the edited port back into the bound printer
    private InverseBindingListener printerPortListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String printerPort = TextViewBindingAdapter.getTextString(printerPortET);
            RenveMexEntity renveMex = mRenveMex;
            if (renveMex != null) {
                renveMex.setPrinterPort(printerPort);
            }
        }
    };
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrinterSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrinterSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.printerIpET = (EditText) bindings[2];
        this.printerIpET.setTag(null);
        this.printerPortET = (EditText) bindings[3];
        this.printerPortET.setTag(null);
        this.statusText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRenveMex(@Nullable RenveMexEntity renveMex) {
        this.mRenveMex = renveMex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenveMexEntity renveMex = this.mRenveMex;
        View.OnClickListener ClickHandler = this.mClickHandler;
        String renveMexPrinterPort = null;
        String renveMexPrinterIp = null;
        DelegatingClickListener clickHandlerListener = null;

        // Mask 0x5 covers an entity change or a full rebind. A null entity leaves both strings
        // null, which clears the fields.
        if ((dirtyFlags & 0x5L) != 0 && renveMex != null) {
                renveMexPrinterPort = renveMex.getPrinterPort();
                renveMexPrinterIp = renveMex.getPrinterIp();
        }
        // With a null handler, clickHandlerListener stays null and the three views below lose
        // their listener.
        if ((dirtyFlags & 0x6L) != 0 && ClickHandler != null) {
                DelegatingClickListener cachedListener = this.delegating;
                if (cachedListener == null) {
                        cachedListener = new DelegatingClickListener();
                        this.delegating = cachedListener;
                }
                // setListener returns the wrapper itself when given a listener, so the same object
                // stays attached while its target changes.
                clickHandlerListener = cachedListener.setListener(ClickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setOnClickListener(clickHandlerListener);
            this.statusText.setOnClickListener(clickHandlerListener);
            this.actionLayout.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves a field alone when its content already
            // matches. This keeps a watcher's write-back from triggering another set.
            TextViewBindingAdapter.setText(this.printerIpET, renveMexPrinterIp);
            TextViewBindingAdapter.setText(this.printerPortET, renveMexPrinterPort);
        }
        // Watchers are installed only on a full rebind. Passing null for the three plain callbacks
        // leaves only the inverse listener, which runs after each text change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.printerIpET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, printerIpListener);
            TextViewBindingAdapter.setTextWatcher(this.printerPortET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, printerPortListener);
        }
    }

    public static class DelegatingClickListener implements View.OnClickListener {

        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            // Forwards the click to whichever listener was set last.
            this.listener.onClick(view);
        }

        public DelegatingClickListener setListener(View.OnClickListener listener){
            this.listener = listener;
            // Returning null for a null listener lets the caller clear a view's listener instead
            // of attaching a wrapper with no target.
            return listener == null ? null : this;
        }
    }
}
