/*
 * Writes logs through android.util.Log, skipping everything when FeatureFlags.logEnabled is false.
 * Long text is split into pieces of MAX_LENGTH characters; info uses level 2 (Log.i) and error
 * uses level 3, which falls to Log.e.
 */
package app.config;

import android.text.TextUtils;
import android.util.Log;

import app.res.FeatureFlags;

/**
 * 日志工具类。
 */
public class Logger {

  /**
   * 每行文字串的最大长度。
   */
  private static final int MAX_LENGTH = 1000 * 3;
  private static final String TAG = "JDXS";

  /**
   * 输出信息级别的日志。
   * @param msg 待输出的信息
   */
  public static void info(String msg) {
    infoWithTag(TAG, msg);
  }

  public static void infoWithTag(String tag, String msg) {
    logChunked(2, tag, msg);
  }

  /**
   * 对日志信息进行分段输出。
   *
   * @param level 日志级别（1 详细，2 信息，其他为错误）
   * @param tag   标签
   * @param msg   待输出的信息
   */
  private static void logChunked(int level, String tag, String msg) {
    if (!FeatureFlags.logEnabled) {
      return;
    }

    // A null or empty message still logs the literal text "null", so the call leaves a trace.
    if (TextUtils.isEmpty(msg)) {
      logByLevel(level, tag, "null");
      return;
    }

    int length = msg.length();
    // For example, 7000 characters give number 2, and the loop logs the ranges 0-3000, 3000-6000
    // and 6000-7000.
    int number = length / MAX_LENGTH;

    if (number > 10) {
      // Caps output at 11 pieces, so only the first 33000 characters are logged.
      number = 10;
    }

    for (int i = 0; i <= number; ++i) {
      int start = i * MAX_LENGTH;
      int end = (i + 1) * MAX_LENGTH;
      // end is clamped to length so the last piece does not run past the string.
      logByLevel(level, tag, msg.substring(start, end > length ? length : end));
    }

  }

  private static void logByLevel(int level, String tag, String msg) {
    switch (level) {
      case 1:
        Log.v(tag, msg);
        break;
      case 2:
        Log.i(tag, msg);
        break;
      default:
        Log.e(tag, msg);
        break;
    }
  }

  /**
   * 输出错误信息级别的日志。
   * @param msg 待输出的信息
   */
  public static void error(String msg) {
    errorWithTag(TAG, msg);
  }

  public static void errorWithTag(String tag, String msg) {
      logChunked(3, tag, msg);
  }
}
