/*
 * Reports text submitted from an EditText, passing the field too.
 */
package app.listener;

import android.widget.EditText;

public interface TextSubmitCallback {
    void onTextSubmit(EditText editText, String text);
}
