/*
 * Lays out a bill receipt on a printer. The parts print in order: header lines, bill details, a
 * grid of the chosen column headers, one grid block per product entry, totals and accounts,
 * footer, the print time and an optional image. printField writes labelled lines, each shown or
 * hidden by headerFlags. Body cells are built into a StringBuilder as text. A size command goes to
 * the printer for each cell, and the whole row is written afterwards. Bold is chosen through
 * boldFlags, and the shown columns through bodyFlags. All of these, with bill, settings, style and
 * printer, are inherited fields that printBill reads.
 */
package app.print;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;
import com.welbelor.jdxs.database.entity.bill.PriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bill.BillTypes;
import app.bill.BitUtils;
import app.util.ChineseMoney;
import app.util.DateUtil;
import app.util.DecimalMath;
import app.util.GsonUtils;
import app.util.ImageUtils;
import app.util.ListUtils;

/**
 * 单据打印任务
 */
public class SaleBillPrinter extends AbstractBillPrinter {

    /**
     * Returns a new instance. printBill reads the bill, settings, style, printer and flag fields
     * it inherits, so these must be in place before it runs.
     */
    public static SaleBillPrinter create() {
        return new SaleBillPrinter();
    }

    @Override
    public void printBill() throws Exception {

        finishJob();

        // 页眉
        printTitleLine(wrapToWidth(settings.header), "页眉");

        // 页眉自定义
        printTitleLine(wrapToWidth(settings.headerCustom), "自定义页眉");

        // 单据名称
        printTitleLine(wrapToWidth(BillTypes.billTypeName(bill.getBillType())), "单据名称");

        printDivider();

        // 客户名
        printLine(wrapToWidth("客户名:" + bill.getCustomerName()), "客户名");
        // 经手人
        printLine(wrapToWidth("经手人:" + bill.handler), "经手人");

        // ====仓库
        if (bill.getBillType() == 44) {
            // 出库仓库
            printLine(wrapToWidth("出库仓库:" + bill.getWarehouseName()), "仓库");
            // 入库仓库
            printLine(wrapToWidth("入库仓库:" + bill.getInputWarehouseName()), "仓库");
        } else {
            // Bill type 44 prints two lines instead, the warehouse and the input warehouse. Both
            // use the 仓库 key, so one header flag shows or hides both.
            printLine(wrapToWidth("仓库:" + bill.getWarehouseName()), "仓库");
        }

        // 单号
        printLine(wrapToWidth("单号:" + bill.getBillNo()), "单号");

        // 日期
        if (TextUtils.isEmpty(bill.getBillDate())) {
            // The bill object itself is given today's date when it has none, so it keeps that date
            // after printing.
            bill.setBillDate(DateUtil.today());
        }
        printLine(wrapToWidth("日期:" + bill.getBillDate()), "日期");

        printDoubleDivider();

        // ====单据 body
        ArrayList<String> showBodyLines = new ArrayList<>();

        // A body column is shown when its bit in bodyFlags is set. indexOf finds the first
        // position in bodyLines, so repeated names share one bit.
        for (String item : bodyLines) {
            if (BitUtils.testBit(bodyFlags, bodyLines.indexOf(item))) {
                showBodyLines.add(item);
            }
        }

        int lineCount = showBodyLines.size();

        // With no shown columns nothing is printed for the body, products included.
        if (lineCount > 0) {
            StringBuilder sb = new StringBuilder();

            // Shown columns go four to a row, each charsPerLine/4 wide. For example, 10 columns on
            // a 32-char line give row 2 and sp 8, so the first 8 headers fill two rows and the
            // last 2 form a tail row.
            int row = lineCount / 4;
            int sp = style.charsPerLine / 4;
            if (row > 0) {
                for (int i = 0; i < lineCount; i++) {
                    // The break stops after the last full row; headers past row*4 are laid out by
                    // the tail loop.
                    if (i >= (row * 4)) break;
                    appendGridCell(4, showBodyLines, sb, sp, i);
                }
            }

            int remainder = lineCount % 4;
            if (remainder > 0) {
                // Tail cells split the whole line, e.g. 2 leftover headers on 32 chars get 16
                // each.
                int tailSP = style.charsPerLine / remainder;
                int base = 4 * row;
                for (int i = base; i < lineCount; i++) {
                    // columns stays 4 here, so no tail index reaches the column-3 check in
                    // appendGridCell; the separator after the loop closes the tail row.
                    appendGridCell(4, showBodyLines, sb, tailSP, i);
                }

                sb.append(style.lineSeparator);
            }

            // The header grid goes out in one call, after appendGridCell has sent a size command
            // for each cell.
            printer.writeText(sb.toString());
            printDivider();

            sb.setLength(0);

            List<BillProduct> billProducts = bill.products;

            if (billProducts != null && billProducts.size() > 0) {
                List<BillProduct> list = new ArrayList<>();

                // 处理多规格商品
                for (BillProduct product : billProducts) {
                    // A multi-spec product with a quantity on its skus is split into one printed
                    // entry per sku. Each entry is a JSON clone holding only that sku, and
                    // appendProductCell reads that single sku at index 0.
                    List<SkuEntity> skus = product.skus;
                    if (hasSkuQuantities(product)) {
                        // isSku is set on the original before cloning, so every clone carries it.
                        product.isSku = true;

                        // Maps skuId to the price for the line's unit. It stays empty when the
                        // line has no unit or no prices, and then the sku prices are left as they
                        // are.
                        Map<String, Double> priceMap = new LinkedHashMap<>();

                        List<PricesBean> prices = product.prices;
                        if (ListUtils.isNotEmpty(prices)) {
                            String unitId = product.unitId;
                            // 过滤指定单位商品规格的价格
                            if (!TextUtils.isEmpty(unitId)) {
                                for (PriceEntity price : prices) {
                                    // Prices for other units are skipped; a later entry for the
                                    // same skuId replaces an earlier one.
                                    if (unitId.equals(price.getUnitId())) {
                                        priceMap.put(price.getSkuId(), price.getPrice());
                                    }
                                }
                            }
                        }

                        for (SkuEntity sku : skus) {

                            // 给sku价格重新赋值
                            if (priceMap.containsKey(sku.getSkuId())) {
                                Double price = priceMap.get(sku.getSkuId());
                                if (price != null) {
                                    // The price is written onto the sku object itself, so the
                                    // original product's sku list sees the change too.
                                    sku.price = price;
                                }
                            }

                            // The clone is made after the price update. Its skus list is then
                            // replaced by a one-item list holding the original sku object, not the
                            // clone's copy.
                            BillProduct newProduct =
                                    GsonUtils.cloneViaJson(product, BillProduct.class);

                            newProduct.skus = new ArrayList<>();
                            newProduct.skus.add(sku);

                            list.add(newProduct);
                        }
                    } else {
                        // Products without skus, and lines whose quantity was typed on the line
                        // with their skus all at 0, are printed as the line: its own quantity and
                        // amount.
                        product.isSku = false;
                        list.add(product);
                    }
                }

                for (BillProduct product : list) {
                    sb.setLength(0);

                    if (row > 0) {
                        // Full rows use the same quarter-width cells as the header grid, so values
                        // line up under their headers.
                        int sp0 = style.charsPerLine / 4;
                        for (int i = 0; i < lineCount; i++) {
                            if (i >= (row * 4)) break;
                            appendProductCell(4, showBodyLines, sb, sp0, product, i);
                        }
                    }

                    if (remainder > 0) {
                        int tailSP = style.charsPerLine / remainder;
                        int base = 4 * row;
                        // The tail gets its own list with columns set to remainder. Its last cell,
                        // index remainder-1, then ends the row inside appendProductCell, unlike
                        // the header tail, whose separator is added after its loop.
                        ArrayList<String> tail = new ArrayList<>(showBodyLines.subList(base, lineCount));
                        for (int i = 0; i < remainder; i++) {
                            appendProductCell(remainder, tail, sb, tailSP, product, i);
                        }
                    }

                    // 打印商品信息
                    printer.writeText(sb.toString());

                    // 最后一个商品后不打印分隔线
                    if (list.indexOf(product) != list.size() - 1) {
                        // The double divider after the body follows the last entry in place of a
                        // divider.
                        printDivider();
                    }
                }
            }
        }

        printDoubleDivider();

        // ====单据尾
        // 合计金额
        printLine(wrapToWidth("合计金额:" + DecimalMath.formatAmount(bill.getAmount())), "合计金额");

        //====合计金额（大写）
        printLine(wrapToWidth("合计金额（大写）:" + ChineseMoney.toChineseAmount(bill.getAmount())),
                "合计金额（大写）");

        // 抹零金额
        printLine(wrapToWidth("抹零金额:" + DecimalMath.formatAmount(bill.getChange())), "抹零金额");

        //====已结金额
        printLine(wrapToWidth("已结金额:" + DecimalMath.formatAmount(bill.getClearingAmount())), "已结金额");

        //====已结金额（大写）
        printLine(wrapToWidth("已结金额（大写）:" + ChineseMoney
                .toChineseAmount(bill.getClearingAmount())), "已结金额（大写）");

        // 结算账户
        List<AccountsEntity> accounts = bill.accounts;
        // Names and amounts are collected in step, each followed by a comma, e.g. two accounts
        // give "A,B," and two formatted amounts with a comma after each. With no accounts both
        // labels print with nothing after them.
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (accounts != null && accounts.size() > 0) {
            for (AccountsEntity accountsEntity : accounts) {
                sb1.append(accountsEntity.getName()).append(",");
                sb2.append(DecimalMath.formatAmount(accountsEntity.getAmount())).append(",");
            }
        }
        printLine(wrapToWidth("结算账户:" + sb1.toString()), "结算账户");

        //====结算账户金额
        printLine(wrapToWidth("结算账户金额:" + sb2.toString()), "结算账户金额");

        // 本单欠款
        printLine(wrapToWidth("本单欠款:" + DecimalMath.formatAmount(bill.getDebtAmount())), "本单欠款");

        // 合计数量
        printLine(wrapToWidth("合计数量:" + DecimalMath.normalizeQuantity(bill.totalQuantity)), "合计数量");

        // 单据备注
        printLine(wrapToWidth("单据备注:" + nullToEmpty(bill.getComment())), "单据备注");

        //====结算备注
        printLine(wrapToWidth("结算备注:" + nullToEmpty(bill.getClearingComment())), "结算备注");

        // 自定义页脚
        printTitleLine(wrapToWidth(settings.footerCustom), "自定义页脚");

        // 页脚
        printTitleLine(wrapToWidth(settings.footer), "页脚");

        // 日期时间
        printer.writeBytes(style.alignCenterBytes);

        // The print time is written centered and always printed, with no header flag check.
        printer.writeText(DateUtil.currentDateTimeString());
        printer.writeBytes(style.lineFeedBytes);

        // 打印图片
        String imageUrl = settings.imageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image bytes are framed by the font-select and center commands before them and
            // style.resetBytes after them.
            byte[] imgBytes = ImageUtils.loadPrinterImage(imageUrl);

            printer.writeBytes(style.fontSelectBytes);
            printer.writeBytes(style.alignCenterBytes);
            printer.writeBytes(imgBytes);
            printer.writeBytes(style.resetBytes);
        }

        style.printBody(printer);
    }

    /**
     * 一行左右打印
     *
     * @param text 文本
     * @param key  文本名称(方案)
     * @throws IOException          IO异常
     * @throws InterruptedException 中断异常
     */
    private void printLine(String text, String key) throws IOException, InterruptedException {
        // Left aligned, and double size only when the style's doubleWidth is set.
        printField(text, key, style.doubleWidth, false);
    }

    private void printDivider() throws IOException, InterruptedException {
        // Normal size is sent first, so a double-size command left by a body cell does not widen
        // the dashes.
        printer.writeBytes(style.normalSizeBytes);
        printer.writeText(repeatLine(style.charsPerLine, "-"));
    }

    /**
     * 居中双倍打印
     *
     * @param text 文本
     * @param key  键名(方案)
     * @throws IOException          IO异常
     * @throws InterruptedException 中断异常
     */
    private void printTitleLine(String text, String key) throws IOException, InterruptedException {
        // Always double size and centered. In printField the third argument is the size flag and
        // the fourth is the alignment.
        printField(text, key, true, true);
    }

    private void printDoubleDivider() throws IOException, InterruptedException {
        printer.writeBytes(style.normalSizeBytes);
        printer.writeText(repeatLine(style.charsPerLine, "="));
    }

    /**
     * 打印
     *
     * @param text            文本
     * @param key             键名(方案)
     * @param alignCenter     居中
     * @param definitionStyle 字体双倍
     * @throws IOException          IO 异常
     * @throws InterruptedException 线程中断
     */
    private void printField(String text, String key, boolean definitionStyle,
                            boolean alignCenter) throws IOException, InterruptedException {
        // Empty text writes nothing, not even alignment bytes.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Whether the line shows comes from headerFlags at the key's position in headerLines. Bold
        // comes from the long boldFlags at its position in allLines, a separate index.
        boolean shouldPrintLine =
                BitUtils.testBit(headerFlags, headerLines.indexOf(key));

        boolean isBoldText = BitUtils.testBitLong(boldFlags, allLines.indexOf(key));

        if (shouldPrintLine) {
            if (alignCenter) {// 居中
                printer.writeBytes(style.alignCenterBytes);
            } else {
                printer.writeBytes(style.alignLeftBytes);
            }

            // Double size is turned on only when asked, but normal size is sent after every
            // printed field, so no size carries into the next line.
            if (definitionStyle) {// 字体双倍
                printer.writeBytes(style.doubleSizeBytes);
            }

            // Bold is handled by style.printText rather than by bytes written here.
            style.printText(printer, isBoldText, text);

            // 恢复原样
            printer.writeBytes(style.normalSizeBytes);
        }
    }

    // 商品单元格
    private void appendProductCell(int columns, ArrayList<String> showBodyLines,
                                   StringBuilder sb, int sp, BillProduct product,
                                   int index) throws IOException, InterruptedException {
        // The size command goes straight to the printer for every cell. The row text is written
        // only after the whole row is built.
        if (style.doubleWidth) {
            printer.writeBytes(style.doubleSizeBytes);
        } else {
            printer.writeBytes(style.normalSizeBytes);
        }

        String key = showBodyLines.get(index);

        // 加粗
        boolean isBold = BitUtils.testBitLong(boldFlags, allLines.indexOf(key));

        if (isBold) {
            // Bold on and off are text markers placed around the cell inside the row string.
            sb.append(style.boldOnText);
        }

        // 非多规格商品用空规格
        SkuEntity sku = new SkuEntity();

        // A split entry holds its only sku at index 0. Other entries use the line's own fields,
        // and the empty SkuEntity is not read.
        boolean isSku = product.isSku;
        if (isSku) {
            sku = product.skus.get(0);
        }

        String value;

        switch (key) {
            case "品名":
                value = product.getName();
                break;
            case "特性":
                value = isSku ? sku.skuShow : "";
                break;
            case "型号":
                value = product.model;
                break;
            case "数量":
                value = isSku ? DecimalMath.formatQuantity(sku.quantity)
                        : DecimalMath.formatQuantity(product.quantity);
                break;
            case "欠货数量":
                value = isSku ? DecimalMath.formatQuantity(sku.lackQty)
                        : DecimalMath.formatQuantity(product.lackQty);
                break;
            case "单位":
                value = product.unitName;
                break;
            case "价格":
                value = isSku ? DecimalMath.formatQuantity(sku.price) :
                        DecimalMath.formatAmount(product.price);
                break;
            case "折扣":
                value = DecimalMath.formatRate(product.discount);
                break;
            case "金额":
                // A split sku's amount is its quantity times the line's discountPrice, e.g.
                // quantity 3 and discountPrice 2.5 give 7.5 before formatAmount. Other lines use
                // the stored amount.
                value = isSku ? DecimalMath.formatAmount(DecimalMath.multiply2(sku.quantity, product.discountPrice)) :
                        DecimalMath.formatAmount(product.amount);
                break;
            case "生产日期":
                value = product.produceDate;
                break;
            case "效期":
                value = product.validDate;
                break;
            case "批号":
                value = product.batchNo;
                break;
            case "规格":
                value = product.standard;
                break;
            case "条码":
                value = product.barcode;
                break;
            case "编码":
                value = product.selfCode;
                break;
            case "供应商":
                value = product.customerName;
                break;
            default:
                value = "";
                break;
        }

        if (TextUtils.isEmpty(value)) {
            // Empty values get a placeholder, so every cell has text to measure and pad.
            value = "空值";
        }

        // Width is counted in GBK bytes and treated as print columns: one byte for ASCII, two for
        // a Chinese character.
        byte[] bytes = toGbkBytes(value);
        // 文本字节长度
        int valueLength = bytes.length;

        if (valueLength > sp) {
            // 当前列
            int cIndex = index % columns;

            // This is the room from the cell's start to the row's end. With 32 chars and 3
            // columns, sp is 10, and at column 0 the room is min(30, 32) = 30, so the chars left
            // over by the division are not used.
            int maxCellWidth = Math.min((columns - cIndex) * sp, style.charsPerLine - cIndex * sp);

            // A value shorter than that room runs into the following cells and ends its line. A
            // value as long or longer goes to wrapText with the line width and that room.
            if (maxCellWidth > valueLength) {
                sb.append(value);
                sb.append(style.lineSeparator);
            } else {
                String value0 = wrapText(value, style.charsPerLine,
                        maxCellWidth);
                sb.append(value0);
            }

            cIndex++;
            if (cIndex < columns) {
                // The next line is indented to where the next cell starts, e.g. cIndex 2 with sp 8
                // pads 16 spaces, so later cells stay under their headers.
                appendSpaces(sb, cIndex * sp);
            } else {
                // At the last column there is no next cell, so the whole separator the value ends
                // with (the preview's is <br/>) is taken back. The end-of-row separator below then
                // ends the line.
                sb.setLength(sb.length() - style.lineSeparator.length());
            }
        } else {
            sb.append(value);
            // A value that fits is padded to sp, e.g. two Chinese characters (4 bytes) in an
            // 8-wide cell get 4 spaces.
            appendSpaces(sb, sp - valueLength);
        }

        if (isBold) {
            sb.append(style.boldOffText);
        }

        // A line break is added after the row's last column.
        if (index % columns == columns - 1) {
            sb.append(style.lineSeparator);
        }
    }

    // 网格单元格
    private void appendGridCell(int columns, ArrayList<String> showBodyLines,
                                StringBuilder sb, int sp, int index) throws IOException, InterruptedException {
        // The same per-cell size command as in appendProductCell.
        if (style.doubleWidth) {
            printer.writeBytes(style.doubleSizeBytes);
        } else {
            printer.writeBytes(style.normalSizeBytes);
        }

        String key = showBodyLines.get(index);

        boolean isBold = BitUtils.testBitLong(boldFlags, allLines.indexOf(key));

        if (isBold) {
            sb.append(style.boldOnText);
        }

        byte[] textBytes = toGbkBytes(key);

        sb.append(key);

        // Headers are padded to sp by GBK byte length. Unlike product cells, a header wider than
        // its cell is not wrapped.
        appendSpaces(sb, sp - textBytes.length);

        if (isBold) {
            sb.append(style.boldOffText);
        }

        // Only the cell at column 3 of 4 ends a row here; tail headers get their separator from
        // printBill.
        if (index % columns == columns - 1) {
            sb.append(style.lineSeparator);
        }
    }
}
