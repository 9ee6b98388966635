package app.bill;

/**
 * Bit helpers that build the mask with a shift; an index of 0 tests the lowest bit, so index 3
 * tests the mask 8.
 */
public class BitUtils {
    public static boolean testBit(int flag, int bitIndex) {
        return (flag & (1 << bitIndex)) != 0;
    }
    public static boolean testBitLong(long flag, int bitIndex) {
        return (flag & (1L << bitIndex)) != 0;
    }
    public static int flipBit(int flag, int bitIndex) {
        return flag ^ (1 << bitIndex);
    }
    public static long flipBitLong(long flag, int bitIndex) {
        return flag ^ (1L << bitIndex);
    }
}
