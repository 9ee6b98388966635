/*
 * Binds the search bar's click handler to two views, emptyView and clearIcon, through one reused
 * delegate. setClickHandler sets bit 1 and invalidateAll sets bit 2, each under the object lock
 * and followed by a rebind request. executeBindings takes and clears the bits and reattaches both
 * listeners when either bit is set. The other views in the layout are found by id and handed to
 * the base binding, which this class never updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class SearchBarBinding extends HomeSearchFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ClickDelegate clickDelegate;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with bit 2.
     */
    private long dirtyFlags = -1;

    static {
        // Maps five views by id into slots 3 to 7; slots 0 to 2 are found without this table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.searchIV, 3);
        sViewsWithIds.put(R.id.autoCompleteTV, 4);
        sViewsWithIds.put(R.id.lineTV, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
    }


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
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 3 joins the handler bit and the full-refresh bit. Example: after only
        // setClickHandler, j is 1 and 1 & 3 = 1, so the listeners are reattached.
        if ((j & 3) != 0 && onClickListener != null) {
            ClickDelegate clickDelegate3 = this.clickDelegate;
            if (clickDelegate3 == null) {
                clickDelegate3 = new ClickDelegate();
                this.clickDelegate = clickDelegate3;
            }
            // Keeps a single delegate and only swaps its target. A null handler yields null, and
            // both views then lose their listener.
            clickDelegate2 = clickDelegate3.setListener(onClickListener);
        }
        if ((j & 3) != 0) {
            this.emptyView.setOnClickListener(clickDelegate2);
            this.clearIcon.setOnClickListener(clickDelegate2);
        }
    }

    /**
     * Passes each click on to the handler last set through setListener.
     */
    public static class ClickDelegate implements View.OnClickListener {

        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }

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
            // Returns true while any bit waits for the next pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so a full refresh always reattaches both listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
        // Maps eight slots: the root, emptyView and clearIcon, plus the five views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatAutoCompleteTextView) objArr[4], (TextView) objArr[2],
                (ConstraintLayout) objArr[0], (View) objArr[5], (LinearLayout) objArr[7], (ImageView) objArr[1],
                (ImageView) objArr[3], (TextView) objArr[6]);
        // Only the views this class binds, and the root, have their mapping tags cleared.
        this.emptyView.setTag(null);
        this.contentLayout.setTag(null);
        this.clearIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
