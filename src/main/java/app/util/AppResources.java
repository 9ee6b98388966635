/*
 * Wraps common lookups on the application instance from TSApplication.getInstance(): string,
 * color, drawable, array and typed-array resources, and the clipboard's primary text. It also has
 * a few string helpers for money formatting, suffix removal and line-break stripping. Lookups
 * without a context parameter fall back to a default (black, null or an empty string) when the
 * application instance is null. formatMoney builds on DecimalMath and getFormattedString, and
 * getFormattedString builds on getString.
 */
package app.util;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.TSApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

/**
 * 应用资源辅助类
 */
public class AppResources {
    /**
     * 获取字符串数组
     */
    public static ArrayList<String> getStringList(int resId) {
        String[] stringArray = TSApplication.getInstance().getResources().getStringArray(resId);
        // Arrays.asList gives a fixed-size view over the array, so it is copied into an ArrayList
        // that callers may add to or remove from.
        return new ArrayList<>(Arrays.asList(stringArray));
    }


    /**
     * 获取复制到粘贴板的文本
     */
    public static String getClipboardText() {
        // Only the first clip item is read. The result is null when there is no clipboard service,
        // no clip, an empty clip or no text. coerceToText turns URI or intent items into a text
        // form.
        Application app = TSApplication.getInstance();
        ClipboardManager clipboardManager = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.coerceToText(app);
                    if (text != null) {
                        return text.toString();
                    }
                }
            }
        }
        return null;
    }


    public static int[] getIntArray2(int resId) {
        return TSApplication.getInstance().getResources().getIntArray(resId);
    }


    /**
     * 获取整型数组
     */
    public static int[] getResourceIdArray(int ResourceId) {
        Resources resources = TSApplication.getInstance().getResources();
        TypedArray typedArray = resources.obtainTypedArray(ResourceId);
        int len = typedArray.length();
        int[] resourceIds = new int[len];

        for (int i = 0; i < len; i++) {
            // Entries that are not resource references come back as -1, so callers should check
            // for that value.
            resourceIds[i] = typedArray.getResourceId(i, -1);
        }
        // All values are copied into resourceIds before the TypedArray is recycled, because it
        // must not be read after recycle.
        typedArray.recycle();
        return resourceIds;
    }


    public static String formatMoney(String money) {
        // The amount is normalised by DecimalMath first and then passed as the single format
        // argument of the money_symbol string.
        money = DecimalMath.formatAmountString(money);
        return getFormattedString(R.string.money_symbol, money);
    }


    /**
     * 获取颜色
     */
    public static int getColor(int colorId) {
        Application app = TSApplication.getInstance();
        // Falls back to Color.BLACK when the application instance is not available; getDrawable
        // below returns null in the same case.
        int color = Color.BLACK;
        if (app != null)
            color = ContextCompat.getColor(app, colorId);
        return color;
    }


    /**
     * 获取图片
     */
    public static Drawable getDrawable(int drawableId) {
        Application app = TSApplication.getInstance();
        Drawable drawable = null;
        if (app != null) {
            drawable = app.getDrawable(drawableId);
        }
        return drawable;
    }


    /**
     * 获取字符串资源
     */
    public static String getString(int stringId) {
        // Starts as an empty string, so callers get "" rather than null when no application
        // instance exists.
        String value = "";
        Application app = TSApplication.getInstance();
        if (app != null)
            value = app.getString(stringId);
        return value;
    }


    /**
     * 获取字符串资源
     *
     * @param stringId 字符串ID
     */
    public static String getFormattedString(int stringId, Object... args) {
        String value = getString(stringId);
        // If the template and arguments do not match, the exception is printed and the unformatted
        // resource text is returned. Surplus arguments are simply ignored by String.format.
        try {
            value = String.format(value, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 连接两个字符串
     */
    public static String concat(String first, String second) {
        return first + second;
    }


    /**
     * 移除指定后缀
     *
     * @param content   需要处理的字符串
     * @param suffix    需要移除的后缀
     *
     * @return          新的字符串
     */
    public static String removeSuffix(String content, String suffix) {
        // Null or empty content or suffix returns content unchanged. Only one trailing occurrence
        // is cut, e.g. content "1,2,," with suffix "," gives "1,2,".
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(suffix)) {
            if (content.endsWith(suffix)) {
                int newLength = content.length() - suffix.length();
                return content.substring(0, newLength);
            }
        }
        return content;
    }


    /**
     * 移除制表符、回车符、换行符
     *
     * @param str   需要去除的字符串
     *
     * @return      过滤后的字符串
     */
    public static String removeLineBreaks(String str) {
        if (str != null) {
            // Each tab, carriage return and newline is removed, e.g. "a\tb\r\nc" becomes "abc".
            // Null input yields an empty string rather than null.
            String regex = "\t|\r|\n";
            Pattern compile = Pattern.compile(regex);
            Matcher matcher = compile.matcher(str);
            return matcher.replaceAll("");
        }
        return "";
    }
}
