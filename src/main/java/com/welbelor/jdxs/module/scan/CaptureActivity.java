/*
 * Scans a barcode either from the live camera preview or from a picked image file, and returns its
 * text to the caller as the RESULT_BARCODE extra with RESULT_OK. onResume() builds a fresh
 * CameraManager and opens the camera once the preview surface exists, either directly or through
 * surfaceCreated(). initCamera2() then creates the CaptureHandler and maps the on-screen crop view
 * into preview coordinates for getFramingRect(). Live decodes arrive through handleDecode() and
 * file decodes run on a disk-I/O thread in onActivityResult(); both end in returnResult(), while
 * failed file decodes show a not-recognized message. onPause() tears the handler and camera down
 * again.
 */
package com.welbelor.jdxs.module.scan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.BaseFragment;

import app.util.PermissionHelper;

import scanner.BeepManager;
import scanner.CameraManager;

import formats.BarcodeFormats;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.welbelor.jdxs.R;

import timer.InactivityTimer;

import app.config.Logger;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Hashtable;

import app.dialog.ToastDialog;

import app.exec.ThreadUtil;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureHandler captureHandler;

    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private ImageButton fileButton;
    private ImageButton lightButton;

    private RelativeLayout containerLayout;
    private RelativeLayout cropView;
    private ImageView scanLine;
    private SurfaceView previewView = null;
    /**
     * Tracks the torch state for the light button; it changes only after the CameraManager call
     * returns.
     */
    private Boolean flashOn = false;
    /**
     * Null until initCamera2() computes it; it is measured in camera preview pixels, not screen
     * pixels.
     */
    private Rect framingRect = null;
    /**
     * True between surfaceCreated() and surfaceDestroyed(). onResume() and onPause() branch on it
     * to decide whether to open the camera at once or wait for the callback.
     */
    private boolean hasSurface = false;
    /**
     * Built in onCreate() and read by the image-file decoder in onActivityResult().
     */
    private EnumMap<DecodeHintType, Object> decodeHints;

    /**
     * Both confirming and cancelling the dialog finish the activity, so either way out of it ends
     * the scanner.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("摄像头信息出现错误，可能是由于安全软件禁止权限的原因");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Decodes the picked image in two passes: the first reads only its bounds, and the second
     * decodes pixels with a sample size derived from the height. Any failure, including a failed
     * open, is logged and yields null, and the descriptor is closed in the finally block either
     * way.
     */
    private Bitmap loadBitmap(Uri uri) {
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFD = null;
        try {
            parcelFD = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFD.getFileDescriptor();

            Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
            String encoding = "UTF-8";
            hints.put(DecodeHintType.CHARACTER_SET, encoding);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);

            // Scale to fit
            opts.inJustDecodeBounds = false;
            // The sample size is the height divided by 512, truncated. A 2000-pixel-tall image
            // gives 3.9, truncated to 3; anything under 512 pixels gives 0, which the next line
            // raises to 1 for full size.
            int scale = (int) (opts.outHeight / (float) 512);
            opts.inSampleSize = scale > 0 ? scale : 1;
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
        } catch (Exception e) {
            bitmap = null;
            Log.e(TAG, "Failed to load image.", e);
        } finally {
            if (parcelFD != null) {
                try {
                    parcelFD.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error closing ParcelFile Descriptor");
                }
            }
        }
        return bitmap;
    }

    /**
     * Reads a scan result inside a caller's onActivityResult(). For request code 116 it returns
     * the barcode, or an empty string when the intent is null or carries no barcode. Any other
     * request code gives null, so callers can tell a result that is not a scan from a scan without
     * text.
     */
    public static String getBarcodeResult(int requestCode, Intent intent) {
        if (requestCode == 116) {
            if (intent != null) {
                String barcode = intent.getStringExtra("RESULT_BARCODE");
                if ( !TextUtils.isEmpty(barcode) ) {
                    return barcode;
                }
            }
        } else {
            return null;
        }
        return "";
    }

    /**
     * Looks up the platform's internal status_bar_height dimension by reflection and converts it
     * to pixels. Any failure in the lookup is printed and yields 0, so calculateFramingRect() then
     * subtracts nothing.
     */
    private int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return this.getResources().getDimensionPixelSize(x);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens the camera on the given surface and prepares decoding. The isOpen() check makes a
     * repeated call a no-op, and the handler is created once per resume because onResume() resets
     * it to null. The framing rect is computed only after openDriver() succeeds, since it needs
     * the preview size. An open failure shows a toast and the error dialog, which finishes the
     * activity.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager);
            }
            calculateFramingRect();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            Toast.makeText(CaptureActivity.this, "IO-----" + ioe.getMessage(), Toast.LENGTH_LONG).show();
            showCameraError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            Toast.makeText(CaptureActivity.this, "Fail to connect to camera service", Toast.LENGTH_LONG).show();
            showCameraError();
        }
    }

    // Maps the crop view from screen coordinates to camera preview coordinates
    private void calculateFramingRect() {

        int cameraPreviewHeight = cameraManager.getPreviewSize().y;
        int cameraPreviewWidth = cameraManager.getPreviewSize().x;

        // Top-left of the crop view in the window, without the status bar
        int[] location = new int[2];
        cropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // The status bar height is subtracted from the window y; when that lookup fails it is 0
        // and the top is used unchanged.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();

        // Size of the preview container on screen
        int previewHeightOnScreen = containerLayout.getWidth();
        int previewWidthOningScreen = containerLayout.getHeight();

        // Horizontal screen distances scale by the preview's y and vertical ones by its x. For a
        // preview of x=1920, y=1080 in a 1080-wide, 1920-tall container, a crop left of 200 maps
        // to 200*1080/1080 = 200, and a crop top of 400 maps to 400*1920/1920 = 400.
        int cameraCropLeft = cropLeft * cameraPreviewHeight / previewHeightOnScreen;
        int cameraCropTop = cropTop * cameraPreviewWidth / previewWidthOningScreen;
        int cameraCropWidth = cropWidth * cameraPreviewHeight / previewHeightOnScreen;
        int cameraCropHeight = cropHeight * cameraPreviewWidth / previewWidthOningScreen;

        // Each value is multiplied before it is divided, so it is truncated only once, at the end.
        framingRect = new Rect(
                cameraCropLeft,
                cameraCropTop,
                cameraCropLeft + cameraCropWidth,
                cameraCropTop + cameraCropHeight);
    }

    private void showNotRecognized() {
        ToastDialog.showMessageRes(this, R.string.no_recognition);
    }

    /**
     * Uses request code 116, the code that getBarcodeResult() and SearchActivity test for.
     */
    public static void open(BaseFragment fragment) {
        open(fragment, 116);
    }

    public static void open(BaseFragment fragment, int requestCode) {
        // checkCameraPermission can return null as well as false, and the scanner is started only
        // on an explicit true.
        Boolean granted = PermissionHelper.checkCameraPermission(fragment.getActivity(), true);
        if (granted != null && granted) {
            fragment.startActivityForResult(new Intent(fragment.getContext(), CaptureActivity.class), requestCode);
        }
    }

    /**
     * Called from the disk-I/O thread, so the message is posted to the main thread.
     */
    public void onDecodeFailed() {
        ThreadUtil.runOnMainThread(() -> showNotRecognized());
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null until the camera has been opened; the rect is in preview coordinates.
     */
    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * Null before the camera opens and after onPause(), and a new one is created on each resume.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Forwards the decoded text to returnResult(), which ends the activity with it.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        String resultString = rawResult.getText();
        returnResult(resultString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Logger.infoWithTag(TAG, "Received an \"Activity Result\"");

        // Only a successful pick from openImagePicker() is handled; other request codes and a
        // cancelled picker are ignored.
        if (requestCode == REQUEST_IMAGE_PICKER && resultCode == RESULT_OK) {
            // Loading and decoding run off the main thread, and every outcome is posted back to
            // the main thread.
            ThreadUtil.runOnDiskIo(new Runnable() {

                @Override
                public void run() {
                    // A null data intent ends the task with no message shown.
                    if (data != null) {
                        Uri uri = data.getData();
                        Log.i(TAG, "Uri: " + uri.toString());

                        Bitmap bitmap = loadBitmap(uri);
                        if (bitmap == null) {
                            onDecodeFailed();
                            return;
                        }

                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Logger.info("Image file =" + width + "X" + height);

                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        multiFormatReader.setHints(decodeHints);
                        Result result = null;
                        // Pixels are copied row by row with a stride equal to the width, giving
                        // the int array that RGBLuminanceSource expects. A 1000x750 image needs
                        // 750,000 ints.
                        int[] pixels = new int[width * height];
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        try {
                            // A ReaderException means no barcode was found and leaves result null.
                            result = multiFormatReader.decodeWithState(binaryBitmap);
                        } catch (ReaderException re) {
                            // no barcode found, result stays null
                        } finally {
                            // The reader is reset and the bitmap recycled whether or not decoding
                            // succeeded, so the bitmap must not be read after this point.
                            multiFormatReader.reset();
                            bitmap.recycle();
                        }

                        if (result != null) {
                            final String resultString = result.getText();
                            Logger.info("Image file`s code is " + resultString);
                            // returnResult() shows feedback and finishes the activity, so it is
                            // posted to the main thread.
                            ThreadUtil.runOnMainThread(() -> returnResult(resultString));
                        } else {
                            onDecodeFailed();
                        }
                    }
                }

            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanlight:
                try {
                    // The torch is toggled only while the camera is open. flashOn and the icon
                    // change only after the torch call returns, so an exception leaves both as
                    // they were.
                    if ( cameraManager.isOpen() ) {
                        if (!flashOn) {
                            cameraManager.setTorchOn();
                            flashOn = true;
                            lightButton.setImageResource(R.drawable.icon_light_on);
                        } else {
                            cameraManager.setTorchOff();
                            flashOn = false;
                            lightButton.setImageResource(R.drawable.icon_light);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.scanFile:
                openImagePicker();
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while the scanner is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.capture_activity);
        findViewById(R.id.backIV).setOnClickListener(this);

        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        containerLayout = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The scan line slides from its start to 90% of the parent's height and back, one second
        // each way, with no end.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT,
                0.0f,Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1000);//动画时间
        animation.setRepeatCount(Animation.INFINITE);//动画次数
        animation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(animation);

        fileButton = (ImageButton) findViewById(R.id.scanFile);
        fileButton.setOnClickListener(this);

        lightButton = (ImageButton) findViewById(R.id.scanlight);
        lightButton.setOnClickListener(this);

        // On devices without a flash the light button is removed from the layout.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            lightButton.setVisibility(View.GONE);
        }

        // The format list combines Aztec, PDF417 and the one- and two-dimensional sets from
        // BarcodeFormats.
        decodeHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
        decodeFormats.addAll(BarcodeFormats.getOneDFormats());
        decodeFormats.addAll(BarcodeFormats.getTwoDFormats());
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The handler is quit before the camera driver closes. It is also cleared so initCamera2()
        // creates a new one on the next resume.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.cancel();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume() is removed so a late
        // surfaceCreated() cannot open the camera while paused.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is created on each resume; onPause() closed the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());
        cameraManager.init();

        captureHandler = null;

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera2(previewView.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            previewView.getHolder().addCallback(this);
        }

        inactivityTimer.start();
    }

    /**
     * Request code for openImagePicker(), checked in onActivityResult().
     */
    private static final int REQUEST_IMAGE_PICKER = 1337;

    /**
     * Asks the document picker for any openable image; the chosen Uri comes back in
     * onActivityResult().
     */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE_PICKER);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here, and initCamera2() then throws IllegalStateException
        // for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag ensures the camera is opened only once per surface, even if the callback
        // repeats.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume() waits for a new surface instead of using the destroyed
        // one.
        hasSurface = false;
    }

    /**
     * Registers activity with the inactivity timer, then beeps and vibrates. It finishes with
     * RESULT_OK and the code under RESULT_BARCODE, the key read by getBarcodeResult() and
     * SearchActivity.
     */
    public void returnResult(String code) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        Intent intent = new Intent();
        intent.putExtra("RESULT_BARCODE", code);
        setResult(RESULT_OK, intent);
        finish();
    }


}
