/*
 * Binds a confirm dialog's texts from a title resource, a message string and a positive-button
 * resource, and dismisses the held Dialog when the bound text view is tapped. Each setter stores
 * its value, raises its own dirty bit and requests a rebind. executeBindings then updates only the
 * views whose bits are set. A full invalidation (0x10) also attaches the click listener.
 */
package app.binding2;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;


import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
public class ShopDialogBinding extends ConfirmDialogBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks the title, 0x2 the dialog, 0x4 the message, 0x8 the positive text and 0x10 a
     * full invalidation.
     */
    private long dirtyFlags = -1L;
    public ShopDialogBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View view_) {
        // There are five slots: the root at 0, the three text views at 1 to 3, and the line view,
        // found by id, at 4.
        this(bindingComponent, view_, ViewDataBinding.mapBindings(bindingComponent, view_, 5,
                sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
    }

    @Override
    public final void onItemClick(int index, View view_) {
        // Every index dismisses the dialog, since only one listener exists. The Dialog is read at
        // tap time, so setDialog needs no view update, and a null dialog makes the tap do nothing.
        Dialog _dialog = this.mDialog;
        boolean java_util_Objectnull = false;
        java_util_Objectnull = _dialog != null;
        if (java_util_Objectnull) {
            _dialog.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer titleRes = this.mTitleRes;
        java.lang.String messageRes = this.mMessage;
        java.lang.Integer positiveTextRes = this.mPositiveTextRes;
        int titleText = 0;
        int positiveText = 0;

        // Each mask pairs one property bit with 0x10, so a full invalidation refreshes every view.
        // For example, a lone setMessage call leaves 0x4 set and only the 0x14 branch runs.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Integer into 0.
            titleText = ViewDataBinding.safeUnbox(titleRes);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            positiveText = ViewDataBinding.safeUnbox(positiveTextRes);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is set only on a full invalidation.
            this.priceText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.priceText.setText(positiveText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindings.setTextIfChanged(this.cancelView, messageRes);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.okView.setText(titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x10, which every mask in executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setPositiveTextRes(@Nullable java.lang.Integer PositiveTextRes) {
        this.mPositiveTextRes = PositiveTextRes;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable android.app.Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 is in none of the masks, so this call only marks the binding as pending.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.mMessage = message;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setTitleRes(@Nullable java.lang.Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Instantiates a new ShopDialogBinding
     *
     * @param bindings
     *          The views mapped from the bound view hierarchy.
     */
    private ShopDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view_,
            @NonNull Object[] bindings) {
        super(bindingComponent, view_, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root and priceText are held as fields of this class, while the other three views go
        // to the superclass constructor above.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.cancelView.setTag(null);
        this.okView.setTag(null);

        setRootTag(view_);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

}
