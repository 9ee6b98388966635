/*
 * Groups a bill's print data into three lists (header rows, product rows and SKU rows), which Gson
 * writes under the keys given by @SerializedName.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class RenveMexBillBean extends BaseBean {

    @Expose
    @SerializedName(value = "表头数据")
    public List<RenveMexBillHeaderBean> headerBeans;
    @Expose
    @SerializedName(value = "明细")
    public List<RenveMexBillProductBean> productBeans;
    @Expose
    @SerializedName(value = "明细1")
    public List<RenveMexBillSkuBean> skuBeans;

}
