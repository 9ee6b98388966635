/*
 * Request body naming the single bill whose detail lines are wanted.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class AccountCheckBillDetailRequest extends BaseBean{
    @Expose
    public String billId;
}
