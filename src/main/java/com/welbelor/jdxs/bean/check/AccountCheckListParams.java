package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

/**
 * Defaults to a one-year range that ends today, because dateEnd is set while dateBegin is being
 * initialized.
 */
public class AccountCheckListParams extends BaseBean {

//    dateBegin: 开始日期
    @Expose
    public String dateBegin = DateUtil.minusOneYear(dateEnd = DateUtil.today());

//    dateEnd: 截止日期
    @Expose
    public String dateEnd;

//    customerId: 往来单位
    @Expose
    public String customerId;

//    客户名，界面用
    public String customerName;

//    handlerId: 经手人
    @Expose
    public String handlerId;

//    经手人名，界面用
    public String handlerName;

//    onlyNotClearing: 仅未核销
    @Expose
    public boolean onlyNotClearing;

//    confirmStatus: 对账状态
    @Expose
    public int confirmStatus;
}
