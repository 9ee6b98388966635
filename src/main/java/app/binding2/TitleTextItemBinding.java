/*
 * Routes one click handler to the title, left and right views through a reused delegate.
 * setClickHandler sets bit 1 and invalidateAll sets bit 2, each under the object lock and followed
 * by a rebind request. executeBindings takes and clears the bits and reattaches all three
 * listeners when either bit is set. The divider and text views are found by id and passed to the
 * base binding, and no pass updates them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class TitleTextItemBinding extends ActionBarBinding {

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        ClickDelegate clickDelegate2 = null;
        // Reads and resets the bits in one locked step, so a handler set during the pass triggers
        // another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 3 covers the handler bit and the full-refresh bit. A null handler leaves
        // clickDelegate2 null, which removes all three listeners.
        if ((j & 3) != 0 && onClickListener != null) {
            ClickDelegate clickDelegate3 = this.clickDelegate;
            if (clickDelegate3 == null) {
                clickDelegate3 = new ClickDelegate();
                this.clickDelegate = clickDelegate3;
            }
            // The stored delegate is reused, and only its target handler is replaced.
            clickDelegate2 = clickDelegate3.setListener(onClickListener);
        }
        if ((j & 3) != 0) {
            this.titleView.setOnClickListener(clickDelegate2);
            this.leftView.setOnClickListener(clickDelegate2);
            this.rightView.setOnClickListener(clickDelegate2);
        }
    }

    /**
     * Passes each click on to the handler last given to setListener.
     */
    public static class ClickDelegate implements View.OnClickListener {

        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }

        /**
         * Returns null for a null handler, so the caller clears the views' listeners instead of
         * attaching a delegate with no target.
         */
        public ClickDelegate setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so a full refresh reattaches every listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ClickDelegate clickDelegate;
    private long dirtyFlags = -1;
    /**
     * The root layout is held only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    static {
        // Maps the divider and text views by id into slots 4 to 8; slots 0 to 3 are the root and
        // the three clickable views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.line_bottom, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.textTV, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.line2, 8);
    }

    public TitleTextItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps nine slots, which the private constructor casts and passes to the base binding in
        // its expected order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private TitleTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1], (View) objArr[7], (View) objArr[8], (View) objArr[4],
                (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[5]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.leftView.setTag(null);
        this.rightView.setTag(null);
        setRootTag(view);
        // Requests the first full pass, which attaches the listeners once a handler has been set.
        invalidateAll();
    }
}
