/*
 * Fills a client detail screen from a ClientBean: name, contact, bank and credit data, initial and
 * running receivable and payable amounts, a classification icon and a type name, plus a toolbar
 * included from another layout. The setters for the client and the click handler each mark a dirty
 * bit and request a rebind. executeBindings applies the changes and then runs the toolbar's own
 * pending bindings in the same pass. Pending checks and invalidation cover both this binding and
 * the toolbar, so a caller flushing or invalidating this binding also reaches the toolbar.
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

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

import app.binding.ViewBinder;
import client.ClientUtils;
import app.util.DecimalMath;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ClientDetailBinding extends ClientDetailFragmentBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(24);
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 2 for the click handler, 4 for the client and 8 for the full rebind that invalidateAll
     * requests.
     */
    private long dirtyFlags;
    private final LinearLayout headerLayout;
    private final TextView areaTV;
    private final TextView creditLimitTV;
    private final LinearLayout bankLayout;
    private final TextView bankTV;
    private final TextView bankAccountTV;
    private final TextView creditCodeTV;
    private final LinearLayout initialLayout;
    private final TextView arTotalIniTV;
    private final TextView apTotalIniTV;
    private final LinearLayout totalLayout;
    private final ImageView classificationIV;
    private final TextView totalReceivableTV;
    private final TextView totalPayableTV;
    private final TextView nameTV;
    private final TextView liaisonTV;
    private final TextView phoneTV;
    private final TextView addressTV;
    private final LinearLayout typeLayout;
    private final TextView typeTV;
    private final TextView classifyTV;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClient(ClientBean client) {
        this.client = client;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        View.OnClickListener onClickListener;
        ClientBean clientBean;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        onClickListener = this.clickHandler;
        clientBean = this.client;
        // Mask 10 covers the click-handler bit and the full-rebind bit, so the handler is pushed
        // to the toolbar again after invalidateAll even if it has not changed.
        boolean clickChanged = (flags & 10) != 0;
        int priceIcon = 0;
        String areaName = null;
        String creditLimit = null;
        String bank = null;
        String bankAccount = null;
        String creditCode = null;
        String arTotalIni = null;
        String apTotalIni = null;
        String totalReceivable = null;
        String totalPayable = null;
        String clientName = null;
        String liaison = null;
        String phone = null;
        String address = null;
        String typeName = null;
        String classifyName = null;
        // Mask 12 means the client changed or a full rebind is pending. All sixteen displayed
        // values are then recomputed together, and none are kept between passes.
        if ((flags & 12) != 0) {
            int classification = 0;
            int type = 0;
            // With a null client every string stays null and classification and type stay 0. The
            // icon lookup, type name and amount formatting below still run on those values, so the
            // screen shows whatever ClientUtils and DecimalMath return for 0 and null.
            if (clientBean != null) {
                classification = clientBean.getAbcClassification();
                totalReceivable = clientBean.getTotalReceivable();
                arTotalIni = clientBean.getArTotalIni();
                apTotalIni = clientBean.getApTotalIni();
                address = clientBean.getAddress();
                phone = clientBean.getPhone();
                liaison = clientBean.getLiaison();
                bank = clientBean.getBank();
                totalPayable = clientBean.getTotalPayable();
                clientName = clientBean.getName();
                bankAccount = clientBean.getBankAccount();
                classifyName = clientBean.classifyName;
                areaName = clientBean.getAreaName();
                creditCode = clientBean.getCreditCode();
                type = clientBean.getType();
                creditLimit = clientBean.getCreditLimit();
            }
            // Turns the ABC classification number into a drawable resource id, which is applied
            // below through ViewBinder.setImageResourceId.
            priceIcon = ClientUtils.getPriceIcon(classification);
            // The five money values (total receivable, both initial totals, total payable and
            // credit limit) go through DecimalMath.formatAmountString. The bank, contact, code and
            // area strings are shown as stored.
            totalReceivable = DecimalMath.formatAmountString(totalReceivable);
            arTotalIni = DecimalMath.formatAmountString(arTotalIni);
            apTotalIni = DecimalMath.formatAmountString(apTotalIni);
            totalPayable = DecimalMath.formatAmountString(totalPayable);
            // The numeric client type is shown as its name from ClientUtils, not as the raw
            // number.
            typeName = ClientUtils.getClientTypeName(type);
            creditLimit = DecimalMath.formatAmountString(creditLimit);
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.areaTV, areaName);
            TextViewBindingAdapter.setText(this.creditLimitTV, creditLimit);
            TextViewBindingAdapter.setText(this.bankTV, bank);
            TextViewBindingAdapter.setText(this.bankAccountTV, bankAccount);
            TextViewBindingAdapter.setText(this.creditCodeTV, creditCode);
            TextViewBindingAdapter.setText(this.arTotalIniTV, arTotalIni);
            TextViewBindingAdapter.setText(this.apTotalIniTV, apTotalIni);
            ViewBinder.setImageResourceId(this.classificationIV, priceIcon);
            TextViewBindingAdapter.setText(this.totalReceivableTV, totalReceivable);
            TextViewBindingAdapter.setText(this.totalPayableTV, totalPayable);
            TextViewBindingAdapter.setText(this.nameTV, clientName);
            TextViewBindingAdapter.setText(this.liaisonTV, liaison);
            TextViewBindingAdapter.setText(this.phoneTV, phone);
            TextViewBindingAdapter.setText(this.addressTV, address);
            TextViewBindingAdapter.setText(this.typeTV, typeName);
            TextViewBindingAdapter.setText(this.classifyTV, classifyName);
        }
        if (clickChanged) {
            this.toolbar.setClickHandler(onClickListener);
        }
        // The toolbar's right-hand text is a fixed string resource, so it is set only on a full
        // rebind.
        if ((flags & 8) != 0) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.look_client_detail));
        }
        // Runs the toolbar's pending bindings now, so the values handed to it above appear in the
        // same frame.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public ClientDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 24 slots. The included toolbar goes into slot 22 and listRV into slot
        // 23, as the static block declares.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private ClientDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (RecyclerView) bindings[23], (ToolbarBinding) bindings[22]);
        // invalidateAll at the end replaces this -1 with the full-rebind bit and invalidates the
        // toolbar too.
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.areaTV = (TextView) bindings[10];
        this.areaTV.setTag(null);
        this.creditLimitTV = (TextView) bindings[11];
        this.creditLimitTV.setTag(null);
        this.bankLayout = (LinearLayout) bindings[12];
        this.bankLayout.setTag(null);
        this.bankTV = (TextView) bindings[13];
        this.bankTV.setTag(null);
        this.bankAccountTV = (TextView) bindings[14];
        this.bankAccountTV.setTag(null);
        this.creditCodeTV = (TextView) bindings[15];
        this.creditCodeTV.setTag(null);
        this.initialLayout = (LinearLayout) bindings[16];
        this.initialLayout.setTag(null);
        this.arTotalIniTV = (TextView) bindings[17];
        this.arTotalIniTV.setTag(null);
        this.apTotalIniTV = (TextView) bindings[18];
        this.apTotalIniTV.setTag(null);
        this.totalLayout = (LinearLayout) bindings[19];
        this.totalLayout.setTag(null);
        this.classificationIV = (ImageView) bindings[2];
        this.classificationIV.setTag(null);
        this.totalReceivableTV = (TextView) bindings[20];
        this.totalReceivableTV.setTag(null);
        this.totalPayableTV = (TextView) bindings[21];
        this.totalPayableTV.setTag(null);
        this.nameTV = (TextView) bindings[3];
        this.nameTV.setTag(null);
        this.liaisonTV = (TextView) bindings[4];
        this.liaisonTV.setTag(null);
        this.phoneTV = (TextView) bindings[5];
        this.phoneTV.setTag(null);
        this.addressTV = (TextView) bindings[6];
        this.addressTV.setTag(null);
        this.typeLayout = (LinearLayout) bindings[7];
        this.typeLayout.setTag(null);
        this.typeTV = (TextView) bindings[8];
        this.typeTV.setTag(null);
        this.classifyTV = (TextView) bindings[9];
        this.classifyTV.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        
        // The toolbar layout is included under slot 0, the root, and its binding object is placed
        // in slot 22.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{22}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listRV, 23);
    }
}
