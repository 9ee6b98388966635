/*
 * Supplies the format sets the decoder is limited to: eleven one-dimensional formats and two
 * matrix formats. Each call builds a new EnumSet, so callers can add them to their own collections
 * without sharing state.
 */
package formats;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats the scanner decodes.
 */
public class BarcodeFormats {

    public static Collection<BarcodeFormat> getOneDFormats() {
        return EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    }

    public static Collection<BarcodeFormat> getTwoDFormats() {
        return EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
    }
}
