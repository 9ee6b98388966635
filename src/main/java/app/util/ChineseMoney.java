/*
 * Turns a double amount into Chinese uppercase money text. The amount is first rounded and
 * formatted by DecimalMath.formatAmount, then split at the dot. formatPart renders the integer
 * part in groups of four digits with 万 and 亿 and the decimal part with 角 and 分, then collapses
 * runs of zero.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;

public class ChineseMoney {
    private static String[] digits = new String[] {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * units[0] suffixes each four-digit group, and units[1] marks the places inside a group.
     */
    private static String[][] units = new String[][] {{"", "万", "亿"}, {"", "拾", "佰", "仟"}};
    private static String[] decimalUnits = new String[] {"分", "角"};

    /**
     * 将数字转换成中文金额
     */
    public static String toChineseAmount(double num) {
        StringBuilder builder = new StringBuilder();

        // Exactly zero returns 零圆整 directly; negatives are prefixed with 负 and rendered by their
        // absolute value.
        if (num == 0) {
            builder.append("零圆整");
        } else {
            if (num < 0) {
                num = Math.abs(num);
                builder.append("负");
            }
            // The text comes from the amount pattern, which drops trailing zeros: 12.5 gives "12.5"
            // and 80 gives "80", whose missing decimal part reads as "00" (圆整).
            String[] part = DecimalMath.formatAmount(num).split("\\.");
            builder.append(formatPart(false, part[0]));
            builder.append(formatPart(true, part.length > 1 ? part[1] : "00"));
        }

        return builder.toString();
    }

    private static String formatPart(boolean decimal, String numStr) {
        StringBuilder builder = new StringBuilder();
        // Empty pieces from the split are dropped, so nums holds one digit per entry.
        String[] nums = numStr.split("");
        ArrayList<String> list = new ArrayList<>();
        for (String n : nums) {
            if (!TextUtils.isEmpty(n)) {
                list.add(n);
            }
        }
        nums = list.toArray(new String[0]);
        if (decimal) {
            if (numStr.equals("00")) {
                builder.append("圆整");
            } else {
                builder.append("圆");
                for (int t = 0; t < nums.length; t++) {
                    int n = Integer.parseInt(nums[t]) % 10;
                    builder.append(digits[n]);
                    // The first decimal digit takes 角 and the second 分, e.g. 12.5 renders 圆伍角.
                    builder.append(decimalUnits[decimalUnits.length - 1 - t]);
                }
            }
        } else {
            int temp = (int) Math.floor(Double.parseDouble(numStr));
            for (int i = 0; i < units[0].length && temp > 0; i++) {
                String text = "";
                // Each pass takes the lowest four digits, lowest first, and prefixes digit and
                // place: 1200 builds 壹仟贰佰零拾零.
                for (int j = 0; j < units[1].length; j++) {
                    int n = temp % 10;
                    text = digits[n] + units[1][j] + text;
                    temp /= 10;
                }
                // Trailing zeros and their places are removed, so 壹仟贰佰零拾零 becomes 壹仟贰佰; an
                // all-zero group becomes empty.
                text = text.replaceAll("(零.)*零$", "");
                if (!TextUtils.isEmpty(text)) {
                    text += units[0][i];
                } else if (builder.length() > 0) {
                    // An empty group between two others reads 零, e.g. 100005000 gives 壹亿零伍仟.
                    text = "零" + units[0][i];
                }
                builder.insert(0, text);
            }
        }
        // Runs of zero with their places collapse to one 零, and a leading 零 is dropped: 10005
        // builds 零仟零佰零拾壹万零仟零佰零拾伍 and ends as 壹万零伍.
        StringBuilder temp = new StringBuilder(builder.toString().replaceAll("(零.)+", "零"));
        if (temp.length() > 0 && temp.substring(0, 1).equals("零")) {
            temp = new StringBuilder(temp.substring(1, temp.length()));
        }
        return temp.toString();
    }
}
