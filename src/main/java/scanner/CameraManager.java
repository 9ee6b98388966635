/*
 * Wraps the android.hardware.Camera API for the scanner. openDriver opens a camera once, attaches
 * the preview surface and records the preview size. startPreview and stopPreview track the
 * previewing flag. requestPreviewFrame asks for one frame at a time and posts it to a handler.
 * Each method that touches the camera is synchronized on the instance or runs only from one that
 * is, and closeDriver releases the camera and clears the flag.
 */
package scanner;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera, shows its preview on the scanner's surface and hands single preview
 * frames to a handler: message what = the given code, obj = the YUV bytes, arg1/arg2 = width/height.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point previewSize;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void init() {
        // Only clears the cached size; the camera itself is left as it is.
        previewSize = null;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // When a camera is already held, opening is skipped, so repeated calls only rebind the
        // surface and reread the size.
        if (theCamera == null) {
            theCamera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera; that case is
            // turned into an IOException for the caller.
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        // The size is read from the camera's current parameters, not chosen here; for example, a
        // 1280x720 preview gives x=1280 and y=720, later sent as arg1 and arg2.
        previewSize = new Point(size.width, size.height);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // The flag is reset even when no camera is held, so after a reopen, startPreview is not
        // skipped.
        previewing = false;
    }

    public Point getPreviewSize() {
        return previewSize;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Drops any pending one-shot frame request along with the preview.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorchOn() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void setTorchOff() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * This method is not synchronized itself and is reached only from the synchronized torch
     * methods; with no camera it does nothing.
     */
    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Asks for one preview frame; it is sent to the handler with the given message code.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The size is copied to a local so that the frame reports the size at request time,
            // even if openDriver replaces previewSize before the frame arrives.
            final Point size = previewSize;
            camera.setOneShotPreviewCallback((data, cam) -> {
                // With a null handler the frame is discarded, yet the one-shot request is still
                // used up.
                if (handler != null) {
                    handler.obtainMessage(message, size.x, size.y, data).sendToTarget();
                }
            });
        }
    }
}
