/*
 * Two file helpers: one deletes a path if it exists, logging instead of throwing when deletion
 * fails; the other reads a whole file into memory.
 */
package app.util;

import android.text.TextUtils;

import app.config.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件操作工具类
 */
public class FileUtils {

    /**
     * A null or empty path and a missing file are both ignored silently.
     */
    public static void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                boolean success = file.delete();
                if (!success) {
                    Logger.error("Delete file " + filePath + " failed!");
                }
            }
        }
    }

    /**
     * Reads in 1024-byte chunks into an in-memory buffer. Any IOException, including a missing
     * file, is printed and null is returned, so callers must check for null.
     */
    public static byte[] readFileBytes(String filePath) {
        byte[] bytes = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            bytes = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
