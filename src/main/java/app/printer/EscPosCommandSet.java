/*
 * A printer command set in which setup writes the init bytes and then the kanji-off bytes. The
 * body writes the line separator twice and feeds the paper. The header, margin, alignment and
 * reset codes are empty, so their cached arrays have length zero and writing them sends nothing.
 * Several style codes join two or more command sequences in one array, each starting with its own
 * prefix byte, so one write sends them all.
 */
package app.printer;

import app.bluetooth.BluetoothPrinter;

import java.io.IOException;

public class EscPosCommandSet extends PrintCommandSet {

    public static PrintCommandSet create() {
        return new EscPosCommandSet();
    }

    @Override
    protected byte[] headerCode() {
        return new byte[0];
    }

    @Override
    protected byte[] initCode() {
        return new byte[]{0x1B, 0x40}; // ESC @      (hex: 1B 40)
    }

    @Override
    protected byte[] leftMarginCode() {
        return new byte[0];
    }

    @Override
    protected byte[] alignCenterCode() {
        return new byte[0];
    }

    @Override
    protected byte[] alignLeftCode() {
        return new byte[0];
    }

    @Override
    protected byte[] doubleSizeCode() {
        return new byte[]{0x1C, 0x21, 0x08, 0x1B, 0x21, 0x08, 0x1D, 0x01};
    }

    @Override
    protected byte[] normalSizeCode() {
        return new byte[]{0x1C, 0x21, 0x04, 0x1B, 0x21, 0x08};
    }

    @Override
    protected byte[] boldOnCode() {
        // The bold-off code below repeats this sequence with each final 0x01 replaced by 0x00.
        return new byte[]{0x1C, 0x6B, 0x01, 0x1B, 0x45, 0x01};
    }

    @Override
    protected byte[] boldOffCode() {
        return new byte[]{0x1C, 0x6B, 0x00, 0x1B, 0x45, 0x00};
    }

    @Override
    protected byte[] kanjiOffCode() {
        return new byte[]{0x1C, 0x26};
    }

    @Override
    protected byte[] underlineOnCode() {
        // The off sequence below has the same 14 bytes, except that every on byte becomes 0x00.
        return new byte[]{0x1C, 0x2D, 0x01, 0x1B, 0x2D, 0x01, 0x1B, 0x28, 0x2D,
                0x03, 0x00, 0x01, 0x01, 0x01};
    }

    @Override
    protected byte[] underlineOffCode() {
        return new byte[]{0x1C, 0x2D, 0x00, 0x1B, 0x2D, 0x00, 0x1B, 0x28, 0x2D,
                0x03, 0x00, 0x01, 0x01, 0x00};
    }

    @Override
    protected byte[] fontSelectCode() {
        return new byte[]{0x1C, 0x21, 0x0C, 0x1B, 0x21, 0x30};
    }

    @Override
    protected byte[] lineFeedCode() {
        return new byte[]{0x0A};
    }

    @Override
    protected byte[] resetCode() {
        return new byte[0];
    }

    @Override
    public void printSetup(BluetoothPrinter prt) throws IOException, InterruptedException {
        prt.writeBytes(initBytes);
        // Kanji-off follows init directly, so it comes after the init bytes have been sent.
        prt.writeBytes(kanjiOffBytes);
    }

    @Override
    public void printBody(BluetoothPrinter prt) throws IOException, InterruptedException {
        // lineSeparator defaults to "\n" in the base class, so this writes two newlines as text
        // unless the field is changed.
        prt.writeText(lineSeparator);
        prt.writeText(lineSeparator);
        prt.feed();
    }
}
