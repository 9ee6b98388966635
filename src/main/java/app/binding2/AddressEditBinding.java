/*
 * Binds the address-edit screen's views to a ReceivingAddress, a default-selected flag and a click
 * listener, and copies text typed into three EditTexts back into that address. Each setter stores
 * its value, ORs its bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits in one locked step and refreshes only the views
 * whose mask matches. Bit 0x10 marks a full pass, set by invalidateAll, and is part of every mask,
 * so a full pass refreshes everything. A full pass also attaches the text watchers and toolbar
 * texts, which only it handles. The included toolbar binding is invalidated, checked for pending
 * work and executed together with this one.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.contact.ReceivingAddress;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class AddressEditBinding extends AddressFragmentBinding {
    /**
     * Declares one included layout at binding slot 1: the "toolbar" layout, whose binding lands in
     * slot 17 of the 24-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, and the constructor's closing invalidateAll replaces it with 0x10
     * alone. The bits in use are 0x2 for the default flag, 0x4 for the address, 0x8 for the click
     * listener and 0x10 for a full pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
                new String[]{"toolbar"},
                new int[]{17},
                new int[]{R.layout.toolbar});
        // Maps views that have an id but no binding expression to slots 14 to 23, so mapBindings
        // can find them and the private constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.row1LL, 18);
        sViewsWithIds.put(R.id.row2LL, 19);
        sViewsWithIds.put(R.id.areaTV, 20);
        sViewsWithIds.put(R.id.row4LL, 21);
        sViewsWithIds.put(R.id.aiTitleLL, 22);
        sViewsWithIds.put(R.id.stringAddressET, 23);
    }

    private final TextView defaultTV;
    private final EditText consigneeET;
    private final EditText addressET;
    private final ImageView selectIcon;
    private final ConstraintLayout rootLayout;
    /**
     * Holds one wrapper per binding, created for the first non-null listener and re-pointed by
     * wrap on later changes, so the five views keep sharing the same instance.
     */
    private AddressClickListener mClickWrapper;

    public AddressEditBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 24 bound views under root by slot, including the included toolbar and the
        // id-only views listed in sViewsWithIds, and hands them to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAddress(ReceivingAddress address) {
        this.mAddress = address;
        // This lock pairs with the one in executeBindings, so a bit set here is either read by the
        // running pass or left for the next one, and never cleared unread.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setDefaultSelected(boolean defaultSelected) {
        this.mDefaultSelected = defaultSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Reverse binding for the consignee field: it reads the field's text and stores it in
     * mAddress.consignee, and drops the edit when no address is set.
     */
    private InverseBindingListener consigneeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(consigneeET);
            boolean modelJavaLangObjectNull = false;
            ReceivingAddress model = mAddress;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.consignee = textString;
            }
        }
    };
    private InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(addressET);
            boolean modelJavaLangObjectNull = false;
            ReceivingAddress model = mAddress;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.address = textString;
            }
        }
    };
    /**
     * Despite its field name, nameInput feeds mAddress.tel here, and with a null address the typed
     * text is not stored.
     */
    private InverseBindingListener telWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(nameInput);
            boolean modelJavaLangObjectNull = false;
            ReceivingAddress model = mAddress;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.tel = textString;
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String consignee;
        String address;
        String tel;
        AddressClickListener addressClickListener = null;

        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // marks a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean defaultSelected = this.mDefaultSelected;
        ReceivingAddress model = this.mAddress;
        View.OnClickListener clickListener = this.mClickListener;
        int defaultTextColor = 0;
        Drawable defaultDrawable = null;

        consignee = null;
        address = null;
        tel = null;


        // Runs when the default flag changed (0x2) or on a full pass (0x10); for flags 0x10, 0x10
        // & 0x12 = 0x10, which is non-zero. true picks ic_selected and the app_theme color, and
        // false picks ic_select_box and text_hint.
        if ((dirtyFlags & 0x12L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= defaultSelected ? 0x40L : 0x20L;
                dirtyFlags |= defaultSelected ? 0x100L : 0x80L;
            }


            defaultDrawable =
                    AppCompatResources.getDrawable(selectIcon.getContext(), defaultSelected
                            ? R.drawable.ic_selected
                            : R.drawable.ic_select_box);


            defaultTextColor = defaultSelected
                    ? ViewDataBinding.getColorFromResource(defaultTV, R.color.app_theme)
                    : ViewDataBinding.getColorFromResource(defaultTV, R.color.text_hint);
        }
        // A null model leaves all three strings null, and those nulls are what the three text
        // fields receive below.
        if ((dirtyFlags & 0x14L) != 0) {
            consignee = model != null ? model.consignee : null;
            address = model != null ? model.address : null;
            tel = model != null ? model.tel : null;
        }

        // With a null listener the wrapper is left untouched and the five views get null, so they
        // stop forwarding clicks. The toolbar receives the raw listener, null included.
        if ((dirtyFlags & 0x18L) != 0) {

            if (clickListener != null) {
                addressClickListener = mClickWrapper;
                if (addressClickListener == null) {
                    addressClickListener = new AddressClickListener();
                    mClickWrapper = addressClickListener;
                }
                addressClickListener = addressClickListener.wrap(clickListener);
            }


            this.defaultLayout.setOnClickListener(addressClickListener);
            this.defaultText.setOnClickListener(addressClickListener);
            this.addressText.setOnClickListener(addressClickListener);
            this.regionRow.setOnClickListener(addressClickListener);
            this.locationIcon.setOnClickListener(addressClickListener);
            this.toolbar.setClickHandler(clickListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, defaultDrawable);
            this.defaultTV.setTextColor(defaultTextColor);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindings.setTextIfChanged(this.consigneeET, consignee);
            TextViewBindings.setTextIfChanged(this.addressET, address);
            TextViewBindings.setTextIfChanged(this.nameInput, tel);
        }
        // text changed
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full pass (0x10), that is after invalidateAll, not
            // on each address change.
            TextViewBindings.bindTextWatcher(consigneeET, null, null, null, consigneeWatcher);

            TextViewBindings.bindTextWatcher(addressET, null, null, null, addressWatcher);

            TextViewBindings.bindTextWatcher(nameInput, null, null, null, telWatcher);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The toolbar's right text is R.string.new_address and its left text R.string.save,
            // and both are set only on a full pass.
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.new_address));
            this.toolbar.setLeftText(getRoot().getResources().getString(R.string.save));
        }

        // Runs the included toolbar binding's own pending work after this binding's, so values
        // handed to it above take effect in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work while the included toolbar still has some, even when this
        // binding's own flags are clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 already matches every mask in executeBindings
            // and other pending bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the layout's binding order from mapBindings: slot 0 is the
        // NestedScrollView root and slot 17 is the included ToolbarBinding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[16]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[20]
                , (EditText) bindings[23]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[4]
                , (EditText) bindings[3]
                , (ToolbarBinding) bindings[17]
        );

        // Clears the layout tags that mapBindings used to locate each view.
        this.container.setTag(null);
        this.addressLayout.setTag(null);
        this.defaultLayout.setTag(null);
        this.defaultText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.selectIcon = (ImageView) bindings[12];
        this.selectIcon.setTag(null);
        this.defaultTV = (TextView) bindings[13];
        this.defaultTV.setTag(null);

        this.consigneeET = (EditText) bindings[5];
        this.consigneeET.setTag(null);
        this.addressET = (EditText) bindings[7];
        this.addressET.setTag(null);
        this.scrollView.setTag(null);
        this.addressText.setTag(null);
        this.nameInput.setTag(null);
        this.regionRow.setTag(null);
        this.locationIcon.setTag(null);

        // Registers the toolbar as a child binding before invalidateAll, so the first full pass
        // covers it too.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reusable click wrapper that forwards clicks to the current delegate.
     */
    public static class AddressClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Stores the delegate and returns this, or returns null when value is null so that callers
         * install no listener at all.
         */
        public AddressClickListener wrap(final View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to whatever delegate the most recent wrap call stored.
            this.delegate.onClick(view);
        }
    }
}
