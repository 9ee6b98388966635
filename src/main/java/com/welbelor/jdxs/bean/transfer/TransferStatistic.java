/*
 * Holds three quantity totals for a transfer query. Each starts as "0", and Gson keeps that value
 * when its key is missing.
 */
package com.welbelor.jdxs.bean.transfer;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class TransferStatistic extends BaseBean {

    //商品总数
    @Expose
    public String totalQty = "0";
    //运输中数量
    @Expose
    public String inTransitQty = "0";
    //已入库数量
    @Expose
    public String inputQty = "0";

    public TransferStatistic() {
    }

}
