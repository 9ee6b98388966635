/*
 * Concrete binding for a store settings form. Three EditTexts show a StoreBean's name, address and
 * comment, and edits flow back into that bean through inverse binding listeners. Five views share
 * one click wrapper around the click handler, and two contained bindings, actionBar and toolbar,
 * are invalidated, checked and executed together with this one. Setters mark dirty bits and
 * request a rebind. executeBindings reads the store's strings only when the store bit or the
 * full-rebind bit is set, and it attaches the text watchers and action bar labels only on a full
 * rebind.
 */
package app.binding2;

import android.view.View;

import com.welbelor.jdxs.R;

public class StoreSettingBinding extends StoreFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total. The view in slot 0 includes the toolbar layout as slot 11, and
        // the view in slot 10 includes product_create_image_item as slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(10, 
            new String[] {"product_create_image_item"},
            new int[] {12},
            new int[] {R.layout.product_create_image_item});
        // Slots 13 and 14 are looked up by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.areaTV, 14);
    }
    private final android.widget.LinearLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView6;
    private final android.widget.EditText mboundView9;
    /**
     * Shared wrapper for the five clickable views. It is created lazily, on the first pass with a
     * non-null handler.
     */
    private app.binding2.StoreSettingBinding.StoreClickListener mAndroidViewViewOnClickListener;
    // write edited text back into the store bean
    private androidx.databinding.InverseBindingListener storeNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the name field's current text. If no store is set, the edit is dropped rather
            // than kept for later. Writing to the bean here sets no dirty bit and requests no
            // rebind.
            java.lang.String callbackArg_0 = ui.binding.TextViewBindings.getTextString(mboundView3);
            com.welbelor.jdxs.bean.system.StoreBean store = StoreSettingBinding.this.store;
            boolean storeNotNull = (store) != (null);
            if (storeNotNull) {
                store.setStoreName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the address field, mboundView6: the text reaches setAddress only
            // while a store is set.
            java.lang.String callbackArg_0 = ui.binding.TextViewBindings.getTextString(mboundView6);
            com.welbelor.jdxs.bean.system.StoreBean store = StoreSettingBinding.this.store;
            boolean storeNotNull = (store) != (null);
            if (storeNotNull) {
                store.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the comment field, mboundView9. store is read at change time, so
            // after setStore any later edits go to the new bean.
            java.lang.String callbackArg_0 = ui.binding.TextViewBindings.getTextString(mboundView9);
            com.welbelor.jdxs.bean.system.StoreBean store = StoreSettingBinding.this.store;
            boolean storeNotNull = (store) != (null);
            if (storeNotNull) {
                store.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public StoreSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StoreSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2. Slot positions must line up with StoreFragmentBinding's
        // constructor, including the included bindings taken from slots 11 and 12.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (app.binding2.BaseImagePickerBinding) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (app.binding2.ToolbarBinding) bindings[11]
            );
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registers a contained binding. executeBindings later runs toolbar and actionBar
        // explicitly through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.formLayout.setTag(null);
        this.logoView.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.actionBar);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit and invalidates both contained bindings, so the
        // first pass fills every text, attaches the watchers and sets the action bar labels.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either contained binding still has dirty state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags drops any pending store or handler bits safely, because the 0x10
            // bit already reruns those sections.
            mDirtyFlags = 0x10L;
        }
        actionBar.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // Bit 0x8 refreshes only the five click listeners and the action bar's click handler, not
        // the texts.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setStore(com.welbelor.jdxs.bean.system.StoreBean Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock, so a setter called during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbelor.jdxs.bean.system.StoreBean store = this.store;
        java.lang.String storeComment = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String storeStoreName = null;
        java.lang.String storeAddress = null;
        app.binding2.StoreSettingBinding.StoreClickListener androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1cL) != 0) {


            // With a null store, the three strings stay null, and those nulls are still pushed to
            // the EditTexts below.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (store != null) {
                        storeComment = store.getComment();
                        storeStoreName = store.getStoreName();
                        storeAddress = store.getAddress();
                    }
            }

                // A null handler leaves the wrapper untouched and the local null, which clears the
                // listeners on all five views below.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (clickHandler != null) {
                        androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new StoreClickListener()) : mAndroidViewViewOnClickListener).setListener(clickHandler);
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerLayout.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
            this.formLayout.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
            this.logoView.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
            this.footerLayout.setOnClickListener(androidViewViewOnClickListenerSetListenerAndroidViewViewOnClickListener);
            // The action bar receives the raw handler, not the shared wrapper.
            this.actionBar.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView3, storeStoreName);
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView6, storeAddress);
            ui.binding.TextViewBindings.setTextIfChanged(this.mboundView9, storeComment);
        }
        // Watchers are attached only on a full rebind, not on every store change. The action bar's
        // right and left labels come from the store_setting and save string resources.
        if ((dirtyFlags & 0x10L) != 0) {
            ui.binding.TextViewBindings.bindTextWatcher(this.mboundView3, null, null, null, storeNameandroidTextAttrChanged);
            ui.binding.TextViewBindings.bindTextWatcher(this.mboundView6, null, null, null, addressandroidTextAttrChanged);
            ui.binding.TextViewBindings.bindTextWatcher(this.mboundView9, null, null, null, commentandroidTextAttrChanged);
            this.actionBar.setRightText(getRoot().getResources().getString(R.string.store_setting));
            this.actionBar.setLeftText(getRoot().getResources().getString(R.string.save));
        }
        // Contained bindings run after this binding's own views are updated, on every pass,
        // whichever bits were dirty.
        executeBindingsOn(actionBar);
        executeBindingsOn(toolbar);
    }
    /**
     * Same forwarding wrapper as the other screens. A null handler makes setListener return null,
     * so a wrapper holding null is never installed by executeBindings.
     */
    public static class StoreClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public app.binding2.StoreSettingBinding.StoreClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // bit 0x4: store, 0x8: clickHandler, 0x10: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
