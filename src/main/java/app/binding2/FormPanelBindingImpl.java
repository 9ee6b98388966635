/*
 * Binds a form panel made of a message line, a suggestion line, an editable input and two buttons.
 * Each of the four setters sets its own dirty bit and requests a rebind. executeBindings then
 * updates only the views whose bit, or the full-rebind bit 16, is set. Both buttons share one
 * reusable wrapper that forwards clicks to the current handler, so the handler must tell the
 * buttons apart by the view it receives.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class FormPanelBindingImpl extends FormPanelBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Reused across passes, so a new handler swaps the target inside the same listener object
     * instead of creating a new one.
     */
    private ClickListenerWrapper clickHandlerAndroidViewViewOnClickListener;
    private long dirtyFlags;
    private final ConstraintLayout root;

    // Forwards clicks to the handler it currently holds.
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null handler, so the buttons then get no listener at all rather than
         * a wrapper that would call through null.
         */
        public ClickListenerWrapper setListener(View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {

        long flags;
        String message;
        String suggestion;
        View.OnClickListener clickHandler;
        String inputValue;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        suggestion = this.suggestion;
        message = this.message;
        clickHandler = this.clickHandler;
        inputValue = this.inputValue;
        ClickListenerWrapper clickListenerWrapper = null;
        // Bits: 1 for the suggestion, 2 for the message, 4 for the click handler and 8 for the
        // input value. Each mask also includes 16, so invalidateAll refreshes every view.
        if ((flags & 17) == 0) {
            suggestion = null;
        }
        if ((flags & 18) == 0) {
            message = null;
        }
        // With a null handler the wrapper stays null, and both buttons below lose their listener.
        if ((flags & 20) != 0 && clickHandler != null) {
            if (this.clickHandlerAndroidViewViewOnClickListener == null) {
                this.clickHandlerAndroidViewViewOnClickListener = new ClickListenerWrapper();
            }
            clickListenerWrapper = this.clickHandlerAndroidViewViewOnClickListener.setListener(clickHandler);
        }
        if ((flags & 24) == 0) {
            inputValue = null;
        }
        if ((flags & 20) != 0) {
            this.cancelButton.setOnClickListener(clickListenerWrapper);
            this.confirmButton.setOnClickListener(clickListenerWrapper);
        }
        if ((flags & 24) != 0) {
            // Setting the EditText's text replaces whatever the user had typed in it.
            TextViewBindingAdapter.setText(this.inputView, inputValue);
        }
        if ((flags & 17) != 0) {
            TextViewBindingAdapter.setText(this.suggestionView, suggestion);
        }
        if ((flags & 18) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    
    public FormPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FormPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root sits in slot 0 and is kept in the root field. Slots 6 and 7 are views found
        // only by id.
        super(bindingComponent, root, 0, (TextView) bindings[4], (View) bindings[7], (View) bindings[6], (TextView) bindings[5], (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.cancelButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.confirmButton.setTag(null);
        this.inputView.setTag(null);
        this.suggestionView.setTag(null);
        this.messageView.setTag(null);
        // Here root is the constructor's View parameter, which hides the ConstraintLayout field of
        // the same name.
        setRootTag(root);
        invalidateAll();
    }

    static {
        
        viewsWithIds = new SparseIntArray();
        // line_bottom and line carry no expressions, so their ids map them to slots 6 and 7.
        viewsWithIds.put(R.id.line_bottom, 6);
        viewsWithIds.put(R.id.line, 7);
    }
}
