/*
 * Copies text to the system clipboard as a plain-text clip and then calls an optional completion
 * callback.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.listener.BillHeaderCallback;

public class ClipboardUtil {
    public static void copyToClipboard(Context context, String text, BillHeaderCallback callback) {
        if(context == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("Label", text);
            // The callback fires only after the clip is set, so it is skipped when the context is
            // null or no clipboard service is returned.
            clipboardManager.setPrimaryClip(clipData);

            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
