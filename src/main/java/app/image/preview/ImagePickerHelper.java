/*
 * Starts an image pick from the gallery, optionally with the camera, then crops the picked image
 * and hands its file path back to a consumer. openImagePicker builds a chooser and reserves a temp
 * file path in static currentPhotoPath, which the camera writes to and the crop later uses as
 * output. The caller must forward onActivityResult into handleResult or handleResultWithSize. That
 * call routes the picker result to the crop screen, or passes a GIF path straight through, and
 * then delivers the cropped file path on the crop result. Both paths are static, so only one pick
 * is tracked at a time.
 */
package app.image.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.TSApplication;
import com.welbelor.jdxs.module.image.crop.CropBuilder;
import com.welbelor.jdxs.module.image.crop.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.listener.ValueConsumer;
import app.util.ImageUtils;
import app.util.PermissionHelper;

public class ImagePickerHelper {
    /**
     * Set when the crop starts and read when the crop result arrives; openImagePicker resets it to
     * empty so a stale crop is not delivered.
     */
    private static String cropOutputPath;
    private static String currentPhotoPath = "";

    /**
     * Adds one copy of the target intent per app that can handle it, each pinned to that app's
     * package.
     */
    private static void addActivitiesToChooser(Context context, List<Intent> intentList, Intent targetIntent) {
        List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(targetIntent, 0);
        for (ResolveInfo resolveInfo : infoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent intent = new Intent(targetIntent);
            intent.setPackage(packageName);
            intentList.add(intent);
        }
    }

    /**
     * Creates the directory but not the file itself. The name uses the current time in
     * milliseconds, so two calls within the same millisecond give the same path.
     */
    public static File createImageFile(Context context) {
        File dir = new File(context.getExternalCacheDir(), "android/local/images");
        String fileName = String.valueOf(new Date().getTime());
        File image = new File(dir, "tempImage" + fileName + ".jpg");
        if (image.getParentFile() != null)
            image.getParentFile().mkdirs();
        else
            image.mkdirs();
        return image;
    }


    private static Uri getResultUri(int resultCode, Intent data) {
        Uri mCropImageUri;
        if (resultCode == Activity.RESULT_OK) {
            // no data returned means the photo was taken with the camera
            final boolean isCamera = data == null || data.getData() == null;
            if (isCamera) {
                mCropImageUri = getTempImageUri();
            } else {
                mCropImageUri = data.getData();
            }
        } else {
            mCropImageUri = null;
        }
        return mCropImageUri;
    }

    /**
     * Returns null when no app handles either intent; the caller then opens nothing.
     */
    private static Intent buildPickerIntent(boolean isOpeningCamera, Context context) {
        // The last collected intent becomes the chooser's main entry and the rest become initial
        // intents. Camera handlers are added after gallery handlers, so with the camera on, a
        // camera app is the main entry. For example, with two gallery apps and one camera app, the
        // camera is main and both galleries are extra entries.
        List<Intent> allIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", true);
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Always reserves a temp path, even when the camera is not offered, because the crop step
        // later writes to that same path.
        Uri outputFileUri = createOutputUri(context);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        addActivitiesToChooser(context, allIntents, galleryIntent);
        if (isOpeningCamera) {
            addActivitiesToChooser(context, allIntents, captureIntent);
        }
        Intent target = null;
        if (allIntents.size() > 0) {
            Intent mainIntent = allIntents.get(allIntents.size() - 1);
            allIntents.remove(mainIntent);
            target = Intent.createChooser(mainIntent, context.getString(R.string.select));
            target.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[0]));
        }
        return target;
    }

    private static Uri createOutputUri(Context context) {
        File photoFile = createImageFile(context);
        currentPhotoPath = photoFile.getAbsolutePath();
        Uri outputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a content URI from FileProvider is needed to share a file with
            // another app; the authority must match the one in getTempImageUri.
            outputUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.welbelor.jdxs.fileProvider", photoFile);
        } else {
            outputUri = Uri.fromFile(photoFile);
        }
        return outputUri;
    }

    private static String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Rebuilds the URI for the reserved photo path with the application instance, because no
     * context is passed to getResultUri.
     */
    private static Uri getTempImageUri() {
        File photoFile = new File(currentPhotoPath);
        Uri mCropImageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCropImageUri = FileProvider.getUriForFile(TSApplication.getInstance(), "com.welbelor.jdxs.fileProvider", photoFile);
        } else {
            mCropImageUri = Uri.fromFile(photoFile);
        }
        return mCropImageUri;
    }

    /**
     * Returns true for the picker and crop request codes even when nothing is delivered, and false
     * for any other code so the caller can handle it. A width or height of 0 leaves the crop
     * aspect free. The crop output is capped at 1000 by 1000.
     */
    public static boolean handleResultWithSize(Fragment fragment, int width, int height, int requestCode, int resultCode, Intent data, ValueConsumer<String> pathConsumer) {
        switch (requestCode) {
            // result of the image picker chooser
            case 10020: {
                final Context context = fragment.getContext();
                if (context != null) {
                    Uri mCropImageUri = getResultUri(resultCode, data);
                    if (mCropImageUri != null) {
                        String imagePath = UriUtils.getPath(context, mCropImageUri);
                        // GIF files skip the crop step and go to the consumer as they are.
                        if (ImageUtils.isGifFile(imagePath)) {
                            if (pathConsumer != null) {
                                pathConsumer.accept(imagePath);
                            }
                        } else {
                            // Crop output overwrites the temp path reserved when the picker was
                            // opened.
                            cropOutputPath = getCurrentPhotoPath();
                            File cropOutputFile = new File(cropOutputPath);
                            Uri outputUri = Uri.fromFile(cropOutputFile);
                            CropBuilder cropBuilder = new CropBuilder(mCropImageUri)
                                    .setOutput(outputUri);
                            if (width != 0 && height != 0) {
                                cropBuilder = cropBuilder.setAspect(width, height);
                            }
                            cropBuilder.setMaxSize(1000, 1000)
                                    .start(fragment);
                        }
                    }
                }
                break;
            }
            // result of the crop screen
            case CropBuilder.REQUEST_CROP: {
                // Delivered only if the crop did not cancel and the output file exists.
                if (resultCode != Activity.RESULT_CANCELED && !TextUtils.isEmpty(cropOutputPath)) {
                    File file = new File(cropOutputPath);
                    if (file.exists() && pathConsumer != null) {
                        pathConsumer.accept(cropOutputPath);
                    }
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Passes 0 for both sizes, so the crop has no fixed aspect.
     */
    public static boolean handleResult(Fragment fragment, int requestCode, int resultCode, Intent data, ValueConsumer<String> pathConsumer) {
        return handleResultWithSize(fragment, 0, 0, requestCode, resultCode, data, pathConsumer);
    }

    public static void openImagePicker(Fragment fragment) {
        if (fragment != null) {
            cropOutputPath = "";
            // The result has three states: true offers the camera as well as the gallery, false
            // offers the gallery only, and null opens nothing. A null chooser, when no app handles
            // the intents, also opens nothing.
            Boolean isGranted = PermissionHelper.checkCameraPermission(fragment.getActivity(), false);
            if (isGranted != null) {
                if (isGranted) {
                    Intent pickImageIntent = buildPickerIntent(true, fragment.getContext());
                    if (pickImageIntent != null)
                        fragment.startActivityForResult(pickImageIntent, 10020);
                } else {
                    Intent pickImageIntent = buildPickerIntent(false, fragment.getContext());
                    if (pickImageIntent != null)
                        fragment.startActivityForResult(pickImageIntent, 10020);
                }

            }
        }
    }
}
