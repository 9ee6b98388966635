/*
 * Converts between bill type names and integer bill type codes, both ways, using three separate
 * switch tables that are kept in step by hand. codeOfBillType parses a name and accepts a full
 * form and, for some types, a short or alternative spelling; it returns -1 for any other text.
 * billTypeName and billTypeShortName turn a code back into text and cover the same set of codes,
 * but report an unknown code differently. Checked case by case, any name either renderer emits
 * parses back to the code it came from. No state is shared and no call order is needed.
 */
package app.bill;

/**
 * Holds only static lookups with no fields, so nothing has to be set up before any method is
 * called, and results depend on the argument alone.
 */
public class BillTypes {
    // Maps a bill type name (full or short form) to its numeric code; -1 if unknown.
    public  static   int  codeOfBillType(String code) {
        // Matching is an exact String.equals comparison, sensitive to every character, so a name
        // with a stray leading space or a different character returns -1. A null argument throws
        // NullPointerException, because a switch on a String dereferences it before comparing.
        switch (code) {
            // Stacked labels fall through to one shared return, so several spellings give the same
            // code: "销售", "销售单" and "销售出库单" all yield 10 here.
            case "销售":
            case "销售单":
            // "销售出库单" is accepted on input only, since billTypeName(10) renders "销售单". Parsing
            // this spelling and rendering the result therefore normalises it to the shorter full
            // name rather than reproducing the input.
            case "销售出库单":
                return 10;
            case "零售单":
                return 12;
            case "采购":
            case "采购单":
            // As with code 10, "采购入库单" is an input-only spelling: it parses to 20, and
            // billTypeName(20) gives back "采购单".
            case "采购入库单":
                    return 20;
            case "采购计划":
                return 26;
            // "采订" is exactly what billTypeShortName(22) returns, so a stored short name for 22
            // parses back to 22. Removing this label would make that round trip return -1.
            case "采订":
            case "采购订单":
                    return 22;
            case "配送入库退货单":
                return 56;
            case "配送出库退货单":
                return 55;
            case "配送出库单":
                return 53;
            case "门店请货单":
                return 52;
            case "期初库存录入单":
                return 76;
            case "委托代销结算单":
                return 7;
            case "受托代销结算单":
                return 71;
            case "委托代销调价":
                return 8;
            case "受托代销调价":
                return 72;
            case "门店请货缺货单":
                return 57;
            case "采退":
            case "采购退货单":
                    return 21;
            case "采购结算调价":
                    return 24;
            case "采购退货结算调价":
                return 25;
            case "销售结算调价":
                return 16;
            case "销售退货结算调价":
                    return 17;
            case "零售退货单":
                return 13;
            // "销退" matches the short name emitted for 11. Every short form that billTypeShortName
            // produces needs a label like this one, or parsing it fails.
            case "销退":
            case "销售退货单":
                    return 11;
            case "委托代销单":
                    return 5;
            case "受托代销单":
                return 9;
            case "配送收款单":
                return 88;
            case "配送付款单":
                return 87;
            case "销订":
            case "销售订单":
                    return 14;
            // Both the full names and the short forms "收款" and "付款" that billTypeShortName
            // returns are accepted for 15 and 23.
            case "收款":
            case "收款单":
                    return 15;
            case "付款":
            case "付款单":
                    return 23;
            case "发货单":
                    return 1;
            case "发货退货单":
                return 2;
            case "发货结算单":
                return 3;
            case "发货调价单":
                    return 4;
            case "入库单":
                return 48;
            case "出库单":
                return 49;
            case "库存批次调整单":
                return 51;
            case "变价调拨单":
                return 45;
            case "借出单":
                    return 30;
            case "借出还回单":
                return 31;
            case "组装单":
                return 40;
            case "报损单":
                return 41;
            case "报溢单":
                return 42;
            case "成本调价单":
                return 43;
            // "调拨" is the short form for 44 and "调拨单" the full form, so both renderers' outputs
            // for 44 land here.
            case "调拨":
            case "调拨单":
                    return 44;
            case "现金费用单":
            case "现金费用":
                    return 60;
            case "一般费用单":
            case "一般费用":
                return 61;
            case "获赠单":
                return 47;
            case "赠送单":
                return 46;
            case "借出转销售单":
                return 32;
            case "借进单":
                return 33;
            case "借进转采购单":
                return 35;
            case "借进还出单":
                return 34;
            case "其它收入单":
                return 62;
            case "现金转帐单":
                return 63;
            case "应付增加":
                return 66;
            case "应收减少":
                return 65;
            case "应收增加":
                    return 64;
            case "应付减少":
                    return 67;
            case "会计凭证":
                return 90;
            case "资金增加":
                    return 68;
            case "资金减少":
                    return 69;
            case "委托代销退货单":
                    return 6;
            case "受托代销退货单":
                    return 70;
            // "盘点" comes from billTypeShortName(50) and "库存盘点单" from billTypeName(50); both must
            // stay listed for either stored form to parse.
            case "盘点":
            case "库存盘点单":
                    return 50;
            case "库外入库单":
                return 73;
            case "库外出库单":
                return 74;
            case "价格调整单":
                return 75;
            case "固定资产购置":
                return 80;
            case "固定资产变卖":
                return 81;
            case "固定资产折旧":
                return 82;
            case "待摊费用发生":
                return 83;
            case "待摊费用摊销":
                return 84;
            // The only three-digit code. All others lie between 1 and 90, with gaps such as 18,
            // 19, 54 and 77 to 79 that no name maps to.
            case "对账单":
                return 601;
        }
        // Reached only when no label matched. A -1 code is itself unknown to both renderers, so
        // billTypeName(-1) yields an empty string and billTypeShortName(-1) yields null, rather
        // than either throwing.
        return -1;
    }

    /**
     * Renders a code as its full name and inverts codeOfBillType for every code listed. For
     * example, 44 becomes "调拨单", which codeOfBillType maps back to 44. Adding a code means adding
     * it here, in billTypeShortName and in codeOfBillType, or one direction of the round trip
     * breaks.
     */
    public static String billTypeName(int billType) {
        // An unknown code such as 18 leaves this empty string in place, so callers receive "" and
        // not null. An unknown code can only be detected by comparing the result with the empty
        // string.
        String name = "";
        // Every case ends in break, so no label falls into the next. The labels are not in numeric
        // order (601 comes first, 76 before 75), which has no effect because the switch selects by
        // value.
        switch (billType) {
            case 601:
                name = "对账单";
                break;
            case 87:
                name = "配送付款单";
                break;
            case 88:
                name = "配送收款单";
                break;
            case 1:
                name = "发货单";
                break;
            case 2:
                name = "发货退货单";
                break;
            case 3:
                name = "发货结算单";
                break;
            case 4:
                name = "发货调价单";
                break;
            case 5:
                name = "委托代销单";
                break;
            case 6:
                name = "委托代销退货单";
                break;
            case 7:
                name = "委托代销结算单";
                break;
            case 8:
                name = "委托代销调价";
                break;
            case 9:
                name = "受托代销单";
                break;
            case 10:
                name = "销售单";
                break;
            case 11:
                name = "销售退货单";
                break;
            case 12:
                name = "零售单";
                break;
            case 13:
                name = "零售退货单";
                break;
            case 14:
                name = "销售订单";
                break;
            case 15:
                name = "收款单";
                break;
            case 16:
                name = "销售结算调价";
                break;
            case 17:
                name = "销售退货结算调价";
                break;
            case 20:
                name = "采购单";
                break;
            case 21:
                name = "采购退货单";
                break;
            case 22:
                name = "采购订单";
                break;
            case 23:
                name = "付款单";
                break;
            case 24:
                name = "采购结算调价";
                break;
            case 25:
                name = "采购退货结算调价";
                break;
            case 26:
                name = "采购计划";
                break;
            case 30:
                name = "借出单";
                break;
            case 31:
                name = "借出还回单";
                break;
            case 32:
                name = "借出转销售单";
                break;
            case 33:
                name = "借进单";
                break;
            case 34:
                name = "借进还出单";
                break;
            case 35:
                name = "借进转采购单";
                break;
            case 40:
                name = "组装单";
                break;
            case 41:
                name = "报损单";
                break;
            case 42:
                name = "报溢单";
                break;
            case 43:
                name = "成本调价单";
                break;
            case 44:
                name = "调拨单";
                break;
            case 45:
                name = "变价调拨单";
                break;
            case 46:
                name = "赠送单";
                break;
            case 47:
                name = "获赠单";
                break;
            case 48:
                name = "入库单";
                break;
            case 49:
                name = "出库单";
                break;
            case 50:
                name = "库存盘点单";
                break;
            case 51:
                name = "库存批次调整单";
                break;
            case 52:
                name = "门店请货单";
                break;
            case 53:
                name = "配送出库单";
                break;
            case 55:
                name = "配送出库退货单";
                break;
            case 56:
                name = "配送入库退货单";
                break;
            case 57:
                name = "门店请货缺货单";
                break;
            case 60:
                name = "现金费用单";
                break;
            case 61:
                name = "一般费用单";
                break;
            case 62:
                name = "其它收入单";
                break;
            case 63:
                name = "现金转帐单";
                break;
            case 64:
                name = "应收增加";
                break;
            case 65:
                name = "应收减少";
                break;
            case 66:
                name = "应付增加";
                break;
            case 67:
                name = "应付减少";
                break;
            case 68:
                name = "资金增加";
                break;
            case 69:
                name = "资金减少";
                break;
            case 70:
                name = "受托代销退货单";
                break;
            case 71:
                name = "受托代销结算单";
                break;
            case 72:
                name = "受托代销调价";
                break;
            case 76:
                name = "期初库存录入单";
                break;
            case 75:
                name = "价格调整单";
                break;
            case 73:
                name = "库外入库单";
                break;
            case 74:
                name = "库外出库单";
                break;
            case 80:
                name = "固定资产购置";
                break;
            case 81:
                name = "固定资产变卖";
                break;
            case 82:
                name = "固定资产折旧";
                break;
            case 83:
                name = "待摊费用发生";
                break;
            case 84:
                name = "待摊费用摊销";
                break;
            case 90:
                name = "会计凭证";
                break;
        }
        // Returns either the assigned name or the initial empty string. There is no other exit, so
        // this method never returns null.
        return name;
    }

    // Like billTypeName but with short forms for common types; null if unknown.
    public static String billTypeShortName(int billType) {
        // Null, not the empty string used by billTypeName, marks an unknown code here. Swapping
        // one renderer for the other changes how an unknown code surfaces, so callers that pass
        // the result on must check for null.
        String shortName = null;
        // Handles the same codes as billTypeName. Twelve entries differ (10, 11, 14, 15, 20, 21,
        // 22, 23, 44, 50, 60 and 61), where a shorter label replaces the full name; every other
        // code renders identically in both methods.
        switch (billType) {
            case 601:
                shortName = "对账单";
                break;
            case 87:
                shortName = "配送付款单";
                break;
            case 88:
                shortName = "配送收款单";
                break;
            case 1:
                shortName = "发货单";
                break;
            case 2:
                shortName = "发货退货单";
                break;
            case 3:
                shortName = "发货结算单";
                break;
            case 4:
                shortName = "发货调价单";
                break;
            case 5:
                shortName = "委托代销单";
                break;
            case 6:
                shortName = "委托代销退货单";
                break;
            case 7:
                shortName = "委托代销结算单";
                break;
            case 8:
                shortName = "委托代销调价";
                break;
            case 9:
                shortName = "受托代销单";
                break;
            case 10:
                // "销售" parses back to 10 through the matching stacked label in codeOfBillType. Any
                // new short form added to this table needs its own label there, or codeOfBillType
                // returns -1 for it.
                shortName = "销售";
                break;
            case 11:
                shortName = "销退";
                break;
            case 12:
                shortName = "零售单";
                break;
            case 13:
                shortName = "零售退货单";
                break;
            case 14:
                shortName = "销订";
                break;
            // "收款" and "付款" (code 23 below) parse back to 15 and 23 through codeOfBillType.
            case 15:
                shortName = "收款";
                break;
            case 16:
                shortName = "销售结算调价";
                break;
            case 17:
                shortName = "销售退货结算调价";
                break;
            case 20:
                // "采购" mirrors the 10 case on the purchase side and parses back to 20. "采退" and
                // "采订" below follow the same pattern for 21 and 22.
                shortName = "采购";
                break;
            case 21:
                shortName = "采退";
                break;
            case 22:
                shortName = "采订";
                break;
            case 23:
                shortName = "付款";
                break;
            case 24:
                shortName = "采购结算调价";
                break;
            case 25:
                shortName = "采购退货结算调价";
                break;
            case 26:
                shortName = "采购计划";
                break;
            case 30:
                shortName = "借出单";
                break;
            case 31:
                shortName = "借出还回单";
                break;
            case 32:
                shortName = "借出转销售单";
                break;
            case 33:
                shortName = "借进单";
                break;
            case 34:
                shortName = "借进还出单";
                break;
            case 35:
                shortName = "借进转采购单";
                break;
            case 60:
                // "现金费用" drops the trailing "单" of the full name "现金费用单". codeOfBillType lists
                // both spellings for 60, and likewise "一般费用" and "一般费用单" for 61.
                shortName = "现金费用";
                break;
            case 61:
                shortName = "一般费用";
                break;
            case 62:
                shortName = "其它收入单";
                break;
            case 63:
                shortName = "现金转帐单";
                break;
            case 64:
                shortName = "应收增加";
                break;
            case 65:
                shortName = "应收减少";
                break;
            case 66:
                shortName = "应付增加";
                break;
            case 67:
                shortName = "应付减少";
                break;
            // Codes 40 to 51 sit after 67 in this table, unlike in billTypeName. Position has no
            // effect on the result, but a maintainer scanning for a code should search by value
            // rather than expect numeric order.
            case 40:
                shortName = "组装单";
                break;
            case 41:
                shortName = "报损单";
                break;
            case 42:
                shortName = "报溢单";
                break;
            case 43:
                shortName = "成本调价单";
                break;
            case 44:
                shortName = "调拨";
                break;
            case 45:
                shortName = "变价调拨单";
                break;
            case 46:
                shortName = "赠送单";
                break;
            case 47:
                shortName = "获赠单";
                break;
            case 48:
                shortName = "入库单";
                break;
            case 49:
                shortName = "出库单";
                break;
            case 50:
                // "盘点" is the short form for 50, while the full name "库存盘点单" is kept by
                // billTypeName. Both parse to 50.
                shortName = "盘点";
                break;
            case 51:
                shortName = "库存批次调整单";
                break;
            case 52:
                shortName = "门店请货单";
                break;
            case 53:
                shortName = "配送出库单";
                break;
            case 55:
                shortName = "配送出库退货单";
                break;
            case 56:
                shortName = "配送入库退货单";
                break;
            case 57:
                shortName = "门店请货缺货单";
                break;
            case 68:
                shortName = "资金增加";
                break;
            case 69:
                shortName = "资金减少";
                break;
            case 70:
                shortName = "受托代销退货单";
                break;
            case 71:
                shortName = "受托代销结算单";
                break;
            case 72:
                shortName = "受托代销调价";
                break;
            case 76:
                shortName = "期初库存录入单";
                break;
            case 75:
                shortName = "价格调整单";
                break;
            case 73:
                shortName = "库外入库单";
                break;
            case 74:
                shortName = "库外出库单";
                break;
            case 80:
                shortName = "固定资产购置";
                break;
            case 81:
                shortName = "固定资产变卖";
                break;
            case 82:
                shortName = "固定资产折旧";
                break;
            case 83:
                shortName = "待摊费用发生";
                break;
            case 84:
                shortName = "待摊费用摊销";
                break;
            // The 90 entry matches billTypeName exactly; like most codes, it has no separate short
            // form.
            case 90:
                shortName = "会计凭证";
                break;
        }
        // Returns the assigned label, or null if no case matched, for example for -1 passed in
        // from a failed codeOfBillType lookup.
        return shortName;
    }
}
