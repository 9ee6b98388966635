/*
 * Extends EditText so its text size follows its content and so it can switch into a temporary
 * prompt state. It watches its own text: empty text gets emptyTextSize and any other text gets
 * filledTextSize, both in pixels. setEditMode clears the text, shows a hint from the layout
 * attributes in the error color and drops focus. The next time the field gains focus,
 * restoreOnFocus puts back the saved text, hint and hint colors, reports the position to a
 * callback and shows the keyboard.
 */
package com.welbelor.jdxs.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.welbelor.jdxs.R;

import app.res.AttrIds;

import app.listener.ValueConsumer;

import app.util.AppResources;
import app.util.EditTextUtil;
import app.util.KeyboardUtils;

public class SupEditText extends AppCompatEditText implements TextWatcher {
    private String firstHint;
    private String secondHint;
    /**
     * Each constructor sets defaults of 12, 14 and 14 before initAttributes, and they are applied
     * as pixel sizes.
     */
    private float emptyTextSize;
    private float filledTextSize;
    private float focusTextSize;

    private int errorTextColor;
    private boolean clearIconEnabled = true;

    public SupEditText(Context context) {
        super(context);
        emptyTextSize = 12f;
        filledTextSize = 14f;
        focusTextSize = 14f;
        initAttributes(context, null);
    }

    public SupEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyTextSize = 12f;
        filledTextSize = 14f;
        focusTextSize = 14f;
        initAttributes(context, attrs);
    }

    public SupEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyTextSize = 12f;
        filledTextSize = 14f;
        focusTextSize = 14f;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        errorTextColor = AppResources.getColor(R.color.edit_text_error_text);

        if (attrs != null) {
            // Indices follow AttrIds.thirdAttrs: 0 is the empty size, 1 the error color, 2 and 3
            // the two hints, 4 the focus size, 5 the clearIconEnabled flag and 6 the filled size.
            // getDimension returns pixels.
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.thirdAttrs);

            clearIconEnabled = ta.getBoolean(5, true);
            emptyTextSize = ta.getDimension(0, 12f);
            filledTextSize = ta.getDimension(6, 14f);
            errorTextColor = ta.getColor(1, errorTextColor);
            focusTextSize = ta.getDimension(4, 14f);

            firstHint = ta.getString(2);
            secondHint = ta.getString(3);

            ta.recycle();
        }


        // The starting size is set here because the listener added below reacts only to later
        // edits.
        if (getTextLength() > 0) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, filledTextSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
        }
        if (clearIconEnabled) {
            EditTextUtil.setInputFilter(this);
        }
        this.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, filledTextSize);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public boolean isEmpty() {
        return TextUtils.isEmpty(getTextString());
    }

    public void setEditMode(final int mode, final int position, ValueConsumer<Integer> resetTitle) {
        final String value = getTextString();
        final ColorStateList colorStateList = getHintTextColors();
        // Clearing the text fires afterTextChanged, which sets emptyTextSize. The next line must
        // follow it so that focusTextSize wins.
        this.setText("");
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, focusTextSize);
        this.setHintTextColor(errorTextColor);

        // The hint is read before it is replaced so that restoreOnFocus can put it back. Any mode
        // other than 1 or 2 keeps the current hint.
        final CharSequence hint = this.getHint();
        switch (mode) {
            case 1:
                this.setHint(firstHint);
                break;
            case 2:
                this.setHint(secondHint);
                break;
            default:
                this.setHint(hint);
                break;
        }

        this.clearFocus();
        // If setEditMode is called again before focus returns, it saves the already cleared text
        // and the prompt hint, and those are what get restored.
        this.setOnFocusChangeListener((v, hasFocus) -> restoreOnFocus(resetTitle, position, hint, colorStateList, value, v, hasFocus));
    }

    private void restoreOnFocus(ValueConsumer<Integer> resetTitle, int position, CharSequence hint,
            ColorStateList colorStateList, String value, View view, boolean hasFocus) {
        if (hasFocus) {
            if (resetTitle != null) {
                resetTitle.accept(position);
            }
            // Removing the listener first makes the restore run only once. Losing focus does
            // nothing and leaves the listener installed.
            this.setOnFocusChangeListener(null);
            this.setHint(hint);
            this.setEnabled(true);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
            this.setHintTextColor(colorStateList);
            // setText fires afterTextChanged, so non-empty text ends at filledTextSize in spite of
            // the size set two lines above.
            this.setText(value);

            if (!TextUtils.isEmpty(value)) {
                this.setSelection(0, value.length());
            }

            // 重新获取焦点并弹出键盘
            this.requestFocusFromTouch();
            this.requestFocus();
            KeyboardUtils.showKeyboard(view);
        }
    }

    public int getTextLength() {
        return getTextString().length();
    }

    public String getTextString() {
        Editable appendable = super.getText();
        return appendable != null ? appendable.toString() : "";
    }
}
