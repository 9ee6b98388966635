/*
 * One source bill that can be picked for settlement, with its total, already-settled and payable
 * amounts held as doubles. Its isSelected flag has no @Expose and stays out of Gson output when
 * @Expose is honoured.
 */
package com.welbelor.jdxs.bean.settlement;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

//客户供应商结算单据
public class SettlementClientBillBean extends BaseBean {

    @Expose
    public String id;

    @Expose
    public String billNo;//单据编号
    @Expose
    public int billType; //单据类型

    @Expose
    public double amount; //单据金额
    @Expose
    public double clearingAmount; //单据已结金额
    @Expose
    public double payableAmount; //应结金额

    public boolean isSelected;
}
