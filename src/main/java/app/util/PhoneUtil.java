/*
 * Opens the dialer with a number filled in and checks a string against an eleven-digit mobile
 * number pattern.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 手机辅助类
 */

public class PhoneUtil {

    public static void dialPhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String pPhone = "tel:" + tel;
        Uri data = Uri.parse(pPhone);
        intent.setData(data);
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        context.startActivity(intent);
    }

    public static boolean isValidPhone(String phone) {
        // Eleven digits, starting with 1 and then one of 3, 5, 7 or 8, e.g. "13012345678" passes
        // and "12012345678" fails.
        String telRegex = "^[1][3578][0-9]{9}$";

        return Pattern.matches(telRegex, phone);
    }
}
