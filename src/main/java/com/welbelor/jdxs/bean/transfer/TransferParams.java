/*
 * Carries the filters for a transfer bill query: a date range, ids for the warehouses and the
 * handler, a bill number, a comment and a status.
 */
package com.welbelor.jdxs.bean.transfer;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class TransferParams extends BaseBean {

    //起始日期
    @Expose
    public String dateBegin;
    //结束日期，起始日期同为今天
    @Expose
    public String dateEnd = dateBegin = DateUtil.today();
    //仓库
    public String warehouseName;
    //仓库id
    @Expose
    public String warehouseId;
    //经办人
    public String handlerName;
    //经办人id
    @Expose
    public String handlerId;
    //移入仓库
    public String inputWarehouseName;
    //移入仓库id
    @Expose
    public String inputWarehouseId;
    //凭证号
    @Expose
    public String billNo;
    //单据备注
    @Expose
    public String comment;
    //单据状态
    @Expose
    public Integer status;

    /**
     * Construction runs the initializer dateEnd = dateBegin = DateUtil.today(), so both dates
     * start as today. status is an Integer and stays null until it is set.
     */
    public TransferParams() {
    }

}
