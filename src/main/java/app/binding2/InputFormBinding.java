/*
 * Binds a form row: a title whose visibility depends on whether it is empty, an editable input
 * with hint and text, prefix, suffix and subtitle labels set from integer resource ids, an error
 * label, and one click handler shared through an InputClickWrapper. Each setter writes one field
 * and one bit of mDirtyFlags; executeBindings reads the fields and updates only the views whose
 * masks match. 0x100 is the full-refresh bit in every mask. setHint stores into valueText,
 * setLabel into unitText and setValueText into label, and the views follow those fields.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

import ui.binding.TextViewBindings;
public class InputFormBinding extends FormFieldsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three divider views found by id fill slots 8 to 10 of the 11.
        sViewsWithIds.put(R.id.line_left, 8);
        sViewsWithIds.put(R.id.line_right, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout lineLayout;
    // listeners
    private InputClickWrapper mCallback;
    /**
     * Bits are 0x1 max length, 0x2 row index, 0x4 click handler, 0x8 label, 0x10 input type, 0x20
     * hint, 0x80 value text and 0x100 full refresh.
     */
    private long mDirtyFlags = -1L;

    public InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[10]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 is held locally and only has its tag cleared.
        this.lineLayout = (LinearLayout) bindings[4];
        this.lineLayout.setTag(null);
        this.prefixView.setTag(null);
        this.suffixView.setTag(null);
        this.inputView.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // 0x100 alone is enough, because every mask below includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setInputType(Integer InputType) {
        this.inputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        // Stored in valueText, which becomes titleView's text and decides whether titleView is
        // shown.
        this.valueText = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setMaxLength(Integer MaxLength) {
        // Read later as a string resource id for prefixView.
        this.maxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setRowIndex(Integer RowIndex) {
        // Read later as a string resource id for suffixView.
        this.rowIndex = RowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // Stored in unitText, which is the text placed in inputView.
        this.unitText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setValueText(String ValueText) {
        // Stored in label, which is the text of errorView.
        this.label = ValueText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer MaxLength = this.maxLength;
        InputClickWrapper clickHandlerInputClickWrapper = null;
        java.lang.Integer RowIndex = this.rowIndex;
        View.OnClickListener ClickHandler = this.clickHandler;
        String unitTextInputViewJava = this.unitText;
        java.lang.Integer InputType = this.inputType;
        String valueText = this.valueText;
        String HintInputViewJava = this.hintText;
        String Label = this.label;
        int maxLengthPrefixViewJava = 0;
        int rowIndexSuffixViewJava = 0;
        int inputTypeSubtitleViewJava = 0;
        int valueTextTitleViewJava = 0;
        boolean isEmptyValueText = false;

        // safeUnbox turns a null Integer into 0. The int then goes to TextView.setText(int), which
        // treats it as a string resource id.
        if ((dirtyFlags & 0x101L) != 0) {

                // read MaxLength as a string resource id
                maxLengthPrefixViewJava = ViewDataBinding.safeUnbox(MaxLength);
        }
        if ((dirtyFlags & 0x102L) != 0) {

                // read RowIndex as a string resource id
                rowIndexSuffixViewJava = ViewDataBinding.safeUnbox(RowIndex);
        }
        if ((dirtyFlags & 0x104L) != 0) {

                if (ClickHandler != null) {
                    // read ClickHandler::onClick
                    {
                        InputClickWrapper clickHandlerInputClickWrapperTemp = mCallback;
                        if (clickHandlerInputClickWrapperTemp == null) {
                            clickHandlerInputClickWrapperTemp = new InputClickWrapper();
                            mCallback = clickHandlerInputClickWrapperTemp;
                        }
                        clickHandlerInputClickWrapper = clickHandlerInputClickWrapperTemp.setListener(ClickHandler);
                    }
                }
        }
        // Input type is used the same way, as the resource id shown by subtitleView.
        if ((dirtyFlags & 0x110L) != 0) {

                // read InputType as a string resource id
                inputTypeSubtitleViewJava = ViewDataBinding.safeUnbox(InputType);
        }
        // TextUtils.isEmpty is true for both null and "", so setHint(null) or setHint("") hides
        // titleView with GONE, which also frees its layout space; any other text shows it.
        if ((dirtyFlags & 0x120L) != 0) {

                // read TextUtils.isEmpty(ValueText)
                isEmptyValueText = TextUtils.isEmpty(valueText);
            if((dirtyFlags & 0x120L) != 0) {
                if(isEmptyValueText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read TextUtils.isEmpty(ValueText) ? View.GONE : View.VISIBLE
                valueTextTitleViewJava = isEmptyValueText ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, valueText);
            this.titleView.setVisibility(valueTextTitleViewJava);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Subtitle, prefix and suffix share one wrapper, so a null handler clears all three
            // listeners.
            this.subtitleView.setOnClickListener(clickHandlerInputClickWrapper);
            this.prefixView.setOnClickListener(clickHandlerInputClickWrapper);
            this.suffixView.setOnClickListener(clickHandlerInputClickWrapper);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.subtitleView.setText(inputTypeSubtitleViewJava);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.prefixView.setText(maxLengthPrefixViewJava);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.suffixView.setText(rowIndexSuffixViewJava);
        }
        // Mask 0x140 is a full refresh or bit 0x40; the hint comes from the hintText field.
        if ((dirtyFlags & 0x140L) != 0) {
            this.inputView.setHint(HintInputViewJava);
        }
        // inputView gets unitText after setLabel (0x8) or on a full refresh.
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindings.setTextIfChanged(this.inputView, unitTextInputViewJava);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // errorView gets label after setValueText (0x80) or on a full refresh.
            TextViewBindings.setTextIfChanged(this.errorView, Label);
        }
    }

    // Forwards clicks to the currently bound handler.
    public static class InputClickWrapper implements View.OnClickListener{
        private View.OnClickListener listener;

        public InputClickWrapper setListener(View.OnClickListener value) {
            this.listener = value;
            // A null value returns null, so the result can go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
