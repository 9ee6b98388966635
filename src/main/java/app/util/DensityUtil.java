/*
 * Converts density-independent pixels to whole pixels using the application's display density.
 */
package app.util;

import com.welbelor.jdxs.module.TSApplication;

/**
 * 密度工具类
 */

public class DensityUtil {
    public static int dp2px(float dpValue) {
        float scale = TSApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
