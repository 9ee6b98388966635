/*
 * Keeps at most one text-change adapter per EditText by storing the active watcher in the view's
 * tag, so later calls can find and detach it; bind replaces any earlier watcher, while remove
 * detaches it but leaves the tag set.
 */
package app.util;

import android.text.TextWatcher;
import android.widget.EditText;

import app.watcher.TextWatcherAdapter;
import app.listener.ValueConsumer;

public class EditTextUtils {

    public static void removeTextWatcher(EditText editText) {
        Object tag = editText.getTag();
        if (tag instanceof TextWatcher) {
            editText.removeTextChangedListener(((TextWatcher) tag));
        }
    }

    public static void bindTextWatcher(EditText editText, ValueConsumer<String> consumer) {
        Object tag = editText.getTag();
        if (tag instanceof TextWatcher) {
            editText.removeTextChangedListener(((TextWatcher) tag));
        }
        TextWatcherAdapter adapter = new TextWatcherAdapter(consumer);
        editText.addTextChangedListener(adapter);
        editText.setTag(adapter);
    }
}
