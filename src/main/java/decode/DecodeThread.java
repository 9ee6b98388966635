/*
 * Runs a looper thread that turns camera frames into barcode results for the capture activity. The
 * constructor restricts the single reader to the formats from BarcodeFormats. run creates the
 * handler and then opens the latch, so getHandler blocks until that handler exists. Each frame is
 * decoded inside the activity's framing rectangle, and the answer goes to the activity's handler.
 */
package decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import formats.BarcodeFormats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes camera frames off the main thread. Takes 115 (a frame: obj = YUV bytes, arg1/arg2 =
 * width/height) and 114 (quit); answers the activity's handler with 111 (obj = Result) or 112.
 */
public class DecodeThread extends Thread {
    private final CaptureActivity activity;
    /**
     * Counted down once in run after the handler is assigned, so getHandler does not return before
     * that point unless it is interrupted.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private final MultiFormatReader reader = new MultiFormatReader();
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
        formats.addAll(BarcodeFormats.getOneDFormats());
        formats.addAll(BarcodeFormats.getTwoDFormats());
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 115) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == 114) {
                    // Quitting ends Looper.loop in run, which lets the thread finish; frames still
                    // queued are dropped.
                    Looper.myLooper().quit();
                }
            }
        };
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        Rect rect = activity.getFramingRect();
        // The framing rectangle is used only if it is present, non-empty and inside the frame. For
        // example, a rect with right 700 on a 640-wide frame falls back to the full 640-wide
        // frame.
        if (rect == null || rect.isEmpty() || rect.right > width || rect.bottom > height) {
            rect = new Rect(0, 0, width, height);
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException ignored) {
        } finally {
            // The reader is shared by all frames, so its state is reset after each attempt,
            // whether it succeeded or failed.
            reader.reset();
        }
        Handler target = activity.getHandler();
        // With no activity handler, the result is dropped without a message.
        if (target != null) {
            if (rawResult != null) {
                Message.obtain(target, 111, rawResult).sendToTarget();
            } else {
                Message.obtain(target, 112).sendToTarget();
            }
        }
    }
}
