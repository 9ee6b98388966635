/*
 * Binds a screen that has a done label, a title row and an included toolbar to a single click
 * listener. Bit 0x2 marks a new listener and 0x4 a full invalidation. For either bit,
 * executeBindings wires the listener. Only on a full invalidation does it set the toolbar's right
 * text from R.string.done, and it then flushes the toolbar binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public class TitleDoneBinding extends IndustryDoneFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES_OBJ;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private final ConstraintLayout rootView;

    private long dirtyFlags = -1L;

    static
    {
        INCLUDES_OBJ = new IncludedLayouts(4);
        // The toolbar included under the root is stored at index 2; titleLL has no expression and
        // is found by id at index 3.
        INCLUDES_OBJ.setIncludes(0, new String[] {
                        "toolbar"}, new int[] {
                        2}, new int[] {
                        R.layout.toolbar}
        );
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.titleLL, 3);
    }

    public TitleDoneBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES_OBJ, VIEWS_WITH_IDS));
    }

    private TitleDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (LinearLayout) bindings[3]
                 , (ToolbarBinding) bindings[2]
        );
        // The root is kept here because the superclass takes no parameter for it.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.doneText.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {

            // 0x4 is in both masks of executeBindings, so it refreshes both the listener and the
            // toolbar text.
            dirtyFlags = 0x4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        long a1 = dirtyFlags & 6;
        android.view.View.OnClickListener a = null;
        if (a1 != 0L)
        {
            // With a null listener, a stays null and the done label's click listener is cleared;
            // the forwarder is created once and reused.
            if (clickListener != null)
            {
                if (this.mCallback19 == null)
                {
                    mCallback19 = new TitleDoneBinding.ClickForwarder();
                }
                TitleDoneBinding.ClickForwarder clickForwarder = this.mCallback19;
                a = clickForwarder.wrap(clickListener);
            }

            this.doneText.setOnClickListener(a);
            // The toolbar receives the listener itself rather than the forwarder.
            this.toolbar.setClickHandler(clickListener);
        }
        long a2 = dirtyFlags & 4;
        if (a2 != 0L)
        {
            String str = getRoot().getResources().getString(R.string.done);
            this.toolbar.setRightText(str);
        }
        // Flushes the toolbar's pending values in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        synchronized(this)
        {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Forwards clicks to the bound listener; wrap returns null when there is no listener.
    public static class ClickForwarder implements android.view.View.OnClickListener {

        private android.view.View.OnClickListener listener;

        public TitleDoneBinding.ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after wrap returned this forwarder for a non-null listener.
            this.listener.onClick(arg0);
        }
    }

    /**
     * Created lazily in executeBindings and kept across passes.
     */
    private TitleDoneBinding.ClickForwarder mCallback19 = null;

}
