/*
 * Binds a delivery record, plus sort, keyword and click-listener values, onto a delivery detail
 * form that includes a toolbar layout. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views tied to the bits it found. From the delivery's way and status it
 * works out which row groups are visible and which label strings are used. Nine inverse watchers
 * copy EditText edits back into the current DeliveryBean, so the form and the bean stay linked
 * both ways.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.delivery.DeliveryBean;

import app.delivery.DeliveryWayUtils;

import androidx.appcompat.content.res.AppCompatResources;
/**
 * The view fields written here but not declared here (titleText, optionRow1 and so on), and the
 * variables delivery, keyword, sortField, sortOrder and clickListener, come from
 * DeliveryWayBinding; this class fills them and decides when they are refreshed.
 */
public class DeliveryDetailBinding extends DeliveryWayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 61 matches the slot count passed to mapBindings; root slot 0 contains one include, the
        // toolbar layout, whose binding is placed in slot 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {47}, new int[] {com.welbelor.jdxs.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id are found by that id and stored in slots 44 to 46 and 48 to
        // 60, leaving slot 47 to the toolbar include.
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line1, 44);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line3, 45);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line4, 46);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.headerCL, 48);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.customerTitleTV, 49);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.nestedScrollView, 50);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filterRG, 51);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filter1RB, 52);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filter2RB, 53);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filter3RB, 54);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row3LL, 55);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row4LL, 56);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.row11LL, 57);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.picHintTV, 58);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.imageRV, 59);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.buttonLL, 60);
    }
    // views
    private final EditText carriageEdit;
    /**
     * Its text switches between the take_goods_man and receive_man strings depending on whether
     * the delivery way is 2.
     */
    private final TextView personLabel;
    private final EditText consigneeEdit;
    private final TextView phoneLabel;
    private final EditText consigneePhoneEdit;
    private final EditText consigneeAddressEdit;
    private final EditText licensePlateEdit;
    private final EditText driverEdit;
    private final EditText driverPhoneEdit;
    private final TextView expressCompanyView;
    private final EditText expressNoEdit;
    private final EditText commentEdit;
    /**
     * Shows the name DeliveryWayUtils.getWayName returns for the delivery's way value.
     */
    private final TextView deliveryWayView;
    private final TextView planDateView;
    // listeners
    private DeliveryClickForwarder mClickListenerForwarder;
    // Inverse Binding Event Handlers
    private InverseBindingListener carriageWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's current text and stores it in delivery.carriage; with no delivery
            // bound, nothing is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.carriageEdit);
            // The bean is read from the field at each change, not captured when the watcher is
            // made, so after setDelivery swaps beans the same watcher writes into the new one.
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.carriage = callbackArg_0;
            }
        }
    };
    /**
     * The remaining watchers follow the same pattern, each copying one EditText into one bean
     * field: consignee, consigneePhone, consigneeAddress, licensePlateNumber, driver, driverPhone,
     * expressNo and comment.
     */
    private InverseBindingListener consigneeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.consigneeEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.consignee = callbackArg_0;
            }
        }
    };
    private InverseBindingListener consigneePhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.consigneePhoneEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.consigneePhone = callbackArg_0;
            }
        }
    };
    private InverseBindingListener consigneeAddressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.consigneeAddressEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.consigneeAddress = callbackArg_0;
            }
        }
    };
    private InverseBindingListener licensePlateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.licensePlateEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.licensePlateNumber = callbackArg_0;
            }
        }
    };
    private InverseBindingListener driverWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.driverEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.driver = callbackArg_0;
            }
        }
    };
    private InverseBindingListener driverPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.driverPhoneEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.driverPhone = callbackArg_0;
            }
        }
    };
    private InverseBindingListener expressNoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.expressNoEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.expressNo = callbackArg_0;
            }
        }
    };
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DeliveryDetailBinding.this.commentEdit);
            DeliveryBean delivery = DeliveryDetailBinding.this.delivery;
            if (delivery != null) {
                delivery.comment = callbackArg_0;
            }
        }
    };
    /**
     * Pending-change bits: 0x2 delivery, 0x4 sortOrder, 0x8 sortField, 0x10 clickListener, 0x20
     * keyword and 0x40 full rebind. The -1 start value lasts only until the constructor's
     * invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 61-slot array from the layout tags, the include
     * table and the id table; the private constructor then casts each slot to its view type.
     */
    public DeliveryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private DeliveryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the superclass the root, 1 as its local field count and the slot views in its
        // parameter order. Each slot's view type must match its cast, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[60]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[49]
            , (TextView) bindings[43]
            , (RadioButton) bindings[52]
            , (RadioButton) bindings[53]
            , (RadioButton) bindings[54]
            , (RadioGroup) bindings[51]
            , (ConstraintLayout) bindings[48]
            , (RecyclerView) bindings[59]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[44]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (View) bindings[45]
            , (View) bindings[46]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[36]
            , (NestedScrollView) bindings[50]
            , (TextView) bindings[58]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[42]
            , (ImageView) bindings[39]
            , (ImageView) bindings[16]
            , (ToolbarBinding) bindings[47]
            , (LinearLayout) bindings[4]
            );
        // Clears the tag each bound view carried in the layout once mapBindings has used it to
        // find the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.summaryLayout.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.headerLayout.setTag(null);
        this.optionRow1.setTag(null);
        this.optionRow2.setTag(null);
        this.optionRow3.setTag(null);
        this.optionRow4.setTag(null);
        this.optionRow5.setTag(null);
        this.optionRow6.setTag(null);
        this.optionRow7.setTag(null);
        this.optionRow8.setTag(null);
        this.optionRow9.setTag(null);
        // Views that are bound by this class but not held by the superclass are kept in this
        // class's own final fields.
        this.carriageEdit = (EditText) bindings[10];
        this.carriageEdit.setTag(null);
        this.personLabel = (TextView) bindings[14];
        this.personLabel.setTag(null);
        this.consigneeEdit = (EditText) bindings[15];
        this.consigneeEdit.setTag(null);
        this.phoneLabel = (TextView) bindings[17];
        this.phoneLabel.setTag(null);
        this.consigneePhoneEdit = (EditText) bindings[18];
        this.consigneePhoneEdit.setTag(null);
        this.consigneeAddressEdit = (EditText) bindings[23];
        this.consigneeAddressEdit.setTag(null);
        this.licensePlateEdit = (EditText) bindings[26];
        this.licensePlateEdit.setTag(null);
        this.driverEdit = (EditText) bindings[29];
        this.driverEdit.setTag(null);
        this.driverPhoneEdit = (EditText) bindings[32];
        this.driverPhoneEdit.setTag(null);
        this.expressCompanyView = (TextView) bindings[35];
        this.expressCompanyView.setTag(null);
        this.expressNoEdit = (EditText) bindings[38];
        this.expressNoEdit.setTag(null);
        this.commentEdit = (EditText) bindings[41];
        this.commentEdit.setTag(null);
        this.deliveryWayView = (TextView) bindings[5];
        this.deliveryWayView.setTag(null);
        this.planDateView = (TextView) bindings[8];
        this.planDateView.setTag(null);
        this.optionRow10.setTag(null);
        this.optionRow11.setTag(null);
        this.optionRow12.setTag(null);
        this.optionRow13.setTag(null);
        this.optionRow14.setTag(null);
        this.optionRow15.setTag(null);
        this.optionRow16.setTag(null);
        this.optionRow17.setTag(null);
        this.optionRow18.setTag(null);
        this.optionRow19.setTag(null);
        this.footerText.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        // Links the toolbar binding to this one as a child binding.
        setContainedBinding(this.toolbar);
        this.optionRow20.setTag(null);
        // Ties this binding to its root view so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which installs the watchers and
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this class's own flags; the included toolbar is asked
        // about its own pending work separately.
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
            // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings and
            // alone forces every group of updates plus the one-time watcher and toolbar setup.
            mDirtyFlags = 64L;
        }
        // The toolbar is invalidated too, so its views are redone in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Each setter ORs only its own bit, so several setter calls before the next pass are
            // merged into one rebind that covers all of them.
            mDirtyFlags |= 0x10L;
        }
        // Tells registered property callbacks that this property changed, identified by the id
        // number; requestRebind then schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setKeyword(String Keyword) {
        // The keyword is shown in dateText.
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDelivery(DeliveryBean Delivery) {
        // Only setDelivery (0x2) and invalidateAll (0x40) lead to the delivery views being
        // refreshed; changing fields of the already bound bean in code does not by itself update
        // the form.
        this.delivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setSortField(String SortField) {
        // The sort field is shown in subtitleText.
        this.sortField = SortField;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(String SortOrder) {
        // The sort order is shown in amountText.
        this.sortOrder = SortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs after
        // this point sets fresh bits and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        DeliveryBean delivery = this.delivery;
        String sortOrder = this.sortOrder;
        String sortField = this.sortField;
        View.OnClickListener clickListener = this.clickListener;
        String keyword = this.keyword;
        // 0x42 combines the delivery bit and the full-rebind bit; the delivery-derived texts and
        // visibilities are recomputed only when one of them is set.
        long deliveryDirtyFlags = dirtyFlags & 0x42L;
        String deliveryConsignee;
        String deliveryWayString;
        String deliveryDriver;
        String deliveryPlanDeliveryDate;
        String deliveryConsigneePhone;
        String deliveryConsigneeAddress;
        int deliverTextVisibility;
        int vehicleVisibility;
        String phoneLabelText;
        String personLabelText;
        String deliveryLicensePlateNumber;
        String deliveryExpressCompany;
        String carriage;
        String deliveryExpressNo;
        String areaString;
        String deliveryComment;
        int deliveryInfoVisibility;
        int addressVisibility;
        int expressVisibility;
        String deliveryDriverPhone;
        if (deliveryDirtyFlags != 0L) {
            int deliveryStatus;
            int deliveryWay;
            if (delivery != null) {
                deliveryExpressNo = delivery.expressNo;
                deliveryStatus = delivery.deliveryStatus;
                deliveryDriverPhone = delivery.driverPhone;
                deliveryConsigneePhone = delivery.consigneePhone;
                deliveryPlanDeliveryDate = delivery.planDeliveryDate;
                deliveryDriver = delivery.driver;
                deliveryComment = delivery.comment;
                deliveryExpressCompany = delivery.expressCompany;
                deliveryConsigneeAddress = delivery.consigneeAddress;
                deliveryConsignee = delivery.consignee;
                carriage = delivery.carriage;
                // The area string comes from the bean's getAreaString() and is shown in titleText.
                areaString = delivery.getAreaString();
                deliveryWay = delivery.deliveryWay;
                deliveryLicensePlateNumber = delivery.licensePlateNumber;
            }
            else {
                // With no delivery, way and status both fall back to 0. By the rules below that
                // hides headerLayout, shows footerText and the address rows, uses the receive
                // labels and clears every bean text.
                deliveryWay = 0;
                deliveryDriver = null;
                deliveryComment = null;
                deliveryExpressCompany = null;
                deliveryExpressNo = null;
                deliveryStatus = 0;
                deliveryDriverPhone = null;
                deliveryConsigneePhone = null;
                deliveryPlanDeliveryDate = null;
                deliveryConsigneeAddress = null;
                deliveryConsignee = null;
                areaString = null;
                carriage = null;
                deliveryLicensePlateNumber = null;
            }
            boolean deliveryStatusEquals0 = deliveryStatus == 0;
            boolean deliveryWayNot2 = deliveryWay != 2;
            // getWayName is called for the fallback 0 as well, so deliveryWayView still gets a
            // name when no delivery is bound.
            deliveryWayString = DeliveryWayUtils.getWayName(deliveryWay);
            boolean deliveryWayEquals2 = deliveryWay == 2;
            boolean deliveryWayEquals3 = deliveryWay == 3;
            boolean deliveryWayEquals0 = deliveryWay == 0;
            boolean deliveryWayEquals1 = deliveryWay == 1;
            // Records which branch each test took, but only in the local copy of the flags and
            // never in mDirtyFlags: 0x400 for status 0 and 0x200 otherwise, with similar paired
            // bits for each way test below.
            if (deliveryDirtyFlags != 0L) {
                if (deliveryStatusEquals0) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(deliveryWayNot2) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(deliveryWayEquals2) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(deliveryWayEquals3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(deliveryWayEquals0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(deliveryWayEquals1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Status 0 shows footerText; any other status hides it.
            deliverTextVisibility = (deliveryStatusEquals0) ? View.VISIBLE : View.GONE;
            // Way 2 hides the address rows (optionRow5, optionRow15) and switches both labels to
            // the take_goods_man strings; every other way keeps those rows and uses the receive
            // strings.
            addressVisibility = (deliveryWayNot2) ? View.VISIBLE : View.GONE;
            if(deliveryWayEquals2) {

                phoneLabelText = phoneLabel.getResources().getString(com.welbelor.jdxs.R.string.take_goods_man_phone_number);
            }
            else {

                phoneLabelText = phoneLabel.getResources().getString(com.welbelor.jdxs.R.string.receive_phone_number);
            }
            if(deliveryWayEquals2) {

                personLabelText = personLabel.getResources().getString(com.welbelor.jdxs.R.string.take_goods_man);
            }
            else {

                personLabelText = personLabel.getResources().getString(com.welbelor.jdxs.R.string.receive_man);
            }
            // Each way value picks its rows: 0 hides headerLayout, 1 shows the express rows and 3
            // shows the vehicle rows. For example, way 3 gives header VISIBLE, express rows GONE,
            // vehicle rows (optionRow6 to 8 and 16 to 18) VISIBLE and address rows VISIBLE.
            deliveryInfoVisibility = (deliveryWayEquals0) ? View.GONE : View.VISIBLE;
            expressVisibility = (deliveryWayEquals1) ? View.VISIBLE : View.GONE;
            vehicleVisibility = (deliveryWayEquals3) ? View.VISIBLE : View.GONE;
        }
        else {
            // These values only give every local a definite value; the view writes that use them
            // run under the same 0x42 test, so they never reach a view.
            deliveryLicensePlateNumber = null;
            personLabelText = null;
            phoneLabelText = null;
            addressVisibility = 0;
            deliveryDriver = null;
            expressVisibility = 0;
            deliveryConsigneePhone = null;
            deliveryInfoVisibility = 0;
            deliveryConsignee = null;
            carriage = null;
            areaString = null;
            deliveryDriverPhone = null;
            vehicleVisibility = 0;
            deliveryConsigneeAddress = null;
            deliverTextVisibility = 0;
            deliveryPlanDeliveryDate = null;
            deliveryComment = null;
            deliveryExpressNo = null;
            deliveryExpressCompany = null;
            deliveryWayString = null;
        }
        // Each mask pairs one variable's own bit with 0x40, so a full rebind refreshes every
        // group.
        long sortOrderDirtyFlags = dirtyFlags & 0x44L;
        long sortFieldDirtyFlags = dirtyFlags & 0x48L;
        long clickListenerDirtyFlags = dirtyFlags & 0x50L;
        DeliveryClickForwarder clickForwarder;
        // A forwarder is built only for a non-null listener; the single cached instance is
        // re-pointed at the current listener on each pass.
        if (clickListenerDirtyFlags != 0L && clickListener != null) {
            DeliveryClickForwarder cachedForwarder = this.mClickListenerForwarder;
            if (cachedForwarder == null) {
                cachedForwarder = new DeliveryClickForwarder();
                this.mClickListenerForwarder = cachedForwarder;
            }
            clickForwarder = cachedForwarder.forward(clickListener);
        }
        else {
            // Stays null when the listener bit is clear (then it is not used) or when the listener
            // is null, in which case the views below have their click listeners cleared.
            clickForwarder = null;
        }
        long keywordDirtyFlags = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, areaString);
            this.headerLayout.setVisibility(deliveryInfoVisibility);
            this.optionRow1.setVisibility(expressVisibility);
            this.optionRow2.setVisibility(expressVisibility);
            this.optionRow3.setVisibility(expressVisibility);
            this.optionRow4.setVisibility(expressVisibility);
            this.optionRow5.setVisibility(addressVisibility);
            this.optionRow6.setVisibility(vehicleVisibility);
            this.optionRow7.setVisibility(vehicleVisibility);
            this.optionRow8.setVisibility(vehicleVisibility);
            this.optionRow9.setVisibility(expressVisibility);
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value, so rebinding right after a watcher has written that same text back does
            // not reset the edit.
            TextViewBindingAdapter.setText(this.carriageEdit, carriage);
            TextViewBindingAdapter.setText(this.personLabel, personLabelText);
            TextViewBindingAdapter.setText(this.consigneeEdit, deliveryConsignee);
            TextViewBindingAdapter.setText(this.phoneLabel, phoneLabelText);
            TextViewBindingAdapter.setText(this.consigneePhoneEdit, deliveryConsigneePhone);
            TextViewBindingAdapter.setText(this.consigneeAddressEdit, deliveryConsigneeAddress);
            TextViewBindingAdapter.setText(this.licensePlateEdit, deliveryLicensePlateNumber);
            TextViewBindingAdapter.setText(this.driverEdit, deliveryDriver);
            TextViewBindingAdapter.setText(this.driverPhoneEdit, deliveryDriverPhone);
            TextViewBindingAdapter.setText(this.expressCompanyView, deliveryExpressCompany);
            TextViewBindingAdapter.setText(this.expressNoEdit, deliveryExpressNo);
            TextViewBindingAdapter.setText(this.commentEdit, deliveryComment);
            TextViewBindingAdapter.setText(this.deliveryWayView, deliveryWayString);
            TextViewBindingAdapter.setText(this.planDateView, deliveryPlanDeliveryDate);
            this.optionRow10.setVisibility(expressVisibility);
            this.optionRow12.setVisibility(expressVisibility);
            this.optionRow13.setVisibility(expressVisibility);
            this.optionRow14.setVisibility(expressVisibility);
            this.optionRow15.setVisibility(addressVisibility);
            this.optionRow16.setVisibility(vehicleVisibility);
            this.optionRow17.setVisibility(vehicleVisibility);
            this.optionRow18.setVisibility(vehicleVisibility);
            this.optionRow19.setVisibility(expressVisibility);
            this.footerText.setVisibility(deliverTextVisibility);
        }
        // Each of these texts is written only when its own bit or 0x40 is set, independently of
        // the delivery block.
        if (sortFieldDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, sortField);
        }
        if (keywordDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.dateText, keyword);
        }
        if (sortOrderDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.amountText, sortOrder);
        }
        // Eight views share the one forwarder; the toolbar gets the listener itself through its
        // own setClickHandler.
        if (clickListenerDirtyFlags != 0L) {
            this.totalText.setOnClickListener(clickForwarder);
            this.optionRow11.setOnClickListener(clickForwarder);
            this.optionRow14.setOnClickListener(clickForwarder);
            this.optionRow19.setOnClickListener(clickForwarder);
            this.footerText.setOnClickListener(clickForwarder);
            this.leftImage.setOnClickListener(clickForwarder);
            this.rightImage.setOnClickListener(clickForwarder);
            this.toolbar.setClickHandler(clickListener);
            this.optionRow20.setOnClickListener(clickForwarder);
        }
        // Runs only when 0x40 is set, which the constructor's invalidateAll guarantees for the
        // first pass. Each watcher goes in the last slot as the text-change listener, with the
        // other three callbacks null.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.carriageEdit, null, null, null, carriageWatcher);
            TextViewBindingAdapter.setTextWatcher(this.consigneeEdit, null, null, null, consigneeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.consigneePhoneEdit, null, null, null, consigneePhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.consigneeAddressEdit, null, null, null, consigneeAddressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.licensePlateEdit, null, null, null, licensePlateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.driverEdit, null, null, null, driverWatcher);
            TextViewBindingAdapter.setTextWatcher(this.driverPhoneEdit, null, null, null, driverPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.expressNoEdit, null, null, null, expressNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentWatcher);
            // The toolbar's left icon and right text come from the root view's context and
            // resources: the ic_share drawable and the delivery string.
            this.toolbar.setLeftIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.welbelor.jdxs.R.drawable.ic_share));
            this.toolbar.setRightText(getRoot().getResources().getString(com.welbelor.jdxs.R.string.delivery));
        }
        // Runs the toolbar's pending bindings in the same pass, after its click handler, icon and
        // text were set above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class DeliveryClickForwarder implements View.OnClickListener {
        /**
         * The listener that clicks are passed on to; it is replaced on each call to forward.
         */
        private View.OnClickListener value;

        /**
         * Stores the listener and returns this forwarder, or null for a null listener, so the
         * result can be passed straight to setOnClickListener.
         */
        public DeliveryClickForwarder forward(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            // Delegates to whichever listener was passed to forward most recently; because one
            // instance is cached, every view that uses it follows the re-pointing.
            this.value.onClick(arg0);
        }
    }
}
