/*
 * A printer command set in which setup writes the init bytes and then a line feed, and the body
 * writes a fixed header sequence and flushes. The byte arrays come from the *Code overrides here,
 * which the base constructor calls once and caches in fields. The kanji-off, underline and
 * font-select codes are empty, so writing their cached arrays sends nothing.
 */
package app.printer;

import app.bluetooth.BluetoothPrinter;

import java.io.IOException;

public class BasicCommandSet extends PrintCommandSet {

    @Override
    public void printSetup(BluetoothPrinter prt) throws IOException, InterruptedException {
        // initBytes and lineFeedBytes are filled by the base constructor, so this works on any
        // instance built through create.
        prt.writeBytes(initBytes);
        prt.writeBytes(lineFeedBytes);
    }

    @Override
    public void printBody(BluetoothPrinter prt) throws Exception {
        prt.writeBytes(headerBytes);
        // Flushing after the header sends any buffered bytes to the printer before the call
        // returns.
        prt.flush();
    }

    @Override
    protected byte[] headerCode() {
        return new byte[]{10, 10, 31, 0, 6, 0, 7, 20, 24, 35, 37, 50};
    }

    @Override
    protected byte[] initCode() {
        return new byte[]{0x1B, 0x40}; // ESC @      (hex: 1B 40)
    }

    @Override
    protected byte[] leftMarginCode() {
        return new byte[]{0x1d, 0x4c, 0x1f, 0x00};
    }

    @Override
    protected byte[] alignCenterCode() {
        return new byte[]{0x1b, 0x61, 0x01};
    }

    @Override
    protected byte[] alignLeftCode() {
        // This differs from the center code only in its last byte, 0 instead of 1.
        return new byte[]{0x1b, 0x61, 0};
    }

    @Override
    protected byte[] doubleSizeCode() {
        return new byte[]{0x1d, 0x21, 0x01};
    }

    @Override
    protected byte[] normalSizeCode() {
        // Same shape as the double-size code, with 0 as the last byte instead of 1.
        return new byte[]{0x1d, 0x21, 0x00};
    }

    @Override
    protected byte[] boldOnCode() {
        return new byte[]{0x1b, 0x45, 0x01};
    }

    @Override
    protected byte[] boldOffCode() {
        // Same as the bold-on sequence, with the last byte 0 instead of 1.
        return new byte[]{0x1b, 0x45, 0x00};
    }

    @Override
    protected byte[] kanjiOffCode() {
        return new byte[0];
    }

    @Override
    protected byte[] underlineOnCode() {
        return new byte[0];
    }

    @Override
    protected byte[] underlineOffCode() {
        return new byte[0];
    }

    @Override
    protected byte[] fontSelectCode() {
        return new byte[0];
    }

    @Override
    protected byte[] lineFeedCode() {
        return new byte[]{0x0A};
    }

    @Override
    protected byte[] resetCode() {
        return new byte[]{
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x1b, 0x40, 0x1b, 0x33, 0x00
        };
    }

    /**
     * Returns the base type, so callers treat this set like any other PrintCommandSet.
     */
    public static PrintCommandSet create() {
        return new BasicCommandSet();
    }
}
