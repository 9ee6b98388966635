package app.util;

import java.text.Collator;
import java.util.Locale;

/**
 * 中文排序比较工具类
 */

public class CollatorHelper {

    /**
     * A single shared instance built for Locale.CHINA, so Chinese strings are ordered by that
     * locale's collation rules.
     */
    private static final Collator chineseCollator = Collator.getInstance(Locale.CHINA);

    /**
     * 比较中文拼音
     *
     * @param o1    第一个需要比较的对象
     * @param o2    第二个需要比较的对象
     * @return      比较结果
     */
    public static int compareChinese(String o1, String o2) {
        return chineseCollator.compare(o1, o2);
    }
}
