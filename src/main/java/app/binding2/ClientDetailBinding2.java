/*
 * Binds a client detail form to a client object and a click listener through the androidx data
 * binding ViewDataBinding machinery. Setting either input marks a dirty bit and requests a rebind.
 * executeBindings then copies the client's bank, credit and balance fields into eight text views
 * and enables the two opening-balance editors only while the client's bill count is below one.
 * Each of those eight views also gets an inverse listener that writes its text back into whichever
 * client is current when it fires. The click listener is wrapped in one reusable
 * ClientClickForwarder and attached to actionLayout.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import ui.binding.TextViewBindings;

/**
 * Views used as this.actionLayout, this.scrollView and so on, and the client and clickListener
 * fields, come from ClientCreateExtendFragmentBinding; only the eight two-way views are held here.
 */
public class ClientDetailBinding2 extends ClientCreateExtendFragmentBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id, placed in slots 13 to 30 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each of the eight views below gets a value from the client and an inverse listener that
     * writes its text back.
     */
    @NonNull
    private final EditText bankEdit;
    @NonNull
    private final EditText bankAccountEdit;
    @NonNull
    private final EditText creditCodeEdit;
    /**
     * arTotalIniEdit and apTotalIniEdit are the two views whose enabled state depends on the
     * client's bill count.
     */
    @NonNull
    private final EditText arTotalIniEdit;
    @NonNull
    private final EditText apTotalIniEdit;
    /**
     * totalReceivableTV and totalPayableTV are TextViews, yet they are wired in both directions
     * like the editors.
     */
    @NonNull
    private final TextView totalReceivableTV;
    @NonNull
    private final TextView totalPayableTV;
    private final EditText creditLimitEdit;
    /**
     * Reads bankEdit's text and stores it with setBank. The client field is read when the callback
     * runs, so after setClient the text goes into the new client; with no client the text is
     * dropped. The seven listeners below follow the same pattern for their own view and setter.
     */
    private androidx.databinding.InverseBindingListener
            bankChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(bankEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean hasClient = client != null;
            if (hasClient) {
                client.setBank(textString);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            bankAccountChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(bankAccountEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean nullable = client != null;
            if (nullable) {
                client.setBankAccount(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            creditCodeChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String code = TextViewBindings.getTextString(creditCodeEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean nullable = client != null;
            if (nullable) {
                client.setCreditCode(code);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            arTotalIniChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(arTotalIniEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean hasClient = client != null;
            if (hasClient) {
                client.setArTotalIni(textString);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            apTotalIniChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(apTotalIniEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean hasClient = client != null;
            if (hasClient) {
                client.setApTotalIni(textString);
            }
        }
    };
    /**
     * Writes the shown receivable total back into the client through setTotalReceivable.
     */
    private androidx.databinding.InverseBindingListener
            totalReceivableChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String balance = TextViewBindings.getTextString(totalReceivableTV);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean v = client != null;
            if (v) {
                client.setTotalReceivable(balance);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            totalPayableChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String totalMoney = TextViewBindings.getTextString(totalPayableTV);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean nullable = client != null;
            if (nullable) {
                client.setTotalPayable(totalMoney);
            }
        }
    };
    private androidx.databinding.InverseBindingListener
            creditLimitChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(creditLimitEdit);
            com.welbelor.jdxs.bean.client.ClientBean client = ClientDetailBinding2.this.client;
            boolean hasClient = client != null;
            if (hasClient) {
                client.setCreditLimit(textString);
            }
        }
    };
    /**
     * Created on the first bind that has a non-null listener, then reused.
     */
    private ClientClickForwarder mClientClickListener;
    /**
     * Bits: 0x1 clickListener, 0x2 client, 0x4 full invalidation. The masks 5 and 6 in
     * executeBindings each combine one input bit with 0x4. Reads and writes are guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.line6, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.firstTV, 17);
        sViewsWithIds.put(R.id.row4LL, 18);
        sViewsWithIds.put(R.id.row5LL, 19);
        sViewsWithIds.put(R.id.secondTV, 20);
        sViewsWithIds.put(R.id.row6LL, 21);
        sViewsWithIds.put(R.id.row7LL, 22);
        sViewsWithIds.put(R.id.thirdTV, 23);
        sViewsWithIds.put(R.id.creditLimitLL, 24);
        sViewsWithIds.put(R.id.contactsHintTV, 25);
        sViewsWithIds.put(R.id.itemRV, 26);
        sViewsWithIds.put(R.id.taxHintTV, 27);
        sViewsWithIds.put(R.id.row1LL, 28);
        sViewsWithIds.put(R.id.row2LL, 29);
        sViewsWithIds.put(R.id.row3LL, 30);
    }

    public ClientDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots in all; slots 13 to 30 are the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ClientDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is handed to ViewDataBinding as the local field count. The casts fix which slot feeds
        // each superclass view field and must match the layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
        );

        // invalidateAll at the end of the constructor replaces this with 0x4, and every block of
        // executeBindings accepts that bit.
        this.mDirtyFlags = -1L;

        this.actionLayout.setTag(null);
        this.infoLayout.setTag(null);
        // The eight two-way views come from slots 2 to 7 and 10 to 12.
        this.bankEdit = (android.widget.EditText) bindings[10];
        this.bankEdit.setTag(null);
        this.bankAccountEdit = (android.widget.EditText) bindings[11];
        this.bankAccountEdit.setTag(null);
        this.creditCodeEdit = (android.widget.EditText) bindings[12];
        this.creditCodeEdit.setTag(null);
        this.arTotalIniEdit = (android.widget.EditText) bindings[2];
        this.arTotalIniEdit.setTag(null);
        this.apTotalIniEdit = (android.widget.EditText) bindings[3];
        this.apTotalIniEdit.setTag(null);
        this.totalReceivableTV = (android.widget.TextView) bindings[5];
        this.totalReceivableTV.setTag(null);
        this.totalPayableTV = (android.widget.TextView) bindings[6];
        this.totalPayableTV.setTag(null);
        this.creditLimitEdit = (android.widget.EditText) bindings[7];
        this.creditLimitEdit.setTag(null);
        this.scrollView.setTag(null);
        this.bottomLayout.setTag(null);
        this.topLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClient(@Nullable com.welbelor.jdxs.bean.client.ClientBean client) {
        this.client = client;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter running during the
        // pass schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickHandler = this.clickListener;
        com.welbelor.jdxs.bean.client.ClientBean client = this.client;
        // 5 means clickListener (0x1) or full invalidation (0x4).
        long clickDirty = 5L & dirtyFlags;
        ClientClickForwarder clickForwarder;
        if (clickDirty != 0L && clickHandler != null) {
            ClientClickForwarder forwarder = this.mClientClickListener;
            if (forwarder == null) {
                forwarder = new ClientClickForwarder();
                this.mClientClickListener = forwarder;
            }
            // Returns the forwarder itself for a non-null listener; with a null listener this
            // branch is skipped and clickForwarder stays null.
            clickForwarder = forwarder.setListener(clickHandler);
        } else {
            clickForwarder = null;
        }
        // 6 means client (0x2) or full invalidation (0x4).
        long clientDirty = 6L & dirtyFlags;
        String creditLimit;
        String apTotalIni;
        String bank;
        String creditCode;
        String bankAccount;
        String totalPayable;
        boolean openingEditable;
        String arTotalIni;
        String totalReceivable;
        if (clientDirty != 0L) {
            int billCount;
            if (client != null) {
                creditLimit = client.getCreditLimit();
                apTotalIni = client.getApTotalIni();
                bank = client.getBank();
                creditCode = client.getCreditCode();
                bankAccount = client.getBankAccount();
                arTotalIni = client.getArTotalIni();
                billCount = client.billCount;
                totalReceivable = client.getTotalReceivable();
                totalPayable = client.getTotalPayable();
            } else {
                // A null client passes null to every field and counts as zero bills, so both
                // opening-balance editors become enabled.
                totalPayable = null;
                creditLimit = null;
                apTotalIni = null;
                billCount = 0;
                bank = null;
                creditCode = null;
                bankAccount = null;
                arTotalIni = null;
                totalReceivable = null;
            }
            // Opening balances can only be edited while the client has no bills
            openingEditable = billCount < 1;
        } else {
            // Placeholders only; the client block below uses the same mask, so these values are
            // never applied.
            totalReceivable = null;
            totalPayable = null;
            creditLimit = null;
            apTotalIni = null;
            arTotalIni = null;
            openingEditable = false;
            bank = null;
            creditCode = null;
            bankAccount = null;
        }
        if (clickDirty != 0L) {
            this.actionLayout.setOnClickListener(clickForwarder);
        }
        if (clientDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.bankEdit, bank);
            TextViewBindings.setTextIfChanged(this.bankAccountEdit, bankAccount);
            TextViewBindings.setTextIfChanged(this.creditCodeEdit, creditCode);
            // A client with billCount 3 gives openingEditable false, which disables both
            // opening-balance editors while still showing their values; billCount 0 enables them.
            this.arTotalIniEdit.setEnabled(openingEditable);
            TextViewBindings.setTextIfChanged(this.arTotalIniEdit, arTotalIni);
            this.apTotalIniEdit.setEnabled(openingEditable);
            TextViewBindings.setTextIfChanged(this.apTotalIniEdit, apTotalIni);
            TextViewBindings.setTextIfChanged(this.totalReceivableTV, totalReceivable);
            TextViewBindings.setTextIfChanged(this.totalPayableTV, totalPayable);
            TextViewBindings.setTextIfChanged(this.creditLimitEdit, creditLimit);
        }
        // Only a full invalidation attaches the eight watchers, so setClient on its own does not
        // register them again.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextViewBindings.bindTextWatcher(this.bankEdit, null, null, null, bankChanged);
            TextViewBindings.bindTextWatcher(this.bankAccountEdit, null, null, null, bankAccountChanged);
            TextViewBindings.bindTextWatcher(this.creditCodeEdit, null, null, null, creditCodeChanged);
            TextViewBindings.bindTextWatcher(this.arTotalIniEdit, null, null, null, arTotalIniChanged);
            TextViewBindings.bindTextWatcher(this.apTotalIniEdit, null, null, null, apTotalIniChanged);
            TextViewBindings.bindTextWatcher(this.totalReceivableTV, null, null, null, totalReceivableChanged);
            TextViewBindings.bindTextWatcher(this.totalPayableTV, null, null, null, totalPayableChanged);
            TextViewBindings.bindTextWatcher(this.creditLimitEdit, null, null, null, creditLimitChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    /**
     * A single OnClickListener that delegates to a replaceable inner listener. setListener returns
     * null for a null listener so the result can be attached directly; in this file it is only
     * called with a non-null listener.
     */
    public static class ClientClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClientClickForwarder setListener(@Nullable android.view.View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
