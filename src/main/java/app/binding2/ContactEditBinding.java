/*
 * Binds a ContactBean, a click handler and a busy flag onto a contact editing layout that embeds
 * an included toolbar binding. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and touches only the views whose mask overlaps them. Bit 0x10 means a full refresh:
 * invalidateAll sets it and every mask tested contains it, so one pass after invalidateAll
 * rewrites everything, including the toolbar's fixed texts. The toolbar is driven by
 * setContainedBinding, by calls forwarded to it, and by an explicit executeBindingsOn at the end
 * of each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ContactBean;

public class ContactEditBinding extends ContactEditFragmentBinding {
    
    /**
     * Slot 0 (the root) includes the toolbar layout, whose binding is stored in slot 8 of the
     * mapped array; 11 is the total slot count and matches the number passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {8}, new int[] {R.layout.toolbar});
        // Views found by id rather than by a binding expression, stored in slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleConstraint, 9);
        sViewsWithIds.put(R.id.contactsHintTV, 10);
    }
    
    private final ConstraintLayout rootLayout;
    private final TextView phoneTV;
    /**
     * Created on the first pass that has a non-null handler and then kept, so rebinding with a new
     * handler only swaps its delegate.
     */
    private DelegatingClickListener clickWrapper;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;
    
    public ContactEditBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11,
                sIncludes, sViewsWithIds));
    }
    
    /**
     * Casts each mapped slot to its view type in the order the superclass constructor takes them,
     * and keeps slot 0 (root) and slot 3 itself. Clearing each view's tag drops the marker the
     * layout used for mapping, and the closing invalidateAll schedules the first full bind.
     */
    private ContactEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (ImageView) bindings[5],
                (TextView) bindings[10],
                (LinearLayout) bindings[4],
                (TextView) bindings[1],
                (RecyclerView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[9],
                (ToolbarBinding) bindings[8]);
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneTV = (TextView) bindings[3];
        this.phoneTV.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setContact(ContactBean contact) {
        this.contact = contact;
        // Bit 0x8 is caught by mask 0x18; taking the lock keeps this OR from racing the
        // read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Bit 0x2 falls inside mask 0x12, which drives both the wrapped view listeners and the
        // toolbar handler.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x14, which drives the two visibility swaps.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        
        // Reads and zeroes the pending bits together, so a setter called during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        final View.OnClickListener clickHandler = this.clickHandler;
        final boolean busy = this.busy;
        final ContactBean contact = this.contact;
        
        DelegatingClickListener wrapper;
        // A null handler leaves wrapper null, so the setOnClickListener calls below clear any
        // listener set earlier.
        if ((dirtyFlags & 0x12L) != 0 && clickHandler != null) {
            DelegatingClickListener listener = clickWrapper;
            if (listener == null) {
                listener = new DelegatingClickListener();
                clickWrapper = listener;
            }
            wrapper = listener.withDelegate(clickHandler);
        } else {
            wrapper = null;
        }
        
        long busyDirt = dirtyFlags & 0x14L;
        int busyVis;
        int idleVis;
        if (busyDirt != 0) {
            if (busyDirt != 0) {
                dirtyFlags |= busy ? 0x40L | 0x100L : 0x20L | 0x80L;
            }
            busyVis = View.INVISIBLE;
            // Example: busy true gives recyclerView VISIBLE and addressText INVISIBLE; busy false
            // reverses them. INVISIBLE rather than GONE keeps each view's space in the layout.
            idleVis = busy ? View.INVISIBLE : View.VISIBLE;
            if (busy) {
                busyVis = View.VISIBLE;
            }
        } else {
            idleVis = 0;
            busyVis = 0;
        }
        
        long contactDirt = dirtyFlags & 0x18L;
        String fullName;
        String phone;
        String firstLetter;
        if (contactDirt != 0) {
            // A null contact binds null into all three text views, clearing them.
            if (contact != null) {
                phone = contact.phone;
                fullName = contact.name;
            } else {
                fullName = null;
                phone = null;
            }
            // Only the first character of the name is kept, e.g. "Alice" becomes "A"; an empty or
            // null name yields null instead of reaching substring.
            if (fullName != null && !fullName.isEmpty()) {
                firstLetter = fullName.substring(0, 1);
            } else {
                firstLetter = null;
            }
        } else {
            phone = null;
            fullName = null;
            firstLetter = null;
        }
        
        if ((dirtyFlags & 0x12L) != 0) {
            this.avatarView.setOnClickListener(wrapper);
            this.contentLayout.setOnClickListener(wrapper);
            this.toolbar.setClickHandler(clickHandler);
        }
        
        if (contactDirt != 0) {
            // nameText receives the first letter, phoneTV the phone number and phoneText the full
            // name.
            TextViewBindings.setTextIfChanged(nameText, firstLetter);
            TextViewBindings.setTextIfChanged(phoneTV, phone);
            TextViewBindings.setTextIfChanged(phoneText, fullName);
        }
        
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setVisibility(busyVis);
            this.addressText.setVisibility(idleVis);
        }
        
        // Runs only on a full refresh, since these texts come from string resources and do not
        // change between passes.
        if ((dirtyFlags & 0x10L) != 0) {
            toolbar.setRightText(getRoot().getResources().getString(R.string.edit_account));
            toolbar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        
        // Runs on every pass so the toolbar applies whatever the forwarded calls above changed.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar alone also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; that is enough because every mask in executeBindings
            // contains 0x10.
            this.mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    
    /** Forwards clicks to the listener given to {@link #withDelegate}. */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;
        
        /**
         * Returns null for a null delegate so the result can go straight to setOnClickListener to
         * clear it; otherwise returns this same instance.
         */
        public DelegatingClickListener withDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }
        
        @Override
        public void onClick(View view) {
            // Calls whichever delegate the latest withDelegate stored.
            this.delegate.onClick(view);
        }
    }
}
