/*
 * Holds the shared state and text helpers for printing a bill to a Bluetooth printer. A caller
 * first runs print or prepare, which store the printer, paper settings, address and bill, load the
 * header and body field labels, and copy the visibility and bold bit masks. Subclasses then
 * implement printBill, which calls finishJob before writing anything. Widths are measured in GBK
 * bytes, so a character that GBK encodes in two bytes counts as two printer columns.
 */
package app.print;

import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.bluetooth.BluetoothPrinter;
import app.printer.BasicCommandSet;
import app.printer.EscPosCommandSet;
import app.printer.PrintCommandSet;
import app.util.AppResources;

public abstract class AbstractBillPrinter {
    protected BluetoothPrinter printer;

    protected PrintCommandSet style;

    protected VelmeLioBean settings;
    protected BillBean bill;
    protected String address;
    protected int headerFlags;
    protected int bodyFlags;
    protected long boldFlags;

    protected ArrayList<String> headerLines;
    protected ArrayList<String> bodyLines;
    protected ArrayList<String> allLines;

    /**
     * A zero or negative count appends nothing, so callers can pass a width minus a longer text's
     * length without checking it first.
     */
    protected void appendSpaces(StringBuilder builder, int count) {
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                builder.append(" ");
            }
        }
    }

    /**
     * Uses the platform default charset, so command bytes can be spliced into text that is later
     * sent as a String.
     */
    protected String bytesToText(byte[] bytes) {
        return new String(bytes);
    }

    protected String wrapToWidth(String text) throws UnsupportedEncodingException {
        return wrapText(text, style.charsPerLine, style.charsPerLine);
    }

    protected String wrapText(String source, int width, int firstLineWidth) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        StringBuilder current = new StringBuilder();
        boolean isFirstLine = true;
        for (char c : source.toCharArray()) {
            current.append(c);
            // The character that overflows is removed and starts the next line.
            if (toGbkBytes(current.toString()).length > (isFirstLine ? firstLineWidth : width)) {
                current.deleteCharAt(current.length() - 1);
                result.append(current.toString());
                result.append(style.lineSeparator);
                current.setLength(0);
                current.append(c);
                isFirstLine = false;
            }
        }
        if (current.length() > 0) {
            result.append(current.toString());
            result.append(style.lineSeparator);
        }
        return result.toString();
    }

    /**
     * Null and empty both give zero bytes, so a missing value measures as width 0.
     */
    protected byte[] toGbkBytes(String text) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(text)) {
            return new byte[0];
        }
        return text.getBytes("GBK");
    }

    protected String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * With a one-character symbol and times equal to charsPerLine, this fills exactly one printed
     * row.
     */
    protected String repeatLine(int times, String symbol) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(symbol);
        }
        return builder.append(style.lineSeparator).toString();
    }

    public abstract void printBill() throws Exception;

    public void print(BluetoothPrinter printer, VelmeLioBean paper, String address, BillBean bill) {
        // A null command set makes prepare pick one from the paper size; printBill must still be
        // called afterwards.
        prepare(printer, paper, address, bill, null);
    }

    public void prepare(
            BluetoothPrinter printer,
            VelmeLioBean paper,
            String address,
            BillBean bill,
            PrintCommandSet style) {
        this.printer = printer;
        this.settings = paper;
        this.address = address;
        this.bill = bill;
        this.style = style;
        // allLines lists the header labels followed by the body labels, so an index in it
        // addresses the long bold mask across both groups. The visibility masks are indexed within
        // their own list.
        headerLines = AppResources.getStringList(R.array.print_bluetooth_header_string);
        bodyLines = AppResources.getStringList(R.array.print_bluetooth_body_string);
        allLines = new ArrayList<>();
        allLines.addAll(headerLines);
        allLines.addAll(bodyLines);
        headerFlags = paper.showDataHeader;
        bodyFlags = paper.showDataBody;
        boldFlags = paper.showDataBold;
        // A paperSize above 1 selects the ESC/POS set, otherwise the basic set; paper and word
        // size are applied to a passed-in set as well.
        if (this.style == null) {
            this.style = paper.paperSize > 1 ? EscPosCommandSet.create() : BasicCommandSet.create();
        }
        this.style.applyPaperSize(paper);
        this.style.applyWordSize(paper);
    }

    protected void finishJob() throws Exception {
        // Uses the address and style stored by prepare, so prepare must have run first.
        printer.connect(address);
        style.printSetup(printer);
    }

    /** Whether a line holds its quantity on its SKUs, so that it prints a row per SKU. */
    protected boolean hasSkuQuantities(BillProduct product) {
        boolean skuQuantities = false;
        if (product.skus != null) {
            for (SkuEntity sku : product.skus) {
                // Any SKU with a positive quantity makes this true; a null list, or SKUs all at
                // zero or below, gives false.
                skuQuantities |= sku.quantity > 0;
            }
        }
        return skuQuantities;
    }
}
