package app.mock;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import app.api2.MockApiHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.welbelor.jdxs.bean.response.ResponseString;

import java.io.ByteArrayOutputStream;

/**
 * Answers the product QR code request (717) with a PNG data URI of a QR code for the requested
 * product id. The fixed image this mock first carried was cut short (bad base-64, half a PNG), so
 * the share dialog could not decode it; the image is drawn with zxing instead.
 */
public class ImageCodeMock extends MockApiHandler<ResponseString> {

    @Override
    protected ResponseString createData() {
        // There is no failure path. The response is always marked successful and then given the
        // image.
        ResponseString ret = markSuccess(new ResponseString());
        String id = params.get("productId");
        ret.setData("data:image/png;base64," + qrPng(TextUtils.isEmpty(id) ? "product" : id));
        return ret;
    }

    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (WriterException e) {
            return "";
        }
    }
}
