/*
 * Holds one product row of a printed bill, with every value as a string that starts empty. Gson
 * writes each field under its Chinese key and reads either that key or the English alternate,
 * which here always matches the field name.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RenveMexBillProductBean extends BaseBean {

    @Expose
    @SerializedName(value = "折扣价", alternate = "discountPrice")
    public String discountPrice = "";
    @Expose
    @SerializedName(value = "金额", alternate = "amount")
    public String amount = "";
    @Expose
    @SerializedName(value = "单位", alternate = "unitName")
    public String unitName = "";
    @Expose
    @SerializedName(value = "单价", alternate = "price")
    public String price = "";
    @Expose
    @SerializedName(value = "折扣", alternate = "discount")
    public String discount = "";
    /**
     * index is text, so any numbering is kept as given; sorting rows by it compares strings, where
     * "10" comes before "2".
     */
    @Expose
    @SerializedName(value = "序号", alternate = "index")
    public String index = "";
    @Expose
    @SerializedName(value = "数量", alternate = "qty")
    public String qty = "";
    @Expose
    @SerializedName(value = "批号", alternate = "batchNo")
    public String batchNo = "";
    @Expose
    @SerializedName(value = "生产日期", alternate = "produceDate")
    public String produceDate = "";
    @Expose
    @SerializedName(value = "效期", alternate = "validDate")
    public String validDate = "";
    @Expose
    @SerializedName(value = "产地", alternate = "produceAddress")
    public String produceAddress = "";
    /**
     * Uses the same alternate, customerName, as RenveMexBillHeaderBean, but the Chinese key
     * written differs between the two beans.
     */
    @Expose
    @SerializedName(value = "供应商", alternate = "customerName")
    public String customerName = "";
    @Expose
    @SerializedName(value = "备注", alternate = "comment")
    public String comment = "";
    @Expose
    @SerializedName(value = "品名", alternate = "name")
    public String name = "";
    @Expose
    @SerializedName(value = "条码", alternate = "barcode")
    public String barcode = "";
    @Expose
    @SerializedName(value = "规格", alternate = "standard")
    public String standard = "";
    @Expose
    @SerializedName(value = "类型", alternate = "model")
    public String model = "";
    @Expose
    @SerializedName(value = "编码", alternate = "selfCode")
    public String selfCode = "";

}
