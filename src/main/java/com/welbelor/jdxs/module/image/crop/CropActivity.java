/*
 * Runs the crop screen of the image picker. onCreate decodes the source Uri from the intent data
 * into a bitmap, and cancels at once if that fails or no output Uri was given. Otherwise it hands
 * the bitmap and the asked aspect to the CropImageView. On confirm the view's frame is cut out of
 * the bitmap, passed through crop only for its size limit, and written as JPEG to the output Uri,
 * with the result code telling the caller whether the write worked.
 */
package com.welbelor.jdxs.module.image.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.welbelor.jdxs.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop step of the image picker: shows the source image with a crop frame of the requested aspect;
 * on confirm the framed part, scaled down to the maximum size, is written as JPEG to the output Uri.
 */
public class CropActivity extends Activity {
    /**
     * Extra keys shared with CropBuilder, which fills them; absent aspect or max values read as 0,
     * which turns that limit off.
     */
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";

    private Bitmap bitmap;
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT);
        if (source != null) {
            // Any failure to open or decode, including decodeStream returning null, leaves bitmap
            // null and ends in the cancel branch below.
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.crop_activity);
        cropView = findViewById(R.id.cropIV);
        // An aspect of 0 on either side makes the view start with a frame over the whole picture
        // and resize freely.
        cropView.setPicture(bitmap, getIntent().getIntExtra(EXTRA_ASPECT_X, 0), getIntent().getIntExtra(EXTRA_ASPECT_Y, 0));
        findViewById(R.id.cropCancelTV).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.cropSureTV).setOnClickListener(v -> confirm(output));
    }

    /**
     * Writes the framed part, scaled down to the maximum size, as JPEG to the output Uri.
     */
    private void confirm(Uri output) {
        Rect rect = cropView.getCropRect();
        // The frame already has the asked aspect, so crop is called with aspect 0,0: it keeps the
        // whole cut and only shrinks it. Example: a 2000x1000 cut with max 800x800 scales by
        // min(0.4, 0.8) = 0.4 to 800x400.
        Bitmap result = crop(Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()), 0, 0,
                getIntent().getIntExtra(EXTRA_MAX_X, 0), getIntent().getIntExtra(EXTRA_MAX_Y, 0));
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (Exception e) {
            // Any exception while opening the stream or writing is reported as RESULT_CANCELED;
            // the activity finishes either way.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Centre-crops source to aspectX:aspectY when both are positive, then scales down to fit maxX
     * by maxY when both are positive and the crop exceeds either. Example: 1200x800 with aspect
     * 1:1 has 1200*1 > 800*1, so w = 800 and the crop starts at x = 200, y = 0.
     */
    static Bitmap crop(Bitmap source, int aspectX, int aspectY, int maxX, int maxY) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // Both products are compared as long so large sizes times large aspect values do not
            // overflow int in the comparison.
            if ((long) w * aspectY > (long) h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        // Only shrinks: a crop within both limits comes back at its own size, and each rounded
        // side is kept at least 1 pixel.
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            float scale = Math.min(maxX / (float) w, maxY / (float) h);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return result;
    }
}
