/*
 * Produces random UUID strings in the standard 36-character hyphenated form.
 */
package app.util;

import java.util.UUID;

/**
 * UUID工具类
 */
public class UuidUtils {

    /**
     * 生成新的UUID字符串
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
