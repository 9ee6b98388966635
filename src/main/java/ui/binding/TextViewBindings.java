/*
 * Data binding helpers for TextView text: reading it as a String, writing it only when it really
 * differs, and installing one combined TextWatcher per view. bindTextWatcher keeps the current
 * watcher in a view tag through ViewTags.swapTag, so each new binding removes the previous watcher
 * before adding its own, and onTextChanged notifies the inverse-binding listener that the text
 * changed.
 */
package ui.binding;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import ids.TagKeys;

/**
 * 文本字段的双向绑定
 */

public class TextViewBindings {

    /**
     * Calls toString on the view's current text, so any spans are dropped.
     */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * One null and one non-null counts as different and both null as equal; otherwise a length
     * mismatch or any differing char decides.
     */
    private static boolean textDiffers(CharSequence text1, CharSequence text2) {
        if ((text1 == null) != (text2 == null)) {
            return true;
        }
        if (text1 == null) {
            return false;
        }
        final int length1 = text1.length();
        if (length1 != text2.length()) {
            return true;
        }
        for (int i = 0; i < length1; i++) {
            if (text1.charAt(i) != text2.charAt(i)) {
                return true;
            }
        }
        return false;
    }


    public static void setTextIfChanged(TextView view, CharSequence text) {
        final CharSequence old = view.getText();
        // The same object, or null requested on an already empty view, counts as no change, so the
        // watcher from bindTextWatcher does not report a change that did not happen.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals, so differing spans still count as a change; plain
        // text is compared by characters only and ignores the old text's spans.
        if (text instanceof Spanned && text.equals(old)) {
            return;
        }
        if (!(text instanceof Spanned)) {
            if (!textDiffers(text, old)) {
                return; // No change in the text.
            }
        }
        view.setText(text);
    }


    public static void bindTextWatcher(TextView view, BeforeTextChangedListener beforeTextChanged,
                                       OnTextChangedListener onTextChanged, AfterTextChangedListener afterTextChanged,
                                       final InverseBindingListener textStringChanged) {
        final TextWatcher newValue;
        // With all four listeners null no watcher is built, and the swap below only removes any
        // previous one.
        if (beforeTextChanged == null && afterTextChanged == null && onTextChanged == null && textStringChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (beforeTextChanged != null) {
                        beforeTextChanged.beforeTextChanged(charSequence, i, i1, i2);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (onTextChanged != null) {
                        onTextChanged.onTextChanged(charSequence, start, before, count);
                    }
                    if (textStringChanged != null) {
                        textStringChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (afterTextChanged != null) {
                        afterTextChanged.afterTextChanged(editable);
                    }
                }
            };
        }
        // The tag holds the watcher from the previous call, so rebinding replaces watchers rather
        // than stacking them.
        final TextWatcher oldValue = ViewTags.swapTag(view, newValue, TagKeys.TEXT_WATCHER);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }


    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

}
