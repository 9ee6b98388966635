/*
 * Composites two ARGB colors with source-over blending and replaces a color's alpha byte.
 * blendOver splits both colors into channels, combines their alphas first, and then weights each
 * color channel by the source alpha and by the combined alpha.
 */
package graphics.color;

import android.graphics.Color;

final public class ColorBlender {
    private static final ThreadLocal<float[]> TEMP_ARRAY = new ThreadLocal();

    /**
     * The result's transparency is the product of both transparencies; for example, 128 over 128
     * gives 255 - 127*127/255 = 255 - 63 = 192.
     */
    private static int combineAlpha(int foregroundAlpha, int backgroundAlpha) {
        return 255 - (255 - backgroundAlpha) * (255 - foregroundAlpha) / 255;
    }

    // Draws src over dst (source-over compositing) and returns the resulting ARGB color.
    public static int blendOver(int src, int dst) {
        int dstAlpha = Color.alpha(dst);
        int srcAlpha = Color.alpha(src);
        int outAlpha = combineAlpha(srcAlpha, dstAlpha);

        return Color.argb(outAlpha,
                blendChannel(Color.red(src), srcAlpha, Color.red(dst), dstAlpha, outAlpha),
                blendChannel(Color.green(src), srcAlpha, Color.green(dst), dstAlpha, outAlpha),
                blendChannel(Color.blue(src), srcAlpha, Color.blue(dst), dstAlpha, outAlpha));
    }

    /**
     * Returns 0 when the combined alpha is 0, so the division below never divides by zero.
     */
    private static int blendChannel(int srcChannel, int srcAlpha, int dstChannel, int dstAlpha, int outAlpha) {
        if (outAlpha == 0)
            return 0;
        return (srcChannel * 255 * srcAlpha + dstChannel * dstAlpha * (255 - srcAlpha)) / (outAlpha * 255);
    }

    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // The mask clears the old alpha byte before the new one is ORed in.
        return color & 0x00FFFFFF | (alpha << 24);
    }
}
