/*
 * Shows a bitmap in a dialog that closes on back or on a tap outside; showImage builds the dialog,
 * and displayImage binds the image, installs the dismiss listener and shows it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.welbelor.jdxs.R;

import app.binding2.ImageBinding;
import app.ui.BaseDialog;

public class ImageDialog extends BaseDialog<ImageBinding> {
    private ImageDialog(Context context, int layoutId) {
        super(context, layoutId, true);
    }

    private static void onImageDismiss(Bitmap bitmap, DialogInterface di) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.isRecycled();
        }
    }

    public static void showImage(Context context, Bitmap bitmap) {
        ImageDialog dialog = new ImageDialog(context, R.layout.dialog_image_show);
        dialog.displayImage(bitmap);
    }

    public Dialog displayImage(Bitmap bitmap) {
        binding.icon.setImageBitmap(bitmap);
        // The listener captures this bitmap so onImageDismiss can check it once the dialog closes.
        dialog.setOnDismissListener(di -> onImageDismiss(bitmap, di));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
