/*
 * Abstract base for printer command sets. Subclasses supply raw byte sequences through the
 * protected *Code methods. The constructor calls each one once and caches the results in public
 * fields, which printSetup, printBody and printText write to a BluetoothPrinter. printText wraps a
 * string in the cached bold bytes when asked. applyWordSize and applyPaperSize set the doubleWidth
 * and charsPerLine layout fields from a VelmeLioBean config.
 */
package app.printer;

import app.bluetooth.BluetoothPrinter;

import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;

import java.io.IOException;

public abstract class PrintCommandSet extends BaseBean {

    /**
     * Stays 0 until applyPaperSize sees one of its four known sizes.
     */
    public int charsPerLine;
    public boolean doubleWidth;
    public String lineSeparator = "\n";
    /**
     * Text forms of the bold byte codes, built in the constructor with the default charset; an
     * empty code gives "".
     */
    public String boldOnText;
    public String boldOffText;

    public byte[] initBytes;
    public byte[] kanjiOffBytes;
    public byte[] lineFeedBytes;
    public byte[] alignCenterBytes;
    public byte[] alignLeftBytes;
    public byte[] doubleSizeBytes;
    public byte[] fontSelectBytes;
    public byte[] normalSizeBytes;
    public byte[] boldOnBytes;
    public byte[] boldOffBytes;
    public byte[] resetBytes;
    public byte[] leftMarginBytes;
    public byte[] headerBytes;

    /**
     * The constructor calls overridable methods before any subclass field initializers or
     * constructor body run, so *Code implementations must return values that do not depend on
     * subclass instance fields; every shown subclass returns literals.
     */
    public PrintCommandSet() {
        initBytes = initCode();
        kanjiOffBytes = kanjiOffCode();
        lineFeedBytes = lineFeedCode();
        alignCenterBytes = alignCenterCode();
        alignLeftBytes = alignLeftCode();
        doubleSizeBytes = doubleSizeCode();
        fontSelectBytes = fontSelectCode();
        normalSizeBytes = normalSizeCode();
        boldOnBytes = boldOnCode();
        boldOffBytes = boldOffCode();
        resetBytes = resetCode();
        leftMarginBytes = leftMarginCode();
        underlineOnCode();
        underlineOffCode();
        headerBytes = headerCode();
        boldOnText = new String(boldOnBytes);
        boldOffText = new String(boldOffBytes);
    }

    public abstract void printSetup(BluetoothPrinter prt)
            throws IOException, InterruptedException;

    public abstract void printBody(BluetoothPrinter prt) throws Exception;

    protected abstract byte[] headerCode();

    protected abstract byte[] initCode();

    protected abstract byte[] leftMarginCode();

    protected abstract byte[] alignCenterCode();

    protected abstract byte[] alignLeftCode();

    protected abstract byte[] doubleSizeCode();

    protected abstract byte[] normalSizeCode();

    protected abstract byte[] boldOnCode();

    protected abstract byte[] boldOffCode();

    protected abstract byte[] kanjiOffCode();

    protected abstract byte[] underlineOnCode();

    protected abstract byte[] underlineOffCode();

    protected abstract byte[] fontSelectCode();

    protected abstract byte[] lineFeedCode();

    protected abstract byte[] resetCode();

    public void printText(BluetoothPrinter prt, boolean bold, String value)
            throws IOException, InterruptedException {
        // The bold codes are written only when bold is true, placed around the text, so plain text
        // is sent unchanged.
        if (bold) {
            prt.writeBytes(boldOnBytes);
        }
        prt.writeText(value);
        if (bold) {
            prt.writeBytes(boldOffBytes);
        }
    }

    public void applyWordSize(VelmeLioBean config) {
        // Only wordSize 1 turns on double width; any other value, such as 0 or 2, sets it to
        // false.
        doubleWidth = config.wordSize == 1;
    }

    public void applyPaperSize(final VelmeLioBean config) {
        int paperSize = config.paperSize;
        // Maps paper size codes to line widths: 0 gives 32, 1 gives 45, 2 gives 90 and 3 gives 104
        // characters. Any other code leaves charsPerLine unchanged, which is 0 on a new instance
        // or the last width set.
        switch (paperSize) {
            case 2:
                charsPerLine = 90;
                break;
            case 0:
                charsPerLine = 32;
                break;
            case 3:
                charsPerLine = 104;
                break;
            case 1:
                charsPerLine = 45;
                break;
        }
    }
}
