/*
 * Three fixed int arrays of six, three and seven values held in public static final fields; final
 * fixes only the array references, and the array elements can still be changed.
 */
package app.res;

public final class AttrIds {
    public static final int[] firstAttrs = {
            2130968733,
            2130968734,
            2130968735,
            2130968736,
            2130968737,
            2130968738
    };

    public static final int[] secondAttrs = {
            2130968973,
            2130969287,
            2130969291
    };

    public static final int[] thirdAttrs = {
            2130968879,
            2130968891,
            2130968895,
            2130968896,
            2130968899,
            2130969001,
            2130969401
    };
}
