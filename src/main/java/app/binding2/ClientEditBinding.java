/*
 * Binds a client edit form to a ClientBean and a click handler. Each setter stores its value, sets
 * one bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only what they cover: 0x1 for the click handler, 0x2 for the
 * client and 0x4 for a full pass. Eight views show client fields; four of them are edit boxes
 * whose InverseBindingListener watchers write typed text back into the client. Seven views share
 * one forwarding click listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;

public class ClientEditBinding
        extends ClientCreateBaseFragmentBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to slots 17 to 40 of the bindings array;
     * slots 0 to 16 hold the views whose tags the constructor resets.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.line4, 20);
        sViewsWithIds.put(R.id.line41, 21);
        sViewsWithIds.put(R.id.line6, 22);
        sViewsWithIds.put(R.id.line7, 23);
        sViewsWithIds.put(R.id.line8, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.row1LL, 26);
        sViewsWithIds.put(R.id.row2LL, 27);
        sViewsWithIds.put(R.id.row3LL, 28);
        sViewsWithIds.put(R.id.abcTV, 29);
        sViewsWithIds.put(R.id.selectABCRG, 30);
        sViewsWithIds.put(R.id.aRB, 31);
        sViewsWithIds.put(R.id.bRB, 32);
        sViewsWithIds.put(R.id.cRB, 33);
        sViewsWithIds.put(R.id.zeroRB, 34);
        sViewsWithIds.put(R.id.fromRG, 35);
        sViewsWithIds.put(R.id.weixinRB, 36);
        sViewsWithIds.put(R.id.offlineRB, 37);
        sViewsWithIds.put(R.id.row5LL, 38);
        sViewsWithIds.put(R.id.picHintTV, 39);
        sViewsWithIds.put(R.id.imageRV, 40);
    }

    /**
     * Sets bit 0x1 under the lock, so the next pass rewires only the click listeners; property id
     * 17 is announced to observers before the rebind is requested.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass refresh all eight texts but not reattach the watchers, because
     * the watchers read this.client at the moment the user types.
     */
    @Override
    public void setClient(@Nullable ClientBean Client) {
        this.client = Client;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Lets one listener object be kept and retargeted across passes. bindListener returns null for
     * a null listener, so its result can be handed straight to setOnClickListener to clear a view.
     */
    public static class ClientClickForwarder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClientClickForwarder bindListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }
    // reused forwarder for the click handler
    private ClientClickForwarder clickHandlerForwarder;
    /**
     * Runs when nameEdit2's text changes and copies that text into client.setName. It does nothing
     * while no client is set; the field is read once into a local so the null check and the call
     * see the same object.
     */
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.name
            //         is client.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit2);
            // localize variables for thread safety
            // client
            ClientBean client = ClientEditBinding.this.client;
            // client != null
            boolean clientJavaLangObjectNull = false;


            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {
                client.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener liaisonWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.liaison
            //         is client.setLiaison((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(liaisonEdit);
            // localize variables for thread safety
            // client
            ClientBean client = ClientEditBinding.this.client;
            // client != null
            boolean clientJavaLangObjectNull = false;


            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {
                client.setLiaison(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads nameEdit, the same box executeBindings fills with client.comment, so the comment
     * round-trips through that view.
     */
    private androidx.databinding.InverseBindingListener commentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.comment
            //         is client.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // client
            ClientBean client = ClientEditBinding.this.client;
            // client != null
            boolean clientJavaLangObjectNull = false;


            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {
                client.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.phone
            //         is client.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // client
            ClientBean client = ClientEditBinding.this.client;
            // client != null
            boolean clientJavaLangObjectNull = false;


            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {
                client.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView classifyTV;
    private final TextView areaTV;
    private final EditText nameEdit2;
    private final EditText liaisonEdit;
    private final TextView addressTV;
    private final TextView typeTV;

    /**
     * mapBindings walks root and returns a 41-slot array, indices 0 to 40, which the private
     * constructor splits between superclass fields and the six view fields here.
     */
    public ClientEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ClientEditBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // The 0 is the count of locally observed fields, so only the setters and invalidateAll
        // ever set dirty bits; the casts hand mapped views to the superclass in its parameter
        // order.
        super(bindingComponent, root, 0
                ,(android.widget.RadioButton) bindings[31]
                ,(android.widget.TextView) bindings[29]
                ,(android.widget.RadioButton) bindings[32]
                ,(android.widget.RadioButton) bindings[33]
                ,(android.widget.RadioGroup) bindings[35]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[40]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                ,(android.view.View) bindings[17]
                ,(android.view.View) bindings[18]
                ,(android.view.View) bindings[19]
                ,(android.view.View) bindings[20]
                ,(android.view.View) bindings[21]
                ,(android.view.View) bindings[25]
                ,(android.view.View) bindings[22]
                ,(android.view.View) bindings[23]
                ,(android.view.View) bindings[24]
                ,(androidx.core.widget.NestedScrollView) bindings[0]
                ,(android.widget.EditText) bindings[16]
                ,(android.widget.RadioButton) bindings[37]
                ,(android.widget.EditText) bindings[2]
                ,(android.widget.TextView) bindings[39]
                ,(android.widget.LinearLayout) bindings[26]
                ,(android.widget.LinearLayout) bindings[27]
                ,(android.widget.LinearLayout) bindings[28]
                ,(android.widget.LinearLayout) bindings[8]
                ,(android.widget.LinearLayout) bindings[6]
                ,(android.widget.LinearLayout) bindings[38]
                ,(android.widget.LinearLayout) bindings[10]
                ,(android.widget.LinearLayout) bindings[12]
                ,(android.widget.RelativeLayout) bindings[14]
                ,(android.widget.RelativeLayout) bindings[15]
                ,(android.widget.RadioGroup) bindings[30]
                ,(android.widget.ImageView) bindings[3]
                ,(android.widget.RadioButton) bindings[36]
                ,(android.widget.RadioButton) bindings[34]
                );
        // Each bound view's tag is reset to null once mapping is done.
        this.rootLayout.setTag(null);
        this.classifyTV = (android.widget.TextView) bindings[11];
        this.classifyTV.setTag(null);
        this.areaTV = (android.widget.TextView) bindings[13];
        this.areaTV.setTag(null);
        this.nameEdit2 = (android.widget.EditText) bindings[4];
        this.nameEdit2.setTag(null);
        this.liaisonEdit = (android.widget.EditText) bindings[5];
        this.liaisonEdit.setTag(null);
        this.addressTV = (android.widget.TextView) bindings[7];
        this.addressTV.setTag(null);
        this.typeTV = (android.widget.TextView) bindings[9];
        this.typeTV.setTag(null);
        this.scrollView.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.accountLayout.setTag(null);
        this.contactLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.remarkLayout.setTag(null);
        this.sideLayout.setTag(null);
        this.otherLayout.setTag(null);
        this.photoView.setTag(null);
        // invalidateAll must come after every view field is assigned, because the rebind it
        // requests reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String clientAddress = null;
        ClientBean client = this.client;
        java.lang.String clientLiaison = null;
        java.lang.String clientAreaName = null;
        java.lang.String clientClassifyName = null;
        java.lang.String clientTypeString = null;
        ClientEditBinding.ClientClickForwarder ClientClickForwarderandroidviewviewOnClickListenerclickHandler = null;
        java.lang.String clientPhone = null;
        java.lang.String clientName = null;
        java.lang.String clientComment = null;

        // Mask 0x5 means the handler changed or a full pass. With a null handler the local stays
        // null and the seven views get their listener cleared; the forwarder is built once and
        // only retargeted afterwards.
        if ((dirtyFlags & 0x5L) != 0) {
                if (clickHandler != null) {
                    if (clickHandlerForwarder == null) {
                        clickHandlerForwarder = new ClientClickForwarder();
                    }
                    ClientClickForwarderandroidviewviewOnClickListenerclickHandler = clickHandlerForwarder.bindListener(clickHandler);
                }
        }
        // Mask 0x6 means the client changed or a full pass. For example, setClient after the first
        // pass leaves 0x2: 0x2 & 0x6 is 2, so texts refresh, while 0x2 & 0x5 and 0x2 & 0x4 are 0,
        // so listeners and watchers stay. A null client leaves every string null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (client != null) {
                    // read client.phone
                    clientPhone = client.getPhone();
                    // read client.liaison
                    clientLiaison = client.getLiaison();
                    // read client.name
                    clientName = client.getName();
                    // read client.areaName
                    clientAreaName = client.getAreaName();
                    // read client.address
                    clientAddress = client.getAddress();
                    // read client.classifyName
                    clientClassifyName = client.classifyName;
                    // read client.typeString
                    clientTypeString = client.getTypeString();
                    // read client.comment
                    clientComment = client.getComment();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.classifyTV, clientClassifyName);
            TextViewBindingAdapter.setText(this.areaTV, clientAreaName);
            TextViewBindingAdapter.setText(this.nameEdit2, clientName);
            TextViewBindingAdapter.setText(this.liaisonEdit, clientLiaison);
            TextViewBindingAdapter.setText(this.addressTV, clientAddress);
            TextViewBindingAdapter.setText(this.typeTV, clientTypeString);
            // nameEdit receives the comment, not the name; nameEdit2 carries the name.
            TextViewBindingAdapter.setText(this.nameEdit, clientComment);
            TextViewBindingAdapter.setText(this.phoneEdit, clientPhone);
        }
        // Only a full pass attaches the four watchers. In the first pass the texts above are set
        // before the watchers exist, so filling the boxes does not write back into the client.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit2, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.liaisonEdit, null, null, null, liaisonWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, commentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
        }
        // All seven views get the same forwarder, so the handler tells them apart by the View it
        // receives.
        if ((dirtyFlags & 0x5L) != 0) {

            this.accountLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.contactLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.emailLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.remarkLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.sideLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.otherLayout.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
            this.photoView.setOnClickListener(ClientClickForwarderandroidviewviewOnClickListenerclickHandler);
        }
    }

    /**
     * Returns true while any dirty bit is set, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of ORing it in: 0x4 lies inside both masks 0x5 and 0x6, so a full pass
     * already covers any pending setter bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0b100L;
        }
        requestRebind();
    }
}
