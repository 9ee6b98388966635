/*
 * Binds a bill detail screen's views to a user, a bill entity and a click listener, and drives an
 * included toolbar binding. Each setter stores its value, sets a dirty bit, notifies observers and
 * requests a rebind. executeBindings later takes the bits under the lock, computes only the values
 * whose bits are set and writes them to the views. The bill type decides which row groups are
 * visible and which title and warehouse label appear. This binding and the toolbar child keep
 * separate dirty flags, so invalidation, pending checks and execution are forwarded to the child.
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

import app.bill.BillTypes;
import app.binding.ViewBinder;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import ui.binding.TextViewBindings;

public class BillDetailBinding8 extends PersonFragmentBinding  {

    /**
     * Sized for 30 binding slots; the static block registers the toolbar layout included into slot
     * 28 under the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Lets mapBindings find the view with the id registered below by that id and place it in slot
     * 29.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first rebind that has a listener and then kept, so later listener changes
     * reuse the same delegate object.
     */
    private BillDetailClickDelegate clickDelegate;
    // Dirty bits: 0x2 user, 0x4 bind entity, 0x8 click listener, 0x10 full rebind
    private long dirtyFlags = -1;
    private final LinearLayout headerLayout;
    private final TextView titleText;
    private final LinearLayout detailLayout;
    private final LinearLayout transferLayout;
    private final LinearLayout transferInLayout;
    private final LinearLayout warehouseLayout;
    private final LinearLayout customerLayout;
    private final TextView userNameText;
    private final TextView shopNameText;
    private final TextView deptNameText;

    static {
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {28}, new int[] {com.welbelor.jdxs.R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.welbelor.jdxs.R.id.userNameLL, 29);
    }

    public BillDetailBinding8(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns an array indexed by binding slot,
        // which the private constructor then casts to concrete view types.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, INCLUDES, VIEWS_WITH_IDS));
    }

    private BillDetailBinding8(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot index is fixed by mapBindings, so a cast to the wrong index binds the wrong
        // view or throws ClassCastException.
        super(bindingComponent, view, 1
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ImageView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (ToolbarBinding) bindings[28]
            , (LinearLayout) bindings[29]
            , (ImageView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            );

        // Each bound view's tag is reset to null once its slot has been resolved.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.photoView.setTag(null);
        this.addressView.setTag(null);
        this.emailView.setTag(null);
        this.cardLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[11];
        this.detailLayout.setTag(null);
        this.transferLayout = (LinearLayout) bindings[12];
        this.transferLayout.setTag(null);
        this.transferInLayout = (LinearLayout) bindings[16];
        this.transferInLayout.setTag(null);
        this.warehouseLayout = (LinearLayout) bindings[20];
        this.warehouseLayout.setTag(null);
        this.customerLayout = (LinearLayout) bindings[24];
        this.customerLayout.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        this.shopNameText = (TextView) bindings[6];
        this.shopNameText.setTag(null);
        this.deptNameText = (TextView) bindings[8];
        this.deptNameText.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Attaches the included toolbar binding to this binding as its container.
        setContainedBinding(includeBar);
        this.helpIcon.setTag(null);
        this.helpText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Starts with a full rebind so that every view is written on the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask tested in executeBindings
                // (0x12, 0x14, 0x18 and 0x10), so every view is rewritten.
                dirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately.
        includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included toolbar has any dirty bit set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBindEntity(BillBindEntity BindEntity) {
        // The views change only when executeBindings runs after the requested rebind, not in this
        // setter.
        this.bindEntity = BindEntity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setUser(UserEntity User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass marks
        // bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        UserEntity userEntity = user;
        BillBindEntity billBindEntity = bindEntity;
        View.OnClickListener clickListener = this.clickListener;
        String userHeadImage;
        String userUserName;
        String userShopName;
        String userDeptName;
        // User values are recomputed when the user bit 0x2 or the full-rebind bit is set; a null
        // user leaves all four values null, and those nulls are written to the views.
        if ((dirtyFlags & 0x12L) != 0 && userEntity != null) {
            userHeadImage = userEntity.getHeadImage();
            userUserName = userEntity.getUserName();
            userShopName = userEntity.getShopName();
            userDeptName = userEntity.getDeptName();
        } else {
            userDeptName = null;
            userHeadImage = null;
            userUserName = null;
            userShopName = null;
        }

        String billCustomerName;
        int billType;
        boolean billTypeIs10;
        String warehouseTitle;
        int transferOutVisibility;
        String billInputWarehouseName;
        String billComment;
        String billWarehouseName;
        String billTypeName;
        // Bill values are recomputed on the bind-entity bit 0x4 or a full rebind; a null entity is
        // treated as bill type 0 with null text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (billBindEntity != null) {
                billType = billBindEntity.getBillType();
                billInputWarehouseName = billBindEntity.getInputWarehouseName();
                billComment = billBindEntity.getComment();
                billWarehouseName = billBindEntity.getWarehouseName();
                billCustomerName = billBindEntity.getCustomerName();
            } else {
                billCustomerName = null;
                billType = 0;
                billInputWarehouseName = null;
                billComment = null;
                billWarehouseName = null;
            }
            // Type 44 gives transferOutVisibility VISIBLE and the transfer-out warehouse label;
            // type 20 gives transfer-out GONE, and through the 0x200 bit below, detail VISIBLE.
            billTypeIs10 = billType == 10;
            boolean isTransferOut = billType == 44;
            billTypeName = BillTypes.billTypeName(billType);
            // These higher bits record which branch was taken; they exist only in the local copy
            // and are never stored back into the field.
            if (billTypeIs10) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (isTransferOut) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            // The label is resolved through footerText's resources, and footerText is also the
            // view it is written to below.
            warehouseTitle = this.footerText.getResources()
                    .getString(isTransferOut ? com.welbelor.jdxs.R.string.bill_transfer_out_warehouse
                    : com.welbelor.jdxs.R.string.warehouse);
            transferOutVisibility = isTransferOut ? View.VISIBLE : View.GONE;
        } else {
            billCustomerName = null;
            billTypeIs10 = false;
            // These defaults are never written, because the views are updated under the same 0x14
            // mask that chose this branch.
            transferOutVisibility = 0;
            billType = 0;
            warehouseTitle = null;
            billInputWarehouseName = null;
            billComment = null;
            billWarehouseName = null;
            billTypeName = null;
        }

        BillDetailClickDelegate clickDelegateValue;
        // A listener is wrapped only on the listener bit 0x8 or a full rebind; with a null
        // listener every view below gets a null click listener.
        if ((dirtyFlags & 0x18L) != 0 && clickListener != null) {
            BillDetailClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new BillDetailClickDelegate();
                this.clickDelegate = delegate;
            }
            // For a non-null listener setDelegate returns the delegate itself, so the one object
            // is handed to every view below.
            clickDelegateValue = delegate.setDelegate(clickListener);
        } else {
            clickDelegateValue = null;
        }

        // 0x200 is set above only for a type other than 10, so type 20 is recognised only in a
        // pass that ran the bill branch; in other passes billType is 0 and this is false.
        boolean billTypeIs20 = (dirtyFlags & 0x200L) != 0 && billType == 20;
        int detailVisibility;
        if ((dirtyFlags & 0x14L) != 0) {
            // Detail rows are shown for type 10 or 20 and set GONE for any other type, including 0
            // from a null entity.
            boolean showDetail = billTypeIs10 || billTypeIs20;
            if (showDetail) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            detailVisibility = showDetail ? View.VISIBLE : View.GONE;
        } else {
            detailVisibility = 0;
        }

        // All clickable views share the delegate, while the toolbar binding receives the raw
        // listener through its own setter.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setOnClickListener(clickDelegateValue);
            this.avatarView.setOnClickListener(clickDelegateValue);
            this.nameView.setOnClickListener(clickDelegateValue);
            this.phoneView.setOnClickListener(clickDelegateValue);
            this.photoView.setOnClickListener(clickDelegateValue);
            this.addressView.setOnClickListener(clickDelegateValue);
            this.emailView.setOnClickListener(clickDelegateValue);
            this.contentLayout.setOnClickListener(clickDelegateValue);
            this.rightIcon.setOnClickListener(clickDelegateValue);
            this.leftText.setOnClickListener(clickDelegateValue);
            this.rightText.setOnClickListener(clickDelegateValue);
            this.topLayout.setOnClickListener(clickDelegateValue);
            this.bottomLayout.setOnClickListener(clickDelegateValue);
            this.includeBar.setClickHandler(clickListener);
            this.helpIcon.setOnClickListener(clickDelegateValue);
            this.helpText.setOnClickListener(clickDelegateValue);
            this.footerText.setOnClickListener(clickDelegateValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, billCustomerName);
            TextViewBindings.setTextIfChanged(this.addressView, billComment);
            TextViewBindings.setTextIfChanged(this.leftText, billInputWarehouseName);
            TextViewBindings.setTextIfChanged(this.titleText, billTypeName);
            // Type 10 or 20 shows the two transfer rows; type 44 shows the warehouse and customer
            // rows.
            this.transferLayout.setVisibility(detailVisibility);
            this.transferInLayout.setVisibility(detailVisibility);
            this.warehouseLayout.setVisibility(transferOutVisibility);
            this.customerLayout.setVisibility(transferOutVisibility);
            TextViewBindings.setTextIfChanged(this.helpText, billWarehouseName);
            TextViewBindings.setTextIfChanged(this.footerText, warehouseTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The avatar is loaded through ViewBinder from the user's head image value, which is
            // null when no user is set.
            ViewBinder.loadBlueHeader(this.leftIcon, userHeadImage);
            TextViewBindings.setTextIfChanged(this.userNameText, userUserName);
            TextViewBindings.setTextIfChanged(this.shopNameText, userShopName);
            TextViewBindings.setTextIfChanged(this.deptNameText, userDeptName);
        }
        // This toolbar text is set only on a full rebind, because no setter here changes it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeBar.setRightText(getRoot().getResources().getString(com.welbelor.jdxs.R.string.person_setting));
        }
        // Runs the toolbar's own pending bindings after its setters were called earlier in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    // Forwards clicks to the bound listener; the instance is reused across rebinds.
    public static class BillDetailClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null listener, so views are left with no listener instead of a
         * delegate holding null.
         */
        public BillDetailClickDelegate setDelegate(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener held when the click happens, so a later setDelegate call
            // redirects clicks on views already wired to this instance.
            this.value.onClick(view);
        }
    }
}
