/*
 * Binds a radio-filter row whose only data is a click handler. The handler reaches the left and
 * right text views through one reused RadioClickWrapper. setClickHandler marks bit 0x1 and
 * invalidateAll marks 0x2, and executeBindings acts on either one through mask 0x3.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class FilterRadioBinding extends RadioFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id in slots 3 to 9. Slots 0 to 2 hold the root and the two
        // tagged text views, which makes 10 slots in all.
        sViewsWithIds.put(R.id.line_bottom, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.contentLL, 5);
        sViewsWithIds.put(R.id.filterRG, 6);
        sViewsWithIds.put(R.id.filter1RB, 7);
        sViewsWithIds.put(R.id.filter2RB, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private RadioClickWrapper mCallback;
    /**
     * Bits are 0x1 click handler and 0x2 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FilterRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FilterRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[9]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.leftText.setTag(null);
        // The root is held as a field here rather than passed to the parent constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickHandler = this.clickHandler;
        RadioClickWrapper clickHandlerRadioClickWrapper = null;
        // A null handler leaves the local wrapper null, so both text views lose their click
        // listener. Otherwise the single mCallback instance is created on first use and pointed at
        // the new handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ClickHandler != null) {
                    // read ClickHandler::onClick
                    {
                        RadioClickWrapper clickHandlerRadioClickWrapperTemp = mCallback;
                        if (clickHandlerRadioClickWrapperTemp == null) {
                            clickHandlerRadioClickWrapperTemp = new RadioClickWrapper();
                            mCallback = clickHandlerRadioClickWrapperTemp;
                        }
                        clickHandlerRadioClickWrapper = clickHandlerRadioClickWrapperTemp.setListener(ClickHandler);
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both sides get the same wrapper, so a click on either one reaches the one handler,
            // which receives the clicked view as its argument.
            this.leftText.setOnClickListener(clickHandlerRadioClickWrapper);
            this.rightText.setOnClickListener(clickHandlerRadioClickWrapper);
        }
    }

    // Forwards clicks to the currently bound handler.
    public static class RadioClickWrapper implements View.OnClickListener{
        private View.OnClickListener listener;

        public RadioClickWrapper setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // A null value returns null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
