package app.mock;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import app.api2.MockApiHandler;
import app.util.ImageUtils;

import com.google.zxing.WriterException;

import com.welbelor.jdxs.bean.response.ResponseString;

import java.io.ByteArrayOutputStream;

/**
 * Answers the product QR code request (717) with a PNG data URI of a QR code for the requested
 * product id. The fixed image this mock first carried was cut short (bad base-64, half a PNG), so
 * the share dialog could not decode it; the image is drawn with ImageUtils.createQrCode instead.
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
            Bitmap bitmap = ImageUtils.createQrCode(text);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (WriterException e) {
            return "";
        }
    }
}
