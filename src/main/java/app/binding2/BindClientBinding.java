/*
 * Binds a fan record to a detail screen that has an included toolbar, with two-way binding for the
 * address-book name and the customer name. The setters for the fan and for the click handler set
 * separate dirty bits, so each input rewrites only its own views. executeBindings writes the fan's
 * fields to the views and sends the click handler to both the detail container and the toolbar. On
 * a full rebind it also attaches text watchers that push edits back into the fan. This binding
 * drives the toolbar's pending state, invalidation and execution, so both update in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansBean;

import ui.binding.TextViewBindings;

public class BindClientBinding extends FansDetailFragmentBinding {

    /**
     * Eleven binding slots; the toolbar layout is included into the root at slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCL, 8);
        sViewsWithIds.put(R.id.imageIV, 9);
        sViewsWithIds.put(R.id.detailLL, 10);
    }

    // views
    private final android.widget.TextView mobileTV;
    private final android.widget.LinearLayout detailLayout;
    private final android.widget.EditText addressBookET;
    private final android.widget.TextView customerNameTV;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressBookNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressBookName = TextViewBindings.getTextString(BindClientBinding.this.addressBookET);
            FansBean fans = BindClientBinding.this.fans;
            if (fans != null) {
                fans.setAddressBookName(addressBookName);
            }
        }
    };
    /**
     * Does the same for the customer-name field, which is typed as a TextView but watched in the
     * same way.
     */
    private InverseBindingListener customerNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String customerName = TextViewBindings.getTextString(BindClientBinding.this.customerNameTV);
            FansBean fans = BindClientBinding.this.fans;
            if (fans != null) {
                fans.setCustomerName(customerName);
            }
        }
    };
    // runtime
    private ClickListenerWrapper clickListenerWrapper;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BindClientBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BindClientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (ToolbarBinding) bindings[7]
        );
        this.detailContainer.setTag(null);
        this.detailRoot.setTag(null);
        this.mobileTV = (android.widget.TextView) bindings[2];
        this.mobileTV.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[3];
        this.detailLayout.setTag(null);
        this.addressBookET = (android.widget.EditText) bindings[4];
        this.addressBookET.setTag(null);
        this.customerNameTV = (android.widget.TextView) bindings[6];
        this.customerNameTV.setTag(null);
        this.nameText.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFans(FansBean Fans) {
        this.fans = Fans;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FansBean fans = this.fans;
        View.OnClickListener clickHandler = this.clickHandler;
        String fansAddressBookName = null;
        String fansCustomerName = null;
        String fansNickName = null;
        String fansMobile = null;
        // Mask 0xa means the fan changed or a full rebind; mask 0xc below means the handler
        // changed or a full rebind. For example, setFans alone gives 0x2, which passes 0xa but
        // neither 0xc nor 0x8.
        long a2 = dirtyFlags & 0xaL;
        if (a2 != 0 && fans != null) {
            fansAddressBookName = fans.getAddressBookName();
            fansCustomerName = fans.getCustomerName();
            fansNickName = fans.getNickName();
            fansMobile = fans.getMobile();
        }
        android.view.View.OnClickListener clickHandlerToolbaRoot = null;
        long a1 = dirtyFlags & 0xcL;
        // With a null handler the wrapper is skipped and the container's listener is set to null,
        // clearing taps there; the toolbar still receives the null handler directly.
        if (a1 != 0 && clickHandler != null) {
            ClickListenerWrapper wrapper__ = clickListenerWrapper;
            if (wrapper__ == null) {
                wrapper__ = new ClickListenerWrapper();
                clickListenerWrapper = wrapper__;
            }
            clickHandlerToolbaRoot = wrapper__.wrap(clickHandler);
        }
        if (a1 != 0) {
            this.detailContainer.setOnClickListener(clickHandlerToolbaRoot);
            this.toolbarBinding.setClickHandler(clickHandler);
        }
        if (a2 != 0) {
            TextViewBindings.setTextIfChanged(this.mobileTV, fansMobile);
            TextViewBindings.setTextIfChanged(this.addressBookET, fansAddressBookName);
            TextViewBindings.setTextIfChanged(this.customerNameTV, fansCustomerName);
            TextViewBindings.setTextIfChanged(this.nameText, fansNickName);
        }
        long a3 = dirtyFlags & 0x8L;
        // Watchers and toolbar texts are set only on a full rebind, after the text writes above in
        // the same pass.
        if (a3 != 0) {
            TextViewBindings
                    .bindTextWatcher(addressBookET, (null), null, null, addressBookNameCallback);
            TextViewBindings
                    .bindTextWatcher(customerNameTV, (null), null, null, customerNameCallback);
            this.toolbarBinding.setRightText(getRoot().getResources().getString(R.string.bind_client));
            this.toolbarBinding.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        // Runs the toolbar's own pending bindings now, so the handler and texts set on it above
        // apply in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar has work left.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Also marks the toolbar fully dirty, so its views are rewritten together with this
        // binding's.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks to a delegate that can be replaced. wrap returns null for a null handler, so
     * a caller that passes null ends up setting no listener.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {

        private View.OnClickListener delegate;

        public ClickListenerWrapper wrap(View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
