/*
 * Does double arithmetic through BigDecimal and converts numbers to and from text for four kinds
 * of value: quantity, price, amount and rate. Each kind has a scale and a DecimalFormat pattern
 * held in static fields. These default to two decimals and change only through
 * applyDecimalSetting, so every formatting and parsing call reflects the last setting applied.
 * Parsing and formatting both go through formatWithPatternString, which rounds half-up to the
 * scale and treats unparseable text as 0.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字(double)与文本(String)之间的转换、格式化和四则运算, 均通过BigDecimal进行
 */
public class DecimalMath {
    /**
     * Twenty significant digits apply to all four operations; with this context a non-terminating
     * quotient such as 1/3 is rounded instead of making BigDecimal.divide throw.
     */
    private static final MathContext mathContext = new MathContext(20);

    /**
     * c = a + b
     */
    public static double add2(double a, double b) {
        return addRaw(a, b).doubleValue();
    }

    /**
     * a.add(b)
     */
    private static BigDecimal addRaw(double a, double b) {
        // Double.toString gives the shortest decimal text, so 0.1 enters as exactly 0.1 and
        // add2(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        return ba.add(bb, DecimalMath.mathContext);
    }

    /**
     * c = a - b
     */
    public static double subtract2(double a, double b) {
        return subtractRaw(a, b).doubleValue();
    }

    /**
     * a.subtract(b)
     */
    private static BigDecimal subtractRaw(double a, double b) {
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        return ba.subtract(bb, DecimalMath.mathContext);
    }

    /**
     * c = a * b
     */
    public static double multiply2(double a, double b) {
        return multiplyRaw(a, b).doubleValue();
    }

    /**
     * a.multiply(b)
     */
    private static BigDecimal multiplyRaw(double a, double b) {
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        return ba.multiply(bb, DecimalMath.mathContext);
    }

    /**
     * c = a / b
     */
    public static double divide2(double a, double b) {
        return divideRaw(a, b).doubleValue();
    }

    /**
     * a.divide(b)
     */
    private static BigDecimal divideRaw(double a, double b) {
        // 除数为0时返回0
        if (b != 0) {
            BigDecimal ba = new BigDecimal(Double.toString(a));
            BigDecimal bb = new BigDecimal(Double.toString(b));
            return ba.divide(bb, DecimalMath.mathContext);
        } else {
            return new BigDecimal(Double.toString(0));
        }
    }

    /**
     * a / b, 结果按数量格式化
     */
    public static String divideToString(double a, double b) {
        // divideToString(10, 4) gives "2.5" with the default quantity setting, and a zero divisor
        // gives "0".
        return formatQuantity(divide2(a, b));
    }

    // 解析金额
    public static double parseAmount(String src) {
        // Text is rounded to the amount scale before parsing: "12.345" becomes 12.35, and
        // unparseable text becomes 0.
        return new BigDecimal(DecimalMath.formatWithPatternString(DecimalMath.amountScale,
                DecimalMath.amountPattern, src)).doubleValue();
    }
    public static String formatAmount(double src) {
        // The default pattern drops trailing zeros: 80.0 gives "80" and 12.50 gives "12.5".
        return DecimalMath.formatWithPattern(DecimalMath.amountScale, DecimalMath.amountPattern, src);
    }
    /**
     * 按金额的小数位数规整金额文本
     */
    public static String formatAmountString(String src) {
        return formatAmount(parseAmount(src));
    }

    // 格式化汇率
    public static String formatRate(double rate) {
        return DecimalMath.formatWithPattern(DecimalMath.rateScale, DecimalMath.ratePattern, rate);
    }

    // 解析单价
    public static double parsePrice(String src) {
        return new BigDecimal(DecimalMath.formatWithPatternString(DecimalMath.priceScale,
                DecimalMath.pricePattern, src)).doubleValue();
    }
    // 格式化单价
    public static String formatPrice(double price) {
        return DecimalMath.formatWithPattern(DecimalMath.priceScale, DecimalMath.pricePattern, price);
    }

    // 格式化个数, 超过10000时显示为"x万+"
    public static String formatCount(long count) {
        // Exactly 10000 is shown as is; 25000 gives "2万+" because of integer division.
        if (count > 10000) {
            return count / 10000 + "万+";
        } else {
            return String.valueOf(count);
        }
    }

    public static double parseDecimal(String src) {
        // Null or empty text gives 0 without an exception; other unparseable text prints a stack
        // trace and also gives 0, and no rounding is applied.
        if (TextUtils.isEmpty(src)) {
            return 0;
        }
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(src);
        } catch (Exception e) {
            e.printStackTrace();
            bigDecimal = new BigDecimal("0");
        }
        return bigDecimal.doubleValue();
    }

    // 解析数量
    public static double parseQuantity(String src) {
        return new BigDecimal(DecimalMath.formatWithPatternString(DecimalMath.quantityScale,
                DecimalMath.quantityPattern, src)).doubleValue();
    }
    // 格式化数量
    public static String formatQuantity(double quantity) {
        return DecimalMath.formatWithPattern(DecimalMath.quantityScale,
                DecimalMath.quantityPattern, quantity);
    }

    // 按单价的小数位数规整
    public static double normalizePrice(double rate) {
        // A round trip through the price format: 3.14159 becomes "3.14" and then 3.14 with the
        // default setting.
        return parsePrice(formatPrice(rate));
    }
    public static String normalizePriceString(String src) {
        return formatPrice(parsePrice(src));
    }

    /**
     * Unlike parseQuantity, this returns the rounded text, not a double.
     */
    public static String normalizeQuantity(String src) {
        return DecimalMath.formatWithPatternString(DecimalMath.quantityScale,
                DecimalMath.quantityPattern, src);
    }

    public static int parseIntPart(String n) {
        int result = 0;
        if (!TextUtils.isEmpty(n)) {
            // Everything from the first dot is cut before parsing, so "3.7" gives 3 and "-2.5"
            // gives -2; text that still fails to parse prints a stack trace and gives 0.
            int i = n.indexOf(".");
            if (i != -1) {
                n = n.substring(0, i);
            }
            try {
                result = Integer.parseInt(n);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * By default each kind keeps two decimals, and its pattern drops trailing zeros. These fields
     * are static and shared by every caller.
     */
    private static int quantityScale = 2;
    private static String quantityPattern = "0.##";
    private static int priceScale = 2;
    private static String pricePattern = "0.##";
    private static int amountScale = 2;
    private static String amountPattern = "0.##";
    private static int rateScale = 2;
    private static String ratePattern = "0.##";

    // 按设置项字段名更新对应的小数位数和格式
    public static void applyDecimalSetting(String s, String v) {
        // Unparseable v gives count 0, which switches the field to whole numbers; a negative count
        // leaves all settings as they were.
        int count = DecimalMath.parseIntPart(v);
        if (count >= 0) {
            StringBuilder builder = new StringBuilder("0.");
            for (int i = 0; i < count; i++) {
                builder.append("#");
            }
            // A count of 0 leaves "0.", which is trimmed to "0"; a count of 3 gives "0.###".
            if (builder.toString().endsWith(".")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            // Field names not listed here are ignored.
            switch (s) {
                case "slxsdws":
                    DecimalMath.quantityScale = count;
                    DecimalMath.quantityPattern = builder.toString();
                    break;
                case "djxsdws":
                    DecimalMath.priceScale = count;
                    DecimalMath.pricePattern = builder.toString();
                    break;
                case "jexsdws":
                    DecimalMath.amountScale = count;
                    DecimalMath.amountPattern = builder.toString();
                    break;
                case "qtxsdws":
                    DecimalMath.rateScale = count;
                    DecimalMath.ratePattern = builder.toString();
                    break;
                default:
                    break;
            }
        }
    }

    // scale 为保留的小数位数, pattern 为 DecimalFormat 格式
    private static String formatWithPattern(int scale, String pattern, double src) {
        // String.valueOf may give exponent text such as 1.0E-5, which BigDecimal still parses.
        return formatWithPatternString(scale, pattern, String.valueOf(src));
    }

    // 按 scale 四舍五入(HALF_UP)后再按 pattern 格式化, 无法解析时按0处理
    private static String formatWithPatternString(int scale, String pattern, String src) {
        if (scale < 0) {
            scale = 0;
        }
        if (pattern == null) {
            pattern = "#";
        }

        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(src);
        } catch (Exception e) {
            e.printStackTrace();
            bigDecimal = new BigDecimal("0");
        }
        // Rounding happens here, half-up, before DecimalFormat sees the value: "2.345" at scale 2
        // becomes 2.35 and then prints as "2.35" with "0.##".
        bigDecimal = bigDecimal.setScale(scale, RoundingMode.HALF_UP);
        DecimalFormat format = new DecimalFormat(pattern);
        format.setGroupingUsed(false); 				// 不用分组
        return format.format(bigDecimal.doubleValue());
    }
}
