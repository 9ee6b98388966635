/*
 * Image helpers for binarized thumbnails, QR code bitmaps, GIF detection by file header, saving
 * bitmaps as JPEG, Glide loading into ImageViews, and converting an image file into printer raster
 * bytes. The printer path runs loadPrinterImage, then scaleBitmap to 360×360, then
 * bitmapToPrinterBytes, which asks isDarkPixel (luma from toGray compared with 128) about each
 * dot. The two Glide loaders share one URL rule. An empty URL or "{}" shows the default drawable.
 * A path that is neither local nor http(s) gets ApiConfig.BASE_API prefixed. The request is bound
 * to the application context.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.TSApplication;

import app.config.ApiConfig;
import app.config.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * Sets each pixel's red, green and blue to 0 or 255 against threshold. Only a fully opaque
     * pixel whose three channels all exceed threshold stays white; every other pixel becomes
     * opaque black. Example with threshold 128: (200, 200, 200) turns white and (200, 100, 200)
     * turns black. The result is then cropped and scaled to thumbWidth×thumbHeight.
     */
    public static Bitmap binarizeThumbnail(Bitmap original, int thumbWidth, int thumbHeight, int
            threshold) {
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];

        original.getPixels(pixels, 0, w, 0, 0, w, h);

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int index = w * i + j;
                // The signed shift sign-extends alpha, so 0xFF becomes -1, and the later alpha <<
                // 24 restores the same top byte; an opaque white pixel therefore packs back to
                // exactly -1.
                int alpha = (pixels[index] & 0xFF000000) >> 24;
                int red = (pixels[index] & 0x00FF0000) >> 16;
                int green = (pixels[index] & 0x0000FF00) >> 8;
                int blue = (pixels[index] & 0x000000FF);

                if (red > threshold) red = 255;
                else red = 0;
                if (blue > threshold) blue = 255;
                else blue = 0;
                if (green > threshold) green = 255;
                else green = 0;

                pixels[index] = alpha << 24 | (red << 16) | (green << 8) | blue;
                if (pixels[index] == -1) { // 白色保持白色
                    pixels[index] = Color.WHITE;
                } else {// 其余设为不透明的黑色
                    pixels[index] = 0xFF000000;
                }
            }
        }

        // RGB_565 drops alpha, which loses nothing here because only opaque black and opaque white
        // remain.
        Bitmap bi = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bi.setPixels(pixels, 0, w, 0, 0, w, h);
        bi = ThumbnailUtils.extractThumbnail(bi, thumbWidth, thumbHeight);
        return bi;
    }

    public static Bitmap createQrCode(String url) throws WriterException {
        // Each UTF-8 byte becomes one ISO-8859-1 character, so the encoder's byte mode writes the
        // UTF-8 bytes unchanged.
        String content = new String(url.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        int qrCodeWidth = 512, qrCodeHeight = 512;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, qrCodeWidth,
                qrCodeHeight);
        // The bitmap size comes from the matrix itself rather than from the requested 512.
        int _w = bitMatrix.getWidth();
        int _h = bitMatrix.getHeight();
        int[] pixels = new int[_w * _h];
        for (int y = 0; y < _h; y++) {
            for (int x = 0; x < _w; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * _w + x] = 0xff000000;
                } else {
                    pixels[y * _w + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(_w, _h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, _w, 0, 0, _w, _h);
        return bitmap;
    }

    /**
     * Reads the first six bytes and returns true when they start with "GIF" in any letter case. A
     * null or empty path and a missing file give false. A file shorter than six bytes pads with
     * the char of -1 and still matches if its first three bytes are GIF.
     */
    public static boolean isGifFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileInputStream != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < 6; i++) {
                sb.append((char) readStreamByte(fileInputStream));
            }
            String type = sb.toString().toUpperCase(Locale.ENGLISH);
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (type.startsWith("GIF")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds 15 bands of 24 dot rows each for a 360-dot-wide image, 360 rows in all. Each band is
     * ESC * with mode 33 (0x1B 0x2A 0x21), then the width as low and high bytes (360 gives 104 and
     * 1). Next come three bytes of eight vertical dots per column, then a line feed. Size: 15 × (5
     * + 360 × 3 + 1) = 16290, the array length.
     */
    private static byte[] bitmapToPrinterBytes(Bitmap bitmap) {
        int width = 360;
        int height = 24;
        int pages = 15;
        int heightDiv8 = 3;
        byte lineFeedByte = 0x0A;
        byte[] bytes = new byte[width * pages * heightDiv8 + 6 * pages];
        int index = 0;
        try {
            for (int p = 0; p < pages; p++) {
                bytes[index++] = 0x1B;
                bytes[index++] = 0x2A;
                bytes[index++] = 0x21;
                bytes[index++] = (byte) (width % 256);
                bytes[index++] = (byte) (width / 256);
                for (int w = 0; w < width; w++) {
                    for (int hPage = 0; hPage < heightDiv8; hPage++) {
                        for (int hSlice = 0; hSlice < 8; hSlice++) {
                            // Row within the whole bitmap: band p starts at p × 24, and each of
                            // the three bytes covers the next eight rows.
                            int h = p * height + hPage * 8 + hSlice;
                            int b = isDarkPixel(w, h, bitmap);
                            // Doubling and then adding shifts the byte left and appends the new
                            // dot, so after eight steps the top dot sits in the highest bit.
                            // Example: dots 1,0,0,0,0,0,0,1 give 0x81.
                            bytes[index] += bytes[index];
                            bytes[index] += b;
                        }
                        index++;
                    }
                }
                bytes[index++] = lineFeedByte;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bytes;
    }

    /**
     * Filtering is off, so scaling uses nearest neighbour and edges stay hard. The source is
     * recycled only when a new bitmap came back, because createScaledBitmap returns the source
     * itself when the size already matches.
     */
    private static Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
        Bitmap b = Bitmap.createScaledBitmap(source, newWidth, newHeight, false);
        if (source != b) {
            source.recycle();
        }
        return b;
    }

    /**
     * Decodes the file and stretches it to exactly 360×360 without keeping the aspect ratio,
     * matching the 15 × 24 rows the converter reads. A missing file gives null; the stream is
     * closed in finally on both paths.
     */
    public static byte[] loadPrinterImage(String imagePath) {
        int maxWidth = 360;
        int maxHeight = 360;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(imagePath));
            Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(fileInputStream));
            bitmap = scaleBitmap(bitmap, maxWidth, maxHeight);
            return bitmapToPrinterBytes(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static int toGray(int r, int g, int b) {
        // Standard luma weights; e.g. pure red (255, 0, 0) gives 76, which is below 128, so it
        // prints as dark.
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /**
     * Returns 1 for a dot to print and 0 otherwise; any exception, such as a coordinate outside
     * the bitmap, counts as blank.
     */
    private static byte isDarkPixel(int x, int y, Bitmap bitmap) {
        try {
            int pixel = bitmap.getPixel(x, y);
            int red = (pixel & 0x00ff0000) >> 16;
            int green = (pixel & 0x0000ff00) >> 8;
            int blue = pixel & 0x000000ff;
            int threshold = 128;
            if (toGray(red, green, blue) < threshold) {
                return 0x01;
            } else {
                return 0x00;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0x00;
        }
    }

    /**
     * 判断是否是本地图片
     */
    public static boolean isLocalImage(String url) {
        // A URL counts as local when it contains the "android/local/images" marker.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("android/local/images");
    }

    /**
     * Not the exact opposite of isLocalImage: a null or empty URL gives false from both.
     */
    public static boolean isRemoteImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return !url.contains("android/local/images");
    }

    public static void loadImageWithDefault(String url, ImageView imageView) {
        loadImage(url, imageView, R.drawable.ic_default);
    }

    public static void loadImage(String url, ImageView imageView, int defaultDrawable) {
        if (null == imageView) {
            return;
        }
        // "{}" is handled like an empty URL: the default drawable is set directly and Glide is not
        // called.
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("{}")) {
            imageView.setImageResource(defaultDrawable);
        } else {
            // A relative path such as "upload/a.png" becomes ApiConfig.BASE_API + "upload/a.png";
            // local-marker URLs and absolute http(s) URLs are left as they are.
            if (!url.contains("android/local/images") && !(url.contains("https://") || url.contains("http://"))) {
                url = ApiConfig.BASE_API + url;
            }
            Logger.info("Url=" + url);

            // DATA keeps the original downloaded data on disk. fitCenter scales the whole image to
            // fit the view, and the placeholder shows while loading.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .fitCenter()
                    .placeholder(defaultDrawable);
            // A request made with the application context follows the application's lifecycle, not
            // an activity's.
            Glide.with(TSApplication.getInstance())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Center-crops and always uses ic_default as the fallback and placeholder.
     */
    public static void loadImageCropped(String url, ImageView imageView, boolean atRight) {
        loadImageWithOptions(url, imageView, atRight, true);
    }

    public static void loadImageWithOptions(String url, ImageView imageView, boolean atRight,
                                            boolean centerCrop) {
        if (null == imageView) {
            return;
        }
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("{}")) {
            imageView.setImageResource(R.drawable.ic_default);
        } else {

            if (!url.contains("android/local/images") && !(url.contains("https://") || url.contains("http://"))) {
                url = ApiConfig.BASE_API + url;
            }
            Logger.info("Url=" + url);

            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate();
            // For atRight, both source and transformed results are cached on disk but the memory
            // cache is skipped, so each load comes from disk or network.
            if (atRight) {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true);
            } else {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            }
            requestOptions = centerCrop ? requestOptions.centerCrop() : requestOptions.fitCenter();
            requestOptions = requestOptions.placeholder(R.drawable.ic_default);

            Glide.with(TSApplication.getInstance())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Returns -1 at the end of the stream and 0 when reading throws.
     */
    private static int readStreamByte(InputStream stream) {
        int res = 0;
        try {
            res = stream.read();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Creates missing parent directories, then writes bm as JPEG at quality 100. filePath must
     * contain a separator: the parent is cut at the last one, and without one substring throws
     * before anything is written. Write IOExceptions are printed; close failures are logged.
     */
    public static void saveBitmap(Bitmap bm, String filePath) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File file = new File(filePath);
            String tmpPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
            File tmpFile = new File(tmpPath);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            file.createNewFile();
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedOutputStream != null) bufferedOutputStream.close();
            } catch (IOException e) {
                Logger.error("Save image failed");
            }
        }
    }
}
