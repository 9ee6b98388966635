/*
 * Prints a bill as a receipt: titles, header fields, a column table of the visible body labels
 * with one row block per product or per SKU, totals and settlement fields, then footers. Header
 * and total fields go through printText, which hides fields whose header bit is off and queues the
 * rest in pendingLines; flushPending then pairs short fields two to a row. All text reaches the
 * printer through writeWrapped. When the paper row setting gives a page size, writeWrapped
 * advances pageOffset and inserts a marker line before a line would cross a page end. printBill
 * connects, computes the page size and sets the starting offset before writing anything.
 */
package app.print;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bill.BillTypes;
import app.bill.BitUtils;
import app.util.AppResources;
import app.util.ChineseMoney;
import app.util.DateUtil;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.ListUtils;

public class ReceiptBillPrinter extends AbstractBillPrinter {
    /**
     * Measured in the same units that pageOffset advances by; 0 turns page tracking off in
     * writeWrapped.
     */
    private int pageSize;
    /**
     * Only its value modulo pageSize matters when placing page-end markers.
     */
    private int pageOffset;
    /**
     * Field texts waiting for flushPending. An entry that ends with the line separator prints on
     * its own, while the others are padded to half a row.
     */
    private ArrayList<String> pendingLines = new ArrayList<>();

    /**
     * Appends one header cell: the label, bolded if its bit in the bold mask is set, padded with
     * spaces to cellWidth GBK bytes. A line separator follows the cell whose index is the last
     * column of a row. The size command is written to the printer straight away, ahead of the row
     * being built.
     */
    private void appendCell(int columns, ArrayList<String> items,
                            StringBuilder sb, int cellWidth, int index)
            throws IOException, InterruptedException {
        if (style.doubleWidth) {
            printer.writeBytes(style.doubleSizeBytes);
        } else {
            printer.writeBytes(style.normalSizeBytes);
        }
        String text = items.get(index);
        boolean bold = BitUtils.testBitLong(boldFlags, allLines.indexOf(text));
        if (bold) {
            sb.append(style.boldOnText);
        }
        byte[] bytes = toGbkBytes(text);
        sb.append(text);
        appendSpaces(sb, cellWidth - bytes.length);
        if (bold) {
            sb.append(style.boldOffText);
        }
        if (index % columns == columns - 1) {
            sb.append(style.lineSeparator);
        }
    }

    public static ReceiptBillPrinter create() {
        return new ReceiptBillPrinter();
    }

    private void computePageSize() {
        // The page size depends on the paper row setting and on double width; any other row value
        // gives 0, which turns paging off.
        switch (settings.paperRow) {
            case 1: {
                if (style.doubleWidth) {
                    pageSize = 287;
                    break;
                }
                pageSize = 267;
                break;
            }
            case 2: {
                if (style.doubleWidth) {
                    pageSize = 144;
                    break;
                }
                pageSize = 134;
                break;
            }
            case 3: {
                if (style.doubleWidth) {
                    pageSize = 96;
                    break;
                }
                pageSize = 91;
                break;
            }
            default: {
                pageSize = 0;
            }
        }
    }

    private void printField(String text, String field) throws IOException, InterruptedException {
        // Fields print left-aligned at the style's double-width setting and are only queued until
        // flushPending runs.
        printText(text, field, style.doubleWidth, false);
    }

    private void printDashLine() throws IOException, InterruptedException {
        printer.writeBytes(style.normalSizeBytes);
        // Rules are written at normal size, so for paging they count as normal lines.
        writeWrapped(false, repeatLine(style.charsPerLine, "-"));
    }

    private void printText(String text, String field, boolean emphasize, boolean align)
            throws IOException, InterruptedException {
        // The text arrives already wrapped with line separators. Empty text prints nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        boolean visible = BitUtils.testBit(headerFlags, headerLines.indexOf(field));
        boolean bold = BitUtils.testBitLong(boldFlags, allLines.indexOf(field));
        // An empty field label skips the visibility check, which the closing date line relies on.
        if (!TextUtils.isEmpty(field) && !visible) {
            return;
        }
        // limit is 2 for emphasized text, which halves the column count used both for centering
        // and for the half-row width.
        int limit = emphasize ? 2 : 1;
        if (align) {
            if (emphasize) {
                printer.writeBytes(style.fontSelectBytes);
            } else {
                printer.writeBytes(style.normalSizeBytes);
            }
            // Centered text is written at once, line by line, and never joins pendingLines.
            for (String line : text.split(style.lineSeparator)) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                byte[] bytes = toGbkBytes(line);
                StringBuilder row = new StringBuilder();
                // For example, with 32 columns and no emphasis, a 10-byte line gets (32 - 10) / 2
                // = 11 leading spaces. A line wider than the row gives a negative count and
                // therefore no padding.
                appendSpaces(row, (style.charsPerLine / limit - bytes.length) / 2);
                if (bold) {
                    row.append(bytesToText(style.boldOnBytes));
                }
                row.append(line);
                if (bold) {
                    row.append(bytesToText(style.boldOffBytes));
                }
                row.append(style.lineSeparator);
                writeWrapped(emphasize, row.toString());
            }
            return;
        }
        // half is the width of one of two side-by-side fields: 16 for 32 columns, or 8 when
        // emphasized.
        int half = (style.charsPerLine / 2) / limit;
        String body = AppResources.removeSuffix(text, style.lineSeparator);
        StringBuilder builder = new StringBuilder();
        if (emphasize) {
            builder.append(bytesToText(style.fontSelectBytes));
        } else {
            builder.append(bytesToText(style.normalSizeBytes));
        }
        if (bold) {
            builder.append(bytesToText(style.boldOnBytes));
        }
        builder.append(body);
        if (bold) {
            builder.append(bytesToText(style.boldOffBytes));
        }
        // Short fields stay pending so two of them can share one row
        boolean continued = body.split(style.lineSeparator).length > 1 || toGbkBytes(body).length > half;
        // A multi-line or over-half field keeps a separator and prints alone. A short field is
        // padded to exactly half bytes so that its partner starts in the second half. For example,
        // with half 16, '单号:A1' is 7 GBK bytes and gets 9 spaces. Only the body is measured, not
        // the command bytes around it.
        if (continued) {
            builder.append(style.lineSeparator);
        } else {
            appendSpaces(builder, half - toGbkBytes(body).length);
        }
        pendingLines.add(builder.toString());
    }

    private void writeWrapped(boolean emphasize, String content)
            throws IOException, InterruptedException {
        // With pageSize 0, the content goes out unchanged in a single write.
        if (pageSize == 0) {
            printer.writeText(content);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Each line advances the offset by 8 when emphasized and by 4 otherwise. String.split
        // drops trailing empty strings, so the content's final separator adds no blank line.
        int width = emphasize ? 8 : 4;
        String[] lines = content.split(style.lineSeparator);
        for (String line : lines) {
            // A "-" marker line is printed where the next line would cross the page end
            if (pageSize <= pageOffset % pageSize + width) {
                pageOffset += width;
                printer.writeText("-");
                printer.writeText(style.lineSeparator);
            }
            pageOffset += width;
            printer.writeText(line);
            printer.writeText(style.lineSeparator);
        }
    }

    /**
     * Appends one column's value for a product, chosen by its label. SKU copies read quantity,
     * owed quantity and price from their single SKU. An empty value prints the text 空值. As in
     * appendCell, the label's bit bolds the cell and the row ends after the last column.
     */
    private void appendProductCell(int columns, ArrayList<String> items,
                                   StringBuilder sb, int cellWidth,
                                   BillProduct current, int index)
            throws IOException, InterruptedException {
        if (style.doubleWidth) {
            printer.writeBytes(style.doubleSizeBytes);
        } else {
            printer.writeBytes(style.normalSizeBytes);
        }
        String text = items.get(index);
        boolean bold = BitUtils.testBitLong(boldFlags, allLines.indexOf(text));
        if (bold) {
            sb.append(style.boldOnText);
        }
        // A blank SkuEntity keeps sku non-null for non-SKU lines. SKU lines read their first SKU,
        // which after flattening in printBill is their only one.
        SkuEntity sku = new SkuEntity();
        if (current.isSku) {
            sku = current.skus.get(0);
        }
        String value;
        switch (text) {
            case "编码":
                value = current.selfCode;
                break;
            case "品名":
                value = current.getName();
                break;
            case "型号":
                value = current.model;
                break;
            case "规格":
                value = current.standard;
                break;
            case "特性":
                value = current.isSku ? sku.skuShow : "";
                break;
            case "单位":
                value = current.unitName;
                break;
            case "数量":
                value = current.isSku
                        ? DecimalMath.formatQuantity(sku.quantity)
                        : DecimalMath.formatQuantity(current.quantity);
                break;
            case "欠货数量":
                value = current.isSku
                        ? DecimalMath.formatQuantity(sku.lackQty)
                        : DecimalMath.formatQuantity(current.lackQty);
                break;
            case "价格":
                value = current.isSku
                        ? DecimalMath.formatQuantity(sku.price)
                        : DecimalMath.formatAmount(current.price);
                break;
            case "金额":
                value = current.isSku
                        ? DecimalMath.formatAmount(DecimalMath.multiply2(sku.quantity, current.discountPrice))
                        : DecimalMath.formatAmount(current.amount);
                break;
            case "条码":
                value = current.barcode;
                break;
            case "生产日期":
                value = current.produceDate;
                break;
            case "效期":
                value = current.validDate;
                break;
            case "批号":
                value = current.batchNo;
                break;
            case "供应商":
                value = current.customerName;
                break;
            case "折扣":
                value = DecimalMath.formatRate(current.discount);
                break;
            default:
                value = "";
        }
        if (TextUtils.isEmpty(value)) {
            value = "空值";
        }
        int byteLength = toGbkBytes(value).length;
        // A value wider than its cell may use the rest of the row, where remain is the bytes from
        // this cell to the row end. For example, with 4 columns of 8, index 1 and a 20-byte value,
        // remain = (4 - 1) * 8 = 24, so the value is appended whole on its own line. Then 2 * 8 =
        // 16 spaces put the next cell back at its own column.
        if (byteLength > cellWidth) {
            int remain = (columns - (index % columns)) * cellWidth;
            if (remain > byteLength) {
                sb.append(value);
                sb.append(style.lineSeparator);
            } else {
                sb.append(wrapText(value, style.charsPerLine, remain));
            }
            if (index % columns + 1 < columns) {
                appendSpaces(sb, (index % columns + 1) * cellWidth);
            } else {
                // At the last column the whole trailing separator (the preview's is <br/>) is
                // dropped, since the row end below adds one.
                sb.setLength(sb.length() - style.lineSeparator.length());
            }
        } else {
            sb.append(value);
            appendSpaces(sb, cellWidth - byteLength);
        }
        if (bold) {
            sb.append(style.boldOffText);
        }
        if (index % columns == columns - 1) {
            sb.append(style.lineSeparator);
        }
    }

    private void printTitle(String text, String field) throws IOException, InterruptedException {
        // Titles are emphasized, centered and written at once, not queued.
        printText(text, field, true, true);
    }

    private void printDoubleDashLine() throws IOException, InterruptedException {
        printer.writeBytes(style.normalSizeBytes);
        writeWrapped(false, repeatLine(style.charsPerLine, "="));
    }

    /**
     * Writes the queued fields in order and joins consecutive padded fields onto one row. A field
     * that ends with a separator prints immediately and leaves a waiting field pending, so that
     * field prints after it, joined to the next padded one. An unpaired last field gets its own
     * separator, and the queue is cleared afterwards.
     */
    private void flushPending() throws IOException, InterruptedException {
        int size = pendingLines.size();
        if (size > 0) {
            String leftover = null;
            for (int i = 0; i < size; i++) {
                String line = pendingLines.get(i);
                if (line.endsWith(style.lineSeparator)) {
                    writeWrapped(style.doubleWidth, line);
                    continue;
                }
                if (leftover == null) {
                    leftover = line;
                    continue;
                }
                writeWrapped(style.doubleWidth, leftover + line + style.lineSeparator);
                leftover = null;
            }
            if (leftover != null) {
                writeWrapped(style.doubleWidth, leftover + style.lineSeparator);
            }
            pendingLines.clear();
        }
    }

    @Override
    public void printBill() throws Exception {
        finishJob();
        computePageSize();
        // The offset starts at 7, so the first page-end marker comes 7 units sooner than it would
        // from 0.
        pageOffset = 7;

        printTitle(wrapToWidth(settings.header), "页眉");
        printTitle(wrapToWidth(settings.headerCustom), "自定义页眉");
        printTitle(wrapToWidth(BillTypes.billTypeName(bill.getBillType())), "单据名称");
        printDashLine();
        printField(wrapToWidth("客户名:" + nullToEmpty(bill.getCustomerName())), "客户名");
        printField(wrapToWidth("经手人:" + nullToEmpty(bill.handler)), "经手人");
        // Bill type 44 prints both the outgoing and the incoming warehouse, and both share the one
        // 仓库 visibility bit.
        if (bill.getBillType() == 44) {
            printField(wrapToWidth("出库仓库:" + nullToEmpty(bill.getWarehouseName())), "仓库");
            printField(wrapToWidth("入库仓库:" + nullToEmpty(bill.getInputWarehouseName())), "仓库");
        } else {
            printField(wrapToWidth("仓库:" + nullToEmpty(bill.getWarehouseName())), "仓库");
        }
        printField(wrapToWidth("单号:" + nullToEmpty(bill.getBillNo())), "单号");
        // The bill object itself receives today's date, so it keeps that date after printing.
        if (TextUtils.isEmpty(bill.getBillDate())) {
            bill.setBillDate(DateUtil.today());
        }
        printField(wrapToWidth("日期:" + nullToEmpty(bill.getBillDate())), "日期");
        // Flushing here stops a leftover header field from pairing with fields printed after the
        // table.
        flushPending();

        printDoubleDashLine();
        // indexOf returns the first match, so a repeated label uses the body bit of its first
        // occurrence.
        ArrayList<String> visible = new ArrayList<>();
        for (String title : bodyLines) {
            int index = bodyLines.indexOf(title);
            if (BitUtils.testBit(bodyFlags, index)) {
                visible.add(title);
            }
        }
        int count = visible.size();
        if (count > 0) {
            StringBuilder content = new StringBuilder();
            // Full rows hold 8 cells of charsPerLine / 8 each, and the remaining rem labels share
            // one row evenly. For example, 11 labels on 48 columns give 8 cells of 6, then 3 cells
            // of 16. appendCell is still told 8 columns for the remainder row, so that row is
            // ended after the loop.
            int full = count / 8;
            int width = style.charsPerLine / 8;
            if (full > 0) {
                for (int i = 0; i < count && i < full * 8; i++) {
                    appendCell(8, visible, content, width, i);
                }
            }
            int rem = count % 8;
            if (rem > 0) {
                int cur = style.charsPerLine / rem;
                for (int i = full * 8; i < count; i++) {
                    appendCell(8, visible, content, cur, i);
                }
                content.append(style.lineSeparator);
            }
            writeWrapped(style.doubleWidth, content.toString());
            printDashLine();

            content.setLength(0);
            List<BillProduct> products = bill.products;
            if (products != null && products.size() > 0) {
                // Products with a quantity on their SKUs are split into one copy per SKU; the others
                // (no SKUs, or a quantity typed on the line with its SKUs all at 0) print as the line
                List<BillProduct> flattened = new ArrayList<>();
                for (BillProduct product : products) {
                    List<SkuEntity> skus = product.skus;
                    if (!hasSkuQuantities(product)) {
                        // isSku is set on the bill's own products and steers appendProductCell.
                        product.isSku = false;
                        flattened.add(product);
                        continue;
                    }
                    product.isSku = true;
                    // priceMap keeps, for the line's unit only, the price of each SKU id. A
                    // matching non-null price overwrites the SKU's price on the bill's SKU object
                    // before it is copied.
                    Map<String, Double> priceMap = new LinkedHashMap<>();
                    List<PricesBean> priceList = product.prices;
                    if (ListUtils.hasItems(priceList)) {
                        String unitId = product.unitId;
                        if (!TextUtils.isEmpty(unitId)) {
                            for (PricesBean price : priceList) {
                                if (unitId.equals(price.getUnitId())) {
                                    priceMap.put(price.getSkuId(), price.getPrice());
                                }
                            }
                        }
                    }
                    for (SkuEntity sku : skus) {
                        if (priceMap.containsKey(sku.getSkuId())) {
                            Double price = priceMap.get(sku.getSkuId());
                            if (price != null) {
                                sku.price = price;
                            }
                        }
                        // The JSON copy carries every SKU until skus is replaced with a list
                        // holding only this one.
                        BillProduct copy = GsonUtils.cloneViaJson(product, BillProduct.class);
                        copy.skus = new ArrayList<>();
                        copy.skus.add(sku);
                        flattened.add(copy);
                    }
                }
                for (BillProduct product : flattened) {
                    content.setLength(0);
                    if (full > 0) {
                        int width2 = style.charsPerLine / 8;
                        for (int i = 0; i < count && i < full * 8; i++) {
                            appendProductCell(8, visible, content, width2, product, i);
                        }
                    }
                    if (rem > 0) {
                        int cur = style.charsPerLine / rem;
                        // The remainder row gets its own list and column count, so the cell at
                        // index rem - 1 ends the row; no extra separator is added here.
                        ArrayList<String> tail = new ArrayList<>(visible.subList(full * 8, count));
                        for (int i = 0; i < rem; i++) {
                            appendProductCell(rem, tail, content, cur, product, i);
                        }
                    }
                    writeWrapped(style.doubleWidth, content.toString());
                    // A rule separates the products; none follows the last one, because the double
                    // rule comes next.
                    if (flattened.indexOf(product) != flattened.size() - 1) {
                        printDashLine();
                    }
                }
            }
        }
        printDoubleDashLine();

        printField(wrapToWidth("合计金额:" + DecimalMath.formatAmount(bill.getAmount())), "合计金额");
        printField(wrapToWidth("合计金额（大写）:" + ChineseMoney.toChineseAmount(bill.getAmount())), "合计金额（大写）");
        printField(wrapToWidth("抹零金额:" + DecimalMath.formatAmount(bill.getChange())), "抹零金额");
        printField(wrapToWidth("已结金额:" + DecimalMath.formatAmount(bill.getClearingAmount())), "已结金额");
        printField(wrapToWidth("已结金额（大写）:" + ChineseMoney.toChineseAmount(bill.getClearingAmount())), "已结金额（大写）");

        List<AccountsEntity> accounts = bill.accounts;
        // Each name and amount is followed by a comma. With no accounts, both fields print just
        // their labels, subject to their visibility bits.
        StringBuilder accountNames = new StringBuilder();
        StringBuilder accountAmounts = new StringBuilder();
        if (accounts != null && accounts.size() > 0) {
            for (AccountsEntity account : accounts) {
                accountNames.append(account.getName());
                accountNames.append(",");
                accountAmounts.append(DecimalMath.formatAmount(account.getAmount()));
                accountAmounts.append(",");
            }
        }
        printField(wrapToWidth("结算账户:" + accountNames.toString()), "结算账户");
        printField(wrapToWidth("结算账户金额:" + accountAmounts.toString()), "结算账户金额");
        printField(wrapToWidth("本单欠款:" + DecimalMath.formatAmount(bill.getDebtAmount())), "本单欠款");
        printField(wrapToWidth("合计数量:" + DecimalMath.normalizeQuantity(bill.totalQuantity)), "合计数量");
        printField(wrapToWidth("单据备注:" + nullToEmpty(bill.getComment())), "单据备注");
        printField(wrapToWidth("结算备注:" + nullToEmpty(bill.getClearingComment())), "结算备注");
        // Flushes the totals block before the closing rule, so its last unpaired field prints on
        // its own row.
        flushPending();

        printDashLine();
        printTitle(wrapToWidth(settings.footerCustom), "自定义页脚");
        printTitle(wrapToWidth(settings.footer), "页脚");
        // The print time has an empty field label, so the header mask does not hide it.
        printTitle(wrapToWidth(DateUtil.currentDateTimeString()), "");
        // The style's printBody runs last, on the same printer, once all the text has been
        // written.
        style.printBody(printer);
    }
}
